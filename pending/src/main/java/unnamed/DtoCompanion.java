package unnamed;

public final class DtoCompanion {
    public final KSerializer serializer() {
        return MediatekaEpisodeSerializer.INSTANCE;
    }
}
