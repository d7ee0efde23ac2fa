/*
 * Holds one shared OutcomeFactory, built with the argument 28 and exposed as DEFAULT.
 */
package unnamed;

public abstract class Defaults {
    public static final OutcomeFactory DEFAULT = new OutcomeFactory(28);
}
