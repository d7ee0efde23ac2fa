/*
 * Picks one of two `refresh` calls on the client by `caseId` and passes a `ProbeState` that
 * carries both flags, the client, the action and the case number.
 */
package unnamed

class ConfigRefreshLambda(
    private val caseId: Int,
    private val config: ApiClient,
    private val flagA: Boolean,
    private val flagB: Boolean,
    private val action: (Any?) -> Any?
) {

    /**
     * Case 0 passes `flagB` first; any other `caseId` swaps the flags, e.g. 3 calls
     * `refresh(flagA, ProbeState(flagB, flagA, ...))`.
     */
    suspend operator fun invoke(): Any? = when (caseId) {

        // flagA only counts while the client is offline or not ready.
        0 ->
            config.refresh(
                flagB,
                ProbeState((!config.isOnline() || !config.isReady()) && flagA, flagB, config, null, action, 0)
            )

        else ->
            config.refresh(
                flagA,
                ProbeState(flagB, flagA, config, null, action, 1)
            )

    }
}
