package unnamed;

/**
 * Single-method callback that receives the FragmentHostActivity.
 */
public interface ResultCallback3 {
    void onResult(FragmentHostActivity activity);
}
