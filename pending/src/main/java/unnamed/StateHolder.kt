/*
 * Keeps one value in a MutableStateFlow and lets collectors follow it. Writers change it only
 * through updateState, a compare-and-set loop that decides by the current value's type whether the
 * new value replaces it.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

internal class StateHolder {

    private val state: MutableStateFlow<Any?>

    constructor() {
        state = MutableStateFlow(InitialValue)
    }

    // Начальное значение — массив заданного размера
    constructor(size: Int) {
        state = MutableStateFlow(IntArray(size))
    }

    suspend fun emit(collector: CollectorAdapter) {
        state.collect(collector)
    }

    val value: ValueWrapper
        get() = state.value as ValueWrapper

    fun updateState(newState: ValueWrapper) {
        while(true) {
            val currentState = state.value
            var shouldUpdate = true

            // Pending or InitialValue is always replaced.
            if (currentState !is  Pending && currentState != InitialValue) {
                when (currentState) {
                    is TaggedValue2 -> {
                        // Replaced only when the order is strictly greater: current 3 with new 5
                        // is replaced, but new 3 keeps the current value.
                        shouldUpdate = newState.order > currentState.order
                    }
                    else -> {
                        // Complex is kept, and any other type calls ErrorHelper.fail and leaves
                        // without writing.
                        if (currentState !is Complex) {
                            ErrorHelper.fail()
                            break
                        }
                        shouldUpdate = false
                    }
                }
            }

            val tempState = if (shouldUpdate) newState else currentState
            // If another writer changed the state after the read, the compare fails and the loop
            // decides again from the fresh value.
            if (state.compareAndSet(currentState, tempState)) {
                break
            }
        }

    }
}
