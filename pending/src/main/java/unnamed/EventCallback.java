package unnamed;

/**
 * Single-method callback receiving an event together with a pi4 state.
 */
public interface EventCallback {
   void onEvent(un event, pi4 state);
}
