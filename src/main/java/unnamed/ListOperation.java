/*
 * Three list actions: leave the list unchanged, add to it, or remove from it.
 */
package unnamed;

public enum ListOperation {
    NO_OP,
    ADD,
    REMOVE;
}
