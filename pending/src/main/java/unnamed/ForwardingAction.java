/*
 * Holds a code and a payload; dispatchPayload completes the inherited task with that payload.
 */
package unnamed;

public final class ForwardingAction extends CompletableTask {
    public final int code;
    public final Object payload;

    public ForwardingAction(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }

    public final void dispatchPayload() {
        super.complete(this.payload);
    }
}
