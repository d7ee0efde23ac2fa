/*
 * Runnable that publishes the owner's conversion of an envelope to the owner's listener. Any kind
 * other than 0 also delivers to the owner's sink: the envelope's payload when its metadata has key
 * 17, otherwise Defaults.NONE.
 */
package unnamed;

public final class ResultRunnable implements Runnable {

    public final int kind;
    public final Controller owner;
    public final Envelope message;

    public ResultRunnable(Controller owner, Envelope message, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        switch(kind) {
        case 0:
            owner.listener.publish(owner.convert(message));
            break;
        default:
            owner.listener.publish(owner.convert(message));
            owner.sink.deliver((message.getMetadata().has(17))
                    ? message.getPayload()
                    : Defaults.NONE);
        }
    }
}
