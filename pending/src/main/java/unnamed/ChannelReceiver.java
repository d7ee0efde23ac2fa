/*
 * Waits, possibly by suspending, until the channel either yields its next element or is closed,
 * and keeps that element in state for whoever reads it next. receive claims a cell by bumping the
 * channel's shared receive counter and turns that number into a segment id and a cell index. It
 * then asks the channel to update the cell, first with no waiter and, if the cell has nothing yet,
 * again with this object as the waiter. An element ends in state with a true result, and closure
 * ends in false or a thrown cause. While a wait is in progress, the continuation field lets
 * onCancel tie cancellation to the exact segment cell.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelReceiver implements ChannelSource {
    /**
     * Set only while a suspending receive is being prepared, and cleared before that continuation
     * is resumed with a value; onCancel reads it to hook cancellation to the cell.
     */
    public CancellableContinuation continuation;
    /**
     * Holds EMPTY at start, CLOSED after closure has been seen, or the element last taken from a
     * cell.
     */
    public Object state;
    public final Channel2 channel;

    public ChannelReceiver(Channel2 channel) {
        this.channel = channel;
        this.state = ChannelSymbols.EMPTY;
    }

    public final Object receive(Receiver completion) {

        Marker closedMarker = ChannelSymbols.CLOSED;
        Object stateMarker = this.state;

        // An element already fetched and still in state counts as a yes, so repeated calls return
        // true without claiming another cell.
        if (stateMarker != ChannelSymbols.EMPTY && stateMarker != closedMarker) {
            return true;
        }

        final AtomicReferenceFieldUpdater segmentUpdater = Channel2.segmentUpdater;
        Channel2 localChannel = this.channel;
        // The scan starts from the channel's current receive segment and moves forward as numbers
        // are claimed.
        Segment receiveSegment = (Segment) segmentUpdater.get(localChannel);

        while (true) {
            if (localChannel.isClosedForReceive()) {
                this.state = closedMarker;
                Throwable cause = localChannel.closeCause();

                if (cause != null) {
                    int recoveryLevel = ErrorRecovery.level;
                    // The cause is rethrown as it is, checked or not; since sneakyThrow never
                    // returns, the outer throw only satisfies the compiler.
                    throw sneakyThrow(cause);
                }
                return false;
            }

            // Each attempt consumes a fresh number, so a retried cell is never claimed twice; for
            // example, were SEGMENT_SIZE 32, number 70 would map to segment 2, cell 6.
            long number = Channel2.receiveCounterUpdater.getAndIncrement(localChannel);
            long id = number / ChannelSymbols.SEGMENT_SIZE;
            int index = (int) (number % ChannelSymbols.SEGMENT_SIZE);

            Segment targetSegment;
            if (receiveSegment.id != id) {
                Segment foundSegment = localChannel.findSegment(id, receiveSegment);
                // When findSegment returns null, the loop claims a new number instead of reusing
                // this one, and receiveSegment stays as it was.
                if (foundSegment == null) {
                    continue;
                }
                targetSegment = foundSegment;
            } else {
                targetSegment = receiveSegment;
            }

            // The first try passes no waiter, so a ready element or a retry comes back at once
            // without registering this receiver.
            Object cellState = localChannel.updateCellReceive(targetSegment, index, number, null);

            Marker suspendMarker = ChannelSymbols.SUSPEND;

            if (cellState == suspendMarker) {
                Logger4.fail("unreachable");
                return null;
            }

            Marker retryMarker = ChannelSymbols.RETRY;

            if (cellState == retryMarker) {
                // The segment is told a slot was cleaned only when this number is below the
                // senders counter.
                if (number < localChannel.sendersCounter()) {
                    targetSegment.onSlotCleaned();
                }
                // The next attempt searches from the segment just used.
                receiveSegment = targetSegment;
                continue;
            }

            Marker claimedMarker = ChannelSymbols.CLAIMED;

            // CLAIMED means the cell has nothing to hand over yet, so the receiver prepares to
            // wait on a continuation built for the completion's context.
            if (cellState == claimedMarker) {
                CancellableContinuation contObj = CancellableContinuations.getOrCreate(WorkDbUtils.resolveCompletionContext(completion));

                // Leaving this block without resuming lets the continuation stay suspended or already resumed.
                suspension:
                {
                    try {
                        // The continuation is stored before the cell update so onCancel can reach
                        // it once the cell holds this receiver.
                        this.continuation = contObj;

                        Object result = localChannel.updateCellReceive(targetSegment, index, number, this);

                        // SUSPEND means this receiver now waits in the cell; onCancel ties the
                        // continuation's cancellation to that segment and index, and control skips
                        // the resume and goes straight to getResult.
                        if (result == suspendMarker) {
                            onCancel(targetSegment, index);
                        } else {
                            if (result == retryMarker) {
                                if (number < localChannel.sendersCounter()) {
                                    targetSegment.onSlotCleaned();
                                }

                                Segment retrySegment = (Segment) Channel2.segmentUpdater.get(localChannel);

                                // Same claim loop as the outer one, but this receiver is passed as
                                // the waiter, and closure resumes the stored continuation instead
                                // of returning or throwing.
                                while (true) {
                                    if (localChannel.isClosedForReceive()) {
                                        // The continuation is taken and the field cleared before
                                        // resuming, so onCancel no longer sees it.
                                        CancellableContinuation cont = this.continuation;
                                        this.continuation = null;
                                        this.state = closedMarker;
                                        Throwable cause = localChannel.closeCause();

                                        if (cause == null) {
                                            cont.resumeWith(Boolean.FALSE);
                                            break suspension;
                                        }
                                        // A close cause is delivered as a ChannelClosedResult
                                        // value rather than thrown.
                                        cont.resumeWith(new ChannelClosedResult(cause));
                                        break suspension;
                                    }

                                    long newNumber = Channel2.receiveCounterUpdater.getAndIncrement(localChannel);
                                    long newId = newNumber / ChannelSymbols.SEGMENT_SIZE;
                                    int newIndex = (int) (newNumber % ChannelSymbols.SEGMENT_SIZE);

                                    Segment nextSegment;
                                    if (retrySegment.id != newId) {
                                        Segment foundSegment = localChannel.findSegment(newId, retrySegment);
                                        if (foundSegment == null) {
                                            continue;
                                        }
                                        nextSegment = foundSegment;
                                    } else {
                                        nextSegment = retrySegment;
                                    }

                                    Object nextResult = localChannel.updateCellReceive(nextSegment, newIndex, newNumber, this);

                                    if (nextResult == ChannelSymbols.SUSPEND) {
                                        onCancel(nextSegment, newIndex);
                                        break suspension;
                                    }

                                    if (nextResult == ChannelSymbols.RETRY) {
                                        if (newNumber < localChannel.sendersCounter()) {
                                            nextSegment.onSlotCleaned();
                                        }
                                        retrySegment = nextSegment;
                                        continue;
                                    }

                                    // With a waiter passed, CLAIMED is not accepted here.
                                    if (nextResult == ChannelSymbols.CLAIMED) {
                                        throw new IllegalStateException("unexpected");
                                    }

                                    // Any other value is the element: it is stored, the
                                    // continuation is cleared, and the inner loop ends so the
                                    // continuation is resumed with true below.
                                    nextSegment.onSlotCleaned();
                                    this.state = nextResult;
                                    this.continuation = null;
                                    break;
                                }
                            } else {
                                targetSegment.onSlotCleaned();
                                this.state = result;
                                this.continuation = null;
                            }

                            // Reached on both paths that obtained an element; the SUSPEND path
                            // skips it.
                            contObj.resume(Boolean.TRUE, null);
                        }
                    } catch (Throwable th) {
                        // Any failure while setting up the wait cancels the completion before the
                        // throwable propagates.
                        contObj.cancelCompletion();
                        throw th;
                    }
                }
                // Returns whatever the continuation reports as its result, whether or not it was
                // resumed above.
                return contObj.getResult();
            }

            // Any other result is the element itself, delivered without waiting.
            targetSegment.onSlotCleaned();
            this.state = cellState;
            return true;
        }
    }

    @Override
    public final void onCancel(ReferenceCountedNode segment, int index) {
        // The field is read once, so a concurrent clear between the check and the call cannot pass
        // null to cancelNode.
        CancellableContinuation contCopy = this.continuation;

        if (contCopy != null) {
            contCopy.cancelNode(segment, index);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
