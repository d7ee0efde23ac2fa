/*
 * Runs one of many unrelated UI and library actions behind a single Function1. The integer kind
 * picks a switch branch, the captured target is the object that branch acts on, and the call
 * argument carries the event, state or builder. The branches read the one stored account row,
 * build Epoxy models for episode lists, radio channels and channel groups, show timed messages,
 * add serial descriptor elements and start a search flow. Most branches return Unit. Branches 0,
 * 1, 7, 12, 17 and 22 return a produced value instead, and any throwable leaves invoke unchanged
 * through rethrow.
 */
package unnamed;

import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import kotlinx.coroutines.flow.FlowKt;
import android.app.Activity;
import android.content.res.Resources;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tv.torrovo.downloads.DownloadsFragment;
import tv.evrodor.kartinatv.main.activity.BillingActivity;
import tv.evrodor.kartinatv.menu.fragment.PasswordCheckFragment;
import tv.evrodor.kartinatv.menu.fragment.SettingsFragment;
import com.airbnb.epoxy.EpoxyController;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.Player;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

// Single callback type; the behaviour is selected by kind, the captured value is target.
public final class ActionHandler2Rest implements Function1 {
    /**
     * The object the chosen branch casts and acts on. Its expected type depends on kind, so a
     * mismatched pair fails with ClassCastException on the first invoke.
     */
    public final Object target;
    /**
     * Selects the switch branch in invoke. Values 0 to 23 and 25 to 27 have their own cases, and
     * any other value falls to the default triple-descriptor branch.
     */
    public final int kind;

