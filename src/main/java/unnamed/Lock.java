/*
 * Carries only the int kind that a start-up lock was made with.
 */
package unnamed;

/**
 * A monitor object the Application keeps for its start-up; kind tells the users of the shared
 * class apart.
 */
public final class Lock {
    public final int kind;

    public Lock(int kind) {
        this.kind = kind;
    }
}
