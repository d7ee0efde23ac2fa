/*
 * The minimal contract every provider's episode meets: an id and a title.
 */
package episode

/** An episode of a series, as the player's episode list reads it. */
interface Episode {
    val id: String
    val title: String
}
