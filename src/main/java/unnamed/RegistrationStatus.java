/*
 * Six states a registration can be in, from active to not required.
 */
package unnamed;

public enum RegistrationStatus {
    ACTIVE,
    OPTIONAL_REGISTRATION,
    REQUIRED_REGISTRATION,
    INVITATION_EXPIRED,
    SUBSCRIPTION_REQUIRED,
    NOT_REQUIRED
}
