/*
 * A binder interface with callbacks for a status code, a session result and a failure code, each
 * of which may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;
import androidx.media3.session.SessionResult;

public interface SessionCallback extends IInterface {
   void onStatus(int code) throws RemoteException;

   void onResult(SessionResult result) throws RemoteException;

   void onFailure(int code) throws RemoteException;
}