    /**
     * Fixes kind 9 and keeps only the refresh layout as target, so each LoadingState passed to
     * invoke sets that layout's spinner.
     */
    public ActionHandler2Rest(FragmentHost host, SwipeRefreshLayout swipeRefreshLayout) {
        this.kind = 9;
        this.target = swipeRefreshLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        // The whole switch sits in one try, so any throwable a branch raises, including checked
        // ones from database or Kotlin code, is passed on unchanged by rethrow.
        try {
            int kind = this.kind;
            // Shared by the series branches 6, 8 and 13, which build episode models only when the
            // state's content type is SEASON.
            ContentType seasonType = ContentType.SEASON;
            // Stays null for branch 26 unless the screen is at least 600dp wide, where channel
            // models then get a computed poster size.
            PosterSize posterSize = null;
            // Filled only by branch 23 from a short non-null query; while it stays null, an empty
            // string is saved instead.
            String text = null;
            Unit unit = Unit.INSTANCE;
            Object target = this.target;
            switch (kind) {
                case 0:
                    // Renders one element for a collection's string form. An element that is the
                    // collection itself prints as a fixed marker, so a self-containing collection
                    // does not recurse into its own toString.
                    return obj == (BaseCollection) target ? "(this Collection)" : String.valueOf(obj);
                case 1:
                    {
                        DbConnection connection = (DbConnection) obj;
                        // Reads at most one row of the account table; with LIMIT 1 any later rows
                        // are never seen.
                        DbStatement statement = connection.prepare("SELECT * FROM account LIMIT 1");
                        Account account;
                        try {
                            // Every column index is resolved before stepping, so a missing column
                            // throws before any row is read, and the finally block still closes
                            // the statement.
                            int loginIndex = CommonUtils.getColumnIndexOrThrow(statement, "login");
                            int expirationIndex = CommonUtils.getColumnIndexOrThrow(statement, "expiration");
                            int passwordIndex = CommonUtils.getColumnIndexOrThrow(statement, "password");
                            int packetTitleIndex = CommonUtils.getColumnIndexOrThrow(statement, "packet_title");
                            int packetArchiveIndex = CommonUtils.getColumnIndexOrThrow(statement, "packet_archive");
                            int packetTypeIndex = CommonUtils.getColumnIndexOrThrow(statement, "packet_type");
                            int securitySidIndex = CommonUtils.getColumnIndexOrThrow(statement, "security_sid");
                            int catchupIndex = CommonUtils.getColumnIndexOrThrow(statement, "settings_catchup");
                            int streamStandardIndex = CommonUtils.getColumnIndexOrThrow(statement, "settings_streamStandard");
                            int timeShiftIndex = CommonUtils.getColumnIndexOrThrow(statement, "settings_timeShift");
                            int teletekaIndex = CommonUtils.getColumnIndexOrThrow(statement, "settings_teleteka");
                            // No row means no stored account, so the branch returns null rather
                            // than throwing.
                            if (statement.step()) {
                                // The login column is read as a long and narrowed to int.
                                int login = (int) statement.getLong(loginIndex);
                                long expiration = statement.getLong(expirationIndex);
                                String password = statement.getText(passwordIndex);
                                String packetTitle = statement.getText(packetTitleIndex);
                                // Booleans are stored as integers; any nonzero value reads as
                                // true, zero as false.
                                boolean packetArchive = (int) statement.getLong(packetArchiveIndex) != 0;
                                PacketType packetType;
                                // A null packet_type column yields a null PacketType instead of
                                // passing null text to the converter.
                                if (statement.isNull(packetTypeIndex)) {
                                    packetType = null;
                                } else {
                                    String packetTypeName = statement.getText(packetTypeIndex);
                                    packetType = AccountConverters.toPacketType(packetTypeName);
                                }
                                Packet packet = new Packet(packetTitle, packetArchive, packetType);
                                String sid = statement.getText(securitySidIndex);
                                Security security = new Security(sid);
                                long catchup = statement.getLong(catchupIndex);
                                String streamStandard = statement.getText(streamStandardIndex);
                                int timeShift = (int) statement.getLong(timeShiftIndex);
                                boolean teleteka = (int) statement.getLong(teletekaIndex) != 0;
                                // AccountSettings takes timeShift first, then catchup, stream
                                // standard and teleteka. This is not the order in which the
                                // columns are read, so a change to the constructor must keep this
                                // argument order.
                                AccountSettings settings = new AccountSettings(timeShift, catchup, streamStandard, teleteka);
                                account = new Account(login, expiration, packet, security, settings, password);
                            } else {
                                account = null;
                            }
                        } finally {
                            // Closing in finally releases the statement whether the read finds a
                            // row, finds none or throws.
                            statement.close();
                        }
                        return account;
                    }
                case 2:
                    {
                        BillingActivity activity = (BillingActivity) target;
                        MessageEvent event = (MessageEvent) obj;
                        // Shows the view model's current message, hides the keyboard, then clears
                        // the message so the view model no longer holds it.
                        Messages.show(4, activity, event.message);
                        ActivityUtils.hideKeyboard(activity);
                        activity.getViewModel().clearMessage();
                        return unit;
                    }
                case 3:
                    {
                        PrivacyPolicyListener listener = (PrivacyPolicyListener) target;
                        ModelCollector collector = (EpoxyController) obj;
                        PrivacyPolicyModel model = new PrivacyPolicyModel();
                        // The fixed id lets Epoxy treat this row as the same model across
                        // rebuilds.
                        model.id("privacy_policy");
                        // onMutation is called before each field change, as Epoxy models require
                        // before they are added to a controller.
                        model.onMutation();
                        model.listener = listener;
                        collector.add(model);
                        return unit;
                    }
                case 4:
                    {
                        PlayerOverlay overlay = (PlayerOverlay) target;
                        Integer viewId = (Integer) obj;
                        // Only the two view ids checked here report progress. A null id or any
                        // other id returns Unit without touching the player.
                        if (viewId != null && viewId.intValue() == 2131362422
                                || viewId != null && viewId.intValue() == 2131362421) {
                            Player player = (Player) overlay.viewModel.player.getValue();
                            // Without a current player there is nothing to report, so the callback
                            // is skipped.
                            if (player != null) {
                                ProgressCallback callback = overlay.progressCallback;
                                // Position and duration are in milliseconds, and integer division
                                // drops the fraction, e.g. 90500 ms becomes 90.
                                long position = player.getCurrentPosition();
                                // Reported in seconds
                                callback.onProgress(position / 1000L, player.getDuration() / 1000L);
                            }
                        }
                        return unit;
                    }
                case 5:
                    {
                        BaseFragment fragment = (DownloadsFragment) target;
                        Activity activity = fragment.getActivity();
                        // getActivity can return null once the fragment is detached, and finishing
                        // is skipped then.
                        if (activity != null) {
                            activity.finish();
                        }
                        return unit;
                    }
                case 6:
                    {
                        ListController controller = (DownloadSeriesController) target;
                        EpoxyController modelController = (EpoxyController) obj;
                        // Episode models are built only for SEASON content; any other type adds
                        // the shared empty model instead.
                        if (((DownloadSeriesState) controller.getState()).contentType == seasonType) {
                            DownloadEpisode selected = ((DownloadSeriesState) controller.getState()).selectedEpisode;
                            Iterable episodes = ((DownloadSeriesState) controller.getState()).episodes;
                            String seriesTitle = ((DownloadSeriesState) controller.getState()).series.title;
                            for (DownloadEpisode episode : (Iterable<DownloadEpisode>) episodes) {
                                DownloadEpisodeModel model = new DownloadEpisodeModel();
                                // The id joins a fixed prefix with the episode id, e.g. episode 42
                                // gives download_series_item_42_player, which keeps ids distinct
                                // within the list.
                                model.id("download_series_item_" + episode.id + "_player");
                                model.onMutation();
                                model.episode = episode;
                                model.onMutation();
                                model.seriesTitle = seriesTitle;
                                // An episode is selected when its id equals the selected episode's
                                // id. With no selected episode, its id is compared against null.
                                boolean isSelected = Intrinsics.areEqual(episode.id, selected != null ? selected.id : null);
                                model.onMutation();
                                model.selected = isSelected;
                                ItemAction action = new ItemAction(episode, 7, controller);
                                model.onMutation();
                                model.clickListener = new WrappedClickListener(action);
                                // The span size callback receives the full episode list, not just
                                // this episode.
                                model.spanSizeOverride = new SpanSizeCallback(19, episodes);
                                modelController.add(model);
                            }
                            // Only after every model is added does the controller scroll to the
                            // selected episode within the same list.
                            controller.scrollToSelected(((DownloadSeriesState) controller.getState()).selectedEpisode,
                                    ((DownloadSeriesState) controller.getState()).episodes);
                        } else {
                            EmptyStates.addEmptyModel(modelController);
                        }
                        return unit;
                    }
                case 7:
                    {
                        SourceFactory factory = (SourceFactory) target;
                        SourceParams params = (SourceParams) obj;
                        // Builds a new Source for each params value, with the captured factory
                        // passed in.
                        return new Source(factory, params);
                    }
                case 8:
                    {
                        ListController controller = (IviSeriesController) target;
                        EpoxyController modelController = (EpoxyController) obj;
                        // Same SEASON gate as the download branch; other content types show the
                        // empty model.
                        if (((IviSeriesState) controller.getState()).contentType == seasonType) {
                            IviEpisode selected = ((IviSeriesState) controller.getState()).selectedEpisode;
                            List episodes = ((IviSeriesState) controller.getState()).episodes;
                            episodes.size();
                            for (IviEpisode episode : (List<IviEpisode>) episodes) {
                                IviEpisodeModel model = new IviEpisodeModel();
                                // For example, episode 7 gets ivi_series_item_7_player as its id.
                                model.id("ivi_series_item_" + episode.id + "_player");
                                model.onMutation();
                                model.episode = episode;
                                boolean isSelected = Intrinsics.areEqual(episode.id, selected != null ? selected.id : null);
                                model.onMutation();
                                model.selected = isSelected;
                                ItemAction action = new ItemAction(episode, 28, controller);
                                model.onMutation();
                                model.clickListener = new WrappedClickListener(action);
                                // Unlike the download and mediateka branches, each Ivi episode
                                // gets a fixed span size rather than one derived from the list.
                                model.spanSizeOverride = new FixedSpanSize(11);
                                modelController.add(model);
                            }
                            controller.scrollToSelected(((IviSeriesState) controller.getState()).selectedEpisode,
                                    ((IviSeriesState) controller.getState()).episodes);
                        } else {
                            EmptyStates.addEmptyModel(modelController);
                        }
                        return unit;
                    }
                case 9:
                    {
                        SwipeRefreshLayout layout = (SwipeRefreshLayout) target;
                        // The loading flag is read even when the layout is null, so a null
                        // argument still throws here.
                        boolean loading = ((LoadingState) obj).loading;
                        // A null layout leaves nothing to update; the branch still returns Unit.
                        if (layout != null) {
                            layout.setRefreshing(loading);
                        }
                        return unit;
                    }
                case 10:
                    {
                        FragmentHost host = (FragmentHost) target;
                        // Age is measured from event.timestamp. An event 1000 ms old is shown, and
                        // one 1500 ms or older is dropped.
                        MessageEvent event = (MessageEvent) obj;
                        // Only show messages that are still fresh
                        if (System.currentTimeMillis() - event.timestamp < 1500L) {
                            String message = event.message;
                            Messages.show(4, host.fragment.getActivity(), message);
                        }
                        return unit;
                    }
                case 11:
                    {
                        ModelBuilder builder = (DefaultModelBuilder) target;
                        EpoxyController modelController = (EpoxyController) obj;
                        // Delegates model building for this controller pass to the captured
                        // builder.
                        builder.build(modelController);
                        return unit;
                    }
                case 12:
                    // Passes the argument to the captured mapper and returns its result as the
                    // callback's value.
                    return ((IntMapper) target).map((Integer) obj);
                case 13:
                    {
                        ListController controller = (MediatekaSeriesController) target;
                        EpoxyController modelController = (EpoxyController) obj;
                        // Same SEASON gate and empty fallback as the other series branches.
                        if (((MediatekaSeriesState) controller.getState()).contentType == seasonType) {
                            MediatekaEpisode selected = ((MediatekaSeriesState) controller.getState()).selectedEpisode;
                            List episodes = ((MediatekaSeriesState) controller.getState()).episodes;
                            String seriesTitle = ((MediatekaSeriesState) controller.getState()).seriesTitle;
                            episodes.size();
                            for (MediatekaEpisode episode : (List<MediatekaEpisode>) episodes) {
                                MediatekaEpisodeModel model = new MediatekaEpisodeModel();
                                // For example, episode 5 gets mediateka_series_item_5_player, and
                                // the series title from state is set on every model.
                                model.id("mediateka_series_item_" + episode.id + "_player");
                                model.onMutation();
                                model.episode = episode;
                                model.onMutation();
                                model.seriesTitle = seriesTitle;
                                boolean isSelected = Intrinsics.areEqual(episode.id, selected != null ? selected.id : null);
                                model.onMutation();
                                model.selected = isSelected;
                                // Unlike the other series branches, this click action captures
                                // only the controller, not the episode.
                                EpisodeClickAction action = new EpisodeClickAction(7, controller);
                                model.onMutation();
                                model.clickListener = new WrappedClickListener(action);
                                model.spanSizeOverride = new SpanCountProvider(16);
                                modelController.add(model);
                            }
                            controller.scrollToSelected(((MediatekaSeriesState) controller.getState()).selectedEpisode,
                                    ((MediatekaSeriesState) controller.getState()).episodes);
                        } else {
                            EmptyStates.addEmptyModel(modelController);
                        }
                        return unit;
                    }
                case 14:
                    {
                        CompletionHandle handle = (CompletionHandle) target;
                        // Completes the captured handle with null, whatever the argument is.
                        handle.complete(null);
                        return unit;
                    }
                case 15:
                    {
                        PasswordCheckFragment fragment = (PasswordCheckFragment) target;
                        MessageEvent event = (MessageEvent) obj;
                        PasswordCheckBinding binding = fragment.binding;
                        // The submit button's progress indicator is hidden before the age check,
                        // so it stops even when the message is too old to show.
                        DrawableButtonExtensionsKt.hideProgress((MaterialButton) binding.submitButton, 2132017642);
                        // Uses the same 1500 ms freshness window as branch 10.
                        if (System.currentTimeMillis() - event.timestamp < 1500L) {
                            String message = event.message;
                            Messages.show(4, fragment.getActivity(), message);
                        }
                        return unit;
                    }
                case 16:
                    {
                        SectionController section = (SectionController) target;
                        EpoxyController modelController = (EpoxyController) obj;
                        section.buildSection(modelController);
                        return unit;
                    }
                case 17:
                    {
                        Descriptor descriptor = (Descriptor) target;
                        int index = (Integer) obj;
                        // Formats one element as its name and serial name, e.g. an element named
                        // id with an Int descriptor gives "id: kotlin.Int".
                        return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
                    }
                case 18:
                    {
                        PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) target;
                        DescriptorBuilder builder = (DescriptorBuilder) obj;
                        // Describes a polymorphic value as two ordered elements: a type string,
                        // then a contextual value named after the base class, e.g.
                        // kotlinx.serialization.Polymorphic<Shape>.
                        DescriptorBuilder.element(builder, "type", StringType.descriptor);
                        DescriptorBuilder.element(builder, "value",
                                Descriptors.build("kotlinx.serialization.Polymorphic<" + serializer.baseClass.getSimpleName() + ">",
                                        ContextualKind.INSTANCE, new Descriptor[0]));
                        return unit;
                    }
                case 19:
                    {
                        ChannelManageController controller = (ChannelManageController) target;
                        // Ignores the argument and asks the controller to rebuild its models.
                        controller.requestModelBuild();
                        return unit;
                    }
                case 20:
                    {
                        RadioController controller = (RadioController) target;
                        EpoxyController modelController = (EpoxyController) obj;
                        ModelBuildListener buildListener = controller.buildListener;
                        // Removing before adding keeps the listener registered once, however many
                        // times this branch runs.
                        modelController.removeModelBuildListener(buildListener);
                        modelController.addModelBuildListener(buildListener);
                        RadioChannel selected = ((RadioState) controller.getState()).selectedChannel;
                        // Channels come from the view model rather than controller state; a null
                        // list adds no models.
                        Iterable channels = (List) controller.getViewModel().channels.getValue();
                        // Item sizing is based on the recycler view's current width.
                        int width = controller.binding.recyclerView.getWidth();
                        // Two columns on tablets in portrait, one otherwise
                        int columns;
                        if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600
                                && AppResources.get().getConfiguration().orientation == 1) {
                            columns = 2;
                        } else {
                            columns = 1;
                        }
                        Resources resources = AppResources.get();
                        int sidePadding = resources.getDimensionPixelSize(2131165388);
                        int spacing = resources.getDimensionPixelSize(2131165387);
                        int baseWidth = resources.getDimensionPixelSize(2131165406);
                        int baseHeight = resources.getDimensionPixelSize(2131166381);
                        // Splits the width left after padding and gaps. For example, width 1080,
                        // side padding 32, spacing 16 and two columns give (1080 - 64 - 16) / 2 =
                        // 500.
                        int itemWidth = (width - sidePadding * 2 - (columns - 1) * spacing) / columns;
                        // Height keeps the base aspect ratio; with base 200 by 300, a 500-wide
                        // item is 500 * 300 / 200 = 750 high.
                        PosterSize itemSize = new PosterSize(itemWidth, (int) ((float) itemWidth * baseHeight / baseWidth));
                        Resources paddingResources = AppResources.get();
                        int horizontalPadding;
                        if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600
                                && AppResources.get().getConfiguration().orientation == 1) {
                            // On tablets in portrait, the item is centred by splitting the
                            // leftover width: 1080 wide with 500-wide items gives 290 on each
                            // side.
                            horizontalPadding = (width - itemWidth) / 2;
                        } else {
                            horizontalPadding = paddingResources.getDimensionPixelSize(2131165388);
                        }
                        paddingResources.getDimensionPixelSize(2131165387);
                        if (channels != null) {
                            int index = 0;
                            for (Object item : channels) {
                                int position = index + 1;
                                // The index goes negative only after int overflow, past
                                // Integer.MAX_VALUE items; throwIndexOverflow then throws.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                RadioChannel channel = (RadioChannel) item;
                                // Both horizontal margins use the same padding computed above.
                                ItemMargins margins = new ItemMargins(horizontalPadding, horizontalPadding, 0, 12);
                                RadioChannelModel model = new RadioChannelModel();
                                model.id("radio_channel_player_" + channel.id);
                                model.onMutation();
                                model.posterSize = itemSize;
                                model.onMutation();
                                model.channel = channel;
                                model.onMutation();
                                // Positions are 1-based, so the first channel gets 1.
                                model.position = position;
                                model.onMutation();
                                model.margins = margins;
                                // Selection compares whole channel objects with equals, not their
                                // ids.
                                Boolean isSelected = Intrinsics.areEqual(selected, channel);
                                model.onMutation();
                                model.selected = isSelected;
                                TaskAction action = new TaskAction(channel, 20, controller);
                                model.onMutation();
                                model.clickListener = new WrappedClickListener(action);
                                modelController.add(model);
                                index = position;
                            }
                        }
                        return unit;
                    }
                case 21:
                    {
                        ConfigHolder holder = (ConfigHolder) target;
                        Config config = (Config) obj;
                        // Replaces the holder's config with the argument, so the next reader sees
                        // this value.
                        holder.config = config;
                        return unit;
                    }
                case 22:
                    {
                        DbQuery query = (DbQuery) target;
                        // Runs the captured query and returns its result; the argument plays no
                        // part.
                        return query.execute();
                    }
                case 23:
                    {
                        SearchInputHandler handler = (SearchInputHandler) target;
                        String query = (String) obj;
                        SearchViewModel viewModel = handler.viewModel;
                        StateHolder results = viewModel.results;
                        // A null query counts as length 0 and takes the short-query path.
                        int length = query != null ? query.length() : 0;
                        NoItems empty = NoItems.INSTANCE;
                        // Queries shorter than three characters do not start a search
                        if (length < 3) {
                            // Suggestions are shown only when no results are currently held.
                            if (((List) results.getValue()).isEmpty()) {
                                handler.showSuggestions();
                            }
                            // The running search is cancelled before results are reset, so it can
                            // no longer emit into the cleared list.
                            Job searchJob = viewModel.searchJob;
                            if (searchJob != null) {
                                searchJob.cancel(null);
                            }
                            results.update(null, empty);
                            if (query != null) {
                                text = query.toString();
                            }
                            // The short query is saved, with null saved as an empty string.
                            viewModel.saveQuery(text == null ? "" : text);
                        } else {
                            String queryText = String.valueOf(query);
                            viewModel.clearError();
                            if (queryText.length() >= 3) {
                                viewModel.resetPaging();
                                // trySend posts a loading event with false without suspending the
                                // caller.
                                viewModel.events.channel.trySend(new LoadingEvent(false));
                                Job searchJob = viewModel.searchJob;
                                if (searchJob != null) {
                                    searchJob.cancel(null);
                                }
                                results.update(null, empty);
                                // Each selected source not in supportedSources becomes mediateka,
                                // then the set drops duplicates. For example, [ivi, foo, bar] with
                                // only ivi supported becomes {ivi, mediateka}.
                                Iterable sources = CollectionsKt.toList((Iterable) viewModel.filters.selected.getValue());
                                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sources, 10));
                                for (String source : (Iterable<String>) sources) {
                                    if (!viewModel.supportedSources.contains(source)) {
                                        source = "mediateka";
                                    }
                                    list.add(source);
                                }
                                Set set = CollectionsKt.toSet(list);
                                // Page size is 5 on tablets, otherwise 7 in landscape and 3 in
                                // portrait. The search task receives ten times that, e.g. 30 on a
                                // portrait phone.
                                int pageSize = DeviceInfo.isTablet() ? 5 : DeviceInfo.isLandscape() ? 7 : 3;
                                TaskAction searchAction = viewModel.searchAction;
                                List sourceList = CollectionsKt.toMutableList(set);
                                int size = sourceList.size();
                                // Sources are searched concurrently, up to one per source and
                                // never more than 10 at once. With zero sources concurrency is
                                // still 1, and 15 sources are capped at 10.
                                ResultFlow flow = FlowOps.flatMapMerge(new ListFlowSource(4, sourceList), Math.min(10, Math.max(1, size)),
                                        new SourceSearchTask(sourceList, null, searchAction, queryText, pageSize * 10));
                                SearchCollector collector = new SearchCollector(viewModel, null, 4);
                                FlowOperator operator = new FlowOperator(flow, collector, 2);
                                SearchCompletion completion = new SearchCompletion(viewModel, null, 3);
                                // The flow runs on the io dispatcher inside the view model scope,
                                // and its Job is stored so the next query can cancel it.
                                viewModel.searchJob = FlowKt.launchIn(
                                        FlowKt.flowOn(new FlowWrapper(operator, completion, 0), viewModel.dispatchers.io),
                                        ViewModelKt.getViewModelScope(viewModel));
                            } else {
                                handler.showSuggestions();
                            }
                        }
                        return unit;
                    }
                case 25:
                    {
                        StateForwarder forwarder = (StateForwarder) target;
                        UiEvent event = (UiEvent) obj;
                        // Forwards each UI event to the sink unchanged.
                        forwarder.sink.emit(event);
                        return unit;
                    }
                case 26:
                    {
                        ChannelManageController controller = (ChannelManageController) target;
                        ModelCollector collector = (EpoxyController) obj;
                        ChannelManageViewModel viewModel = (ChannelManageViewModel) controller.viewModel;
                        Iterable groups = (List) viewModel.groups.getValue();
                        // When expandedGroups is null, every group shows collapsed.
                        Map expandedGroups = (HashMap) viewModel.expandedGroups.getValue();
                        Map channelVisibility = (Map) viewModel.channelVisibility.getValue();
                        int spanCount = controller.spanCount;
                        // Poster size is computed only on screens at least 600dp wide; narrower
                        // screens leave it null for every channel model.
                        if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600) {
                            float screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                            Resources resources = AppResources.get();
                            int sidePadding = resources.getDimensionPixelSize(2131165388);
                            int spacing = resources.getDimensionPixelSize(2131165387);
                            int baseWidth = resources.getDimensionPixelSize(2131165406);
                            int baseHeight = resources.getDimensionPixelSize(2131165407);
                            // For example, screen width 1600, side padding 32, spacing 16 and span
                            // count 4 give (1600 - 64 - 48) / 4 = 372; with base 200 by 150 the
                            // height is 279.
                            float itemWidth = (screenWidth - sidePadding * 2 - (spanCount - 1) * spacing) / spanCount;
                            posterSize = new PosterSize((int) itemWidth, (int) (baseHeight * itemWidth / baseWidth));
                        }
                        for (ChannelGroup group : (Iterable<ChannelGroup>) groups) {
                            Boolean expandedValue;
                            boolean expanded;
                            // A group missing from the map counts as collapsed.
                            if (expandedGroups != null && (expandedValue = (Boolean) expandedGroups.get(group.id)) != null) {
                                expanded = expandedValue;
                            } else {
                                expanded = false;
                            }
                            ChannelGroupModel groupModel = new ChannelGroupModel();
                            groupModel.id("tv_group_touch_" + group.id);
                            groupModel.onMutation();
                            groupModel.group = group;
                            groupModel.onMutation();
                            groupModel.expanded = expanded;
                            GroupToggleAction groupAction = new GroupToggleAction(group, expanded, controller, 11);
                            groupModel.onMutation();
                            groupModel.clickListener = new WrappedClickListener(groupAction);
                            groupModel.spanSizeOverride = new GridSpanSize(spanCount, 21);
                            collector.add(groupModel);
                            // Channels of a collapsed group are not added, so only its header
                            // shows.
                            if (!expanded) {
                                continue;
                            }
                            for (ManagedChannel channel : (ArrayList<ManagedChannel>) group.channels) {
                                Boolean visibleValue = (Boolean) channelVisibility.get(channel.id);
                                // A channel missing from the visibility map counts as visible.
                                boolean visible = visibleValue != null ? visibleValue.booleanValue() : true;
                                int groupId = group.id;
                                ManagedChannelModel channelModel = new ManagedChannelModel();
                                // The id includes the group id, e.g. group 3 with channel 17 gives
                                // channel_manage_3_17, so one channel can sit in two groups
                                // without an id clash.
                                channelModel.id("channel_manage_" + groupId + "_" + channel.id);
                                channelModel.onMutation();
                                channelModel.channel = channel;
                                channelModel.onMutation();
                                channelModel.posterSize = posterSize;
                                channelModel.onMutation();
                                channelModel.visible = visible;
                                ChannelToggleAction channelAction = new ChannelToggleAction(channel, controller, 10, false);
                                channelModel.onMutation();
                                channelModel.toggleListener = new WrappedCheckedListener(channelAction);
                                collector.add(channelModel);
                            }
                        }
                        return unit;
                    }
                case 27:
                    {
                        ChannelManageController controller = (ChannelManageController) target;
                        // Like branch 19, this ignores the argument and triggers a model rebuild.
                        controller.requestModelBuild();
                        return unit;
                    }
                default:
                    {
                        // Describes a triple as three elements, first, second and third, each
                        // taking its own serializer's descriptor. Every kind without its own case
                        // lands here.
                        TripleTypeSerializer serializer = (TripleTypeSerializer) target;
                        DescriptorBuilder builder = (DescriptorBuilder) obj;
                        DescriptorBuilder.element(builder, "first", serializer.firstSerializer.getDescriptor());
                        DescriptorBuilder.element(builder, "second", serializer.secondSerializer.getDescriptor());
                        DescriptorBuilder.element(builder, "third", serializer.thirdSerializer.getDescriptor());
                        return unit;
                    }
            }
        } catch (Throwable th) {
            // rethrow throws the original throwable itself, so callers see the exact exception the
            // branch raised.
            throw rethrow(th);
        }
    }

    /**
     * Pairs any kind with its target; the caller must pass the type that kind's branch casts to.
     */
    public ActionHandler2Rest(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Same as the two-argument constructor with the order swapped; extra is not kept.
     */
    public ActionHandler2Rest(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Throws the given throwable with its type erased to T, so a checked exception passes without
     * being declared or wrapped. The RuntimeException return type only lets callers write throw
     * rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
