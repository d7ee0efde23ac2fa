/*
 * Handles a tap on a download-settings row. It builds a choice dialog and gives it the row's
 * title, plus the entries array and preference key for kind 2, then shows it on the fragment's
 * child fragment manager. The dialog's listener runs after a choice is saved. It reads the current
 * index from the IndexProvider and writes the matching element of values into the tapped TextView
 * as the row's summary.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kotlin.collections.ArraysKt;

import tv.torrovo.downloads.SettingsDownloadsFragment;

/**
 * Click of a download settings row that picks one of its descriptions ([values], the selected one
 * given by [index]). Kind 1 is the download quality, kind 2 the second row ("download_retention"):
 * each opens the choice dialog (SettingsDialogFragment) titled with the row's title, offering the
 * row's entries and keeping the chosen index in the row's preference, and once one is saved shows it
 * in the row. Other kinds belong to other screens.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object values;
    public final Object index;
    public final int kind;

    public ActionClickListener(Object owner, Object values, Object index, int kind) {
        this.owner = owner;
        this.values = values;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kinds 1 and 2 are handled; any other kind fails on the first click, not at
        // construction.
        if (kind != 1 && kind != 2) {
            throw new IllegalStateException("ActionClickListener kind " + kind + " is not known");
        }
        // owner must be a SettingsDownloadsFragment, or this cast throws ClassCastException.
        SettingsDownloadsFragment fragment = (SettingsDownloadsFragment) owner;
        String title = fragment.getString(kind == 1 ? 2132017289 : 2132017293);
        SettingsDialogFragment dialog = new SettingsDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        // Only kind 2 passes entries and a key; kind 1's arguments hold the title alone.
        if (kind == 2) {
            arguments.putInt("entries", 2130903044);
            arguments.putString("key", "download_retention");
        }
        dialog.setArguments(arguments);
        // The index is read when the listener runs, so the summary shows the value just saved.
        // getOrNull turns an index outside values, for example 3 on a two-element array, into
        // null, which becomes an empty summary.
        dialog.listener = () -> {
            String summary = (String) ArraysKt.getOrNull((String[]) values, ((IndexProvider) index).get());
            ((TextView) view).setText(SettingsDownloadsFragment.buildSummaryText(title, summary == null ? "" : summary));
            return kotlin.Unit.INSTANCE;
        };
        // Each kind uses its own tag, so the two pickers stay apart in the child fragment manager.
        dialog.show(fragment.getChildFragmentManager(), kind == 1 ? "DownloadQualityPicker" : "DownloadRetentionPicker");
    }
}
