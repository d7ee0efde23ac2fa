/*
 * Routes clicks on search rows by kind, which is set at construction together with the row's item.
 * Kind 9 puts the stored query string back into the search view and submits it. Kind 24 with a
 * catalogue item branches on the item's origin: it goes to a navigation helper, or for a programme
 * starts a channel task on the activity's lifecycle scope. Any other combination throws, naming
 * the type.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleKt;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import androidx.navigation.NavController;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.search.dto.SearchEpgChannel;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaSearchItem;

/**
 * Clicks on the search screen's rows. Kind 9 is a history row: its query is searched again. Kind
 * 24 is a result of {@code type}: a catalogue result opens its details, a programme plays its channel
 * (openResult).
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
        // The query is stored as the item with no type, so only kind 9 reads it back as a string.
        this(query, null, delegate, kind);
    }

    @Override
    public void onClick(EpoxyModel model, Object view, View clickedView, int position) {
        if (this.kind == 9) {
            // Passing true submits the query, so the search runs again as if it had been typed and
            // confirmed.
            this.delegate.getBinding().searchView.setQuery((String) this.item, true);
            return;
        }
        // A kind 24 row whose item is not a catalogue item falls through to the exception.
        if (this.kind == 24 && this.item instanceof MediatekaSearchItem) {
            openResult((MediatekaSearchItem) this.item);
            return;
        }
        throw new IllegalStateException("ItemClickDispatcher: opening a " + this.type + " search result is unknown");
    }

    /**
     * A catalogue result opens its details the way a dashboard item of the same source does
     * (HomeScreenDelegate.playItem): "startru" the start details, "iviru" the IVI details, other
     * catalogues the media library details, each at the result's own address. A programme ("epg")
     * result plays its channel from the programme's time (openProgramme).
     */
    private void openResult(MediatekaSearchItem result) {
        String source = result.getOrigin();
        if (source.equals("epg")) {
            openProgramme(result);
            return;
        }
        // The self link's path is the address each details screen opens. The programme branch
        // returns before this point because it uses the play link instead.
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

    /**
     * Opens a programme result as the tv/channel/{id}/gmt/{ts} link does (OpenChannelTask): the TV tab
     * plays the result's channel from the time its play link names ("ts"), live when it names none.
     */
    private void openProgramme(MediatekaSearchItem result) {
        SearchEpgChannel channel = result.getChannel();
        // A programme without a channel has nothing to play, so the click is ignored.
        if (channel == null) {
            return;
        }
        // A play path ending in ?ts=12345 gives time 12345. A missing or non-numeric ts gives
        // null.
        String ts = Uri.parse(result.getLinks().getPlay().getPath()).getQueryParameter("ts");
        Long time = ts == null ? null : StringsKt.toLongOrNull(ts);
        // The casts require the hosting activity to be a MainActivity whose controller is a
        // PlaybackController2; any other host throws ClassCastException.
        MainActivity activity = (MainActivity) this.delegate.fragment.requireActivity();
        // Launched on the activity's lifecycle scope, so the task can outlive the search screen
        // and is cancelled only when the activity is destroyed.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(activity.getLifecycle()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new OpenChannelTask((PlaybackController2) activity.getUiController(), channel.getId(), time, null));
    }
}
