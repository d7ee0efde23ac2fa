/*
 * Holds one stream id and increment as a no-argument Kotlin function; invoking it forwards both
 * values with a true flag and reports any IOException back to the connection.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Sends a flow-control window increment for one stream on the connection.
 */
public final class WindowUpdateTask implements Function0 {
    public final kl1 connection;
    public final int increment;
    public final int streamId;

    public WindowUpdateTask(kl1 connection, int streamId, int increment) {
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final Object invoke() {
        kl1 connection = this.connection;
        int streamId = this.streamId;
        int increment = this.increment;

        try {
            connection.N.r(streamId, increment, true);
        } catch (IOException e) {
            hy0 errorCode = hy0.PROTOCOL_ERROR;
            // PROTOCOL_ERROR goes in as both codes, together with the caught exception.
            connection.a(errorCode, errorCode, e);
        }

        // Function0 must return an object, so Unit stands for "no result".
        return Unit.INSTANCE;
    }
}
