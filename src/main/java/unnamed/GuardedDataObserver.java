/*
 * Treats every item range notification, whether change, insert, remove or move, as a direct
 * notification, and raises an error through ErrorReporter unless allowDirectNotify is true.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

// GuardedDataObserver: reports item change notifications made directly instead of
// through requestModelBuild(), unless allowDirectNotify is set
public final class GuardedDataObserver extends RecyclerView.AdapterDataObserver {
  /**
   * Starts false, so any notification raises until a caller sets this to true before notifying.
   */
  public boolean allowDirectNotify;

  public GuardedDataObserver() {
  }

  @Override  // unnamed.ListChangeObserver
  public final void onItemRangeChanged(int index, int count, Object payload) {
    this.warnDirectChange();
  }

  @Override  // unnamed.ListChangeObserver
  public final void onItemRangeInserted(int index, int count) {
    this.warnDirectChange();
  }

  @Override  // unnamed.ListChangeObserver
  public final void onItemRangeRemoved(int index, int count) {
    this.warnDirectChange();
  }

  @Override  // unnamed.ListChangeObserver
  public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    this.warnDirectChange();
  }

  public final void warnDirectChange() {
    if(!this.allowDirectNotify) {
      String s = "You cannot notify item changes directly. Call `requestModelBuild` instead.";
      ErrorReporter.raise(s);
    }
  }
}
