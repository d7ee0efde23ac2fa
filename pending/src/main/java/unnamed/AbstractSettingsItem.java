package unnamed;

/**
 * Every subclass builds FunctionBase with the same zero and null arguments.
 */
public abstract class AbstractSettingsItem extends FunctionBase implements Function2 {
   protected AbstractSettingsItem() {
      super(0, null, null, null, 0);
   }
}
