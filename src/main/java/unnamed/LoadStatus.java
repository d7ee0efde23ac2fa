/*
 * Three states a load can report: succeeded, failed, or still running.
 */
package unnamed;

public enum LoadStatus {
    SUCCESS,
    ERROR,
    LOADING
}
