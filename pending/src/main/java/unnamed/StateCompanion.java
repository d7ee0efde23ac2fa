package unnamed;

import kotlinx.serialization.KSerializer;

public final class StateCompanion {
    public final KSerializer serializer() {
        return MediatekaCategorySerializer.INSTANCE;
    }

    public static State createDefault() {
        return new State(0L, EmptyLists.EMPTY, "");
    }
}
