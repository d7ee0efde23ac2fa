/*
 * Pages fragments for a ViewPager, with one page per entry in the owner's trackItems. Fragment
 * removals during an update are gathered into one FragmentTransactionRecord, which the first
 * destroyItem creates. finishUpdate then enqueues that record on the manager and clears the field,
 * so the next update starts a new record.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.Fragment;

public final class HomePagerAdapter extends BasePagerAdapter {
    public boolean executing;
    public final HostFragmentManager itemSource;
    public final HomeHeaderAdapter owner;
    public FragmentTransactionRecord currentTransaction = null;
    public Fragment currentPrimary = null;

    public HomePagerAdapter(HomeHeaderAdapter homescreenpageradapter, HostFragmentManager fm) {
        super();
        this.owner = homescreenpageradapter;
        this.itemSource = fm;
    }

    @Override
    public final void checkViewId(ViewPager p0) {
        // -1 is View.NO_ID. A pager without an id is passed to ErrorHelper.raise together with the
        // adapter and the message parts.
        if (p0.getId() != -1) {
            return;
        }
        ErrorHelper.raise(this, " requires a view id", "ViewPager with adapter ");
    }

    @Override
    public final int getCount() {
        return owner.trackItems.size();
    }

    @Override
    public final void destroyItem(Object obj) {
        Fragment fragment = (Fragment) obj;
        FragmentTransactionRecord transaction = this.currentTransaction;
        if (transaction == null) {
            HostFragmentManager fragmentManager = this.itemSource;
            fragmentManager.getClass();
            transaction = this.currentTransaction = new FragmentTransactionRecord(fragmentManager);
        }
        transaction.detach(fragment);
        // A detached fragment cannot remain the primary one, so that reference is dropped.
        if (fragment == this.currentPrimary) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void finishUpdate() {
        FragmentTransactionRecord transaction = this.currentTransaction;
        if (transaction != null) {
            // executing blocks a nested finishUpdate while the record is being enqueued. The
            // finally block resets it even if enqueueing throws.
            if (!this.executing) {
                try {
                    this.executing = true;
                    if (transaction.committed) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    transaction.allowStateLoss = false;
                    transaction.manager.enqueueAction(transaction, true);
                } finally {
                    this.executing = false;
                }
            }
            // Cleared even when the nested guard skipped enqueueing, so a later call does not
            // enqueue the same record again.
            this.currentTransaction = null;
        }
    }

}
