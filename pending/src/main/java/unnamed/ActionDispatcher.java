/*
 * Runs one of many small callbacks, picked by the integer kind fixed at construction, each working
 * on two captured values and the single argument passed to invoke. The branches fall into groups:
 * building a serial descriptor, adjusting navigation entries and options, adding Epoxy models for
 * EPG, radio, TV group, search and home lists, writing rows through a SQLiteConnection, updating
 * WorkManager's workspec table, and cleanup after a job ends. The captured values and the argument
 * are cast per branch, so the caller must pair each kind with matching objects. Most branches
 * return Unit.INSTANCE; case 11 returns an entry or null, case 24 returns a changed-row count, and
 * the delegating cases return whatever their builder returns. Any throwable raised inside a branch
 * is rethrown unchanged without a checked-exception declaration.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;
import tv.evrodor.kartinatv.boarding.fragment.BoardingFragment;
import tv.evrodor.kartinatv.vod.start.fragment.StartProfilePickerFragment;
import androidx.core.content.ContextCompat;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.ModelCollector;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.activity.OnBackPressedCallback;
import tv.evrodor.kartinatv.tv.dto.TVChannel;
import tv.evrodor.kartinatv.tv.dto.TVGroup;
import tv.evrodor.kartinatv.tv.dto.EpgItem;
import tv.evrodor.kartinatv.home.db.Background;
import tv.evrodor.kartinatv.home.db.Block;
import tv.evrodor.kartinatv.home.db.BlockItem;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkTypeConverters;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import static unnamed.Injector.locator;
import com.airbnb.epoxy.OnModelBuildFinishedListener;

/**
 * Both captured values and the selector are final, so one instance runs the same branch on every
 * call and can be invoked repeatedly, for example each time an Epoxy controller rebuilds.
 */
public final class ActionDispatcher implements Function1 {
    /**
     * Selects the switch branch; any value without its own case, including negatives, falls to the
     * default branch, which does a key-value insert.
     */
    public final int kind;
    /**
     * Meaning depends on kind; it is cast without checks, so a mismatched pairing fails with a
     * ClassCastException on the first invoke, not at construction.
     */
    public final Object first;
    public final Object second;

