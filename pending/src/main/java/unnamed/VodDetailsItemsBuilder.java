/*
 * Builds the Epoxy models for a video details screen from one of two catalogue sources, chosen by
 * an int: branch 0 reads Ivi data through an IviDetailsController, and any other value reads Start
 * data through a StartDetailsPresenter. The constructor captures the item, presenter, flags,
 * selected tab, tab list, season and related items. buildItems then receives the EpoxyController
 * and adds models in a fixed order: the details header first, then, when a tab is selected, the
 * tab strip followed by that tab's content (season picker with episodes, related titles, or extra
 * videos). Progress, downloads, watch progress and user state are read from the view model flows
 * and the queue state during the call, so each call uses the values current at that moment.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason;
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import tv.evrodor.kartinatv.vod.start.dto.StartEpisode;
import tv.evrodor.kartinatv.vod.ivi.dto.IviEpisode;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds every input for one build so that buildItems can run later as a SuspendFunction. All
 * fields are final, and the types that item, presenter, season and related are cast to depend on
 * branch.
 */
public final class VodDetailsItemsBuilder implements SuspendFunction {
    /**
     * Selects the source: 0 gives the Ivi path and any other value gives the Start path. It also
     * fixes the casts applied to item, presenter, season, related and the receiver's list
     * contents.
     */
    public final int branch;
    /**
     * Cast to IviVodInfo when branch is 0 and to StartVodInfo otherwise; a value of the other type
     * throws ClassCastException inside buildItems.
     */
    public final Parcelable item;
    /**
     * Cast to IviDetailsController or StartDetailsPresenter by branch. It supplies the view model,
     * the column count, the playback queue state and the home presenter, and every click action is
     * bound to it.
     */
    public final BaseBindingFragment presenter;
    /**
     * Passed into DetailsInfo and also into the favorite action on both paths.
     */
    public final boolean showDetails;
    /**
     * Passed into DetailsInfo only.
     */
    public final boolean showExtras;
    /**
     * The selected tab. When it is null, only the header model is added. Its id picks which tab
     * content is built, and its position becomes the strip's selected index.
     */
    public final TabInfo tabInfo;
    /**
     * Related titles, read as IviVodItem or RelatedItem by branch. When it is null, the related
     * tab adds no cards.
     */
    public final List related;
    /**
     * IviSeason or StartSeason by branch. When it is null, the episodes tab adds neither the
     * season picker nor any episodes.
     */
    public final Object season;
    /**
     * Handed unchanged to the tab strip model as its list of tabs.
     */
    public final ArrayList tabList;

    /**
     * Stores the arguments without checks. The related ArrayList is kept in a List field, and all
     * casts are deferred to buildItems.
     */
    public VodDetailsItemsBuilder(Parcelable parcelable, BaseBindingFragment animationCycle, boolean showDetails, boolean showExtras, TabInfo tabInfo, ArrayList tabList, Object season, ArrayList related, int branch) {
        this.branch = branch;
        this.item = parcelable;
        this.presenter = animationCycle;
        this.showDetails = showDetails;
        this.showExtras = showExtras;
        this.tabInfo = tabInfo;
        this.tabList = tabList;
        this.season = season;
        this.related = related;
    }

