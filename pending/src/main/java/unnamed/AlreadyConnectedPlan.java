/*
 * Stands in for a route that already has a connection. It reports itself terminal and hands back
 * the stored route. Retry, cancel, connect and connectSocket each throw IllegalStateException, so
 * a caller must check isTerminal before driving the plan.
 */
package unnamed;

public final class AlreadyConnectedPlan implements Plan {
    public final Route route;

    public AlreadyConnectedPlan(Route route) {
        // Calling getClass on a null route throws NullPointerException here, so the route field is
        // never null.
        route.getClass();
        this.route = route;
    }

    @Override // unnamed.Plan
    public final boolean isTerminal() {
        return true;
    }

    @Override // unnamed.Plan
    public final Plan retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override // unnamed.Plan
    public final Route getRoute() {
        return this.route;
    }

    @Override // unnamed.Plan
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override // unnamed.Plan
    public final ConnectResult connect() {
        throw new IllegalStateException("already connected");
    }

    @Override // unnamed.Plan
    public final ConnectResult connectSocket() {
        throw new IllegalStateException("already connected");
    }
}
