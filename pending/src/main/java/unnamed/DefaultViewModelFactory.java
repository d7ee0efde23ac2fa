package unnamed;

import androidx.lifecycle.ViewModelProvider;
import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.JvmViewModelProviders;

public class DefaultViewModelFactory implements ViewModelProvider.Factory {
  public static DefaultViewModelFactory instance;

  @Override
  public CloseableViewModel create(Class cls) {
    return JvmViewModelProviders.INSTANCE.createViewModel(cls);
  }

  @Override
  public final CloseableViewModel createWithKey(KClass classKey, CreationExtras creationExtras) {
    // Extras are dropped here and in create(Class, CreationExtras), so every path ends in
    // create(Class).
    Class cls = classKey.javaClass;
    cls.getClass();
    return create(cls, creationExtras);
  }

  @Override
  public CloseableViewModel create(Class cls, CreationExtras creationExtras) {
    return create(cls);
  }
}
