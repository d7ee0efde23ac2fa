/*
 * Collects unknown field tags and their values in two parallel lists that always grow together.
 * Index i of each list therefore belongs to the same field, and size counts the stored pairs.
 */
package unnamed

/** Fields of a message that its schema does not know, kept as tag/value pairs in read order. */
class UnknownFields private constructor(@JvmField var mutable: Boolean) {
    private val tags = ArrayList<Int>()
    private val values = ArrayList<Any>()

    val size: Int get() = tags.size

    fun store(tag: Int, value: Any) {
        tags.add(tag)
        values.add(value)
    }

    companion object {
        /** The shared empty, immutable set. */
        @JvmField val EMPTY = UnknownFields(false)

        /**
         * Each call gives a fresh instance built with mutable true, while EMPTY is one shared
         * instance built with mutable false.
         */
        @JvmStatic fun create(): UnknownFields = UnknownFields(true)
    }
}
