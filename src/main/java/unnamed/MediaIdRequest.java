package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.media3.exoplayer.offline.DownloadManager;
import kotlinx.serialization.json.Json;

public final class MediaIdRequest extends MediaRequest {
    public final String mediaId;

    public MediaIdRequest(DownloadManager httpClient, Json fileStore, CacheStore dispatcher, SavedStateHandle savedStateHandle) {
        super(httpClient, fileStore, dispatcher);
        String str = (String) savedStateHandle.get("media_id");
        // A missing "media_id" becomes an empty string, so mediaId is never null.
        this.mediaId = str == null ? "" : str;
    }

    /** The episodes of one series: the downloads whose id starts with the series' media id. */
    @Override
    public boolean includes(String id) {
        return mediaId != null && id.startsWith(mediaId);
    }
}
