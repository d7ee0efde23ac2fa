package unnamed;

import android.view.View;

public interface jw4 {
    /**
     * Receives the view, its insets and its padding, and returns a q05.
     */
    q05 H(View view, q05 insets, m52 padding);
}
