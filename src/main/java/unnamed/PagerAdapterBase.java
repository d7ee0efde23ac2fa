/*
 * Abstract pager adapter base that holds a DataSetObservable and declares item count, item
 * destruction, update start and change notification.
 */
package unnamed;

import android.database.DataSetObservable;

import androidx.viewpager.widget.ViewPager;

public abstract class PagerAdapterBase {
    public final DataSetObservable observable = new DataSetObservable();

    public abstract void destroyItem(Object obj);

    public abstract int getCount();

    public abstract void notifyDataSetChanged();

    public abstract void startUpdate(ViewPager viewPager);
}
