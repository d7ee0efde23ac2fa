package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun <R> ConnectionScope.actionCoroutine(block: suspend () -> R): R = block()

// Runs the block only when the scope belongs to a transaction.
internal suspend fun <R> CoroutineScope.transactionCoroutine(block: suspend () -> R): R {
    // error throws IllegalStateException, so block never starts without a transaction.
    if (this.coroutineContext[TransactionElement] == null) {
        error("Expected a TransactionElement in the CoroutineContext but none was found.")
    }
    return block()
}
