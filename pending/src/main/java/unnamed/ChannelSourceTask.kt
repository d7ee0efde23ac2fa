/*
 * A suspend task that, when invoked, loads favorites from contentApi for source type 1 and
 * channels from variantApi for every other type.
 */
package unnamed

class ChannelSourceTask (
    private val provider: Providers,
    private val sourceType: Int
    ) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Any type other than 1 fetches channels, same as 0.
        return when(sourceType) {
            1 -> provider.contentApi.getFavorites()
            0 -> provider.variantApi.fetchChannels()
            else -> provider.variantApi.fetchChannels()
        }
    }
}
