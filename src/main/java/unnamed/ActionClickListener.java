package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kotlin.collections.ArraysKt;

import tv.torrovo.downloads.SettingsDownloadsFragment;

/**
 * Click of a download settings row that picks one of its descriptions. Kind 1 is the download
 * quality: it opens the quality dialog (SettingsDialogFragment) titled with the row's title and,
 * once a quality is saved, shows the new one in the row. Kind 2 is the second row, whose stored
 * value and picker nothing in the code shows. Other kinds belong to other screens.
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
        if (kind == 1) {
            SettingsDownloadsFragment fragment = (SettingsDownloadsFragment) owner;
            String title = fragment.getString(2132017289);
            SettingsDialogFragment dialog = new SettingsDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString("title", title);
            dialog.setArguments(arguments);
            dialog.listener = () -> {
                String summary = (String) ArraysKt.getOrNull((String[]) values, ((IndexProvider) index).get());
                ((TextView) view).setText(SettingsDownloadsFragment.buildSummaryText(title, summary == null ? "" : summary));
                return kotlin.Unit.INSTANCE;
            };
            dialog.show(fragment.getChildFragmentManager(), "DownloadQualityPicker");
            return;
        }
        if (kind == 2) {
            throw new IllegalStateException("the second download setting (array 2130903044): its stored value is not known");
        }
        throw new IllegalStateException("ActionClickListener kind " + kind + " is not known");
    }
}
