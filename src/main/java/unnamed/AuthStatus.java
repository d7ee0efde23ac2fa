/*
 * Gives a ShareStatus its authorization state, with a single constant.
 */
package unnamed;

/**
 * The authorization part of a ShareStatus. The code shows only the default, NOT_REQUIRED, which
 * a fresh ShareStatus carries.
 */
public enum AuthStatus {
    NOT_REQUIRED
}
