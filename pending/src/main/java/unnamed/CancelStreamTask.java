/*
 * Closes one HTTP/2 stream on an Http2Connection when invoked as a Kotlin Function0, with the
 * action chosen by taskType. Kind 1 only removes the stream id from connection.streams. Every
 * other kind, including 0 and 2, first writes an RST_STREAM frame with the CANCEL code and then
 * removes the id. Each branch returns Unit.INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import okhttp3.internal.http2.ErrorCode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelStreamTask implements Function0 {

    public final int taskType;
    public final Http2Connection connection;
    public final int streamId;

    /**
     * Ignores list and flag and fixes taskType at 2, so invoke takes the default branch: it resets
     * the stream and then removes it.
     */
    public CancelStreamTask(Http2Connection connection, int streamId, List list, boolean flag) {
        this.taskType = 2;
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public final Object invoke() {
        switch (this.taskType) {
            case 0: {
                Http2Connection connection = this.connection;
                int streamId = this.streamId;
                // getClass() throws NullPointerException when the connection's lock is null, and
                // that happens before any frame is written.
                connection.lock.getClass();
                try {
                    connection.writer.rstStream(streamId, ErrorCode.CANCEL);
                    // Removal comes after the write inside the same try, so when rstStream throws
                    // IOException the stream stays in connection.streams.
                    synchronized (connection) {
                        connection.streams.remove(streamId);
                    }
                } catch (IOException ignored) {
                    // Write failures are ignored.
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Http2Connection connection = this.connection;
                int streamId = this.streamId;
                connection.lock.getClass();
                // Removal holds the connection's monitor, which is the same lock the other
                // branches take around the streams map.
                synchronized (connection) {
                    connection.streams.remove(streamId);
                }
                return Unit.INSTANCE;
            }
            default: {
                Http2Connection connection = this.connection;
                int streamId = this.streamId;
                connection.lock.getClass();
                try {
                    connection.writer.rstStream(streamId, ErrorCode.CANCEL);
                    synchronized (connection) {
                        connection.streams.remove(streamId);
                    }
                } catch (IOException ignored) {
                    // Write failures are ignored.
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the kind directly; obj is not stored.
     */
    public CancelStreamTask(Http2Connection connection, int streamId, Object obj, int taskType) {
        this.taskType = taskType;
        this.connection = connection;
        this.streamId = streamId;
    }
}
