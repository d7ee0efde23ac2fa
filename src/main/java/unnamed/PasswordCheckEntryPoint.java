package unnamed;

/** Entry point of the parental code dialog on the fragment component; the dialog injects no members. */
public interface PasswordCheckEntryPoint {
}
