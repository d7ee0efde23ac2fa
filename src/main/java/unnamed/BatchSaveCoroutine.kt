/*
 * Packs a RetryingLoader call and its fixed arguments into a suspend lambda that can be run later.
 */
package unnamed

// Вызывает [RetryingLoader.loadWithRetry] с сохранёнными аргументами.
internal class BatchSaveCoroutine(
    val batch: RetryingLoader,
    val n: Int,
    val combinedData: List<Any?>
) : suspend () -> Unit {

    override suspend fun invoke() {
        batch.loadWithRetry(n, combinedData)
    }
}
