/*
 * Builds a message with copy-on-write over an immutable default instance. build and clone freeze
 * the working instance in place, so it can be returned or shared without copying; ensureMutable
 * must run before any later edit, replacing a frozen instance with a fresh mutable copy.
 */
package unnamed;

public abstract class MessageBuilder implements Cloneable {
    public final ProtoMessage defaultInstance;
    public ProtoMessage instance;

    public MessageBuilder(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (defaultInstance.isMutable()) {
            Assertions.fail("Default instance must be immutable.");
            throw null;
        }
        // The working instance starts as the object dynamicMethod(4) returns from the default;
        // ensureMutable uses the same call for its copies.
        instance = (ProtoMessage) defaultInstance.dynamicMethod(4);
    }

    public final ProtoMessage build() {
        if (instance.isMutable()) {
            ProtoMessage message = this.instance;
            SchemaRegistry.schemas.schemaFor(message.getClass()).makeImmutable(message);
            message.markImmutable();
        }
        if (ProtoMessage.isInitialized(instance, true)) {
            return instance;
        } else {
            throw new MessageNotInitializedException();
        }
    }

    public final void ensureMutable() {
        if (!instance.isMutable()) {
            ProtoMessage copy = (ProtoMessage) defaultInstance.dynamicMethod(4);
            SchemaRegistry.schemas.schemaFor(copy.getClass()).mergeFrom(copy, instance);
            instance = copy;
        }
    }

    @Override
    public final Object clone() {
        MessageBuilder copy = (MessageBuilder) defaultInstance.dynamicMethod(5);
        // Both builders end up holding the same frozen instance; whichever is edited next copies
        // it through ensureMutable, leaving the other untouched.
        if (instance.isMutable()) {
            ProtoMessage instance = this.instance;
            SchemaRegistry.schemas.schemaFor(instance.getClass()).makeImmutable(instance);
            instance.markImmutable();

            copy.instance = this.instance;

        } else {
            copy.instance = instance;
        }
        return copy;
    }
}
