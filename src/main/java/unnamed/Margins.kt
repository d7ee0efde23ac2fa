package unnamed

/** Item margins in dp, as passed to the list models: start, end, top, bottom. */
data class Margins(val start: Int, val end: Int, val top: Int, val bottom: Int)