    /**
     * The selector is the middle argument, between the two captured values, unlike the field
     * order.
     */
    public ActionDispatcher(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument is the lambda's input, and its type is set by the branch: a descriptor builder,
     * a back stack entry, nav options, an Epoxy controller, a SQLite connection, a profile, a
     * throwable or a call result.
     */
    @Override
    public final Object invoke(Object obj) {
        // Wrapping every branch lets checked exceptions from the statement code reach the caller
        // through rethrowUnchecked.
        try {
            switch (this.kind) {
                case 8: {
                    // Describes a two-field key/value structure using the descriptors of the two
                    // captured serializers.
                    KSerializer keySerializer = (KSerializer) this.first;

                    KSerializer valueSerializer = (KSerializer) this.second;

                    ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                    // Calling getClass() here only forces a NullPointerException when the argument
                    // is null; the same pattern recurs in the other branches.
                    builder.getClass();
                    // Elements are indexed in the order they are added, so "key" is element 0 and
                    // "value" element 1; no annotations, and the last argument marks neither one
                    // optional.
                    builder.element("key", keySerializer.getDescriptor(), CollectionsKt.emptyList(), false);
                    builder.element("value", valueSerializer.getDescriptor(), CollectionsKt.emptyList(), false);
                    return Unit.INSTANCE;
                }

                case 11: {

                    // Navigates the entry's screen with its argument values and the captured
                    // options, then maps the result back to an entry.
                    Queryable navigator = (Queryable) this.first;

                    Repository navOptions = (Repository) this.second;

                    AccountState entry = (AccountState) obj;
                    entry.getClass();
                    ArgumentsHolder arguments = entry.arguments;
                    ChildScreen screen = entry.screen;
                    // An entry without a screen produces null, as does a null result from navigate
                    // below.
                    if (screen != null) {
                        ChildScreen target = navigator.navigate(screen, arguments.values(), navOptions);
                        if (target != null) {
                            // When navigation lands on the same screen the incoming entry is
                            // returned as it is; otherwise a new entry is made for the returned
                            // screen, with its defaults merged into the old argument values.
                            return target.equals(screen)
                                    ? entry
                                    : navigator.state().createEntry(target, target.withDefaults(arguments.values()));
                        }
                    }
                    return null;

                }

                case 10: {
                    ChildScreen screen = (ChildScreen) this.first;

                    // The host is read from the NavController so the current screen and graph can
                    // be checked while the options are filled in.
                    NavigationHost navigationHost = ((NavController) this.second).host;
                    NavOptionsSpec options = (NavOptionsSpec) obj;
                    options.getClass();
                    // Enter and exit are set to 0 and popEnter and popExit to -1 on every call,
                    // before the screen type is checked.
                    StateHolder animations = options.animations;
                    animations.enter = 0;
                    animations.exit = 0;
                    animations.popEnter = -1;
                    animations.popExit = -1;
                    // Only ChildScreenItem targets can get the popUpTo setting below; any other
                    // screen keeps just the animation values.
                    if (screen instanceof ChildScreenItem) {
                        int noId = ChildScreen.NO_ID;
                        // Walks the sequence generated from the target screen, re-reading the
                        // host's current screen on each step and comparing against its parent; a
                        // null current screen compares against null.
                        Iterator iterator = ChainSequences.generate(screen, new MultiTask(5)).iterator();
                        while (iterator.hasNext()) {
                            ChildScreen ancestor = (ChildScreen) iterator.next();
                            ChildScreen currentScreen = navigationHost.currentScreen();
                            // Already inside the current hierarchy: keep the back stack as it is
                            if (Intrinsics.areEqual(ancestor, currentScreen != null ? currentScreen.parent : null)) {
                                return Unit.INSTANCE;
                            }
                        }
                        int rootId = ChildScreenItem.ROOT_ID;
                        // Pops up to the graph's start destination, found through
                        // Coroutines.findStart, and inclusive makes that destination go as well,
                        // so the target ends up with nothing below it on the back stack.
                        options.popUpTo = Coroutines.findStart(navigationHost.graph()).destination.id;
                        options.inclusive = true;
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;

                }

                case 20: {

                    ArchivePlaybackController playback = (ArchivePlaybackController) this.first;

                    EpgDay epgDay = (EpgDay) this.second;

                    // Builds the archive EPG list for the playback controller's channel.
                    EpoxyController controller = (EpoxyController) obj;
                    controller.getClass();
                    // Removing before adding keeps a single registration of the build listener
                    // even though this runs on every model build.
                    controller.removeModelBuildListener(playback.buildListener);
                    controller.addModelBuildListener(playback.buildListener);
                    TVChannel channel = ((AccountInfo) playback.playerState()).channel;
                    EpgItem currentEpg = ((AccountInfo) playback.playerState()).currentEpg;
                    Iterable epgItems = epgDay.items;
                    // The list's current width drives both the poster size and the tablet
                    // centering below.
                    int width = playback.binding.epgList.getWidth();
                    AccountInfo state = (AccountInfo) playback.playerState();
                    ProgramFilter programFilter = new ProgramFilter(state.channel.archiveDepth, state.filterStart, state.filterEnd, state.filterMode);
                    PosterSizeFactory sizes = PosterSizes.INSTANCE;
                    PosterSize posterSize = PosterSizes.forEpg(width);
                    Resources resources = AppUtils.resources();
                    int sideMargin;
                    // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT; on a 600dp or
                    // wider screen in portrait with a 1200px width and a 800px poster, sideMargin
                    // is (1200 - 800) / 2 = 200 on each side.
                    if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600
                            && AppUtils.resources().getConfiguration().orientation == 1) {
                        // Portrait tablets center the items
                        sideMargin = (width - posterSize.width) / 2;
                    } else {
                        // Phones, and tablets in landscape, use the fixed start margin for both
                        // sides.
                        sideMargin = resources.getDimensionPixelSize(R.dimen.margin_start);
                    }
                    resources.getDimensionPixelSize(R.dimen.spacing_huge);
                    // The index only feeds the overflow guard; it turns negative only after
                    // Integer.MAX_VALUE items, where throwIndexOverflow throws.
                    int index = 0;
                    for (Object element : epgItems) {
                        int next = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        EpgItem epgItem = (EpgItem) element;
                        // A new Margins is made per item with the same side values, so models
                        // never share a margins object.
                        Margins margins = new Margins(sideMargin, sideMargin, 0, 12);
                        EpgItemModel epgItemModel = new EpgItemModel();
                        // The id joins channel, start and end, for example channel 5 from 100 to
                        // 200 gives "epg_5_100_200"; two items with equal values get equal ids.
                        epgItemModel.id("epg_" + epgItem.channelId + "_" + epgItem.start + "_" + epgItem.end);
                        // onMutation precedes each field write because Epoxy rejects changes to a
                        // model once it has been added, so every write must come before
                        // controller.add.
                        epgItemModel.onMutation();
                        epgItemModel.posterSize = posterSize;
                        epgItemModel.onMutation();
                        epgItemModel.margins = margins;
                        epgItemModel.onMutation();
                        epgItemModel.channel = channel;
                        epgItemModel.onMutation();
                        epgItemModel.epg = epgItem;
                        epgItemModel.onMutation();
                        // The archive list uses the compact layout; the live list in case 4 sets
                        // detailed to true.
                        epgItemModel.detailed = false;
                        // Equality with the player's current item marks the playing program; with
                        // no current item (null) no entry is marked.
                        boolean isCurrent = Intrinsics.areEqual(currentEpg, epgItem);
                        epgItemModel.onMutation();
                        epgItemModel.isCurrent = isCurrent;
                        epgItemModel.onMutation();
                        epgItemModel.selected = false;
                        epgItemModel.onMutation();
                        epgItemModel.programFilter = programFilter;
                        // The click listener captures the item, channel, filter and playback
                        // controller so a tap can act on that program.
                        epgItemModel.setClickListener(new ArchiveEpgClickListener(epgItem, channel, programFilter, playback));
                        controller.add(epgItemModel);
                        index = next;
                    }
                    return Unit.INSTANCE;

                }

                case 1: {

                    // The call-center list and its presenter are handed to a separate builder,
                    // which receives the controller argument.
                    ArrayList callCenters = (ArrayList) this.first;

                    CallPresenter callCenterController = (CallPresenter) this.second;

                    // The call screen's cards.
                    return new CallCenterModelBuilder(callCenters, callCenterController).invoke(obj);

                }

                case 17: {

                    ActionHolderStore store = (ActionHolderStore) this.first;

                    ActionHolder2 entity = (ActionHolder2) this.second;

                    // The insert runs on the connection the caller passes in, so it shares that
                    // connection's open transaction, if any.
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    store.adapter.insert(connection, entity);
                    return Unit.INSTANCE;

                }

                case 21: {

                    // The board list and its controller are passed to a separate builder together
                    // with the controller argument.
                    ArrayList boards = (ArrayList) this.first;

                    VodBoardController boardController = (VodBoardController) this.second;

                    // The VOD board's Epoxy models.
                    return new VodBoardModelBuilder(boards, boardController).invoke(obj);

                }

                case 15: {

                    Iterable radioChannels = (List) this.first;

                    RadioChannelHelper helper = (RadioChannelHelper) this.second;

                    // Adds one model per radio channel, in list order.
                    ModelCollector collector = (EpoxyController) obj;
                    collector.getClass();
                    int index = 0;
                    for (Object element : radioChannels) {
                        // Positions are 1-based: the first channel gets position 1, the third gets
                        // 3.
                        int position = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        RadioChannel radioChannel = (RadioChannel) element;
                        RadioChannelModel radioChannelModel = new RadioChannelModel();
                        // Ids come from the channel id alone, so duplicate channels in the list
                        // would produce duplicate ids.
                        radioChannelModel.id("radio_channel_" + radioChannel.id);
                        radioChannelModel.onMutation();
                        radioChannelModel.channel = radioChannel;
                        radioChannelModel.onMutation();
                        radioChannelModel.position = position;
                        RadioChannelClickHandler clickHandler = new RadioChannelClickHandler(radioChannel, 19, helper);
                        radioChannelModel.onMutation();
                        // The click handler is wrapped so Epoxy can attach it to the model's view.
                        radioChannelModel.clickAction = new WrappedEpoxyModelClickListener(clickHandler);
                        collector.add(radioChannelModel);
                        index = position;
                    }
                    return Unit.INSTANCE;

                }

                case 19: {

                    Iterable groups = (List) this.first;

                    RadioChannelHelper helper = (RadioChannelHelper) this.second;

                    // Lays out TV groups as headers, each followed by its channels when expanded.
                    ModelCollector collector = (EpoxyController) obj;
                    collector.getClass();
                    // The expansion map may be absent; then every group renders collapsed.
                    Map expandedGroups = (HashMap) ((Repository2) helper.repository).expandedGroups.getValue();
                    int columnWidth = helper.columnWidth;
                    // The timeshift preference defaults to 0 when it was never stored.
                    int timeshift = ((SharedPreferences) Injector.preferences.get(AppUtils.context())).getInt("timeshift", 0);
                    PosterSize posterSize;
                    // Only screens at least 600dp wide get a poster size sized to the column
                    // width; smaller screens pass null to each channel model.
                    if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600) {
                        PosterSizeFactory sizes = PosterSizes.INSTANCE;
                        posterSize = PosterSizes.forChannels(columnWidth);
                    } else {
                        posterSize = null;
                    }
                    for (TVGroup group : (Iterable<TVGroup>) groups) {
                        Boolean expandedFlag;
                        boolean expanded;
                        // A group missing from the map, or mapped to null, counts as collapsed.
                        if (expandedGroups != null && (expandedFlag = (Boolean) expandedGroups.get(group.id)) != null) {
                            expanded = expandedFlag;
                        } else {
                            expanded = false;
                        }
                        TvGroupTouchModel groupModel = new TvGroupTouchModel();
                        groupModel.id("tv_group_touch_" + group.id);
                        groupModel.onMutation();
                        groupModel.group = group;
                        groupModel.onMutation();
                        groupModel.expanded = expanded;
                        // The toggle handler captures the expansion state shown now, so a tap
                        // works from the value at build time.
                        ItemFilter toggleHandler = new ItemFilter(group, expanded, helper, 12);
                        groupModel.onMutation();
                        groupModel.clickAction = new WrappedEpoxyModelClickListener(toggleHandler);
                        // The span override is created with the column width for the group header.
                        groupModel.spanSizeOverride = new TaskCollector(columnWidth, 21);
                        collector.add(groupModel);
                        // Channels are added straight after their header, so a collapsed group
                        // contributes only its header.
                        if (expanded) {
                            for (TVChannel channel : (ArrayList<TVChannel>) group.channels) {
                                int groupId = group.id;
                                TvChannelModel channelModel = new TvChannelModel();
                                int channelId = channel.id;
                                PlaybackWindow window = channel.playbackWindow;
                                long from = window.from;
                                long to = window.to;
                                // The group id is part of the channel id, so one channel in two
                                // groups still gets distinct ids, for example group 3, channel 7,
                                // window 1000 to 2000 gives "channel_3_7_1000_2000".
                                channelModel.id("channel_" + groupId + "_" + channelId + "_" + from + "_" + to);
                                channelModel.onMutation();
                                channelModel.posterSize = posterSize;
                                channelModel.onMutation();
                                channelModel.timeshift = timeshift;
                                channelModel.onMutation();
                                channelModel.channel = channel;
                                MixedDelegate clickHandler = new MixedDelegate(6, helper);
                                channelModel.onMutation();
                                channelModel.clickAction = new WrappedEpoxyModelClickListener(clickHandler);
                                collector.add(channelModel);
                            }
                        }
                    }
                    return Unit.INSTANCE;

                }

                case 9: {

                    Iterable blocks = (ArrayList) this.first;

                    SearchHelper helper = (SearchHelper) this.second;

                    // Builds the search results as a header plus carousel for each block.
                    EpoxyController controller = (EpoxyController) obj;
                    controller.getClass();
                    int timeshift = ((SharedPreferences) Injector.preferences.get(AppUtils.context())).getInt("timeshift", 0);
                    for (Block block : (Iterable<Block>) blocks) {
                        List items = block.items;
                        String title = block.title;
                        String blockId = block.id;
                        // Blocks without items add nothing, not even a header.
                        if (items.isEmpty()) {
                            continue;
                        }
                        String type = block.type;
                        // Only "small_list" and "list" blocks render; any other type, or a null
                        // type, is skipped.
                        if (Intrinsics.areEqual(type, "small_list")) {
                            HeaderModel header = new HeaderModel();
                            // The two block types use different header id prefixes, so a block id
                            // reused across types does not collide.
                            header.id("home_channel_carousel_header_touch_" + blockId);
                            // A null title becomes an empty string, so the header is still added.
                            if (title == null) {
                                title = "";
                            }
                            header.setTitle(title);
                            controller.add(header);
                            // Channel carousels also take the timeshift read once before the loop.
                            CarouselBuilders.carousel(controller, new SearchChannelCarouselBuilder(block, timeshift, helper, 0));
                            continue;
                        }
                        if (Intrinsics.areEqual(type, "list")) {
                            HeaderModel header = new HeaderModel();
                            header.id("home_block_carousel_header_touch_" + blockId);
                            if (title == null) {
                                title = "";
                            }
                            header.setTitle(title);
                            controller.add(header);
                            CarouselBuilders.carousel(controller, new SearchBlockCarouselBuilder(block, helper, 0));
                        }
                    }
                    return Unit.INSTANCE;

                }

                case 7: {

                    // The home blocks and delegate are passed to a separate builder along with the
                    // controller argument.
                    List blocks = (List) this.first;

                    HomeScreenDelegate homeController = (HomeScreenDelegate) this.second;

                    // The home dashboard's Epoxy models.
                    return new HomeModelBuilder(blocks, homeController).invoke(obj);

                }

                case 18: {

                    CollectHelper helper = (CollectHelper) this.first;

                    List entities = (List) this.second;

                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // The whole list goes through one insertAll on the passed connection.
                    helper.queue.insertAll(connection, entities);
                    return Unit.INSTANCE;

                }

                case 26: {

                    RecordDao dao = (RecordDao) this.first;

                    RecordEntity entity = (RecordEntity) this.second;

                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Single-row insert through the DAO's adapter on the given connection.
                    dao.adapter.insert(connection, entity);
                    return Unit.INSTANCE;

                }

                case 22: {

                    String query = (String) this.first;

                    HashSet ids = (HashSet) this.second;

                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // The query must hold exactly as many placeholders as the set has ids; an
                    // empty set binds nothing.
                    SQLiteStatement statement = connection.prepare(query);
                    try {
                        int argIndex = 1;
                        // Binding follows HashSet iteration order, which is unspecified, so every
                        // placeholder must accept any of the ids; indexes start at 1 as SQLite
                        // requires.
                        for (String id : (HashSet<String>) ids) {
                            statement.bindText(argIndex, id);
                            argIndex++;
                        }
                        // A single step runs the statement, and the statement is closed both
                        // before returning and on failure.
                        statement.step();
                        statement.close();
                        return Unit.INSTANCE;
                    } catch (Throwable error) {
                        statement.close();
                        throw error;
                    }

                }

                case 16: {

                    StartProfilePickerFragment fragment = (StartProfilePickerFragment) this.first;

                    ProfileItem previousProfile = (ProfileItem) this.second;

                    // Handles a profile chosen in the picker, with the previously active profile
                    // captured for the result handler.
                    ProfileItem selected = (ProfileItem) obj;
                    selected.getClass();
                    // The fragment's W call runs before any request is made.
                    fragment.W(false, false);
                    ResultFetcher viewModel = (ResultFetcher) fragment.profileViewModel.getValue();
                    String selectedId = selected.id;
                    // The current profile comes from the view model's state; when that holds no
                    // data, nothing is requested.
                    ProfileItem currentProfile = (ProfileItem) ((SuspendAction2) viewModel.state.getValue()).data;
                    // Picking the profile that is already active sends no request.
                    if (currentProfile != null && !Intrinsics.areEqual(selectedId, currentProfile.id)) {
                        ApiService apiService = viewModel.api;
                        apiService.getClass();
                        selectedId.getClass();
                        // The request is made through the view model's API service with the chosen
                        // profile id.
                        ChannelLoadCoroutine request = new ChannelLoadCoroutine(null, apiService, selectedId);
                        FlowFromBlock requestFlow = new FlowFromBlock(7, request);
                        // Errors from the request are mapped under the "setProfile" label.
                        ErrorMapper errorMapper = new ErrorMapper("setProfile", 0, null);
                        FlowOperator mappedFlow = new FlowOperator(requestFlow, errorMapper, 1);
                        MyListPageDelegate onStart = new MyListPageDelegate(2, null, 0);
                        SourceWithBuffer startedFlow = new SourceWithBuffer(onStart, mappedFlow);
                        // The result handler gets the view model, the new selection and the
                        // previous profile.
                        PrefetchSuspendLambda onResult = new PrefetchSuspendLambda(viewModel, selected, previousProfile, null, 18);
                        // The chain runs on the IO dispatcher and is tied to the view model's
                        // scope, so it ends with the view model.
                        FlowLauncher.launchIn(
                                Schedulers2.flowOn(new SourceWithBuffer(startedFlow, onResult, 2), viewModel.dispatchers.io),
                                ViewModelScope.of(viewModel));
                    }
                    return Unit.INSTANCE;

                }

                case 3: {

                    ListQueryRepository repository = (ListQueryRepository) this.first;

                    List entities = (List) this.second;

                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Batch insert through the repository's converter on the passed connection.
                    repository.converter.insertAll(connection, entities);
                    return Unit.INSTANCE;

                }

                case 5: {

                    HomeScreenDelegate delegate = (HomeScreenDelegate) this.first;

                    Iterable blocks = (List) this.second;

                    // Builds the home screen's channel and mediateka rows.
                    EpoxyController controller = (EpoxyController) obj;
                    controller.getClass();
                    ItemListener buildListener = delegate.buildListener;
                    // Removing before adding keeps a single registration of the delegate's build
                    // listener across rebuilds.
                    controller.removeModelBuildListener(buildListener);
                    controller.addModelBuildListener(buildListener);
                    for (MediaItemsBlock block : (Iterable<MediaItemsBlock>) blocks) {
                        BoardRegistry boards = delegate.boards;
                        String type = block.type;
                        List items = block.items;
                        VodResult board = boards.find(type);
                        if (board != null) {
                            String boardSubtitle = board.subtitle;
                        }
                        // The block type must be non-null, since equals is called on it.
                        if (type.equals("channels")) {
                            // Channel rows show only when live TV is available and the block has
                            // items.
                            if (delegate.hasLiveTv()) {
                                if (items != null) {
                                    int columnWidth = delegate.channelColumnWidth;
                                    // The timeshift preference defaults to 0 and is read again for
                                    // each channel block.
                                    int timeshift = ((SharedPreferences) Injector.preferences.get(AppUtils.context())).getInt("timeshift", 0);
                                    PosterSizeFactory sizes = PosterSizes.INSTANCE;
                                    PosterSize posterSize = PosterSizes.forChannels(columnWidth);
                                    for (TVChannel channel : (List<TVChannel>) items) {
                                        TvChannelModel channelModel = new TvChannelModel();
                                        int channelId = channel.id;
                                        PlaybackWindow window = channel.playbackWindow;
                                        // The group segment is fixed at 0, for example channel 7
                                        // with window 1000 to 2000 gives "channel_0_7_1000_2000".
                                        channelModel.id("channel_0_" + channelId + "_" + window.from + "_" + window.to);
                                        channelModel.onMutation();
                                        channelModel.posterSize = posterSize;
                                        channelModel.onMutation();
                                        channelModel.timeshift = timeshift;
                                        channelModel.onMutation();
                                        channelModel.channel = channel;
                                        CarouselItemsBuilder clickHandler = new CarouselItemsBuilder(23, delegate);
                                        channelModel.onMutation();
                                        channelModel.clickAction = new WrappedEpoxyModelClickListener(clickHandler);
                                        controller.add(channelModel);
                                    }
                                }
                            }
                        } else if (type.equals("mediateka") && !delegate.hasLiveTv()) {
                            if (items != null) {
                                // Poster size and margins are read from the delegate once per
                                // block and shared by its cards.
                                PosterSize posterSize = (PosterSize) delegate.posterSize.getValue();
                                Margins margins = (Margins) delegate.margins.getValue();
                                if (!items.isEmpty()) {
                                    for (BlockItem blockItem : (List<BlockItem>) items) {
                                        MediatekaCardModel cardModel = new MediatekaCardModel();
                                        String itemId = blockItem.id;
                                        String logo = blockItem.logo;
                                        cardModel.id("mediateka_favorites_carousel_item_" + itemId);
                                        PosterSizeFactory sizes = PosterSizes.INSTANCE;
                                        // The card image URL is derived from the item's logo.
                                        String imageUrl = PosterSizes.imageUrl(logo);
                                        cardModel.onMutation();
                                        cardModel.imageUrl = imageUrl;
                                        Background background = blockItem.background;
                                        String caption = background == null ? null : background.caption;
                                        // An empty caption is treated as absent.
                                        if (caption != null && caption.length() <= 0) {
                                            caption = null;
                                        }
                                        if (caption == null) {
                                            // Without a usable background caption the item's own
                                            // title is used.
                                            caption = blockItem.title();
                                        }
                                        cardModel.onMutation();
                                        cardModel.title = caption;
                                        cardModel.onMutation();
                                        cardModel.logo = logo;
                                        cardModel.onMutation();
                                        cardModel.posterSize = posterSize;
                                        cardModel.onMutation();
                                        cardModel.margins = margins;
                                        // The click handler captures the item, the block type and
                                        // the delegate.
                                        MediatekaClickHandler clickHandler = new MediatekaClickHandler(blockItem, type, delegate, 27);
                                        cardModel.onMutation();
                                        cardModel.clickAction = new WrappedEpoxyModelClickListener(clickHandler);
                                        controller.add(cardModel);
                                    }
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;

                }

                case 4: {

                    EpgListHolder holder = (EpgListHolder) this.first;

                    AccountInfo state = (AccountInfo) this.second;

                    // Builds the live EPG list from the holder's items, laid out like the archive
                    // list in case 20.
                    EpoxyController controller = (EpoxyController) obj;
                    controller.getClass();
                    OnModelBuildFinishedListener buildListener = (OnModelBuildFinishedListener) holder.buildListener;
                    // Removing before adding keeps a single build listener across rebuilds.
                    controller.removeModelBuildListener(buildListener);
                    controller.addModelBuildListener(buildListener);
                    TVChannel channel = state.channel;
                    EpgItem currentEpg = state.currentEpg;
                    Iterable epgItems = (List) holder.items;
                    // The holder's RecyclerView width sets the poster size and tablet centering.
                    int width = ((DimensionRecyclerView) holder.recyclerView).getWidth();
                    ProgramFilter programFilter = new ProgramFilter(state.channel.archiveDepth, state.filterStart, state.filterEnd, state.filterMode);
                    PosterSizeFactory sizes = PosterSizes.INSTANCE;
                    PosterSize posterSize = PosterSizes.forEpg(width);
                    Resources resources = AppUtils.resources();
                    int sideMargin;
                    // A portrait 600dp-or-wider screen 1000px wide with a 600px poster gets a
                    // sideMargin of (1000 - 600) / 2 = 200.
                    if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600
                            && AppUtils.resources().getConfiguration().orientation == 1) {
                        // Portrait tablets center the items
                        sideMargin = (width - posterSize.width) / 2;
                    } else {
                        sideMargin = resources.getDimensionPixelSize(R.dimen.margin_start);
                    }
                    resources.getDimensionPixelSize(R.dimen.spacing_huge);
                    // The index only feeds the overflow guard below.
                    int index = 0;
                    for (Object element : epgItems) {
                        int next = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        EpgItem epgItem = (EpgItem) element;
                        Margins margins = new Margins(sideMargin, sideMargin, 0, 12);
                        EpgItemModel epgItemModel = new EpgItemModel();
                        // Ids match the archive list's format, so the same program gets the same
                        // id in both lists.
                        epgItemModel.id("epg_" + epgItem.channelId + "_" + epgItem.start + "_" + epgItem.end);
                        epgItemModel.onMutation();
                        epgItemModel.posterSize = posterSize;
                        epgItemModel.onMutation();
                        epgItemModel.margins = margins;
                        epgItemModel.onMutation();
                        epgItemModel.channel = channel;
                        epgItemModel.onMutation();
                        epgItemModel.epg = epgItem;
                        epgItemModel.onMutation();
                        // The live list uses the detailed layout.
                        epgItemModel.detailed = true;
                        boolean isCurrent = Intrinsics.areEqual(currentEpg, epgItem);
                        epgItemModel.onMutation();
                        epgItemModel.isCurrent = isCurrent;
                        epgItemModel.onMutation();
                        epgItemModel.selected = false;
                        epgItemModel.onMutation();
                        epgItemModel.programFilter = programFilter;
                        // The live click listener captures the item, channel, filter and holder.
                        epgItemModel.setClickListener(new LiveClickListener(epgItem, channel, programFilter, holder, 16));
                        controller.add(epgItemModel);
                        index = next;
                    }
                    return Unit.INSTANCE;

                }

                case 2: {

                    ListQueryRepository repository = (ListQueryRepository) this.first;

                    StringPair entity = (StringPair) this.second;

                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Single-pair insert through the repository's converter.
                    repository.converter.insert(connection, entity);
                    return Unit.INSTANCE;

                }

                case 13: {

                    Database2 database = (Database2) this.first;

                    BundleEntity entity = (BundleEntity) this.second;

                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Single-entity insert through the database's adapter.
                    database.adapter.insert(connection, entity);
                    return Unit.INSTANCE;

                }

                case 25: {

                    Data output = (Data) this.first;

                    String workId = (String) this.second;

                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Writes the serialized output Data onto the workspec row with the given id.
                    SQLiteStatement statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        Data empty = Data.EMPTY;
                        // The Data is serialized to bytes and bound as a blob at index 1, with the
                        // id as text at index 2.
                        statement.bindBlob(1, Data.toByteArrayInternalV1(output));
                        statement.bindText(2, workId);
                        // The statement is closed both after the step and on failure.
                        statement.step();
                        statement.close();
                        return Unit.INSTANCE;
                    } catch (Throwable error) {
                        statement.close();
                        throw error;
                    }

                }

                case 14: {

                    TaskDispatcher dispatcher = (TaskDispatcher) this.first;

                    List entities = (List) this.second;

                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Batch insert through the dispatcher's cache.
                    dispatcher.cache.insertAll(connection, entities);
                    return Unit.INSTANCE;

                }

                case 0: {

                    // The fragment and activity are passed to BackPressAction, which receives the
                    // argument.
                    BindingFragment fragment = (BindingFragment) this.first;

                    AppCompatActivity activity = (AppCompatActivity) this.second;

                    // The back press of the main screen's fragments.
                    return new BackPressAction(fragment, activity).invoke(obj);

                }

                case 6: {

                    HandlerHost host = (HandlerHost) this.first;

                    PendingTask task = (PendingTask) this.second;

                    // The throwable argument is not read, so the task is removed whatever it
                    // holds, including null.
                    Throwable cause = (Throwable) obj;
                    // Removes every pending posting of this task from the host's handler.
                    host.handler.removeCallbacks(task);
                    return Unit.INSTANCE;

                }

                case 12: {

                    Cancellable job = (PlaybackCallback) this.first;

                    ResultCallback resultCallback = (ResultCallback) this.second;

                    // Cancels the job with no cause first, then hands the result to the callback.
                    CallResult result = (CallResult) obj;
                    job.cancel(null);
                    resultCallback.complete(result);
                    return Unit.INSTANCE;

                }

                case 23: {

                    PurchaseSinkImpl sink = (PurchaseSinkImpl) this.first;

                    PurchaseHolder purchase = (PurchaseHolder) this.second;

                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Single-purchase insert through the sink's adapter.
                    sink.adapter.insert(connection, purchase);
                    return Unit.INSTANCE;

                }

                case 24: {
                    WorkInfo.State record = (WorkInfo.State) this.first;

                    String workId = (String) this.second;

                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Stores the new state on the workspec row with the given id.
                    SQLiteStatement statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?");
                    try {
                        // The state is converted to its integer column value before binding.
                        statement.bindLong(1, WorkTypeConverters.stateToInt(record));
                        statement.bindText(2, workId);
                        statement.step();
                        // The count is read after the step but before close and becomes the return
                        // value, for example 0 when no row has that id and 1 when one row does.
                        int changedRows = SQLiteConnectionUtil.getTotalChangedRows(connection);
                        statement.close();
                        return changedRows;
                    } catch (Throwable error) {
                        statement.close();
                        throw error;
                    }
                }

                default: {

                    // Reached by every kind without its own case, not only the one paired with a
                    // key-value store.
                    KeyValueStore store = (KeyValueStore) this.first;

                    KeyValue entry = (KeyValue) this.second;

                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Single-entry insert through the store's adapter.
                    store.adapter.insert(connection, entry);
                    return Unit.INSTANCE;

                }

            }
        } catch (Throwable reason) {
            // The helper never returns; declaring a RuntimeException return type lets this line be
            // written as a throw.
            throw rethrowUnchecked(reason);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The type parameter is erased at runtime, so the cast checks nothing and the original
        // throwable, checked or not, leaves unchanged.
        throw (T) thrown;
    }
}
