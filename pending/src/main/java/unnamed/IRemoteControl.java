/*
 * Binder interface for querying a playback session's state, position and volume. Every call
 * declares RemoteException because it may cross a process boundary.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteControl extends IInterface {
    SessionState getSessionState() throws RemoteException;

    int getPosition() throws RemoteException;

    int getVolume() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void registerCallback(SessionCallback callback) throws RemoteException;

    void unregisterCallback(SessionCallback callback) throws RemoteException;
}
