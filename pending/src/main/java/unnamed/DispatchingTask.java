/*
 * Runs one of several unrelated actions, chosen by kind, when invoked, and casts target to the
 * type that action expects, so a target of the wrong type fails with a ClassCastException. Kinds 0
 * to 3 return b() from the start fragment or one of its picker fragments. Kind 4 checks a work
 * continuation for cycles and then processes it against the WorkDatabase, and kind 5 returns c()
 * from a Worker. Every other kind, negative ones included, hides the overlay and resets its
 * seconds view.
 */
package unnamed;

import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import java.util.HashSet;
import java.util.Iterator;

import tv.evrodor.kartinatv.player.view.SecondsView;
import tv.evrodor.kartinatv.player.view.YouTubeOverlay;
import tv.evrodor.kartinatv.vod.start.fragment.StartFragment;
import tv.evrodor.kartinatv.vod.start.fragment.StartGenrePickerFragment;
import tv.evrodor.kartinatv.vod.start.fragment.StartProfilePickerFragment;
import tv.evrodor.kartinatv.vod.start.fragment.StartSeasonPickerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.work.impl.utils.EnqueueUtilsKt;

public final class DispatchingTask implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchingTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ((StartFragment) target).b();
            case 1:
                return ((StartGenrePickerFragment) target).b();
            case 2:
                return ((StartProfilePickerFragment) target).b();
            case 3:
                return ((StartSeasonPickerFragment) target).b();
            case 4:
                f15 continuation = (f15) target;
                String tag = cw0.a;
                p15 workManager = continuation.a;
                WorkDatabase workDatabase = workManager.c;
                // visited is seeded with the continuation's c entries, and each one is looked up
                // in the set f15.a returns; the first match sets hasCycle and stops the loop.
                HashSet visited = new HashSet();
                visited.addAll(continuation.c);
                HashSet prerequisites = f15.a(continuation);
                Iterator it = visited.iterator();
                boolean hasCycle = false;
                // A continuation that is its own prerequisite forms a cycle
                while (true) {
                    if (!it.hasNext()) {
                        visited.removeAll(continuation.c);
                        break;
                    }
                    if (prerequisites.contains((String) it.next())) {
                        hasCycle = true;
                        break;
                    }
                }
                if (hasCycle) {
                    // With a cycle, the continuation is reported and the task returns null instead
                    // of Unit, before any database call is made.
                    ErrorReporter.report(continuation, ")", "WorkContinuation has cycles (");
                    return null;
                }
                t50 configuration = workManager.b;
                workDatabase.b();
                boolean needsScheduling;
                // l sits in the finally block, so it runs even when the limit check or cw0.a
                // throws, while p is reached only when both succeed.
                try {
                    EnqueueUtilsKt.checkContentUriTriggerWorkerLimits(workDatabase, configuration, continuation);
                    needsScheduling = cw0.a(continuation);
                    workDatabase.p();
                } finally {
                    workDatabase.l();
                }
                // zn3.b runs only after the finally block has finished, and only when cw0.a
                // returned true.
                if (needsScheduling) {
                    zn3.b(configuration, workDatabase, workManager.e);
                }
                return unit;
            case 5:
                return ((Worker) target).c();
            default:
                YouTubeOverlay youTubeOverlay = (YouTubeOverlay) target;
                OverlayHolder overlayHolder = youTubeOverlay.overlayHolder;
                OverlayBinding binding = youTubeOverlay.binding;
                // The holder is optional; when present, its target is set to GONE (8), while the
                // seconds view below is set to INVISIBLE (4), so it keeps its layout space.
                if (overlayHolder != null) {
                    ((YouTubeOverlay) overlayHolder.target).setVisibility(8);
                }
                SecondsView secondsView = (SecondsView) binding.secondsView;
                // The seconds view is reset to 0 and stopped whether or not a holder exists.
                secondsView.setVisibility(4);
                secondsView.setSeconds(0);
                secondsView.stop();
                return unit;
        }
    }
}
