/*
 * Represents a call that has already failed. It reports no success and exposes one vl3 outcome,
 * built once from the throwable, through both getOutcome and getFailure, while retry, execute and
 * cancel all throw IllegalStateException.
 */
package unnamed;

public final class FailedCall implements wl3 {
    public final vl3 failure;

    public FailedCall(final Throwable failure) {
        this.failure = new vl3(this, failure, 2);
    }

    @Override
    public final boolean isSuccessful() {
        return false;
    }

    @Override
    public final wl3 retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final af3 execute() {
        throw new IllegalStateException("unexpected call");
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final vl3 getOutcome() {
        return this.failure;
    }

    @Override
    public final vl3 getFailure() {
        return this.failure;
    }
}
