/*
 * Holds a pager's current position and its adapter's saved state on top of the parent view state,
 * written to and read from a parcel in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.customview.view.AbsSavedState;

public final class PagerSavedState extends AbsSavedState {
  public static final Parcelable.Creator<PagerSavedState> CREATOR;

  public Parcelable adapterState;
  public int position;

  static {
    CREATOR = new StateCreator(13);
  }

  public PagerSavedState(Parcel parcel, ClassLoader cl) {
    super(parcel, cl);
    // Falling back to this class's loader lets readParcelable resolve the adapter state's class
    // when no loader is given.
    if(cl == null) {
      cl = PagerSavedState.class.getClassLoader();
    }

    // Reads must follow the order of writeToParcel: superclass state, then position, then adapter
    // state.
    this.position = parcel.readInt();
    this.adapterState = parcel.readParcelable(cl);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FragmentPager.SavedState{")
        .append(Integer.toHexString(System.identityHashCode(this)))
        .append(" position=");
    return StringBuilders.appendAndFinish(this.position, "}", sb);
  }

  @Override  // unnamed.ParcelableState
  public void writeToParcel(Parcel parcel, int i) {
    super.writeToParcel(parcel, i);
    parcel.writeInt(this.position);
    parcel.writeParcelable(this.adapterState, i);
  }

  public PagerSavedState(Parcelable parcelable) {
    super(parcelable);
  }
}
