/*
 * Callback that receives a DataResult together with a media session ControllerInfo and an untyped
 * List.
 */
package unnamed;

import java.util.List;
import androidx.media3.session.MediaSession.ControllerInfo;

public interface DataCallback {
    void onResult(DataResult result, ControllerInfo controllerInfo, List data);
}
