/*
 * Adds playback options, as a string, to the episode contract.
 */
package playback

import episode.Episode

/** An episode the player can start by itself: it carries its own playback options. */
interface PlayableContent : Episode {
    val playbackOptions: String
}
