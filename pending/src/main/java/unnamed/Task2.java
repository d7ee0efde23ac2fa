/*
 * Declares one call, run, that returns an o42 value.
 */
package unnamed;

public interface Task2 {
    o42 run();
}
