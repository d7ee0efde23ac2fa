package unnamed;

import androidx.fragment.app.Fragment;

/** A screen controller told about layout changes of its host: insets, tab pages, header height. */
public interface OptionsChangeListener {
    /** The fragment that shows the screen. */
    Fragment getHost();

    /** The top inset or header height changed to {@code inset} pixels. */
    default void onWindowInsetsChanged(int inset) {
    }

    /** The selected tab page changed to {@code page}. */
    default void onPageChanged(int page) {
    }

    /** The layout must follow a header of {@code height} pixels. */
    default void updateLayout(int height) {
    }
}
