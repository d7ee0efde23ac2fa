package unnamed;

/** Hilt entry point that screens look up on their component (EntryPointAccessor.get) before casting it to the component type they need. */
public interface ComponentEntryPoint {
}
