package unnamed;

import kotlin.jvm.functions.Function0;

import tv.torrovo.downloads.SettingsDownloadsFragment;

/**
 * The selected entry of a download settings row (SettingsDownloadsFragment): kind 0 is the download
 * quality ("download_quality", 1 when unset, as the quality dialog reads it); kind 1 is the second
 * row, whose stored value nothing in the code shows, so it answers -1 (the row's summary stays empty).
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
        if (kind == 0) {
            return fragment.requirePreferences().getInt("download_quality", 1);
        }
        return -1;
    }
}
