/*
 * Carries an owner together with a start and an end time. When run, it fetches the owner's
 * component dispatcher, calls ensureReady on it, and then dispatches a DeferredAction built from 5
 * and this runnable.
 */
package unnamed;

import java.util.Objects;

public final class TimedRunnable implements Runnable {

  public final Owner owner;
  public final long startTime;
  public final long endTime;

  public TimedRunnable(Owner owner, long startTime, long endTime) {
    Objects.requireNonNull(owner);
    this.owner = owner;
    this.startTime = startTime;
    this.endTime = endTime;
  }
  @Override
  public void run() {
    ComponentHolder holder = (ComponentHolder) owner.holder;
    ComponentImpl impl = (ComponentImpl) holder.component;


    Dispatcher dispatcher = impl.dispatcher;
    ComponentImpl.ensureReady(dispatcher);

    DeferredAction action = new DeferredAction(5, this);

    dispatcher.dispatch(action);
  }
}
