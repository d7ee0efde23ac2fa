/*
 * A holder that cannot be instantiated, for the locally built entry with id 0, whose label comes
 * from string resources through the app context.
 */
package unnamed;

import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.vod.start.dto.StartGenre;

/** The start catalogue's genre entries that the server does not list. */
public final class GenreCompanion {
    private GenreCompanion() {
    }

    /** The "all genres" entry (id 0): the catalogue's blocks without a genre. */
    public static StartGenre allGenres() {
        // Builds a new entry and reads the label on every call.
        return new StartGenre(0L, AppUtils.getContext().getString(R.string.start_all_genres));
    }
}
