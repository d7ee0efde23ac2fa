/*
 * Creates view models through JvmViewModelProviders and never uses creation extras. A KClass
 * request is turned into its Java class, the extras overload drops the extras, and every path ends
 * in create(Class). A subclass can override that one method to change creation for all three entry
 * points.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.JvmViewModelProviders;

public class DefaultViewModelFactory implements ViewModelProvider.Factory {
  public static DefaultViewModelFactory instance;

  @Override
  public ViewModel create(Class cls) {
    return JvmViewModelProviders.INSTANCE.createViewModel(cls);
  }

  @Override
  public final ViewModel create(KClass classKey, CreationExtras creationExtras) {
    Class cls = JvmClassMappingKt.getJavaClass(classKey);
    cls.getClass();
    return create(cls, creationExtras);
  }

  @Override
  public ViewModel create(Class cls, CreationExtras creationExtras) {
    return create(cls);
  }
}
