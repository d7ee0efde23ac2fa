/*
 * Runnable with two jobs chosen by kind; each job has its own constructor, which packs the
 * arguments into the same generic fields. Kind 0 runs a Myers diff between a dispatcher's old and
 * new items: it splits the work into ranges around middle snakes, records the diagonal runs as
 * DiffOp entries, and sorts them. It then hands a DiffUpdate to a ServiceWorkTask on
 * AppExecutors.executor. Any other kind forwards a log call to the logger held by the request. The
 * fields mean different things for each kind, so run casts them to match the constructor that set
 * kind.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DiffTask implements Runnable {

    /**
     * The diff constructor sets 0 and the log constructor sets 1; run treats any value other than
     * 0 like 1.
     */
    public final int kind;
    public final Object source;
    public final int position;
    public final Serializable extra;
    public final Object data;
    public final Object target;

    /**
     * Diff job: the dispatcher compares old item x with new item y, and newList and oldList are
     * passed through to the DiffUpdate unchanged.
     */
    public DiffTask(ListUpdater updater, EventDispatcher dispatcher,
                    int batchPosition, ItemList newList, List oldList) {
        kind = 0;
        this.target = updater;
        this.source = dispatcher;
        this.position = batchPosition;
        this.extra = newList;
        this.data = oldList;
    }

        /**
         * Log job: run reads the fields back as request, level, exception, span bytes and map.
         */
        public DiffTask(LogRequest request, int level, Exception exception,
                    byte[] spanContext, Map mapContext) {
        kind = 1;
        this.source = request;
        this.position = level;
        this.extra = exception;
        this.data = spanContext;
        this.target = mapContext;
    }

        @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final EventDispatcher dispatcher = (EventDispatcher) source;
                final ListUpdater updater = (ListUpdater) target;
                final int batchPosition = this.position;
                final ItemList newList = (ItemList) extra;
                final List oldList = (List) data;
                final int oldSize = ((List) dispatcher.oldItems).size();
                final int newSize = ((ItemList) dispatcher.newItems).size();
                final ArrayList<DiffOp> ops = new ArrayList<>();
                final ArrayList<DiffRange> pending = new ArrayList<>();
                final DiffRange initial = new DiffRange();
                initial.oldStart = 0; initial.oldEnd = oldSize;
                initial.newStart = 0; initial.newEnd = newSize;
                pending.add(initial);
                // The arrays span every diagonal from -(oldSize+newSize) upward. For example,
                // sizes 3 and 4 give (8/2)*2+1 = 9 slots, and offset 4 maps diagonal k=0 to index
                // 4.
                final int vSize = (oldSize + newSize + 1) / 2 * 2 + 1;
                final int[] forward = new int[vSize];
                final int offset = vSize / 2;
                final int[] reverse = new int[vSize];
                final ArrayList<DiffRange> reusable = new ArrayList<>();
                // Myers diff: search the middle snake of each pending range from both ends
                while (!pending.isEmpty()) {
                    // Ranges are popped last-in first-out. A range with an empty old or new side
                    // gets no snake, and the range is parked for reuse.
                    final DiffRange range = pending.remove(pending.size() - 1);
                    DiffSnake snake;
                    if (range.oldLength() < 1 || range.newLength() < 1) {
                        snake = null;
                    } else {
                    final int oldLength = range.oldLength();
                    // The forward and reverse paths must meet within half the edit bound, rounded
                    // up; for example, lengths 3 and 4 give (3+4+1)/2 = 4 depths.
                    final int halfD = (range.newLength() + oldLength + 1) / 2;
                    // Seeding diagonal 1 makes the depth-0 step on k=0 start at x = oldStart, and
                    // the reverse pass start at oldEnd.
                    forward[1 + offset] = range.oldStart;
                    reverse[1 + offset] = range.oldEnd;
                    snake = null;
                    for (int depth = 0; depth < halfD; depth++) {
                    // When delta is odd, only the forward pass can first overlap the reverse
                    // paths, so only it tests for a meeting; when delta is even, only the reverse
                    // pass does.
                    boolean odd = Math.abs(range.oldLength() - range.newLength()) % 2 == 1;
                    int delta = range.oldLength() - range.newLength();
                    int lowerK = -depth;
                    for (int k = lowerK; k <= depth; k += 2) {
                    int prevX;
                    int x;
                    // Step down from diagonal k+1 (same x) at the lower edge, or when k+1 has
                    // reached further; otherwise step right from k-1 with x+1.
                    if (k == lowerK || (k != depth && forward[k + 1 + offset] > forward[k - 1 + offset])) {
                        prevX = forward[k + 1 + offset];
                        x = prevX;
                    } else {
                        prevX = forward[k - 1 + offset];
                        x = prevX + 1;
                    }
                    int startY0 = range.newStart;
                    // y follows from the diagonal: k = (x - oldStart) - (y - newStart).
                    int y = x - range.oldStart + startY0 - k;
                    int snakeStartX = prevX;
                    // The snake starts before the last edit: (prevX, y) after a right step, or (x,
                    // y-1) after a down step; at depth 0 there is no edit.
                    int snakeStartY = (depth == 0 || x != prevX) ? y : y - 1;
                    // Follow equal items along the diagonal as far as the range allows.
                    while (x < range.oldEnd && y < range.newEnd
                                    && dispatcher.isEqual(x, y)) {
                        x++;
                        y++;
                    }
                    forward[k + offset] = x;
                    if (odd) {
                        // Forward diagonal k matches reverse diagonal delta - k; the paths meet
                        // when the reverse x there is at or before the forward x.
                        int reverseK = delta - k;
                        if (reverseK >= lowerK + 1 && reverseK <= depth - 1) {
                            if (reverse[reverseK + offset] <= x) {
                                snake = new DiffSnake();
                                snake.xStart = snakeStartX;
                                snake.yStart = snakeStartY;
                                snake.xEnd = x;
                                snake.yEnd = y;
                                snake.reverse = false;
                                break;
                            }
                        }
                    }
                    }
                    if (snake != null) break;
                    boolean even = (range.oldLength() - range.newLength()) % 2 == 0;
                    for (int kr = lowerK; kr <= depth; kr += 2) {
                    int prevRx;
                    int rx;
                    // Mirror of the forward choice: the reverse pass moves toward smaller x, so it
                    // prefers the neighbour with the smaller x.
                    if (kr == lowerK || (kr != depth && reverse[kr + 1 + offset] < reverse[kr - 1 + offset])) {
                        prevRx = reverse[kr + 1 + offset];
                        rx = prevRx;
                    } else {
                        prevRx = reverse[kr - 1 + offset];
                        rx = prevRx - 1;
                    }
                    // y2 is measured from the range end: (oldEnd - rx) - (newEnd - y2) = kr.
                    int y2 = range.newEnd - (range.oldEnd - rx - kr);
                    int snakeEndY = (depth == 0 || rx != prevRx) ? y2 : y2 + 1;
                    int snakeEndX = prevRx;
                    while (rx > range.oldStart && y2 > range.newStart
                                    && dispatcher.isEqual(rx - 1, y2 - 1)) {
                        rx--;
                        y2--;
                    }
                    reverse[kr + offset] = rx;
                    if (even) {
                        int forwardK = delta - kr;
                        if (forwardK >= lowerK && forwardK <= depth) {
                            if (forward[forwardK + offset] >= rx) {
                                snake = new DiffSnake();
                                snake.xStart = rx;
                                snake.yStart = y2;
                                snake.xEnd = snakeEndX;
                                snake.yEnd = snakeEndY;
                                snake.reverse = true;
                                break;
                            }
                        }
                    }
                    }
                    if (snake != null) break;
                    }
                    }
                    // A found snake splits the range into the part before its start and the part
                    // after its end. Both parts are pushed back, so the search needs no recursion.
                    if (snake != null) {
                        if (snake.length() > 0) {
                            int dy = snake.yEnd - snake.yStart;
                            int dx = snake.xEnd - snake.xStart;
                            // When dy != dx the snake includes one edit. A forward snake starts
                            // its op one past the down or right step at its start; a reverse snake
                            // keeps its start, because its edit is at the end.
                            ops.add(dy != dx
                                    ? (snake.reverse ? new DiffOp(snake.xStart, snake.yStart, snake.length()) :
                                    (dy > dx ? new DiffOp(snake.xStart, snake.yStart + 1, snake.length()) :
                                            new DiffOp(snake.xStart + 1, snake.yStart, snake.length())))
                                    : new DiffOp(snake.xStart, snake.yStart, dx));
                        }
                        final DiffRange next;
                        // Range objects are recycled from ranges that produced no snake.
                        if (reusable.isEmpty()) next = new DiffRange();
                        else next = reusable.remove(reusable.size() - 1);
                        next.oldStart = range.oldStart;
                        next.newStart = range.newStart;
                        next.oldEnd = snake.xStart;
                        next.newEnd = snake.yStart;
                        pending.add(next);
                        range.oldEnd = range.oldEnd; range.newEnd = range.newEnd;
                        range.oldStart = snake.xEnd;
                        range.newStart = snake.yEnd;
                        pending.add(range);
                    } else {
                        reusable.add(range);
                    }
                }
                Collections.sort(ops, ResultKt.COMPARATOR);
                final DiffResult result = new DiffResult(dispatcher, ops, forward, reverse);
                DiffUpdate update = new DiffUpdate(oldList, newList, result, 20);
                // getClass throws if updater is null, before any work is queued.
                updater.getClass();
                // The update is applied through AppExecutors.executor, not on the thread running
                // this task.
                AppExecutors.executor.execute(new ServiceWorkTask(updater, newList, batchPosition, update));
                break;
            }
            default: {
                final LogRequest request = (LogRequest) source;
                final int level = this.position;
                final Exception exception = (Exception) extra;
                final byte[] spanContext = (byte[]) data;
                final Map mapContext = (Map) target;
                final Logger2 log = (Logger2) ((LogRequest) source).logger;
                log.log(request.tag, level, exception, spanContext, mapContext);
                break;
            }
        }
    }
}
