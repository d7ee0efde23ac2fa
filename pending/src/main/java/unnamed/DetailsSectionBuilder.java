/*
 * Adds the Epoxy models of a video details screen to a controller each time b is called with it. b
 * takes one snapshot of the view model's flows (screen state, downloads, watch progress and shown
 * info) and of the playback queue. It then adds one VodDetailsModel header and, when a current tab
 * is set, a tab strip followed by that tab's content. Depending on the tab, the content is a
 * season's episodes, trailers, or whatever the presenter adds. Every click listener wraps an
 * action that captures the shared PagingConfig, so clicks go back through it, and b must run again
 * before the models show later flow changes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import tv.evrodor.kartinatv.home.db.Rating;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaEpisode;

public final class DetailsSectionBuilder implements jb1 {
    public final VodInfo vodInfo;
    /**
     * Shared source of the view model, data source, span count, playback queue and presenter;
     * every click action created in b captures this same object.
     */
    public final PagingConfig handler;
    public final boolean isSeries;
    public final boolean isTablet;
    /**
     * When null, b adds only the header model, with no tab strip or tab content.
     */
    public final TabInfo currentTab;
    /**
     * Passed unchanged as the tab strip's tabs; the episodes that get listed come from
     * seasonSelector instead.
     */
    public final ArrayList seasons;
    /**
     * Season listed under the episode tab; when null, that tab shows only its tab strip.
     */
    public final MediatekaSeason seasonSelector;

    public DetailsSectionBuilder(VodInfo vodInfo, PagingConfig handler, boolean isSeries, boolean isTablet, TabInfo currentTab, ArrayList seasons, MediatekaSeason seasonSelector) {
        this.vodInfo = vodInfo;
        this.handler = handler;
        this.isSeries = isSeries;
        this.isTablet = isTablet;
        this.currentTab = currentTab;
        this.seasons = seasons;
        this.seasonSelector = seasonSelector;
    }

    /**
     * Casts the argument to the controller and always returns rp4.a, whether it leaves early after
     * adding a row or falls through to the end.
     */
    @Override
    public final Object b(Object obj) {
        EpoxyController controller = (EpoxyController) obj;
        // Boxed default for episodes missing from the watch progress map, so they show zero
        // progress.
        Long zero = 0L;
        // Fails with NullPointerException before any model is built if the controller is null.
        controller.getClass();
        PagingConfig handler = this.handler;
        VodInfoViewModel viewModel = handler.viewModel;
        DataSource dataSource = handler.dataSource;
        int spanCount = handler.spanCount;
        ScreenState screenState = (ScreenState) viewModel.screenState.flow.getValue();
        Context context = AppUtils.getContext();
        VodInfo shownInfo = (VodInfo) viewModel.vodInfoFlow.getValue();
        PlaybackQueue queue = handler.queue;
        ItemHolder holder = (ItemHolder) queue.current.peek();
        // The title is built from the files of the view model's shown info, which can differ from
        // this.vodInfo, together with the head of the playback queue.
        String finalTitle = viewModel.buildTitle(shownInfo.files, holder, context, new TitleFormatter(26));
        Object selected = queue.current.peek();
        // ready is true only when the head of the queue is a ReadyItem; a head of any other type
        // leaves it false.
        ReadyItem readyItem = selected instanceof ReadyItem ? (ReadyItem) selected : null;
        boolean ready = readyItem != null;
        Map downloads = (Map) viewModel.downloads.flow.getValue();
        Repository3 keys = viewModel.services.keys;
        String accountId = dataSource.getAccountId();
        // Throws if the data source returns null, before the account id is used in a download key.
        accountId.getClass();
        VodInfo vodInfo = this.vodInfo;
        String itemId = vodInfo.id;
        // The download key combines the account, the item id and the primary link id; when the map
        // has no entry for it, the header gets a null download and the download action receives
        // the same null.
        Download download = (Download) downloads.get(keys.keyFor(accountId, itemId, vodInfo.links.primary.id));
        VodDetailsModel detailsModel = new VodDetailsModel();
        detailsModel.setId(itemId);
        Rating rating = vodInfo.rating;
        MediatekaTextItem description = vodInfo.description;
        // Tablets in landscape show the full title
        String title = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600
                && AppUtils.getResources2().getConfiguration().orientation != 1 ? vodInfo.getFullTitle() : vodInfo.shortTitle.text();
        String subtitle = vodInfo.subtitle.text();
        String descriptionText = description.text();
        y02 metrics = Schedulers.metrics;
        PosterSize posterSize = Schedulers.posterSize();
        ArrayList labels = CoroutineScopeProvider.buildLabels(vodInfo, null);
        Float primary = rating.getRatingKp();
        String primaryText;
        if (primary != null) {
            // A rating of zero or below counts as missing, so 7.5 becomes "7.5" while 0.0 becomes
            // null; the float text always carries a decimal, so 8 becomes "8.0".
            if (!(primary.floatValue() > 0.0)) {
                primary = null;
            }
            primaryText = primary != null ? String.valueOf(primary.floatValue()) : null;
        } else {
            primaryText = null;
        }
        Float secondary = rating.getRatingImdb();
        String secondaryText;
        if (secondary != null) {
            if (!(secondary.floatValue() > 0.0)) {
                secondary = null;
            }
            secondaryText = secondary != null ? String.valueOf(secondary.floatValue()) : null;
        } else {
            secondaryText = null;
        }
        Integer year = vodInfo.year;
        String yearText;
        if (year != null) {
            // The int year is compared against 0.0, so a positive year such as 2015 gives "2015"
            // and zero or a negative year gives null.
            if (!(year.intValue() > 0.0)) {
                year = null;
            }
            yearText = year != null ? String.valueOf(year.intValue()) : null;
        } else {
            yearText = null;
        }
        Resources res = AppUtils.getResources2();
        List genres = vodInfo.genres;
        // The description's HTML becomes styled spans for the extended text; the plain description
        // text is still passed to the header separately.
        Spanned spanned = Html.fromHtml(description.text(), 63);
        SpannableStringBuilder spb = new SpannableStringBuilder(spanned);
        StringBuilder sb = new StringBuilder();
        List actors = vodInfo.actors;
        // Actors are appended after the description as a label, a space and comma-separated names,
        // so two actors show as the label followed by "A, B".
        if (actors != null && !actors.isEmpty()) {
            spb.append("\n\n");
            // Start falls on the second appended newline, so the spans also cover it; with a
            // 20-character description the spans start at 21.
            int start = spb.length() - 1;
            sb.append(res.getString(2132017283));
            sb.append(" ");
            Iterator iterator = actors.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object actor = iterator.next();
                int nextIndex = index + 1;
                // index can only go negative after it overflows int; in that case
                // ArrayUtils.indexOverflow is called and the loop throws.
                if (index < 0) {
                    ArrayUtils.indexOverflow();
                    throw null;
                }
                sb.append((String) actor);
                // Comparing with size keeps a separator from following the last name; this relies
                // on the iterator yielding exactly size elements.
                if (index < actors.size() - 1) {
                    sb.append(", ");
                }
                index = nextIndex;
            }
            int length = spb.length();
            // end equals the builder's length once sb is appended, so the colour and size spans
            // run to the very end of the text.
            int end = sb.length() + length;
            spb.append(sb);
            int colord = Color.parseColor("#9B9D9F");
            spb.setSpan(new ForegroundColorSpan(colord), start, end, 33);
            // Both spans use the same fixed colour string and a size of 12 dip, and they cover the
            // label and all the names.
            spb.setSpan(new AbsoluteSizeSpan(12, true), start, end, 33);
            // Clearing sb lets the genres section reuse it from empty.
            sb.setLength(0);
        }
        // Genres get the same format and styling as actors and, when both exist, come after them.
        if (genres != null && !genres.isEmpty()) {
            spb.append("\n\n");
            int start = spb.length() - 1;
            sb.append(res.getString(2132017231));
            sb.append(" ");
            Iterator iterator = genres.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object genre = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    ArrayUtils.indexOverflow();
                    throw null;
                }
                sb.append((String) genre);
                if (index < genres.size() - 1) {
                    sb.append(", ");
                }
                index = nextIndex;
            }
            int length = spb.length();
            int end = sb.length() + length;
            spb.append(sb);
            int colord2 = Color.parseColor("#9B9D9F");
            spb.setSpan(new ForegroundColorSpan(colord2), start, end, 33);
            spb.setSpan(new AbsoluteSizeSpan(12, true), start, end, 33);
            sb.setLength(0);
        }
        boolean series = this.isSeries;
        boolean isTablet = this.isTablet;
        // The header bundles the titles, the rating and year texts, the labels, the poster size
        // and the styled extended text built above, together with the series and tablet flags.
        DetailsHeaderModel ht = new DetailsHeaderModel(title, subtitle, descriptionText, series, isTablet, posterSize, labels, primaryText, secondaryText, yearText, spb, accountId);
        // Every field write on a model in this class follows an ensureMutable call; new writes
        // should keep that order.
        detailsModel.ensureMutable();
        detailsModel.header = ht;
        boolean hasFiles = !vodInfo.files.isEmpty();
        detailsModel.ensureMutable();
        detailsModel.hasFiles = hasFiles;
        detailsModel.ensureMutable();
        detailsModel.screenState = screenState;
        detailsModel.ensureMutable();
        detailsModel.title = finalTitle;
        detailsModel.ensureMutable();
        detailsModel.ready = ready;
        detailsModel.ensureMutable();
        detailsModel.enabled = true;
        detailsModel.ensureMutable();
        // The same download object goes to the model and to the download click action, so the
        // action sees the state that is drawn.
        Download shownDownload = detailsModel.download = download;
        detailsModel.ensureMutable();
        detailsModel.onPrimaryClick = new WrappedEpoxyModelClickListener(new DetailsAction(2, handler));
        detailsModel.ensureMutable();
        detailsModel.onPlayClick = new WrappedEpoxyModelClickListener(new FragmentDetails(vodInfo, series, handler, 7));
        detailsModel.ensureMutable();
        detailsModel.onInfoClick = new WrappedEpoxyModelClickListener(new MediaClockHolder(vodInfo, 7, handler));
        detailsModel.ensureMutable();
        detailsModel.onDownloadClick = new WrappedEpoxyModelClickListener(new DispatchHolder(vodInfo, shownDownload, handler, 14));
        detailsModel.ensureMutable();
        detailsModel.onShareClick = new WrappedEpoxyModelClickListener(new TaggedHolder(28, handler));
        // Span sizes are Logger3 objects built from the shared span count.
        detailsModel.spanSize = new Logger3(spanCount, 12);
        // The header is added before any tab model, which keeps it first in the controller's
        // order.
        controller.add(detailsModel);
        TabInfo tabInfo = this.currentTab;
        rp4 unit = rp4.a;
        if (tabInfo != null) {
            // The tab model id is derived from the item id, so item "42" gives
            // "vod_details_tab_mediateka_42".
            String mediatekaId = "mediateka_".concat(itemId);
            int selectedIndex = tabInfo.index;
            VodDetailsTabModel tabModel = new VodDetailsTabModel();
            tabModel.setId("vod_details_tab_".concat(mediatekaId));
            tabModel.ensureMutable();
            tabModel.tabs = this.seasons;
            tabModel.ensureMutable();
            tabModel.selectedIndex = selectedIndex;
            // Tab taps reach the shared handler through this callback; the builder itself never
            // changes currentTab.
            MultiCaseCallback tabCallback = new MultiCaseCallback(4, handler);
            tabModel.ensureMutable();
            tabModel.onTabSelected = tabCallback;
            tabModel.spanSize = new Logger3(spanCount, 2);
            controller.add(tabModel);
            int titleRes = tabInfo.titleRes;
            // Tab content is chosen by the tab's title resource id; an id other than the three
            // checked here leaves only the tab strip.
            if (titleRes == 2132017721) {
                MediatekaSeason season = this.seasonSelector;
                if (season != null) {
                    // Read again, with the same null check, for the episode download keys.
                    String seasonAccountId = dataSource.getAccountId();
                    seasonAccountId.getClass();
                    Map progress = (Map) viewModel.watchProgress.flow.getValue();
                    Map seasonDownloads = (Map) viewModel.downloads.flow.getValue();
                    Repository3 repo = viewModel.services.keys;
                    String seasonTitle = season.getTitle();
                    SeasonPickerModel seasonPickerModel = new SeasonPickerModel();
                    // The picker id is built from the season title, so it changes with the
                    // selected season.
                    seasonPickerModel.setId("picker_season_mediateka_" + seasonTitle);
                    seasonPickerModel.ensureMutable();
                    seasonPickerModel.title = seasonTitle;
                    seasonPickerModel.ensureMutable();
                    seasonPickerModel.onClick = new WrappedEpoxyModelClickListener(new DispatchAdapter(0, handler));
                    seasonPickerModel.spanSize = new Logger3(spanCount, 13);
                    controller.add(seasonPickerModel);
                    Iterable episodes = season.episodes;
                    // Null episodes leave just the season picker.
                    if (episodes != null) {
                        // Tablets in landscape show the episodes in one row
                        if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600
                                && AppUtils.getResources2().getConfiguration().orientation != 1) {
                            QueryBuilder row = new QueryBuilder();
                            // The row id depends on the hash code of the episodes collection, so a
                            // different episode list gives a different row id.
                            row.setId("mediateka_series_season_" + episodes.hashCode());
                            ArrayList rowModels = new ArrayList<>(CollectionSizes.sizeOrDefault(episodes, 10));
                            for (MediatekaEpisode episode : (Iterable<MediatekaEpisode>) episodes) {
                                Links streams = episode.links;
                                String id = episode.id;
                                // The episode download key uses the series item id with the
                                // episode's primary link id, not the episode id.
                                Download episodeDownload = (Download) seasonDownloads.get(repo.keyFor(seasonAccountId, itemId, streams.primary.id));
                                MediatekaSeriesTouchModel episodeModel = new MediatekaSeriesTouchModel();
                                // Inside the row the raw episode id is the model id; the list
                                // layout below prefixes it with "mediateka_series_item_".
                                episodeModel.setId(id);
                                episodeModel.ensureMutable();
                                episodeModel.episode = episode;
                                episodeModel.ensureMutable();
                                episodeModel.accountId = seasonAccountId;
                                // Episodes absent from the progress map get zero, and any Number
                                // stored there is read as a long.
                                long watched = ((Number) progress.getOrDefault(id, zero)).longValue();
                                episodeModel.ensureMutable();
                                episodeModel.progress = watched;
                                episodeModel.ensureMutable();
                                episodeModel.enabled = true;
                                episodeModel.ensureMutable();
                                episodeModel.download = episodeDownload;
                                episodeModel.ensureMutable();
                                // The row and list variants build the same actions but pass 0 here
                                // and 1 below.
                                episodeModel.onPlay = new WrappedEpoxyModelClickListener(new SeriesPlayAction(episode, episodeDownload, handler, 0));
                                episodeModel.ensureMutable();
                                episodeModel.onInfo = new WrappedEpoxyModelClickListener(new SeriesInfoAction(episode, handler, 0));
                                episodeModel.spanSize = HomeCarouselPlaceholder.seriesPlaceholder;
                                rowModels.add(episodeModel);
                            }
                            row.setModels(rowModels);
                            controller.add(row);
                            // Returns right after the row, so the per-episode list below is not
                            // added as well.
                            return unit;
                        }
                        // Other screens add each episode directly to the controller, each with its
                        // own span size.
                        for (MediatekaEpisode episode : (Iterable<MediatekaEpisode>) episodes) {
                            Links streams = episode.links;
                            String id = episode.id;
                            Download episodeDownload = (Download) seasonDownloads.get(repo.keyFor(seasonAccountId, itemId, streams.primary.id));
                            MediatekaSeriesTouchModel episodeModel = new MediatekaSeriesTouchModel();
                            episodeModel.setId("mediateka_series_item_" + id);
                            episodeModel.ensureMutable();
                            episodeModel.episode = episode;
                            episodeModel.ensureMutable();
                            episodeModel.accountId = seasonAccountId;
                            long watched = ((Number) progress.getOrDefault(id, zero)).longValue();
                            episodeModel.ensureMutable();
                            episodeModel.progress = watched;
                            episodeModel.ensureMutable();
                            episodeModel.enabled = true;
                            episodeModel.ensureMutable();
                            episodeModel.download = episodeDownload;
                            episodeModel.ensureMutable();
                            episodeModel.onPlay = new WrappedEpoxyModelClickListener(new SeriesPlayAction(episode, episodeDownload, handler, 1));
                            episodeModel.ensureMutable();
                            episodeModel.onInfo = new WrappedEpoxyModelClickListener(new SeriesInfoAction(episode, handler, 1));
                            episodeModel.spanSize = new Logger3(spanCount, 14);
                            controller.add(episodeModel);
                        }
                    }
                }
            } else if (titleRes == 2132017688) {
                // The cast to HomePresenter throws ClassCastException when the presenter is a
                // different TabPresenter type.
                TabPresenter presenter = (TabPresenter) handler.presenter;
                presenter.getClass();
                // When the presenter adds nothing, Schedulers.addSpacer is called with the span
                // count and 1.5 and b returns; otherwise b falls through to its final return.
                if (!((HomePresenter) presenter).addTabContent(controller, tabInfo)) {
                    y02 spacerMetrics = Schedulers.metrics;
                    Schedulers.addSpacer(spanCount, 1.5F);
                    return unit;
                }
            } else if (titleRes == 2132017821) {
                TabPresenter presenter2 = (TabPresenter) handler.presenter;
                presenter2.getClass();
                // Trailers are added only when the presenter reports that it added nothing for
                // this tab.
                if (!((HomePresenter) presenter2).addTabContent(controller, tabInfo)) {
                    Iterable trailers = vodInfo.trailers;
                    String fullTitle = vodInfo.getFullTitle();
                    String trailerAccountId = dataSource.getAccountId();
                    trailerAccountId.getClass();
                    // Null trailers add nothing after the tab strip.
                    if (trailers != null) {
                        // Unlike the episode row, this test ignores orientation, so a tablet in
                        // portrait also gets the trailer row.
                        if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600) {
                            QueryBuilder row = new QueryBuilder();
                            row.setId("mediateka_content_" + trailers.hashCode());
                            ArrayList rowModels = new ArrayList<>(CollectionSizes.sizeOrDefault(trailers, 10));
                            for (MediatekaTrailer next : (Iterable<MediatekaTrailer>) trailers) {
                                ContentItemModel trailerModel = new ContentItemModel(1);
                                trailerModel.setId(next.id);
                                trailerModel.ensureMutable();
                                trailerModel.trailer = next;
                                trailerModel.ensureMutable();
                                trailerModel.title = fullTitle;
                                trailerModel.ensureMutable();
                                trailerModel.accountId = trailerAccountId;
                                trailerModel.ensureMutable();
                                trailerModel.onClick = new WrappedEpoxyModelClickListener(new ContentClickAction(next, handler, 0));
                                // Row items share AppUtils.typeFifteen, while each list item below
                                // gets a new Logger3.
                                trailerModel.spanSize = AppUtils.typeFifteen;
                                rowModels.add(trailerModel);
                            }
                            row.setModels(rowModels);
                            controller.add(row);
                            // The early return keeps the list variant below from also being added.
                            return unit;
                        }
                        for (MediatekaTrailer mtvd : (Iterable<MediatekaTrailer>) trailers) {
                            ContentItemModel trailerModel = new ContentItemModel(1);
                            trailerModel.setId(mtvd.id);
                            trailerModel.ensureMutable();
                            trailerModel.trailer = mtvd;
                            trailerModel.ensureMutable();
                            trailerModel.title = fullTitle;
                            trailerModel.ensureMutable();
                            trailerModel.accountId = trailerAccountId;
                            trailerModel.ensureMutable();
                            trailerModel.onClick = new WrappedEpoxyModelClickListener(new ContentClickAction(mtvd, handler, 1));
                            trailerModel.spanSize = new Logger3(spanCount, 11);
                            controller.add(trailerModel);
                        }
                    }
                }
            }
        }
        return unit;
    }
}
