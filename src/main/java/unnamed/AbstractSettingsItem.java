/*
 * Base for two-argument Kotlin function objects; the reference superclass is given arity 0 and a
 * null receiver, owner, name and signature.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function2;

public abstract class AbstractSettingsItem extends FunctionReferenceImpl implements Function2 {
   protected AbstractSettingsItem() {
      super(0, null, null, null, 0);
   }
}