    /**
     * Casts receiver to the EpoxyController, adds models to it in display order and returns
     * Unit.INSTANCE without suspending. Every model field is set through onMutation before add,
     * because Epoxy's onMutation check rejects changes to a model once it has been added to a
     * controller; moving a setter after add would break the build.
     */
    @Override // unnamed.SuspendFunction
    public final Object buildItems(Object receiver) {
        // Only 0 selects the Ivi path. Every other value, including negatives, falls to default
        // and builds the Start page.
        switch (this.branch) {
            case 0: {
                IviVodInfo iviVodInfo = (IviVodInfo) this.item;
                List posters = iviVodInfo.posters;
                IviDetailsController iviDetailsController = (IviDetailsController) this.presenter;
                IviSeason iviSeason = (IviSeason) this.season;
                EpoxyController modelController = (EpoxyController) receiver;
                // Boxed zero used as the fallback watch progress for episodes that have no entry
                // in the progress map.
                Long defaultProgress = 0L;
                IviVodViewModel iviVodViewModel = iviDetailsController.viewModel;
                int columnCount = iviDetailsController.columnCount;
                // Snapshot of the current progress for the header. A later emission is only shown
                // after the next build.
                ProgressData progressData = (ProgressData) iviVodViewModel.progressState.flow.getValue();
                Context context = AppUtils.getContext();
                IviVodInfo currentInfo = (IviVodInfo) iviVodViewModel.vodInfoFlow.getValue();
                PlaybackQueue playbackQueue = iviDetailsController.dataStore;
                // The play label is built from the latest vodInfoFlow value's seasons rather than
                // from the item field, together with the current queue state and a TitleFormatter.
                String buildTitle = iviVodViewModel.buildTitle(currentInfo.seasons, (ItemHolder) playbackQueue.state.currentValue(), context, new TitleFormatter(20));
                Object state = playbackQueue.state.currentValue();
                // True only when the queue state is an AuthorizedUser. A null state or any other
                // type gives false, and the result later feeds vodStarted.
                boolean authorized = (state instanceof AuthorizedUser ? (AuthorizedUser) state : null) != null;
                Map<String, Download> downloads = (Map) iviVodViewModel.downloadsState.flow.getValue();
                DownloadKeyBuilder keyBuilder = iviVodViewModel.repository.keyBuilder;
                String vodId = iviVodInfo.id;
                // The whole-title download is keyed by the source tag with the vod id used twice,
                // e.g. buildKey("iviru", "42", "42"); episodes below use the episode id as the
                // last part. A key missing from the map gives null, which means no download.
                Download download = downloads.get(keyBuilder.buildKey("iviru", vodId, vodId));
                VodDetailsModel vodDetailsModel = new VodDetailsModel();
                // The header uses the raw vod id as its model id, so Epoxy matches it across
                // rebuilds by that id.
                vodDetailsModel.id(vodId);
                // Prefer the vertical poster, otherwise fall back to another poster of the list
                String posterUrl = null;
                // Example: posters typed [horizontal u1, square u2] have no vertical match, so the
                // last item's url u2 is used. A vertical item whose url is null also falls through
                // to the last item. When posters is null, the url stays null.
                if (posters != null) {
                    IviPosterItem verticalPoster = null;
                    Iterator it = posters.iterator();
                    while (it.hasNext()) {
                        IviPosterItem candidate = (IviPosterItem) it.next();
                        if (Intrinsics.areEqual(candidate.type, "poster-vertical")) {
                            verticalPoster = candidate;
                            break;
                        }
                    }
                    if (verticalPoster != null) {
                        posterUrl = verticalPoster.url;
                    }
                    if (posterUrl == null) {
                        IviPosterItem fallbackPoster = (IviPosterItem) CollectionsKt.lastOrNull(posters);
                        if (fallbackPoster != null) {
                            posterUrl = fallbackPoster.url;
                        }
                    }
                }
                // A missing title becomes an empty string before it goes into DetailsInfo.
                String title = iviVodInfo.title;
                if (title == null) {
                    title = "";
                }
                String displaySynopsis = iviVodInfo.getDisplaySynopsis();
                Lazy lazy = PosterUtils.lazyInstance;
                PosterSize posterSize = PosterUtils.getPosterSize();
                ArrayList genres = IviGenreMapper.buildGenres(iviVodInfo, null);
                String kpRating = iviVodInfo.ratingKp;
                // An empty or "0.0" rating is treated as absent, so DetailsInfo gets null.
                // areEqual also leaves a null rating null, and any other string, such as "7.1",
                // passes through unchanged.
                if (Intrinsics.areEqual(kpRating, "") || Intrinsics.areEqual(kpRating, "0.0")) {
                    kpRating = null;
                }
                String imdbRating = iviVodInfo.ratingImdb;
                if (Intrinsics.areEqual(imdbRating, "") || Intrinsics.areEqual(imdbRating, "0.0")) {
                    imdbRating = null;
                }
                String ageRating = iviVodInfo.ratingAge;
                // The age rating additionally drops "0" and "0+". A value such as "16+" passes
                // through unchanged.
                if (Intrinsics.areEqual(ageRating, "") || Intrinsics.areEqual(ageRating, "0.0") || Intrinsics.areEqual(ageRating, "0") || Intrinsics.areEqual(ageRating, "0+")) {
                    ageRating = null;
                }
                // getDisplaySynopsis is called a second time, and its result is parsed from HTML
                // into the styled description. The plain string from the first call goes to
                // DetailsInfo as its own argument.
                Spanned fromHtml = Html.fromHtml(iviVodInfo.getDisplaySynopsis(), 63);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fromHtml);
                boolean showDetails = this.showDetails;
                // Bundles the poster url, title, both synopsis forms, both flags, the poster size,
                // the genres and the filtered ratings, tagged with the "iviru" source string.
                DetailsInfo detailsInfo = new DetailsInfo(posterUrl, title, displaySynopsis, showDetails, this.showExtras, posterSize, genres, kpRating, imdbRating, ageRating, spannableStringBuilder, "iviru");
                vodDetailsModel.onMutation();
                vodDetailsModel.info = detailsInfo;
                // A title with at least one season is flagged as a compilation; an empty seasons
                // list gives false.
                boolean compilation = !iviVodInfo.seasons.isEmpty();
                vodDetailsModel.onMutation();
                vodDetailsModel.compilation = compilation;
                vodDetailsModel.onMutation();
                vodDetailsModel.progressData = progressData;
                vodDetailsModel.onMutation();
                vodDetailsModel.playTitle = buildTitle;
                vodDetailsModel.onMutation();
                vodDetailsModel.vodStarted = authorized;
                vodDetailsModel.onMutation();
                // Download is always offered on this path, even though download may be null when
                // nothing is stored for the key.
                vodDetailsModel.downloadAvailable = true;
                vodDetailsModel.onMutation();
                vodDetailsModel.download = download;
                // Each callback is wrapped in a WrappedEpoxyModelClickListener and bound to the
                // controller. The int arguments passed to these action classes pick their
                // behaviour, and this file does not interpret them.
                ToggleAction toggleAction = new ToggleAction(23, iviDetailsController);
                vodDetailsModel.onMutation();
                vodDetailsModel.onToggle = new WrappedEpoxyModelClickListener(toggleAction);
                FavoriteAction favoriteAction = new FavoriteAction(iviVodInfo, showDetails, iviDetailsController, 5);
                vodDetailsModel.onMutation();
                vodDetailsModel.onFavorite = new WrappedEpoxyModelClickListener(favoriteAction);
                ShareAction shareAction = new ShareAction(iviVodInfo, 26, iviDetailsController);
                vodDetailsModel.onMutation();
                vodDetailsModel.onShare = new WrappedEpoxyModelClickListener(shareAction);
                ApiService apiService = new ApiService(iviVodInfo, download, iviDetailsController, 8);
                vodDetailsModel.onMutation();
                vodDetailsModel.onDownload = new WrappedEpoxyModelClickListener(apiService);
                Factory factory = new Factory(0, iviDetailsController);
                vodDetailsModel.onMutation();
                vodDetailsModel.onPlay = new WrappedEpoxyModelClickListener(factory);
                // The span size is derived from the column count with a fixed kind number for each
                // model type.
                vodDetailsModel.spanSizeOverride = new ColumnSpan(columnCount, 7);
                // The header is added first, so the tab strip and the tab content always appear
                // after it.
                modelController.add(vodDetailsModel);
                TabInfo tabInfo = this.tabInfo;
                // Without a selected tab, the build ends after the header.
                if (tabInfo != null) {
                    String tabKey = "ivi_details_tab_".concat(vodId);
                    int selectedPosition = tabInfo.position;
                    VodDetailsTabModel vodDetailsTabModel = new VodDetailsTabModel();
                    // The id joins two prefixes and the vod id, e.g. vod id 42 gives
                    // vod_details_tab_ivi_details_tab_42, so each title has its own strip id.
                    vodDetailsTabModel.id("vod_details_tab_".concat(tabKey));
                    vodDetailsTabModel.onMutation();
                    vodDetailsTabModel.tabs = this.tabList;
                    vodDetailsTabModel.onMutation();
                    // position is the index highlighted within tabList.
                    vodDetailsTabModel.selectedTab = selectedPosition;
                    MultiCaseCallback tabLabelFactory = new MultiCaseCallback(3, iviDetailsController);
                    vodDetailsTabModel.onMutation();
                    vodDetailsTabModel.tabLabelFactory = tabLabelFactory;
                    vodDetailsTabModel.spanSizeOverride = new ColumnSpan(columnCount, 2);
                    modelController.add(vodDetailsTabModel);
                    int tabId = tabInfo.id;
                    // The tab id is compared with three fixed resource ids. An id matching none of
                    // them leaves only the strip.
                    if (tabId == 2132017721) {
                        // The season content is skipped when appendStateView returns true or when
                        // there is no season.
                        if (!((HomePresenter) iviDetailsController.home).appendStateView(modelController, tabInfo) && iviSeason != null) {
                            // Watch progress and downloads are read once here and shared by all
                            // episodes in this build.
                            Map progressMap = (Map) iviVodViewModel.watchProgressFlow.flow.getValue();
                            Map<String, Download> seasonDownloads = (Map) iviVodViewModel.downloadsState.flow.getValue();
                            DownloadKeyBuilder seasonKeyBuilder = iviVodViewModel.repository.keyBuilder;
                            String displayTitle = iviSeason.displayTitle();
                            SeasonPickerModel seasonPickerModel = new SeasonPickerModel();
                            // The picker id comes from the season's display title, so two seasons
                            // with equal titles share an id.
                            seasonPickerModel.id("picker_season_ivi_".concat(displayTitle));
                            seasonPickerModel.onMutation();
                            seasonPickerModel.title = displayTitle;
                            ClickHandler clickHandler = new ClickHandler(iviDetailsController, 1);
                            seasonPickerModel.onMutation();
                            seasonPickerModel.onSelect = new WrappedEpoxyModelClickListener(clickHandler);
                            seasonPickerModel.spanSizeOverride = new ColumnSpan(columnCount, 8);
                            modelController.add(seasonPickerModel);
                            // Two checks choose the layout: the system configuration's smallest
                            // width must be at least 600 dp, and the app resources' orientation
                            // must not be 1. If both hold, the episodes go into one group model;
                            // otherwise each episode is added directly to the controller.
                            Iterable seasonItems = iviSeason.items;
                            // Tablets in landscape show the episodes in a horizontal row
                            if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600 && AppUtils.getResources2().getConfiguration().orientation != 1) {
                                QueryBuilder queryBuilder = new QueryBuilder();
                                // The group id is derived from the items' hashCode, so it changes
                                // whenever that hash changes.
                                queryBuilder.id("ivi_series_season_" + seasonItems.hashCode());
                                // Used only as the initial list capacity: the item count when the
                                // items form a Collection, otherwise 10.
                                int limitedSize = CollectionsKt.collectionSizeOrDefault(seasonItems, 10);
                                ArrayList episodeModels = new ArrayList(limitedSize);
                                for (IviEpisode videoModel : (Iterable<IviEpisode>) seasonItems) {
                                    String episodeId = videoModel.id;
                                    Download episodeDownload = seasonDownloads.get(seasonKeyBuilder.buildKey("iviru", vodId, episodeId));
                                    IviSeriesTouchModel iviSeriesTouchModel = new IviSeriesTouchModel();
                                    // Inside the group the raw episode id is the model id. The
                                    // flat layout below prefixes it with ivi_series_item_, so ids
                                    // differ between the two layouts.
                                    iviSeriesTouchModel.id(episodeId);
                                    iviSeriesTouchModel.onMutation();
                                    iviSeriesTouchModel.video = videoModel;
                                    // An episode id missing from the map falls back to 0, and the
                                    // value is stored in itemId. E.g. the map {e1=120} gives 120
                                    // for e1 and 0 for e2.
                                    long longValue = ((Number) progressMap.getOrDefault(episodeId, defaultProgress)).longValue();
                                    iviSeriesTouchModel.onMutation();
                                    iviSeriesTouchModel.itemId = longValue;
                                    iviSeriesTouchModel.onMutation();
                                    iviSeriesTouchModel.showProgress = true;
                                    iviSeriesTouchModel.onMutation();
                                    iviSeriesTouchModel.download = episodeDownload;
                                    // The grouped layout passes 0 as the last argument to
                                    // PlayAction and DownloadAction, and the flat layout passes 1.
                                    PlayAction playAction = new PlayAction(videoModel, episodeDownload, iviDetailsController, 0);
                                    iviSeriesTouchModel.onMutation();
                                    iviSeriesTouchModel.onPlay = new WrappedEpoxyModelClickListener(playAction);
                                    DownloadAction downloadAction = new DownloadAction(videoModel, iviDetailsController, 0);
                                    iviSeriesTouchModel.onMutation();
                                    iviSeriesTouchModel.onDownload = new WrappedEpoxyModelClickListener(downloadAction);
                                    // Grouped episodes use a shared span constant instead of a
                                    // column-based span.
                                    iviSeriesTouchModel.spanSizeOverride = SpanSizes.KIND_13;
                                    episodeModels.add(iviSeriesTouchModel);
                                }
                                // The whole season is added as one group model, after the picker.
                                queryBuilder.setModels(episodeModels);
                                modelController.add(queryBuilder);
                            } else {
                                // Flat layout: each episode is added straight to the controller in
                                // list order, with the same progress and download lookups as
                                // above.
                                for (IviEpisode videoModel : (Iterable<IviEpisode>) seasonItems) {
                                    String episodeId = videoModel.id;
                                    Download episodeDownload = seasonDownloads.get(seasonKeyBuilder.buildKey("iviru", vodId, episodeId));
                                    IviSeriesTouchModel iviSeriesTouchModel = new IviSeriesTouchModel();
                                    iviSeriesTouchModel.id("ivi_series_item_".concat(episodeId));
                                    iviSeriesTouchModel.onMutation();
                                    iviSeriesTouchModel.video = videoModel;
                                    long longValue = ((Number) progressMap.getOrDefault(episodeId, defaultProgress)).longValue();
                                    iviSeriesTouchModel.onMutation();
                                    iviSeriesTouchModel.itemId = longValue;
                                    iviSeriesTouchModel.onMutation();
                                    iviSeriesTouchModel.showProgress = true;
                                    iviSeriesTouchModel.onMutation();
                                    iviSeriesTouchModel.download = episodeDownload;
                                    PlayAction playAction = new PlayAction(videoModel, episodeDownload, iviDetailsController, 1);
                                    iviSeriesTouchModel.onMutation();
                                    iviSeriesTouchModel.onPlay = new WrappedEpoxyModelClickListener(playAction);
                                    DownloadAction downloadAction = new DownloadAction(videoModel, iviDetailsController, 1);
                                    iviSeriesTouchModel.onMutation();
                                    iviSeriesTouchModel.onDownload = new WrappedEpoxyModelClickListener(downloadAction);
                                    // Flat episodes derive their span from the column count.
                                    iviSeriesTouchModel.spanSizeOverride = new ColumnSpan(columnCount, 9);
                                    modelController.add(iviSeriesTouchModel);
                                }
                            }
                        }
                    } else if (tabId == 2132017688) {
                        // Related cards are added only when appendStateView returns false and the
                        // list is non-null; an empty list adds nothing.
                        if (!((HomePresenter) iviDetailsController.home).appendStateView(modelController, tabInfo) && this.related != null) {
                            // A single poster size is computed from the column count and a fixed
                            // ratio, and every related card shares it.
                            PosterSize sizeForRatio = PosterUtils.getSizeForRatio(columnCount, 1.5344827f);
                            for (IviVodItem iviVodItem : (Iterable<IviVodItem>) this.related) {
                                SimilarVideoModel similarVideoModel = new SimilarVideoModel();
                                // The ivi_related_ prefix keeps these ids apart from the header,
                                // which uses the raw vod id.
                                similarVideoModel.id("ivi_related_" + iviVodItem.id);
                                similarVideoModel.onMutation();
                                similarVideoModel.posterSize = sizeForRatio;
                                similarVideoModel.onMutation();
                                similarVideoModel.video = iviVodItem;
                                OpenAction openAction = new OpenAction(iviDetailsController, 1);
                                similarVideoModel.onMutation();
                                similarVideoModel.onClick = new WrappedEpoxyModelClickListener(openAction);
                                modelController.add(similarVideoModel);
                            }
                        }
                    } else if (tabId == 2132017821) {
                        if (!((HomePresenter) iviDetailsController.home).appendStateView(modelController, tabInfo)) {
                            // Extras come from the info's content list; a null list adds nothing.
                            Iterable content = iviVodInfo.content;
                            if (content != null) {
                                // Unlike the episode layout, this choice checks only the smallest
                                // width and not the orientation.
                                if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600) {
                                    QueryBuilder queryBuilder2 = new QueryBuilder();
                                    queryBuilder2.id("ivi_content_" + content.hashCode());
                                    // The list starts without a size hint because the number of
                                    // trailers is only known after filtering.
                                    ArrayList contentModels = new ArrayList();
                                    // Only items whose type equals "trailer" become models, and
                                    // other types are skipped in both layouts.
                                    for (IviAdditionalData iviAdditionalData : (Iterable<IviAdditionalData>) content) {
                                        if (Intrinsics.areEqual(iviAdditionalData.type, "trailer")) {
                                            VideoContentModel videoContentModel = new VideoContentModel(1);
                                            videoContentModel.id(iviAdditionalData.id);
                                            videoContentModel.onMutation();
                                            videoContentModel.video = iviAdditionalData;
                                            // Grouped trailers open through OpenAction, while flat
                                            // trailers use ClickHandler; both receive selector 0.
                                            OpenAction openAction2 = new OpenAction(iviDetailsController, 0);
                                            videoContentModel.onMutation();
                                            videoContentModel.onClick = new WrappedEpoxyModelClickListener(openAction2);
                                            videoContentModel.spanSizeOverride = AppUtils.typeTwelve;
                                            contentModels.add(videoContentModel);
                                        }
                                    }
                                    queryBuilder2.setModels(contentModels);
                                    // The group is added even when no item matched, in which case
                                    // it holds an empty model list.
                                    modelController.add(queryBuilder2);
                                } else {
                                    for (IviAdditionalData iviAdditionalData2 : (Iterable<IviAdditionalData>) content) {
                                        if (Intrinsics.areEqual(iviAdditionalData2.type, "trailer")) {
                                            VideoContentModel videoContentModel2 = new VideoContentModel(1);
                                            videoContentModel2.id(iviAdditionalData2.id);
                                            videoContentModel2.onMutation();
                                            videoContentModel2.video = iviAdditionalData2;
                                            ClickHandler clickHandler2 = new ClickHandler(iviDetailsController, 0);
                                            videoContentModel2.onMutation();
                                            videoContentModel2.onClick = new WrappedEpoxyModelClickListener(clickHandler2);
                                            videoContentModel2.spanSizeOverride = new ColumnSpan(columnCount, 6);
                                            modelController.add(videoContentModel2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Unit marks completion for the SuspendFunction caller.
                return Unit.INSTANCE;
            }
            default: {
                // Start path: the same order as the Ivi path, using Start types and the
                // presenter's spanCount in place of columnCount.
                StartVodInfo startVodInfo = (StartVodInfo) this.item;
                StartDetailsPresenter startDetailsPresenter = (StartDetailsPresenter) this.presenter;
                StartSeason startSeason = (StartSeason) this.season;
                EpoxyController modelController2 = (EpoxyController) receiver;
                Long defaultProgress2 = 0L;
                VodDetailsViewModel vodDetailsViewModel = startDetailsPresenter.viewModel;
                int spanCount = startDetailsPresenter.spanCount;
                ProgressData progressData2 = (ProgressData) vodDetailsViewModel.progressState.flow.getValue();
                Context context2 = AppUtils.getContext();
                StartVodInfo currentInfo2 = (StartVodInfo) vodDetailsViewModel.vodInfoFlow.getValue();
                PlaybackQueue playbackQueue2 = startDetailsPresenter.options;
                // The play label is built the same way as on the Ivi path, with a MultiTask
                // formatter.
                String buildTitle2 = vodDetailsViewModel.buildTitle(currentInfo2.seasons, (ItemHolder) playbackQueue2.state.currentValue(), context2, new MultiTask(20));
                Object state2 = playbackQueue2.state.currentValue();
                boolean authorized2;
                // The same AuthorizedUser test as the Ivi path, written out as an if statement.
                if ((state2 instanceof AuthorizedUser ? (AuthorizedUser) state2 : null) != null) {
                    authorized2 = true;
                } else {
                    authorized2 = false;
                }
                Map<String, Download> startDownloads = (Map) vodDetailsViewModel.downloadsState.flow.getValue();
                DownloadKeyBuilder keyBuilder2 = vodDetailsViewModel.repository.keyBuilder;
                String startId = startVodInfo.id;
                String slug = startVodInfo.slug;
                // The title download key uses the Start tag, the id and the slug, e.g. ("startru",
                // "7", "my-show"); episodes use their own slug instead.
                Download download2 = startDownloads.get(keyBuilder2.buildKey("startru", startId, slug));
                VodDetailsModel vodDetailsModel2 = new VodDetailsModel();
                vodDetailsModel2.id(startId);
                Lazy lazy2 = PosterUtils.lazyInstance;
                // Tablets in landscape use the wide poster, falling back to the second wide one when it is empty
                String posterPath;
                if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600 && AppUtils.getResources2().getConfiguration().orientation != 1) {
                    StartImage widePoster = startVodInfo.widePoster;
                    posterPath = widePoster != null ? widePoster.getUrl() : null;
                    // An empty url counts as missing, so the fallback poster is tried. The
                    // fallback url is used as returned, whether empty or not.
                    if (posterPath != null && posterPath.length() <= 0) {
                        posterPath = null;
                    }
                    if (posterPath == null) {
                        StartImage widePosterFallback = startVodInfo.widePosterFallback;
                        posterPath = widePosterFallback != null ? widePosterFallback.getUrl() : null;
                    }
                } else {
                    // Phones and portrait configurations use the small poster, with no fallback.
                    StartImage smallPoster = startVodInfo.smallPoster;
                    posterPath = smallPoster != null ? smallPoster.getUrl() : null;
                }
                // The chosen path, which may be null, goes through prependStartBaseUrl to form the
                // poster url.
                String prependStartBaseUrl = PosterUtils.prependStartBaseUrl(posterPath);
                String startTitle = startVodInfo.title;
                // The title and description go in unchanged, without the empty-string default that
                // the Ivi title gets.
                String startDescription = startVodInfo.description;
                PosterSize posterSize2 = PosterUtils.getPosterSize();
                ArrayList genres2 = ParcelWriter.buildGenres(startVodInfo, null);
                Float kpValue = startVodInfo.ratingKp;
                // A rating is kept only when it is strictly greater than 0 and is then printed
                // with String.valueOf: 7.5f gives "7.5". Null, 0, negative values and NaN all give
                // null.
                Float positiveKp = (kpValue == null || !(kpValue.floatValue() > 0.0)) ? null : Float.valueOf(kpValue.floatValue());
                String kpRating2 = positiveKp != null ? String.valueOf(positiveKp.floatValue()) : null;
                Float imdbValue = startVodInfo.ratingImdb;
                Float positiveImdb = (imdbValue == null || !(imdbValue.floatValue() > 0.0)) ? null : Float.valueOf(imdbValue.floatValue());
                String imdbRating2 = positiveImdb != null ? String.valueOf(positiveImdb.floatValue()) : null;
                String ageRating2 = startVodInfo.ratingAgeRaw;
                // Null, empty, "0.0", "0" and "0+" age strings become null.
                if (ageRating2 == null || ageRating2.equals("") || ageRating2.equals("0.0") || ageRating2.equals("0") || ageRating2.equals("0+")) {
                    ageRating2 = null;
                }
                Resources resources = AppUtils.getResources2();
                String htmlDescription = startVodInfo.description;
                List directors = startVodInfo.directors;
                Spanned fromHtml2 = Html.fromHtml(htmlDescription, 63);
                // The styled description is the parsed HTML, with the cast and director sections
                // appended below it. DetailsInfo receives the raw description as a separate
                // argument.
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(fromHtml2);
                // One builder is reused for both sections and emptied after each one.
                StringBuilder sectionBuilder = new StringBuilder();
                List cast = startVodInfo.cast;
                // Append the cast as a small grey paragraph below the description
                if (cast != null && !cast.isEmpty()) {
                    // Two line breaks separate the section. spanStart is one less than the new
                    // length, so the styling also covers the second break. E.g. parsed text of 4
                    // characters grows to 6, which gives spanStart 5.
                    spannableStringBuilder2.append("\n\n");
                    int spanStart = spannableStringBuilder2.length() - 1;
                    // The section text is a string-resource label, a space, and then the names.
                    sectionBuilder.append(resources.getString(2132017283));
                    sectionBuilder.append(" ");
                    Iterator castIterator = cast.iterator();
                    int index = 0;
                    while (castIterator.hasNext()) {
                        Object next = castIterator.next();
                        int nextIndex = index + 1;
                        // index can only be negative after an int overflow past Integer.MAX_VALUE
                        // items, and in that case CollectionErrors throws.
                        if (index < 0) {
                            CollectionErrors.throwIndexOverflow();
                            throw null;
                        }
                        String name = ((StartActor) next).name;
                        // A null name becomes empty but still gets its separator, so the names [A,
                        // null, C] give "A, , C".
                        if (name == null) {
                            name = "";
                        }
                        sectionBuilder.append(name);
                        // A separator follows every name except the one at the last position, so
                        // three names give two separators.
                        if (index < cast.size() - 1) {
                            sectionBuilder.append(", ");
                        }
                        index = nextIndex;
                    }
                    int length = spannableStringBuilder2.length();
                    // spanEnd is the length before appending plus the section length, which equals
                    // the length after appending. Continuing the example, a 12-character section
                    // gives spanEnd 18 and styles the range from 5 to 18.
                    int spanEnd = sectionBuilder.length() + length;
                    spannableStringBuilder2.append(sectionBuilder);
                    int parseColor = Color.parseColor("#9B9D9F");
                    // The colour span and the size span cover the same range. The size is 12 dp
                    // because AbsoluteSizeSpan's second argument is true.
                    spannableStringBuilder2.setSpan(new ForegroundColorSpan(parseColor), spanStart, spanEnd, 33);
                    spannableStringBuilder2.setSpan(new AbsoluteSizeSpan(12, true), spanStart, spanEnd, 33);
                    // Cleared so that the directors section starts from an empty builder.
                    sectionBuilder.setLength(0);
                }
                // Append the directors the same way
                if (directors != null && !directors.isEmpty()) {
                    // The same steps as the cast section, with a different label. When both lists
                    // are present, the directors come after the cast.
                    spannableStringBuilder2.append("\n\n");
                    int spanStart = spannableStringBuilder2.length() - 1;
                    sectionBuilder.append(resources.getString(2132017231));
                    sectionBuilder.append(" ");
                    Iterator directorIterator = directors.iterator();
                    int index = 0;
                    while (directorIterator.hasNext()) {
                        Object next = directorIterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionErrors.throwIndexOverflow();
                            throw null;
                        }
                        String name = ((StartDirector) next).name;
                        if (name == null) {
                            name = "";
                        }
                        sectionBuilder.append(name);
                        if (index < directors.size() - 1) {
                            sectionBuilder.append(", ");
                        }
                        index = nextIndex;
                    }
                    int length = spannableStringBuilder2.length();
                    int spanEnd = sectionBuilder.length() + length;
                    spannableStringBuilder2.append(sectionBuilder);
                    int parseColor = Color.parseColor("#9B9D9F");
                    spannableStringBuilder2.setSpan(new ForegroundColorSpan(parseColor), spanStart, spanEnd, 33);
                    spannableStringBuilder2.setSpan(new AbsoluteSizeSpan(12, true), spanStart, spanEnd, 33);
                    sectionBuilder.setLength(0);
                }
                boolean showDetails2 = this.showDetails;
                // Tagged with "startru"; the title may be null here.
                DetailsInfo detailsInfo2 = new DetailsInfo(prependStartBaseUrl, startTitle, startDescription, showDetails2, this.showExtras, posterSize2, genres2, kpRating2, imdbRating2, ageRating2, spannableStringBuilder2, "startru");
                vodDetailsModel2.onMutation();
                vodDetailsModel2.info = detailsInfo2;
                boolean compilation2 = !startVodInfo.seasons.isEmpty();
                vodDetailsModel2.onMutation();
                vodDetailsModel2.compilation = compilation2;
                vodDetailsModel2.onMutation();
                vodDetailsModel2.progressData = progressData2;
                vodDetailsModel2.onMutation();
                vodDetailsModel2.playTitle = buildTitle2;
                vodDetailsModel2.onMutation();
                vodDetailsModel2.vodStarted = authorized2;
                vodDetailsModel2.onMutation();
                vodDetailsModel2.downloadAvailable = true;
                vodDetailsModel2.onMutation();
                // The chained assignment also keeps the download in modelDownload for the download
                // action below.
                Download modelDownload = vodDetailsModel2.download = download2;
                StartToggleAction toggleAction2 = new StartToggleAction(10, startDetailsPresenter);
                vodDetailsModel2.onMutation();
                vodDetailsModel2.onToggle = new WrappedEpoxyModelClickListener(toggleAction2);
                FavoriteAction favoriteAction2 = new FavoriteAction(startVodInfo, showDetails2, startDetailsPresenter, 10);
                vodDetailsModel2.onMutation();
                vodDetailsModel2.onFavorite = new WrappedEpoxyModelClickListener(favoriteAction2);
                // Sharing on this path is wired to an AuthStore instance built from the info and
                // the presenter.
                AuthStore authStore = new AuthStore(startVodInfo, startDetailsPresenter, 3, false);
                vodDetailsModel2.onMutation();
                vodDetailsModel2.onShare = new WrappedEpoxyModelClickListener(authStore);
                ApiService apiService2 = new ApiService(startVodInfo, modelDownload, startDetailsPresenter, 28);
                vodDetailsModel2.onMutation();
                vodDetailsModel2.onDownload = new WrappedEpoxyModelClickListener(apiService2);
                Factory factory2 = new Factory(16, startDetailsPresenter);
                vodDetailsModel2.onMutation();
                vodDetailsModel2.onPlay = new WrappedEpoxyModelClickListener(factory2);
                // The header's span is derived from spanCount with its own kind number.
                vodDetailsModel2.spanSizeOverride = new ColumnSpan(spanCount, 17);
                modelController2.add(vodDetailsModel2);
                TabInfo tabInfo2 = this.tabInfo;
                if (tabInfo2 != null) {
                    // E.g. id 7 gives the strip id vod_details_tab_start_details_tab_7.
                    String tabKey2 = "start_details_tab_".concat(startId);
                    int selectedPosition2 = tabInfo2.position;
                    VodDetailsTabModel vodDetailsTabModel2 = new VodDetailsTabModel();
                    vodDetailsTabModel2.id("vod_details_tab_".concat(tabKey2));
                    vodDetailsTabModel2.onMutation();
                    vodDetailsTabModel2.tabs = this.tabList;
                    vodDetailsTabModel2.onMutation();
                    vodDetailsTabModel2.selectedTab = selectedPosition2;
                    MultiCaseCallback tabLabelFactory2 = new MultiCaseCallback(10, startDetailsPresenter);
                    vodDetailsTabModel2.onMutation();
                    vodDetailsTabModel2.tabLabelFactory = tabLabelFactory2;
                    vodDetailsTabModel2.spanSizeOverride = new ColumnSpan(spanCount, 2);
                    modelController2.add(vodDetailsTabModel2);
                    int tabId2 = tabInfo2.id;
                    // The same three tab ids as the Ivi path. Here the episodes need only a
                    // non-null season, and appendStateView is not called.
                    if (tabId2 == 2132017721) {
                        if (startSeason != null) {
                            String seasonTitle = startSeason.title;
                            Map progressMap2 = (Map) vodDetailsViewModel.watchProgressFlow.flow.getValue();
                            Map<String, Download> seasonDownloads2 = (Map) vodDetailsViewModel.downloadsState.flow.getValue();
                            DownloadKeyBuilder seasonKeyBuilder2 = vodDetailsViewModel.repository.keyBuilder;
                            SeasonPickerModel seasonPickerModel2 = new SeasonPickerModel();
                            // The picker id comes from the season title; a null title puts the
                            // text null into the id.
                            seasonPickerModel2.id("picker_season_start_" + seasonTitle);
                            seasonPickerModel2.onMutation();
                            seasonPickerModel2.title = seasonTitle;
                            StartClickAction startClickAction = new StartClickAction(startDetailsPresenter, 1);
                            seasonPickerModel2.onMutation();
                            seasonPickerModel2.onSelect = new WrappedEpoxyModelClickListener(startClickAction);
                            seasonPickerModel2.spanSizeOverride = new ColumnSpan(spanCount, 18);
                            modelController2.add(seasonPickerModel2);
                            Iterable seasonItems2 = startSeason.items;
                            // The same tablet-width and orientation test as for the Ivi episodes.
                            if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600 && AppUtils.getResources2().getConfiguration().orientation != 1) {
                                QueryBuilder queryBuilder3 = new QueryBuilder();
                                queryBuilder3.id("start_series_season_" + seasonItems2.hashCode());
                                int limitedSize2 = CollectionsKt.collectionSizeOrDefault(seasonItems2, 10);
                                ArrayList episodeModels2 = new ArrayList(limitedSize2);
                                for (StartEpisode videoDetails : (Iterable<StartEpisode>) seasonItems2) {
                                    String episodeSlug = videoDetails.slug;
                                    String episodeId2 = videoDetails.id;
                                    // Episode downloads are keyed by the show id and the episode
                                    // slug, while progress is looked up by the episode id.
                                    Download episodeDownload2 = seasonDownloads2.get(seasonKeyBuilder2.buildKey("startru", startId, episodeSlug));
                                    StartSeriesTouchModel startSeriesTouchModel = new StartSeriesTouchModel();
                                    startSeriesTouchModel.id(episodeId2);
                                    startSeriesTouchModel.onMutation();
                                    startSeriesTouchModel.video = videoDetails;
                                    long longValue3 = ((Number) progressMap2.getOrDefault(episodeId2, defaultProgress2)).longValue();
                                    startSeriesTouchModel.onMutation();
                                    startSeriesTouchModel.itemId = longValue3;
                                    startSeriesTouchModel.onMutation();
                                    startSeriesTouchModel.showProgress = true;
                                    startSeriesTouchModel.onMutation();
                                    startSeriesTouchModel.download = episodeDownload2;
                                    EpisodePlayAction episodePlayAction = new EpisodePlayAction(videoDetails, episodeDownload2, startDetailsPresenter, 0);
                                    startSeriesTouchModel.onMutation();
                                    startSeriesTouchModel.onPlay = new WrappedEpoxyModelClickListener(episodePlayAction);
                                    EpisodeDownloadAction episodeDownloadAction = new EpisodeDownloadAction(videoDetails, startDetailsPresenter, 0);
                                    startSeriesTouchModel.onMutation();
                                    startSeriesTouchModel.onDownload = new WrappedEpoxyModelClickListener(episodeDownloadAction);
                                    // Grouped Start episodes use a shared span constant.
                                    startSeriesTouchModel.spanSizeOverride = SpanSizes.KIND_21;
                                    episodeModels2.add(startSeriesTouchModel);
                                }
                                queryBuilder3.setModels(episodeModels2);
                                modelController2.add(queryBuilder3);
                            } else {
                                for (StartEpisode videoDetails2 : (Iterable<StartEpisode>) seasonItems2) {
                                    String episodeSlug = videoDetails2.slug;
                                    String episodeId2 = videoDetails2.id;
                                    Download episodeDownload3 = seasonDownloads2.get(seasonKeyBuilder2.buildKey("startru", startId, episodeSlug));
                                    StartSeriesTouchModel startSeriesTouchModel2 = new StartSeriesTouchModel();
                                    // Flat items get the start_series_item_ prefix, while grouped
                                    // items keep the raw id.
                                    startSeriesTouchModel2.id("start_series_item_" + episodeId2);
                                    startSeriesTouchModel2.onMutation();
                                    startSeriesTouchModel2.video = videoDetails2;
                                    long longValue4 = ((Number) progressMap2.getOrDefault(episodeId2, defaultProgress2)).longValue();
                                    startSeriesTouchModel2.onMutation();
                                    startSeriesTouchModel2.itemId = longValue4;
                                    startSeriesTouchModel2.onMutation();
                                    startSeriesTouchModel2.showProgress = true;
                                    startSeriesTouchModel2.onMutation();
                                    startSeriesTouchModel2.download = episodeDownload3;
                                    EpisodePlayAction episodePlayAction2 = new EpisodePlayAction(videoDetails2, episodeDownload3, startDetailsPresenter, 1);
                                    startSeriesTouchModel2.onMutation();
                                    startSeriesTouchModel2.onPlay = new WrappedEpoxyModelClickListener(episodePlayAction2);
                                    EpisodeDownloadAction episodeDownloadAction2 = new EpisodeDownloadAction(videoDetails2, startDetailsPresenter, 1);
                                    startSeriesTouchModel2.onMutation();
                                    startSeriesTouchModel2.onDownload = new WrappedEpoxyModelClickListener(episodeDownloadAction2);
                                    startSeriesTouchModel2.spanSizeOverride = new ColumnSpan(spanCount, 19);
                                    modelController2.add(startSeriesTouchModel2);
                                }
                            }
                        }
                    } else if (tabId2 == 2132017688) {
                        // Related cards need appendStateView to return false and a non-null list.
                        if (!((HomePresenter) startDetailsPresenter.home).appendStateView(modelController2, tabInfo2) && this.related != null) {
                            Lazy lazy3 = PosterUtils.lazyInstance;
                            // Start cards use a different fixed ratio from the Ivi cards; the size
                            // is computed once for all of them.
                            PosterSize sizeForRatio2 = PosterUtils.getSizeForRatio(spanCount, 1.4224138f);
                            for (RelatedItem relatedItem : (Iterable<RelatedItem>) this.related) {
                                RelatedVideoModel relatedVideoModel = new RelatedVideoModel();
                                relatedVideoModel.id("start_related_" + relatedItem.id);
                                relatedVideoModel.onMutation();
                                relatedVideoModel.posterSize = sizeForRatio2;
                                relatedVideoModel.onMutation();
                                relatedVideoModel.video = relatedItem;
                                DetailsOpenAction detailsOpenAction = new DetailsOpenAction(startDetailsPresenter, 1);
                                relatedVideoModel.onMutation();
                                relatedVideoModel.onClick = new WrappedEpoxyModelClickListener(detailsOpenAction);
                                modelController2.add(relatedVideoModel);
                            }
                        }
                    } else if (tabId2 == 2132017821) {
                        // Start extras skip the appendStateView call and are not filtered by type:
                        // every content item becomes a model.
                        Iterable startContentList = startVodInfo.content;
                        if (startContentList != null) {
                            // A width-only test, as for the Ivi extras.
                            if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600) {
                                QueryBuilder queryBuilder4 = new QueryBuilder();
                                queryBuilder4.id("start_content_" + startContentList.hashCode());
                                int limitedSize3 = CollectionsKt.collectionSizeOrDefault(startContentList, 10);
                                ArrayList contentModels2 = new ArrayList(limitedSize3);
                                for (StartContent startContent : (Iterable<StartContent>) startContentList) {
                                    ContentModel contentModel = new ContentModel(1);
                                    contentModel.id(startContent.id);
                                    contentModel.onMutation();
                                    contentModel.content = startContent;
                                    // Grouped content opens through DetailsOpenAction with
                                    // selector 0, and flat content opens through StartClickAction
                                    // with selector 0.
                                    DetailsOpenAction detailsOpenAction2 = new DetailsOpenAction(startDetailsPresenter, 0);
                                    contentModel.onMutation();
                                    contentModel.onClick = new WrappedEpoxyModelClickListener(detailsOpenAction2);
                                    contentModel.spanSizeOverride = AppUtils.typeTwenty;
                                    contentModels2.add(contentModel);
                                }
                                queryBuilder4.setModels(contentModels2);
                                modelController2.add(queryBuilder4);
                            } else {
                                for (StartContent startContent2 : (Iterable<StartContent>) startContentList) {
                                    ContentModel contentModel2 = new ContentModel(1);
                                    contentModel2.id(startContent2.id);
                                    contentModel2.onMutation();
                                    contentModel2.content = startContent2;
                                    StartClickAction startClickAction2 = new StartClickAction(startDetailsPresenter, 0);
                                    contentModel2.onMutation();
                                    contentModel2.onClick = new WrappedEpoxyModelClickListener(startClickAction2);
                                    contentModel2.spanSizeOverride = new ColumnSpan(spanCount, 16);
                                    modelController2.add(contentModel2);
                                }
                            }
                        }
                    }
                }
                // Returned once the selected tab's content, if any, has been added.
                return Unit.INSTANCE;
            }
        }
    }
}
