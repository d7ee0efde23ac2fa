package unnamed;

/** Something that reports its priority. */
public interface PriorityProvider {
    /**
     * Returns the priority as an int.
     */
    int getPriority();
}
