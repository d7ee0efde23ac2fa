/*
 * A property reference bound to a receiver object. ownerName reports the receiver's runtime simple
 * class name, and computeReflected returns this same instance as its reflected form.
 */
package unnamed;

public final class ReflectiveValue extends ReceiverPropertyReference implements Callback {
    public ReflectiveValue(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final Object ownerName() {
        return this.receiver.getClass().getSimpleName();
    }

    @Override
    public final ReflectedCallable computeReflected() {
        tg3.factory.getClass();
        return this;
    }
}
