package unnamed;

public final class SettingsSerializerProvider {
    public final KSerializer serializer() {
        return SettingsSerializers.INSTANCE;
    }
}
