/*
 * Builds per-position status flags for an old and a new list of Epoxy models from a list of
 * matching runs (snakes), each giving an old start x, a new start y and a length. The constructor
 * first adds boundary runs to the list. It then flags every position inside a run as unchanged or
 * changed. Last, for each old position still unflagged, it searches the unflagged new positions
 * for one the callback calls the same item, and flags both as a move. removeSnake takes one
 * postponed update out of a queue and shifts the positions of the updates after it.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import com.airbnb.epoxy.EpoxyModel;

public final class DiffResult {
    public final EventDispatcher callback;
    public final boolean detectMoves;
    public final int[] newFlags;
    public final int newSize;
    public final int[] oldFlags;
    public final int oldSize;
    public final ArrayList snakes;

    public DiffResult(EventDispatcher callback, ArrayList snakes, int[] oldStatuses, int[] newStatuses) {
        this.snakes = snakes;
        this.oldFlags = oldStatuses;
        this.newFlags = newStatuses;
        // Zero means "not matched yet", and the move search below depends on that, so both arrays
        // must be cleared and must be at least oldSize and newSize long.
        Arrays.fill(oldStatuses, 0);
        Arrays.fill(newStatuses, 0);
        this.callback = callback;
        List oldItems = (List) callback.oldItems;
        this.oldSize = oldItems.size();
        ArrayList newItems = (ArrayList) callback.newItems;
        this.newSize = newItems.size();
        this.detectMoves = true;
        Snake first = (Snake) (snakes.isEmpty() ? null : snakes.get(0));
        // This changes the caller's list. A zero-length run at (0,0) goes first unless the first
        // run already starts there, and one at (oldSize,newSize) goes last, so the gap scans cover
        // both ends of each list.
        if (first == null || first.x != 0 || first.y != 0) {
            snakes.add(0, new Snake(0, 0, 0));
        }
        snakes.add(new Snake(this.oldSize, this.newSize, 0));
        // Each flag packs the matching position (shifted left by 4) with a status in the low bits.
        Iterator it = snakes.iterator();
        while (it.hasNext()) {
            Snake snake = (Snake) it.next();
            for (int i = 0; i < snake.size; i++) {
                int oldPos = snake.x + i;
                int newPos = snake.y + i;
                EpoxyModel oldModel = (EpoxyModel) oldItems.get(oldPos);
                EpoxyModel newModel = (EpoxyModel) newItems.get(newPos);
                // Status 1 means the models are equal and 2 means they differ; for example old 3
                // matched to new 5 with equal models gives oldFlags[3] = 5<<4|1 = 81.
                int status = oldModel.equals(newModel) ? 1 : 2;
                this.oldFlags[oldPos] = (newPos << 4) | status;
                this.newFlags[newPos] = (oldPos << 4) | status;
            }
        }
        if (this.detectMoves) {
            Iterator it2 = snakes.iterator();
            int oldPos = 0;
            while (it2.hasNext()) {
                Snake snake = (Snake) it2.next();
                // Visits only the old positions in the gap before this run, since positions inside
                // runs are already flagged.
                while (oldPos < snake.x) {
                    if (this.oldFlags[oldPos] == 0) {
                        int size = snakes.size();
                        int snakeIndex = 0;
                        int newPos = 0;
                        search:
                        while (true) {
                            // Scans each run's gap in new positions in order, and stops at the
                            // first unflagged new position that the callback reports as the same
                            // item, so each old position gets at most one move partner.
                            if (snakeIndex >= size) {
                                break;
                            }
                            Snake candidate = (Snake) snakes.get(snakeIndex);
                            while (newPos < candidate.y) {
                                if (this.newFlags[newPos] == 0) {
                                    EventDispatcher eventDispatcher = this.callback;
                                    if (eventDispatcher.areItemsTheSame(oldPos, newPos)) {
                                        EpoxyModel oldModel = (EpoxyModel) oldItems.get(oldPos);
                                        EpoxyModel newModel = (EpoxyModel) newItems.get(newPos);
                                        // A move gets 8 when the contents are equal and 4
                                        // otherwise; for example old 2 moved to new 7 with changed
                                        // content gives oldFlags[2] = 7<<4|4 = 116.
                                        int status = oldModel.equals(newModel) ? 8 : 4;
                                        int[] flags = this.oldFlags;
                                        flags[oldPos] = (newPos << 4) | status;
                                        this.newFlags[newPos] = status | (oldPos << 4);
                                        break search;
                                    }
                                }
                                newPos++;
                            }
                            // Jumps past the candidate run, whose new positions are already
                            // flagged.
                            newPos = candidate.size + candidate.y;
                            snakeIndex++;
                        }
                    }
                    oldPos++;
                }
                oldPos = snake.size + snake.x;
            }
        }
    }

    /**
     * Removes the first update whose position and removal kind both match. Each update after it
     * has currentPos lowered by one for a removal and raised by one otherwise. With no match this
     * returns null and shifts nothing, because the iterator is already used up.
     */
    public static PostponedUpdate removeSnake(ArrayDeque updates, int position, boolean removal) {
        Iterator it = updates.iterator();
        PostponedUpdate found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = (PostponedUpdate) it.next();
            if (found.posInOwnerList == position && found.removal == removal) {
                it.remove();
                break;
            }
        }
        while (it.hasNext()) {
            PostponedUpdate update = (PostponedUpdate) it.next();
            if (removal) {
                update.currentPos--;
            } else {
                update.currentPos++;
            }
        }
        return found;
    }
}
