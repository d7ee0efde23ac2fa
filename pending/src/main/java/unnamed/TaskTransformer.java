/*
 * Holds one callback whose apply behavior depends on mode. Modes 0 and 1 fill an EpoxyController
 * with download rows. An empty list produces a single message model; otherwise there is one model
 * per episode of the first show, or per downloaded item, and each carries size, progress, edit and
 * selection state and click handlers. Any other mode receives a Throwable, records its status code
 * and ends the async trace section opened for the method name.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.Unit;

public final class TaskTransformer implements ResultFunction {
    public final Object source;
    public final boolean flag;
    public final Object target;
    public final Object extra;
    public final int mode;

    /**
     * Built for the trace-ending role; mode 2 falls to the default branch of apply.
     */
    public TaskTransformer(WorkParams p0, boolean b, String str, TraceToken p3) {
        mode = 2;
        source = p0;
        flag = b;
        target = str;
        extra = p3;
    }
    @Override
    public Object apply(Object input) {
        switch (mode) {
            case 0: {
                EpoxyController c = (EpoxyController) input;
                List items = (List) source;
                EpisodeDownloadsAdapter fragment = (EpisodeDownloadsAdapter) target;
                Set selected = (Set) extra;
                boolean editMode = flag;
                // An empty list shows only the message model, and its span override receives the
                // adapter through TaggedHandler.
                if (items.isEmpty()) {
                    String message = fragment.fragment.getString(2132017308);
                    EmptyMessageModel noEpisodes = new EmptyMessageModel();
                    noEpisodes.id(message);
                    noEpisodes.onMutation();
                    noEpisodes.message = message;
                    noEpisodes.spanSizeOverride = new TaggedHandler(7, fragment);
                    c.add(noEpisodes);
                } else {
                    // Only the first show in the list is rendered; any further entries are ignored
                    // in this mode.
                    MediaItem2 show = (MediaItem2) CollectionsKt.first(items);
                    Map progressMap = (Map) fragment.viewModel.downloadState.progressFlow.getValue();
                    long fallbackTime = fragment.expirationFallback;
                    int spans = fragment.spanCount;
                    Lazy lazySizes = ImageUrls.lazyInstance;
                    PosterSize size = ImageUrls.getRowItemSizeFromDimens(spans);

                    Iterable episodes = show.episodes;
                    if (episodes != null) {
                        // A header is emitted whenever the season number differs from the last one
                        // shown, starting from 0. Example: seasons 1, 1, 2, 1 give a header for 1,
                        // two rows, a header for 2, one row, then another header for 1. A first
                        // episode with season 0 gets no header.
                        int displayedSeason = 0;

                        for (VideoItem episode : (Iterable<VideoItem>) episodes) {
                            EpisodeDownloadsAdapter f = fragment;
                            int season = episode.seasonNumber;
                            String seasonTitle = episode.seasonTitle;
                            String episodeId = episode.id;

                            if (displayedSeason != season) {
                                SeasonHeaderModel header = new SeasonHeaderModel();
                                header.id("download_season_" + season + "_" + seasonTitle);
                                header.title(seasonTitle);
                                header.spanSizeOverride = new Logger3(spans, 5);
                                c.add(header);
                                displayedSeason = season;
                            }

                            MediaEpisodeDownloadModel m = new MediaEpisodeDownloadModel();
                            m.id("media_episode_download_" + episodeId);
                            // Every field write is preceded by onMutation; keep that pairing when
                            // adding fields.
                            m.onMutation();
                            m.itemSize = size;
                            m.onMutation();
                            m.container = show;
                            m.onMutation();
                            m.item = episode;

                            Long progress = (Long) progressMap.get(episodeId);
                            // Episodes missing from the progress map show position 0.
                            long pos = progress != null ? progress : 0L;
                            m.onMutation();
                            m.position = pos;
                            m.onMutation();
                            m.downloadFallbackTime = fallbackTime;
                            m.onMutation();
                            m.editMode = editMode;
                            boolean isSelected = selected.contains(episodeId);
                            m.onMutation();
                            m.selected = isSelected;
                            // The row click uses IndexedAction, while EpisodeItemAction modes 0
                            // and 1 handle the select and status clicks; each is wrapped for
                            // Epoxy.
                            IndexedAction handleOnClick = new IndexedAction(episode, show, f, 22);
                            m.onMutation();
                            m.onClick = new WrappedEpoxyModelClickListener(handleOnClick);
                            EpisodeItemAction handleSelectClick = new EpisodeItemAction(episode, f, 0);
                            m.onMutation();
                            m.onSelectClick = new WrappedEpoxyModelClickListener(handleSelectClick);
                            EpisodeItemAction handleStatusClick = new EpisodeItemAction(episode, f, 1);
                            m.onMutation();
                            m.onStatusClick = new WrappedEpoxyModelClickListener(handleStatusClick);
                            c.add(m);

                            fragment=f;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                EpoxyController c = (EpoxyController) input;
                List items = (List) source;
                DownloadsAdapter adapter = (DownloadsAdapter) target;
                Set selected = (Set) extra;
                boolean editMode = flag;
                if (items.isEmpty()) {
                    String message = adapter.fragment.getString(2132017308);
                    EmptyMessageModel empty = new EmptyMessageModel();
                    empty.id(message);
                    empty.onMutation();
                    empty.message = message;
                    empty.spanSizeOverride = new TaggedHandler(8, adapter);
                    c.add(empty);
                } else {
                    Map progressMap = (Map) adapter.viewModel.downloadState.progressFlow.getValue();
                    long fallbackTime = adapter.expirationFallback;
                    int spans = adapter.spanCount;
                    Lazy lazySizes = ImageUrls.lazyInstance;
                    PosterSize size = ImageUrls.getRowItemSizeFromDimens(spans);

                    for (MediaItem2 item : (List<MediaItem2>) items) {
                        MediaDownloadModel m = new MediaDownloadModel();
                        m.id("media_download_" + item.id);
                        m.onMutation();
                        m.itemSize = size;
                        m.onMutation();
                        m.item = item;
                        Long progress = (Long) progressMap.get(item.id);
                        long pos = progress != null ? progress : 0L;
                        m.onMutation();
                        m.position = pos;
                        m.onMutation();
                        m.downloadFallbackTime = fallbackTime;
                        m.onMutation();
                        m.editMode = editMode;
                        // Selection is checked by selectionId, while the model id and progress
                        // lookup use item.id, so the selected set must hold selection ids.
                        boolean isSelected = selected.contains(item.selectionId);
                        m.onMutation();
                        m.selected = isSelected;
                        // DownloadItemAction modes 0, 1 and 2 handle the row, select and status
                        // clicks.
                        DownloadItemAction handleOnClick = new DownloadItemAction(item, adapter, 0);
                        m.onMutation();
                        m.onClick = new WrappedEpoxyModelClickListener(handleOnClick);
                        DownloadItemAction handleSelectClick = new DownloadItemAction(item, adapter, 1);
                        m.onMutation();
                        m.onSelectClick = new WrappedEpoxyModelClickListener(handleSelectClick);
                        DownloadItemAction handleStatusClick = new DownloadItemAction(item, adapter, 2);
                        m.onMutation();
                        m.onStatusClick = new WrappedEpoxyModelClickListener(handleStatusClick);
                        c.add(m);
                    }
                }

                return Unit.INSTANCE;
            }
            default:
                WorkParams p = (WorkParams) source;
                String methodName = (String) target;
                TraceToken traceCookie = (TraceToken) extra;
                Throwable t = (Throwable) input;

                if (t instanceof StatusException) {
                    int statusCode = ((StatusException) t).status;
                    // The status code is stored only while the field still holds -256. Once one
                    // StatusException has set another value, later ones leave it unchanged.
                    p.statusCode.compareAndSet(-256, statusCode);
                }

                if (flag && methodName != null) {
                    // Both branches pass the same truncated name, with the hash of the token key
                    // as cookie; an async trace end pairs with its begin by name and cookie.
                    int cookie = traceCookie.key.hashCode();
                    if (Build.VERSION.SDK_INT >= 29) {
                        TraceApi29.endAsyncSection(cookie, CompatUtils.truncateString(methodName));
                    } else {
                        String str = CompatUtils.truncateString(methodName);
                        try {
                            Method endMethod = CompatUtils.sectionEndMethod;
                            // The reflected Trace.asyncTraceEnd method is looked up once and
                            // cached in CompatUtils, and a failure is logged rather than thrown.
                            if (endMethod == null) {
                                endMethod = Trace.class.getMethod(
                                        "asyncTraceEnd", long.class, String.class, int.class);
                                CompatUtils.sectionEndMethod = endMethod;
                            }
                            endMethod.invoke(null, CompatUtils.traceTagApp, str, cookie);
                        } catch (Exception ex) {
                            CompatUtils.logReflectionError("asyncTraceEnd", ex);
                        }
                    }
                }

                return Unit.INSTANCE;
        }
    }

    /**
     * apply casts holder to EpisodeDownloadsAdapter for mode 0 and to DownloadsAdapter for mode 1,
     * so its runtime type must match the mode.
     */
    public TaskTransformer(List tiles, BaseBindingFragment holder, boolean b, Set selectedIds, int mode) {
        this.mode = mode;
        source = tiles;
        target = holder;
        this.flag = b;
        extra = selectedIds;
    }
}
