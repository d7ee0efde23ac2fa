package unnamed;

import androidx.core.widget.NestedScrollView;

public abstract class NestedScrollHelper {
    public static void setFrameVelocity(NestedScrollView targetView, float velocity) {
        // When the call can't link at runtime, the velocity is dropped.
        try {
            targetView.setFrameContentVelocity(velocity);
        } catch (LinkageError e) {
            // Ignored where the method is unavailable at runtime
        }
    }
}
