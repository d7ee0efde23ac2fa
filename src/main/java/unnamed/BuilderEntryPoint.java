package unnamed;

/** Hilt entry point of the singleton component (AppComponent) for building its child components. */
public interface BuilderEntryPoint {
}
