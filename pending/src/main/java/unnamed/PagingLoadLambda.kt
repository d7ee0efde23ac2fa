/*
 * Suspending call that returns whatever the owner's loader gives for the range from to to.
 */
package unnamed

internal class PagingLoadLambda(private val owner: Providers, private val from: Long, private val to: Long) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return owner.loader.loadRange(from, to)
    }
}
