package unnamed;

// Maps each lifecycle event to its switch case number.
public abstract class LifecycleEventMap {
   public static final int[] $SwitchMap$unnamed$LifecycleEvent;

   static {
      // The array is sized by the enum so every ordinal has a slot; unlisted events stay 0.
      int[] cases = new int[LifecycleEvent.values().length];
      try {
         // Each entry is guarded on its own, so a missing constant leaves only its slot at 0.
         cases[LifecycleEvent.ON_CREATE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         cases[LifecycleEvent.ON_STOP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         cases[LifecycleEvent.ON_START.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         cases[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         cases[LifecycleEvent.ON_RESUME.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         cases[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         cases[LifecycleEvent.ON_ANY.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$LifecycleEvent = cases;
   }
}
