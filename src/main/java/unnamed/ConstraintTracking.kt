/*
 * Suspends until the tracker reports the spec's constraints as unmet, then returns that reason.
 */
package unnamed

import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

val CONSTRAINT_TRACKING_TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

suspend fun WorkConstraintsTracker.queryConstraintState(spec: WorkSpec): Int =
    track(spec).onEach {
        // Logging runs for every emission, including met states that the filter then drops.
        Logger.get().debug(CONSTRAINT_TRACKING_TAG, "Constraints changed for $spec")
    }.filterIsInstance<ConstraintsState.ConstraintsNotMet>().first().reason
