/*
 * An event for a media3 ListenerSet that carries a receiver and an argument. On each listener it
 * casts the listener to Target and calls one of two handler methods, chosen by kind.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;

public final class CallbackConsumer implements ListenerSet.Event {

	public final int kind;
	public final Handle receiver;
	public final Payload argument;

	public CallbackConsumer(Handle receiver, Payload argument, int kind) {
		this.kind = kind;
		this.receiver = receiver;
		this.argument = argument;
	}

		@Override
	public final void invoke(Object listener) {
		switch(kind) {
            case 0:
                 ((Target)listener).handle(receiver, argument);
                break;
            // Any kind other than 0 goes to handleAll.
            default:
                ((Target)listener).handleAll(receiver, argument);
                break;
        }
    }
}
