package unnamed;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import androidx.navigation.NavController;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaSearchItem;

/**
 * Clicks on the search screen's rows. Kind 9 is a history row: its query is searched again. Kind
 * 24 is a result of {@code type}: a catalogue result opens its details (openResult).
 */
public final class ItemClickDispatcher implements OnModelClickListener {
    public final Object item;
    public final String type;
    public final SearchFragmentDelegate delegate;
    public final int kind;

    public ItemClickDispatcher(Object item, String type, SearchFragmentDelegate delegate, int kind) {
        this.item = item;
        this.type = type;
        this.delegate = delegate;
        this.kind = kind;
    }

    public ItemClickDispatcher(SearchFragmentDelegate delegate, int kind, String query) {
        this(query, null, delegate, kind);
    }

    @Override
    public void onClick(EpoxyModel model, Object view, View clickedView, int position) {
        if (this.kind == 9) {
            this.delegate.getBinding().searchView.setQuery((String) this.item, true);
            return;
        }
        if (this.kind == 24 && this.item instanceof MediatekaSearchItem) {
            openResult((MediatekaSearchItem) this.item);
            return;
        }
        throw new IllegalStateException("ItemClickDispatcher: opening a " + this.type + " search result is unknown");
    }

    /**
     * A catalogue result opens its details the way a dashboard item of the same source does
     * (HomeScreenDelegate.playItem): "startru" the start details, "iviru" the IVI details, other
     * catalogues the media library details, each at the result's own address. Programme ("epg")
     * results are not shown opening anywhere.
     */
    private void openResult(MediatekaSearchItem result) {
        String source = result.getOrigin();
        if (source.equals("epg")) {
            throw new IllegalStateException("ItemClickDispatcher: opening a programme (epg) search result is unknown");
        }
        String dataUrl = result.getLinks().getSelf().getPath();
        NavController nav = this.delegate.getNavigationHost();
        if (source.equals("startru")) {
            AppSessionHelper.postContinueEvent(nav, dataUrl, null, null, false, source, null, null, 204);
        } else if (source.equals("iviru")) {
            AppSessionHelper.postNavigationEvent(nav, dataUrl, null, null, false, source, null, null, 204);
        } else {
            AppSessionHelper.postPlaybackEvent(nav, dataUrl, null, null, false, source, null, null, 332);
        }
    }
}
