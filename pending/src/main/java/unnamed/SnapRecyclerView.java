package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public final class SnapRecyclerView extends BaseCarouselRecyclerView {

    @Override
    public SnapHelperFactory getSnapHelperFactory() {
        return SnapHelpers.snapHelperFactory;
    }

    public SnapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
