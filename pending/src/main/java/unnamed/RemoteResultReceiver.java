/*
 * Delivers results through a binder callback. Parceling installs a stub that wraps this receiver,
 * and sendResult forwards results to whatever callback is set.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class RemoteResultReceiver implements Parcelable {
	public static final Creator<RemoteResultReceiver> CREATOR = new SearchResultsCreator(26);
	public IResultCallback callback;

	public void onReceiveResult(int result, Bundle bundle) {
	}

	public final void sendResult(int result, Bundle bundle) {
		IResultCallback cb = this.callback;
		// With no callback the result is dropped, and a RemoteException from the remote side is
		// swallowed.
		if(cb != null) {
			try {
				cb.send(result, bundle);
			} catch (RemoteException e) {
			}
		}
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The lock means concurrent parceling creates at most one stub, so every parcel carries
		// the same binder.
		synchronized (this) {
			IResultCallback cb = this.callback;
			if(cb == null) {
				cb = new ResultCallbackStub(this);
				this.callback = cb;
			}

			dest.writeStrongBinder(cb.asBinder());
		}
	}
}
