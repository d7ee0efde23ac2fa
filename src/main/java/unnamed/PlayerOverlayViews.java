/*
 * Holds the views of the player's info overlay as final fields that the constructor fills once. It
 * hands out the ConstraintLayout root through getRoot, as ViewBinding requires.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the player's info overlay (the header of the main player layout and of the radio
 * screen): category, country, duration, genre, icon, rating, subtitle and year of what plays.
 */
public final class PlayerOverlayViews implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The text and icon views are typed as plain View, so callers must cast them before setting
     * text or images.
     */
    public final View categoryText;
    public final View countryText;
    public final View durationText;
    public final View genreText;
    public final View iconView;
    public final View ratingText;
    public final View subtitleText;
    public final View yearText;

    /**
     * Each argument is stored exactly as given, with no null checks.
     */
    public PlayerOverlayViews(ConstraintLayout rootView, View categoryText, View countryText, View durationText,
                              View genreText, View iconView, View ratingText, View subtitleText, View yearText) {
        this.rootView = rootView;
        this.categoryText = categoryText;
        this.countryText = countryText;
        this.durationText = durationText;
        this.genreText = genreText;
        this.iconView = iconView;
        this.ratingText = ratingText;
        this.subtitleText = subtitleText;
        this.yearText = yearText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
