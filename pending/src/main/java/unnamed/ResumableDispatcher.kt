/*
 * Forwards one incoming value to the wrapped flow action, with the mode choosing the rule. It can
 * cache and pass on schedule results, pass only true, pass only matched items, unwrap a store
 * state, re-emit a whole source or skip nulls. Any other mode wraps the value.
 */
package unnamed

import kotlinx.coroutines.flow.emitAll

class ResumableDispatcher(
    val flow: SuspendAction2,
    val mode: Int
) : SuspendAction2 {
    override suspend fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val result = value as ApiResult<*>
                val items = when (result.status) {
                    // On success, each schedule is cached by id with its date and schedule before
                    // the list is passed on; any other status forwards an empty list.
                    LoadStatus.SUCCESS -> {
                        (result.data as List<WithDateAndSchedule>).also { schedule ->
                            schedule.forEach { chart ->
                                ImageUrls.cache.put(chart.id, Pair(chart.date(), chart.schedule))
                            }
                        }
                    }

                    else -> emptyList()
                }

                flow.invoke(items)
            }

            1 -> if (value as Boolean) {
                flow.invoke(true)
            }

            2 -> if (value is MatchedItem) {
                flow.invoke(value)
            }

            // A stored failure is rethrown rather than forwarded, and only a data state's value
            // reaches the flow.
            3 -> when (val state = value as StoreState) {
                is TaggedValue2 -> throw state.cause
                is DataState -> flow.invoke(state.value)
                is FailedState, is InitialState -> Errors.fail(
                    "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                )
            }

            4 -> forwardAll(value as ValueSource)

            5 -> if (value != null) {
                flow.invoke(value)
            }

            else -> flow.invoke(WrappedValue(value))
        }
    }

    suspend fun forwardAll(source: ValueSource) {
        flow.emitAll(source)
    }
}
