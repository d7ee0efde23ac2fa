/*
 * Callback receiving a DataPayload together with a media session ControllerInfo.
 */
package unnamed;

import androidx.media3.session.MediaSession.ControllerInfo;

public interface OnDataListener {
  void onData(DataPayload payload, ControllerInfo controllerInfo);
}
