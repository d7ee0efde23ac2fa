package unnamed

/**
 * Repository over the API clients the screens' view models load through. The holder serves several
 * screens, each built with its own clients: the home screen's [first] is a [VariantApiCall], with a
 * [ContentApiClient] as [second] and the stats client as [third].
 */
class DispatchHolder(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
)
