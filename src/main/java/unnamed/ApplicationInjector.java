package unnamed;

/** Hilt entry point through which the singleton component injects the Application; AppComponent implements it. */
public interface ApplicationInjector {
}
