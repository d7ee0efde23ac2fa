/*
 * Single-method callback that takes a FragmentActivity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public interface ResultCallback3 {
    void onResult(FragmentActivity activity);
}
