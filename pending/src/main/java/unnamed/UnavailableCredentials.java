/*
 * Holds a login and password pair and compares and hashes it by both fields.
 */
package unnamed;

public final class UnavailableCredentials implements Credentials {
    public final String login;
    public final String password;

    public UnavailableCredentials(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both fields must be non-null, or equals and hashCode throw NullPointerException.
        return (obj instanceof UnavailableCredentials) && this.login.equals(((UnavailableCredentials) obj).login) && this.password.equals(((UnavailableCredentials) obj).password);
    }

    public final int hashCode() {
        // Example: a login hash of 2 and a password hash of 5 give 2 * 31 + 5 = 67.
        return this.password.hashCode() + (this.login.hashCode() * 31);
    }

    public final String toString() {
        // The password appears in the returned text as it is.
        return BuilderHelper.concat("Unavailable(login=", this.login, ", password=", this.password, ")");
    }
}
