package unnamed;

public final class RadioEntitySerializers {
    /**
     * Always returns the same shared serializer instance.
     */
    public final EntitySerializer serializer() {
        return RadioEntitySerializer2.INSTANCE;
    }
}
