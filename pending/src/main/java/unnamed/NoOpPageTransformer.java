package unnamed;

import android.view.View;

/**
 * Pages get no transformation. The view and position offset are ignored.
 */
public final class NoOpPageTransformer extends BasePageTransformer {
    @Override
    public final void transformPage(View view, float f) {
    }
}
