package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public abstract class MessageBuilder implements Cloneable {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;

    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (defaultInstance.isMutable()) {
            Assertions.fail("Default instance must be immutable.");
            throw null;
        }
        instance = (GeneratedMessageLite) defaultInstance.dynamicMethod(4);
    }

    public final GeneratedMessageLite build() {
        if (instance.isMutable()) {
            GeneratedMessageLite message = this.instance;
            SchemaRegistry.schemas.schemaFor(message.getClass()).makeImmutable(message);
            message.markImmutable();
        }
        if (GeneratedMessageLite.isInitialized(instance, true)) {
            return instance;
        } else {
            throw new MessageNotInitializedException();
        }
    }

    public final void ensureMutable() {
        if (!instance.isMutable()) {
            GeneratedMessageLite copy = (GeneratedMessageLite) defaultInstance.dynamicMethod(4);
            SchemaRegistry.schemas.schemaFor(copy.getClass()).mergeFrom(copy, instance);
            instance = copy;
        }
    }

    @Override
    public final Object clone() {
        MessageBuilder copy = (MessageBuilder) defaultInstance.dynamicMethod(5);
        if (instance.isMutable()) {
            GeneratedMessageLite instance = this.instance;
            SchemaRegistry.schemas.schemaFor(instance.getClass()).makeImmutable(instance);
            instance.markImmutable();

            copy.instance = this.instance;

        } else {
            copy.instance = instance;
        }
        return copy;
    }
}
