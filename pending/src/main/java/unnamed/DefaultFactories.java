/*
 * Shares one Factory instance, built with argument 18, across implementers.
 */
package unnamed;

public interface DefaultFactories {
    Factory FACTORY = new Factory(18);
}
