package unnamed;

import okhttp3.internal.http2.ErrorCode;

public final class RefusedStreamReset extends StreamResetBase {

    @Override
    public final void handleStream(Http2Stream stream) {
        stream.close(ErrorCode.REFUSED_STREAM, null);
    }

}
