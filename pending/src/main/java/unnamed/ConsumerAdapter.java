/*
 * Adapts a media3 ListenerSet event to write the captured destination into each listener, handled
 * as an OutputSink. Whichever kind is set, each listener receives write(destination).
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;

public final class ConsumerAdapter implements ListenerSet.Event {
    public final Destination into;
    public final int kind;

    public ConsumerAdapter(Destination destination, int i) {
        this.kind = i;
        this.into = destination;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        Destination destination = this.into;
        OutputSink outputSink = (OutputSink) obj;
        switch (i) {
            case 0:
                outputSink.write(destination);
                break;
            default:
                outputSink.write(destination);
                break;
        }
    }
}
