/*
 * Handles a row click in one of several pickers, chosen by kind. It casts fragment to that picker,
 * takes the entry of list at the clicked position, hands it to the picker's view model and then
 * dismisses the picker. Kinds 9 and 10 go to IviCategoryPickerFragment, kind 10 building a copy of
 * choice that carries the clicked genre. A kind with no branch throws IllegalStateException.
 * fragment, list and kind must agree, or a cast fails with ClassCastException.
 */
package unnamed;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import java.util.List;

import tv.evrodor.kartinatv.vod.ivi.dto.IviCategory;
import tv.evrodor.kartinatv.vod.ivi.dto.IviGenre;
import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason;
import tv.evrodor.kartinatv.vod.ivi.fragment.IviCategoryPickerFragment;
import tv.evrodor.kartinatv.vod.ivi.fragment.IviSeasonPickerFragment;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaCategory;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaSeason;
import tv.evrodor.kartinatv.vod.mediateka.fragment.MediatekaCategoryPickerFragment;
import tv.evrodor.kartinatv.vod.mediateka.fragment.MediatekaSeasonPickerFragment;
import tv.evrodor.kartinatv.vod.start.dto.StartGenre;
import tv.evrodor.kartinatv.vod.start.dto.StartSeason;
import tv.evrodor.kartinatv.vod.start.fragment.StartGenrePickerFragment;
import tv.evrodor.kartinatv.vod.start.fragment.StartSeasonPickerFragment;

/**
 * The click of a picker row (kind 4: the start catalogue's genre picker, kind 5: the start details'
 * season picker, kind 6: the mediateka category picker, kind 8: the mediateka details' season picker,
 * kind 27: the IVI season picker): the entry of list at the row's position becomes the choice, and the picker closes.
 */
public final class PickerClickListener implements OnModelClickListener {
    /**
     * Entries in row order, so the click position indexes them directly; an out-of-range position
     * throws IndexOutOfBoundsException.
     */
    public final List list;
    public final Object fragment;
    public final int kind;
    public final boolean flag;
    /** Kind 10: the chosen category, whose genre the row's entry becomes. */
    public final Object choice;

    /**
     * Constructor for every kind except 10; choice stays null.
     */
    public PickerClickListener(List list, Object fragment, int kind, boolean flag) {
        this.list = list;
        this.fragment = fragment;
        this.kind = kind;
        this.flag = flag;
        this.choice = null;
    }

    /**
     * Constructor for kind 10: choice must be an IviCategory, since onClick copies it, and flag is
     * fixed to false.
     */
    public PickerClickListener(Object choice, List list, Object fragment, int kind) {
        this.list = list;
        this.fragment = fragment;
        this.kind = kind;
        this.flag = false;
        this.choice = choice;
    }

    @Override
    public void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
        if (kind == 6) {
            // The mediateka category picker: the list shows the chosen category's items.
            MediatekaCategoryPickerFragment categoryPicker = (MediatekaCategoryPickerFragment) fragment;
            ((MediatekaViewModel) categoryPicker.categoriesViewModel.getValue()).selectCategory((MediatekaCategory) list.get(position));
            // In every branch the selection reaches the view model before dismiss pops the picker.
            categoryPicker.dismiss();
            return;
        }
        if (kind == 5) {
            // The start details' season picker: the details show the chosen season's episodes.
            StartSeasonPickerFragment seasonPicker = (StartSeasonPickerFragment) fragment;
            ((DetailsViewModel) seasonPicker.seasonViewModel.getValue()).selectSeason((StartSeason) list.get(position));
            seasonPicker.dismiss();
            return;
        }
        if (kind == 8) {
            // The mediateka details' season picker: the details show the chosen season's episodes.
            MediatekaSeasonPickerFragment seasonPicker = (MediatekaSeasonPickerFragment) fragment;
            ((VodInfoViewModel) seasonPicker.vodViewModel.getValue()).selectSeason((MediatekaSeason) list.get(position));
            seasonPicker.dismiss();
            return;
        }
        if (kind == 27) {
            // The IVI season picker: the details show the chosen season's episodes.
            IviSeasonPickerFragment seasonPicker = (IviSeasonPickerFragment) fragment;
            ((IviDetailsViewModel) seasonPicker.vodViewModel.getValue()).selectSeason((IviSeason) list.get(position));
            seasonPicker.dismiss();
            return;
        }
        if (kind == 9 || kind == 10) {
            // The IVI category picker (kind 9 a category, kind 10 a genre of the category choice): the list shows
            // the chosen category's items, or those of the chosen genre in it.
            IviCategoryPickerFragment iviPicker = (IviCategoryPickerFragment) fragment;
            // Kind 9 takes the clicked category itself, while kind 10 starts from choice.
            IviCategory category = (IviCategory) (kind == 9 ? list.get(position) : choice);
            if (kind == 10) {
                // For example, kind 10 at position 2 keeps choice's id, title and genre list and
                // makes list.get(2) its selected genre; choice itself is not changed.
                category = new IviCategory(category.getId(), category.getTitle(), category.getGenres(), (IviGenre) list.get(position));
            }
            iviPicker.getViewModel().selectCategory(category);
            iviPicker.dismiss();
            return;
        }
        // Kinds 4, 5, 6, 8, 9, 10 and 27 have branches, e.g. kind 7 reaches this throw.
        if (kind != 4) {
            throw new IllegalStateException("PickerClickListener kind " + kind + ": its picker is unknown");
        }
        // Only kind 4 gets here.
        StartGenrePickerFragment picker = (StartGenrePickerFragment) fragment;
        StartGenre genre = (StartGenre) list.get(position);
        // The all-genres entry (id 0) chooses no genre.
        ((StartViewModel) picker.genreViewModel.getValue()).selectGenre(genre.id == 0L ? null : genre);
        picker.dismiss();
    }
}
