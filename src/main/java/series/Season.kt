package series

/** A season of a series: its episodes, whatever the provider's episode type. */
interface Season {
    val episodes: List<*>
}
