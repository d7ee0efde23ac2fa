/*
 * Follows insets animations whose type mask overlaps 519 and records, for each one, which edges
 * change. onCaptureState runs first and stores an edge bit mask per animation; onProgress reads
 * those masks to place each flagged edge's interpolated fraction into a rectangle; onViewDetached
 * drops the mask again. The state shared between calls is changeFlags plus the count on each of
 * the tracker's registrations, which attach raises and detach lowers.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.core.view.WindowInsetsCompat;

public final class BoundsChangeListener extends InsetsAnimationCallback {
    public final Owner2 tracker;
    /**
     * Maps a tracked animation to its edge bits: 1 left, 2 top, 4 right, 8 bottom.
     */
    public final HashMap changeFlags;

    public BoundsChangeListener(Owner2 tracker) {
        super(0);
        this.tracker = tracker;
        this.changeFlags = new HashMap();
    }

    @Override
    public final void onViewDetached(Tracked tracked) {
        ArrayList arrayList = this.tracker.registrations;
        if ((tracked.impl.getTypeMask() & 519) == 0) {
            return;
        }
        // Removing the mask before the loop means an ended animation leaves the map even if a
        // later step throws.
        this.changeFlags.remove(tracked);
        for (int size = arrayList.size() - 1; -1 < size; size--) {
            ObserverRegistration observerRegistrationCB = (ObserverRegistration) arrayList.get(size);
            // The entries check only runs on the step that takes a count from positive to exactly
            // zero; a count already at zero or below just goes further negative.
            boolean wasPositive = observerRegistrationCB.count > 0;
            int i = observerRegistrationCB.count - 1;
            observerRegistrationCB.count = i;
            if (wasPositive && i == 0) {
                ArrayList arrayList2 = observerRegistrationCB.entries;
                int lastIndex = arrayList2.size() - 1;
                if (lastIndex >= 0) {
                    throw BuilderHelper.failAt(lastIndex, arrayList2);
                }
            }
        }
    }

    @Override
    public final void onViewAttached(Tracked tracked) {
        ArrayList arrayList = this.tracker.registrations;
        if ((tracked.impl.getTypeMask() & 519) == 0) {
            return;
        }
        for (int size = arrayList.size() - 1; -1 < size; size--) {
            ((ObserverRegistration) arrayList.get(size)).count++;
        }
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insetsImpl, List list) {
        ArrayList arrayList = this.tracker.registrations;
        // Edges whose bit is not set keep 1.0; for example mask 9 (left and bottom) with fraction
        // 0.3 gives left 0.3, top 1.0, right 1.0, bottom 0.3.
        RectF rectF = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        // When several animations flag the same edge, the one earliest in the list wins, because
        // the loop runs backwards and writes it last.
        for (int size = list.size() - 1; -1 < size; size--) {
            Tracked cb = (Tracked) list.get(size);
            Integer num = (Integer) this.changeFlags.get(cb);
            if (num != null) {
                float fraction = cb.impl.getInterpolatedFraction();
                if ((num.intValue() & 1) != 0) {
                    rectF.left = fraction;
                }
                if ((num.intValue() & 2) != 0) {
                    rectF.top = fraction;
                }
                if ((num.intValue() & 4) != 0) {
                    rectF.right = fraction;
                }
                if ((num.intValue() & 8) != 0) {
                    rectF.bottom = fraction;
                }
            }
        }

        EdgeInsets.min(insetsImpl.impl.getInsets(519), insetsImpl.impl.getInsets(64));
        for (int size2 = arrayList.size() - 1; -1 < size2; size2--) {
            ArrayList entries = ((ObserverRegistration) arrayList.get(size2)).entries;
            int lastIndex = entries.size() - 1;
            if (lastIndex >= 0) {
                throw BuilderHelper.failAt(lastIndex, entries);
            }
        }
        return insetsImpl;
    }

    @Override
    public final AuthStore onCaptureState(Tracked tracked, AuthStore authStore) {
        if ((tracked.impl.getTypeMask() & 519) != 0) {
            EdgeInsets staticInsets = (EdgeInsets) authStore.second;
            EdgeInsets runtimeInsets = (EdgeInsets) authStore.first;
            // second is read as the static insets and first as the runtime ones; each edge whose
            // value differs sets its bit, so only top and right differing gives 2 | 4 = 6.
            int edgeFlags = staticInsets.left != runtimeInsets.left ? 1 : 0;
            if (staticInsets.top != runtimeInsets.top) {
                edgeFlags |= 2;
            }
            if (staticInsets.right != runtimeInsets.right) {
                edgeFlags |= 4;
            }
            if (staticInsets.bottom != runtimeInsets.bottom) {
                edgeFlags |= 8;
            }
            HashMap hashMap = this.changeFlags;
            hashMap.put(tracked, Integer.valueOf(edgeFlags));
        }
        return authStore;
    }
}
