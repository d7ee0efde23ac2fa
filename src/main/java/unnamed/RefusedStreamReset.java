/*
 * Connection listener that resets each incoming HTTP/2 stream with REFUSED_STREAM at once, so no
 * peer stream is served.
 */
package unnamed;

import okhttp3.internal.http2.ErrorCode;
import java.io.IOException;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;

public final class RefusedStreamReset extends Http2Connection.Listener {

    @Override
    public final void onStream(Http2Stream stream) throws IOException {
        stream.close(ErrorCode.REFUSED_STREAM, null);
    }

}
