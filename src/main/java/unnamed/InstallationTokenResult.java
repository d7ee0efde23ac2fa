/*
 * Immutable value holding a token with its expiration and creation timestamps; equality, hashing
 * and the string form all use all three fields.
 */
package unnamed;

public final class InstallationTokenResult {

  public final String token;

  public final long tokenExpirationTimestamp;

  public final long tokenCreationTimestamp;

  public InstallationTokenResult(
      String token,
      long tokenExpirationTimestamp,
      long tokenCreationTimestamp) {
    this.token = token;
    this.tokenExpirationTimestamp = tokenExpirationTimestamp;
    this.tokenCreationTimestamp = tokenCreationTimestamp;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InstallationTokenResult) {
      InstallationTokenResult that = (InstallationTokenResult) o;
      // token must be non-null, because both equals and hashCode call methods on it directly.
      return (this.token.equals(that.token))
           && (this.tokenExpirationTimestamp == that.tokenExpirationTimestamp)
           && (this.tokenCreationTimestamp == that.tokenCreationTimestamp);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is XORed in after a multiply by 1000003. Each long timestamp folds its high 32
    // bits into its low ones before the int cast, so 0x100000002 folds to 3.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= token.hashCode();
    h$ *= 1000003;
    h$ ^= (tokenExpirationTimestamp >>> 32) ^ tokenExpirationTimestamp;
    h$ *= 1000003;
    h$ ^= (tokenCreationTimestamp >>> 32) ^ tokenCreationTimestamp;
    return h$;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("InstallationTokenResult{");
    sb.append("token=").append(token).append(", ");
    sb.append("tokenExpirationTimestamp=").append(tokenExpirationTimestamp).append(", ");
    sb.append("tokenCreationTimestamp=").append(tokenCreationTimestamp);
    sb.append("}");
    return sb.toString();
  }

}
