package unnamed;

public final class ContinueEventCompanion {

    /**
     * Always returns the same shared serializer instance.
     */
    public final oz1 serializer() {
        return ContinueEventSerializer.INSTANCE;
    }
}
