package unnamed;

/** Marks the start catalogue's browse screen (StartFragment). */
public interface StartScreen {
}
