/*
 * Adds to the episode contract the identifier of the content it belongs to.
 */
package content

import episode.Episode

/** An episode that also names the content it belongs to, by identifier. */
interface ContentItem : Episode {
    val identifier: String
}
