package unnamed;

import androidx.lifecycle.SavedStateHandle;

public final class MediaIdRequest extends MediaRequest {
    public final String mediaId;

    public MediaIdRequest(ApiClient httpClient, PurchaseSink fileStore, AppDispatchers dispatcher, AppLogger logger, SavedStateHandle savedStateHandle) {
        super(httpClient, fileStore, dispatcher, logger);
        String str = (String) savedStateHandle.get("media_id");
        // A missing "media_id" becomes an empty string, so mediaId is never null.
        this.mediaId = str == null ? "" : str;
    }
}
