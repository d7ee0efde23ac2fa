/*
 * Immutable value made of an auth status, an invite status and a muted flag, with equality and
 * hashing over all three.
 */
package unnamed;

public final class ShareStatus {
  public final AuthStatus authStatus;
  public final RegistrationStatus inviteStatus;
  public final boolean muted;

  /**
   * Defaults to both statuses NOT_REQUIRED and not muted.
   */
  public ShareStatus() {
    this(AuthStatus.NOT_REQUIRED, RegistrationStatus.NOT_REQUIRED, false);
  }

  public ShareStatus(
      AuthStatus authStatus,
      RegistrationStatus registrationStatus,
      boolean muted) {
    this.authStatus = authStatus;
    this.inviteStatus = registrationStatus;
    this.muted = muted;
  }

  public static ShareStatus copy$default(
      ShareStatus shareStatus,
      AuthStatus authStatus,
      RegistrationStatus registrationStatus,
      int i) {
    // Each set bit in i keeps the source's field in place of the argument: 1 for auth, 2 for
    // invite and 4 for muted. Muted has no argument and becomes true when bit 4 is clear. For
    // example, i = 3 copies both statuses and sets muted to true, while i = 7 copies everything.
    if((i & 1) != 0) {
      authStatus = shareStatus.authStatus;
    }
    if((i & 2) != 0) {
      registrationStatus = shareStatus.inviteStatus;
    }
    boolean muted = true;
    if((i & 4) != 0) {
      muted = shareStatus.muted;
    }
    return new ShareStatus(authStatus, registrationStatus, muted);
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof ShareStatus)) {
      return false;
    }
    ShareStatus s = (ShareStatus)other;
    AuthStatus authStatus = this.authStatus;
    AuthStatus s1 = s.authStatus;
    if(authStatus != s1) {
      return false;
    }
    RegistrationStatus registrationStatus = this.inviteStatus;
    RegistrationStatus s2 = s.inviteStatus;
    return registrationStatus == s2 ? this.muted == s.muted : false;
  }

  @Override
  public int hashCode() {
    // Both statuses must be non-null here, unlike in equals, which compares them by identity.
    return (this.inviteStatus.hashCode() + this.authStatus.hashCode() * 31) * 31
        + Boolean.hashCode(this.muted);
  }

  @Override
  public String toString() {
    return "ShareStatus(authStatus=" + this.authStatus + ", inviteStatus="
        + this.inviteStatus + ", muted=" + this.muted + ")";
  }
}
