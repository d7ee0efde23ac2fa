package unnamed;

/** Hilt entry point of the singleton component (AppComponent) for its providers. */
public interface ProviderEntryPoint {
}
