/*
 * Unsupported-operation exception that carries a missing rollout entry. Its message is "Missing "
 * plus the entry's text, or "Missing null".
 */
package unnamed;

public final class MissingEntryException
extends UnsupportedOperationException {
    public final RolloutInfo missing;

    public MissingEntryException(RolloutInfo rolloutInfo) {
        this.missing = rolloutInfo;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.missing));
    }
}
