package unnamed;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.material.internal.ViewUtils;

import android.view.View;

public interface jw4 {
    /**
     * Receives the view, its insets and its padding, and returns a WindowInsetsCompat.
     */
    WindowInsetsCompat H(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding);
}
