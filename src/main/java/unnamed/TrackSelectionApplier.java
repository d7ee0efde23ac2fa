/*
 * Applies the track dialog's choices to a player when the dialog's button is clicked. It starts a
 * builder from the parameters captured at construction and walks the listed track types in order.
 * For each type that has a page in the dialog, it rewrites that type's disabled flag and
 * overrides. The player then receives the built parameters in a single call.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

import com.google.common.collect.ImmutableList;

import java.util.Map;

/**
 * The OK button of the track dialog: for each track type of the dialog's pages, the page's choice
 * (the type turned off, or its overrides) replaces the type's part of params, and the player
 * takes the result.
 */
public final class TrackSelectionApplier implements DialogInterface.OnClickListener {
    public final TrackSelectionParameters params;
    public final ImmutableList types;
    public final TrackSelectionDialog dialog;
    public final Player player;

    public TrackSelectionApplier(TrackSelectionParameters params, ImmutableList types, TrackSelectionDialog dialog, Player player) {
        this.params = params;
        this.types = types;
        this.dialog = dialog;
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        TrackSelectionParameters.Builder builder = params.buildUpon();
        for (Object value : types) {
            int type = (Integer) value;
            TrackSelectionDialog.TrackSelectionPageFragment page = (TrackSelectionDialog.TrackSelectionPageFragment) dialog.sparseItems.get(type);
            // A type with no page keeps the overrides and disabled state it already had in params.
            if (page == null) {
                continue;
            }
            // Clearing first drops overrides the page no longer holds; the loop below then adds
            // only the page's current overrides for this type.
            builder.clearOverridesOfType(type).setTrackTypeDisabled(type, page.overrideEnabled);
            // Only the map values are used. Each must be a TrackSelectionOverride, keyed by its
            // TrackGroup, or the cast fails.
            for (Object entry : page.overrides.entrySet()) {
                builder.addOverride((TrackSelectionOverride) ((Map.Entry<TrackGroup, ?>) entry).getValue());
            }
        }
        // All the type changes reach the player together as one parameters object.
        player.setTrackSelectionParameters(builder.build());
    }
}
