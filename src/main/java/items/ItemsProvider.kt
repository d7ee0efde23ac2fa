/*
 * Lets callers get a holder's items without knowing their element type.
 */
package items

/** Something that holds a list of items, such as a season holding its episodes. */
interface ItemsProvider {
    fun provideItems(): List<*>
}
