/*
 * Mutable holder for one motion's target, index, active flag, velocity and offset.
 */
package unnamed;

public final class MotionState {
   public MotionTarget holder;
   public int index;
   public boolean active;
   public float velocity;
   public float offset;
}
