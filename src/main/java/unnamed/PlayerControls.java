package unnamed;

/** What the player's double-tap detector drives: the seek overlay that answers taps on either side. */
public interface PlayerControls {
    /** A tap of a double-tap sequence at (x, y) in the player view. */
    void handleTap(float x, float y);
}
