/*
 * Runnable that carries one of two jobs, chosen by kind, which is set by the constructor used.
 * Kind 0 hands a new list to a differ and, if differ.b accepts it, replays a computed diff through
 * a batching callback on an adapter, then passes the result to the adapter's listeners. Any other
 * kind checks a service with the start id and, if the check succeeds, logs completion and passes
 * the intent on. The input, extra and payload fields hold different types for each kind, so run
 * casts them according to kind.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class ServiceWorkTask implements Runnable {
    /**
     * 0 for the list-diff job and 1 for the service job; run treats any value other than 0 as the
     * service job.
     */
    public final int kind;
    public final Object input;
    public final Object extra;
    public final Object payload;
    public final int startId;

    public ServiceWorkTask(na2 owner, int startId, zj5 log, Intent intent) {
        this.kind = 1;
        this.payload = owner;
        this.startId = startId;
        this.extra = log;
        this.input = intent;
    }

    public ServiceWorkTask(of differ, List list, int startId, v52 result) {
        this.kind = 0;
        this.input = differ;
        this.payload = list;
        this.startId = startId;
        this.extra = result;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                of differ = (of) this.input;
                // Nothing is dispatched unless differ.b returns true and result is non-null.
                boolean latched = differ.b(this.startId, (List) this.payload);
                v52 result = (v52) this.extra;
                if (result != null) {
                    List newList = (List) result.t;
                    if (latched) {
                        sx0 adapter = differ.b;
                        ArrayList listeners = adapter.l;
                        // adapter.k takes the new size before any callback fires.
                        adapter.k = newList.size();
                        nw2 blocker = adapter.h;
                        // blocker.a stays true for the whole dispatch and is cleared only
                        // afterwards, before the listeners run.
                        blocker.a = true;
                        id5 callback = new id5(4, adapter);
                        List previousList = (List) result.s;
                        on0 diff = (on0) result.u;
                        // Without a diff, only whole-list transitions are reported: all old items
                        // from position 0 when the list empties, and all new items from 0 when it
                        // fills from empty. Any other change sends nothing.
                        if (diff == null) {
                            if (newList.isEmpty() && !previousList.isEmpty()) {
                                callback.A(0, previousList.size());
                            } else if (!newList.isEmpty() && previousList.isEmpty()) {
                                callback.y(0, newList.size());
                            }
                        } else {
                            wo batching = new wo(callback);
                            ArrayDeque postponed = new ArrayDeque();
                            int[] oldStatuses = diff.b;
                            int[] newStatuses = diff.c;
                            ArrayList diagonals = diff.a;
                            int diagonalCount = diagonals.size();
                            int currentSize = diff.e;
                            int oldPos = currentSize;
                            int newPos = diff.f;
                            // Diagonals are walked from last to first, and each gap is walked from
                            // its end backwards, so positions before oldPos still refer to the old
                            // list.
                            for (int index = diagonalCount - 1; index >= 0; index--) {
                                nn0 diagonal = (nn0) diagonals.get(index);
                                int oldStart = diagonal.a;
                                int length = diagonal.c;
                                int oldEnd = oldStart + length;
                                int newEnd = diagonal.b + length;
                                // Walk the removed items behind this diagonal.
                                while (oldPos > oldEnd) {
                                    oldPos--;
                                    int status = oldStatuses[oldPos];
                                    // A status with bit 4 or bit 8 set pairs the item with another
                                    // one at position status >> 4. If that partner is already
                                    // postponed, the pair is emitted now; otherwise this item is
                                    // queued.
                                    if ((status & 12) != 0) {
                                        int movedTo = status >> 4;
                                        pn0 update = on0.a(postponed, movedTo, false);
                                        if (update != null) {
                                            // Postponed entries store their distance from the end
                                            // rather than an index, because currentSize changes
                                            // during the walk. For example, an entry queued at
                                            // oldPos 3 with currentSize 10 stores 6, and after two
                                            // insertions currentSize 12 turns it back into index
                                            // 5.
                                            int target = currentSize - update.b - 1;
                                            batching.c(oldPos, target);
                                            if ((status & 4) != 0) {
                                                batching.b(target, 1, diff.d.r(oldPos, movedTo));
                                            }
                                        } else {
                                            postponed.add(new pn0(oldPos, currentSize - oldPos - 1, true));
                                        }
                                    } else {
                                        // Adjacent removals merge. When the open batch is kind 2
                                        // and starts at oldPos or oldPos+1, it grows by one and
                                        // its start moves down, so removals at 7 and then 6 become
                                        // one batch at 6 with count 2. Otherwise batching.a() runs
                                        // first and a new batch opens.
                                        if (batching.b == 2 && batching.c >= oldPos && batching.c <= oldPos + 1) {
                                            batching.d++;
                                            batching.c = oldPos;
                                        } else {
                                            batching.a();
                                            batching.c = oldPos;
                                            batching.d = 1;
                                            batching.b = 2;
                                        }
                                        // Only unpaired removals shrink currentSize.
                                        currentSize--;
                                    }
                                }
                                // Walk the inserted items behind this diagonal.
                                while (newPos > newEnd) {
                                    newPos--;
                                    int status = newStatuses[newPos];
                                    if ((status & 12) != 0) {
                                        int movedFrom = status >> 4;
                                        pn0 update = on0.a(postponed, movedFrom, true);
                                        if (update == null) {
                                            // A queued insertion stores currentSize - oldPos, its
                                            // distance from the end measured at oldPos.
                                            postponed.add(new pn0(newPos, currentSize - oldPos, false));
                                        } else {
                                            batching.c(currentSize - update.b - 1, oldPos);
                                            if ((status & 4) != 0) {
                                                batching.b(oldPos, 1, diff.d.r(movedFrom, newPos));
                                            }
                                        }
                                    } else {
                                        // Insertions land at oldPos and merge into the open kind-1
                                        // batch when oldPos falls within its span from c to c+d.
                                        if (batching.b == 1 && oldPos >= batching.c && oldPos <= batching.c + batching.d) {
                                            batching.d++;
                                            batching.c = Math.min(oldPos, batching.c);
                                        } else {
                                            batching.a();
                                            batching.c = oldPos;
                                            batching.d = 1;
                                            batching.b = 1;
                                        }
                                        currentSize++;
                                    }
                                }
                                int oldItem = diagonal.a;
                                int newItem = diagonal.b;
                                for (int step = 0; step < diagonal.c; step++) {
                                    // Inside a diagonal, items whose low four status bits equal 2
                                    // are reported one at a time with the payload from diff.d.r.
                                    if ((oldStatuses[oldItem] & 15) == 2) {
                                        batching.b(oldItem, 1, diff.d.r(oldItem, newItem));
                                    }
                                    oldItem++;
                                    newItem++;
                                }
                                // The gaps of the next, earlier diagonal end where this diagonal
                                // starts.
                                oldPos = diagonal.a;
                                newPos = diagonal.b;
                            }
                            // One more batching.a() runs after the loop, matching the call made
                            // before each new batch opens.
                            batching.a();
                        }
                        blocker.a = false;
                        // Listeners are notified from last to first, and each receives the same
                        // result.
                        for (int index = listeners.size() - 1; index >= 0; index--) {
                            ((ry2) listeners.get(index)).a(result);
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                na2 owner = (na2) this.payload;
                zj5 log = (zj5) this.extra;
                Intent intent = (Intent) this.input;
                Service service = (Service) owner.s;
                os5 os = (os5) service;
                // Logging and os.b(intent) happen only when os.a(startId) returns true; otherwise
                // run ends without doing anything.
                if (os.a(this.startId)) {
                    log.E.b(this.startId, "Local AppMeasurementService processed last upload request. StartId");
                    // A second log is taken from em5.r for the service, and em5.m is called on it
                    // before it is used.
                    zj5 workerLog = em5.r(service, null, null, null).w;
                    em5.m(workerLog);
                    workerLog.E.a("Completed wakeful intent.");
                    os.b(intent);
                    return;
                }
                return;
        }
    }
}
