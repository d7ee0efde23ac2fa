/*
 * Three suspend helpers. lockedStateUpdate compares per-index counts with stored flags under two
 * locks and dispatches the resulting ADD, REMOVE or NO_OP array through vl.a. observeHolderFlow
 * passes a tj built from ny and workSpec to the object returned by hg.k. startWork may first run
 * an m80 step on an executor's dispatcher, then logs and starts the worker.
 */
package unnamed

import android.os.Build

import androidx.work.impl.model.WorkSpec
import androidx.work.Logger
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Copies of library internals (Room's observed-table trigger sync, WorkManager's constraint
 * tracking and worker start) that stood among the player coroutines; nothing in the app calls them.
 */
class LibraryCoroutineCopies {

    // Syncs the observed table states and notifies the connection about changed tables.
    suspend fun lockedStateUpdate(vl: vl4, ib: in4) {
        // Returns before taking any lock when vl.b() is true.
        if (vl.b()) return

        val existing = ib.h as ex2
        val array = existing.e
        // The outer lock is held through both computing and dispatching changes; the inner lock
        // only guards reading the counts.
        array.lock()
        var changes: Array<dx2?>?
        try {
            // f stays true for the whole update and is cleared in the finally below even if
            // dispatch throws.
            existing.f = true
            val iArray = existing.a
            iArray.lock()
            try {
                if (existing.d) {
                    // Cleared as soon as it is seen set, so the counts are compared again only
                    // after it is set once more.
                    existing.d = false
                    val length = existing.b.size
                    val array2 = arrayOfNulls<dx2>(length)
                    var z = false
                    for (i in 0 until length) {
                        // A table counts as observed while its count is above zero, e.g. b=[2,0]
                        // with c=[false,true] yields [ADD, REMOVE] and c becomes [true,false].
                        val z2 = existing.b[i] > 0
                        val existing2 = existing.c
                        val change: dx2
                        if (z2 != existing2[i]) {
                            existing2[i] = z2
                            change = if (z2) dx2.ADD else dx2.REMOVE
                            z = true
                        } else {
                            change = dx2.NO_OP
                        }
                        array2[i] = change
                    }
                    // Null when nothing changed, so no dispatch happens.
                    changes = if (z) array2 else null
                } else {
                    changes = null
                }
            } finally {
                iArray.unlock()
            }
        } catch (e: Throwable) {
            // Until the second try below starts, its finally cannot release the outer lock, so a
            // throw here unlocks it before rethrowing.
            array.unlock()
            throw e
        }
        try {
            try {
                if (!changes.isNullOrEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    vl.a(ul4.IMMEDIATE, hn4(changes as Array<dx2>, ib, vl, null))
                }
            } finally {
                // f is cleared in the inner finally, so it is already false when the outer lock is
                // released.
                existing.f = false
            }
        } finally {
            array.unlock()
        }
    }

    suspend fun observeHolderFlow(workSpec: WorkSpec, hg: hg1, ny: ny2) {
        hg.k(workSpec).b(tj(ny, 4, workSpec))
    }

    suspend fun startWork(worker: v42, runnable: l25, updater: l15): Any? {
        val a = runnable.a
        val b = runnable.b
        val d = runnable.d
        // This extra step runs only when a.q is set and the device is below API 31.
        if (a.q && Build.VERSION.SDK_INT < 31) {
            // withContext suspends startWork until the m80 block finishes on that dispatcher, so
            // logging and the worker start come after it.
            withContext(
                (d.u as uf1).asCoroutineDispatcher(),
                m80(worker, a, updater, b, null, 25)
            )
        }
        Logger.get().debug(m25.a, "Starting work for ${a.c}")
        val zw = worker.b()
        // The result of m25.a is returned unchanged.
        return m25.a(zw, worker)
    }
}
