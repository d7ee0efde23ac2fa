/*
 * Supplies a download setting's stored index as a function the dialog calls whenever it needs the
 * current value; each call reads the fragment's preferences again, so nothing is cached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import tv.torrovo.downloads.SettingsDownloadsFragment;

/**
 * The selected entry of a download settings row (SettingsDownloadsFragment), where its choice dialog
 * (SettingsDialogFragment) keeps it, 1 when unset as the dialog reads it: kind 0 is the download
 * quality ("download_quality"), kind 1 the second row ("download_retention").
 */
public final class IndexProvider implements Function0<Integer> {
    public final SettingsDownloadsFragment fragment;
    public final int kind;

    public IndexProvider(SettingsDownloadsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Integer invoke() {
        return get();
    }

    public Integer get() {
        // Any kind other than 0 reads the second key. A missing key gives 1, so with neither key
        // stored both kinds return 1.
        return fragment.requirePreferences().getInt(kind == 0 ? "download_quality" : "download_retention", 1);
    }
}
