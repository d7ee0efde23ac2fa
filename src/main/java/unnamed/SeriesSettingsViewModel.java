/*
 * Turns a navigation Bundle into typed arguments. fromBundle copies the two string entries into
 * the arguments map, and the getters read them back with a cast, so the getters depend on
 * fromBundle having filled the map.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The arguments of the series' downloads (DownloadsSeriesFragment): the series' media id (the
 * start of its episodes' download ids) and its title.
 */
public final class SeriesSettingsViewModel implements NavArgs {

    public final HashMap arguments = new HashMap();

    public static SeriesSettingsViewModel fromBundle(Bundle bundle) {
        SeriesSettingsViewModel args = new SeriesSettingsViewModel();
        bundle.setClassLoader(SeriesSettingsViewModel.class.getClassLoader());
        // A missing or null entry becomes an empty string, so both getters return a non-null value
        // after fromBundle.
        args.arguments.put("media_id", bundle.getString("media_id", ""));
        args.arguments.put("title", bundle.getString("title", ""));
        return args;
    }

    public final String getMediaId() {
        return (String) this.arguments.get("media_id");
    }

    public final String getTitle() {
        return (String) this.arguments.get("title");
    }
}
