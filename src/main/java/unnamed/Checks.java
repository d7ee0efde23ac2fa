package unnamed;

/** Argument checks that the libraries in use offer only inside their own packages. */
public final class Checks {
    private Checks() {
    }

    /** Fails unless {@code value} is zero or more; {@code name} names the value in the message. */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
