package unnamed;

/** Hilt entry point implemented by the singleton component (AppComponent). */
public interface EntryPoint {
}
