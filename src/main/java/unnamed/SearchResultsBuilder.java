/*
 * One Function1 serves two unrelated callers, chosen by variant, with five untyped captured
 * arguments whose meaning depends on that variant. In variant 0, each call takes one back stack
 * entry, slices a shared list from a shared counter and hands the slice to the navigation
 * controller. The other variant fills an Epoxy controller for the search screen: either recent
 * history queries, or channel and library result sections followed by an optional empty-state
 * message. Both return Unit.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import kotlin.Pair;
import kotlin.Unit;
import tv.evrodor.kartinatv.search.dto.SearchEpgChannel;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaSearchItem;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Variant 0 restores back stack entries; any other variant builds the search result models.
public final class SearchResultsBuilder implements Function1 {
    public final int variant;
    /**
     * Argument slots are cast inside invoke; a wrong type for the chosen variant fails there with
     * ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;

    public SearchResultsBuilder(
            Object first,
            Object second,
            Object third,
            Object fourth,
            Object fifth,
            int variant) {
        this.variant = variant;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.fifthArg = fifth;
    }

    @Override // unnamed.SuspendFunction1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                Channel channel = (Channel) this.firstArg;
                ArrayList arrayList = (ArrayList) this.secondArg;
                Counter counter = (Counter) this.thirdArg;
                NavigationController navigationController = (NavigationController) this.fourthArg;
                Bundle bundle = (Bundle) this.fifthArg;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) obj;
                // getClass() serves as a null check: a null entry throws NullPointerException
                // before any state changes.
                backStackEntry.getClass();
                // The flag is set on every call, even when the entry is not found in the list.
                channel.flag = true;
                int indexOf = arrayList.indexOf(backStackEntry);
                List entries;
                // The slice runs from counter.count up to and including the entry. For example,
                // count 2 with the entry at index 4 yields indices 2 to 4 and moves count to 5.
                // Entries must therefore arrive in list order, since an index below count - 1
                // makes subList throw.
                if (indexOf != -1) {
                    int start = counter.count;
                    int end = indexOf + 1;
                    // subList is a view backed by arrayList, so later structural changes to that
                    // list affect it.
                    entries = arrayList.subList(start, end);
                    counter.count = end;
                } else {
                    // An entry missing from the list gets no entries and leaves the counter
                    // unchanged.
                    entries = EmptyList.INSTANCE;
                }
                navigationController.addEntry(backStackEntry.getDestination(), bundle, backStackEntry, entries);
                return Unit.INSTANCE;
            }
            default: {
                // charSequence decides branches only through its length; results holds pairs of a
                // section type and its item list.
                CharSequence charSequence = (CharSequence) this.firstArg;
                SearchFragmentDelegate searchFragmentDelegate = (SearchFragmentDelegate) this.secondArg;
                List history = (List) this.thirdArg;
                List results = (List) this.fourthArg;
                String query = (String) this.fifthArg;
                EpoxyController modelController = (EpoxyController) obj;
                modelController.getClass();
                int columnCount = searchFragmentDelegate.columnCount;
                Fragment fragment = searchFragmentDelegate.fragment;
                // Results are shown once the input reaches 3 characters, or when there is no
                // history. For example, "ab" with saved history lists history instead, while "abc"
                // or an empty history shows results.
                if (!(charSequence.length() < 3) || history.isEmpty()) {
                    // Only the types channels and mediateka add models; any other pair is skipped.
                    for (Pair vodResult : (List<Pair>) results) {
                        String resultType = (String) vodResult.getFirst();
                        List data = (List) vodResult.getSecond();
                        if (Intrinsics.areEqual(resultType, "channels")) {
                            if (data == null) {
                                data = null;
                            }
                            if (data != null) {
                                // The title comes from a string resource resolved through the
                                // fragment's context; requireContext throws if the fragment is not
                                // attached.
                                String string = fragment.requireContext().getString(2132017822);
                                string.getClass();
                                if (!data.isEmpty()) {
                                    // Timeshift is read from shared preferences, 0 when unset, and
                                    // handed to the carousel builder.
                                    int timeshift = ((SharedPreferences) Injector.preferences.get(AppUtils.getContext())).getInt("timeshift", 0);
                                    CardHeaderModel_ cardHeaderModel_ = new CardHeaderModel_();
                                    cardHeaderModel_.withId("search_channels_carousel_header");
                                    cardHeaderModel_.withTitle(string);
                                    int spacing = CommonUtils2.dpToPx(12);
                                    cardHeaderModel_.checkMutable();
                                    cardHeaderModel_.spacing = spacing;
                                    // Header spans are computed from the delegate's column count.
                                    cardHeaderModel_.spanSizeCallback = new Logger3(columnCount, 20);
                                    modelController.add(cardHeaderModel_);
                                    // Carousel models are built into a separate builder, and only
                                    // its resulting model is added to this controller.
                                    ChannelsCarouselModelBuilder channelsCarouselModelBuilder = new ChannelsCarouselModelBuilder(query, data, timeshift, searchFragmentDelegate);
                                    ChannelsBuilder channelsBuilder = new ChannelsBuilder();
                                    channelsCarouselModelBuilder.buildInto(channelsBuilder);
                                    modelController.add(channelsBuilder.model);
                                }
                                // This builder only ever sets hasResults to true, so it remains
                                // true on later calls unless it is cleared outside this method.
                                if (!data.isEmpty()) {
                                    searchFragmentDelegate.hasResults = true;
                                }
                            }
                        } else if (Intrinsics.areEqual(resultType, "mediateka")) {
                            if (data == null) {
                                data = null;
                            }
                            if (data != null) {
                                // Poster size and margins are fetched once per section and shared
                                // by every item model.
                                PosterSize posterSize = (PosterSize) searchFragmentDelegate.gridAdapter$delegate.getValue();
                                Margins margins = (Margins) searchFragmentDelegate.spanLookup$delegate.getValue();
                                if (!data.isEmpty()) {
                                    CardHeaderModel_ cardHeaderModel_ = new CardHeaderModel_();
                                    // Header id and title are fixed literals, not resource
                                    // strings.
                                    cardHeaderModel_.withId("mediateka_carousel_header_Результаты_");
                                    cardHeaderModel_.withTitle("Результаты");
                                    int spacing = CommonUtils2.dpToPx(12);
                                    cardHeaderModel_.checkMutable();
                                    cardHeaderModel_.spacing = spacing;
                                    cardHeaderModel_.spanSizeCallback = new Logger3(columnCount, 10);
                                    modelController.add(cardHeaderModel_);
                                    for (MediatekaSearchItem parcelableItem : (List<MediatekaSearchItem>) data) {
                                        String origin = parcelableItem.getOrigin();
                                        String logo;
                                        // Library items whose origin is epg take the logo from
                                        // their channel, or null when there is none; other items
                                        // look a logo up by origin.
                                        if (Intrinsics.areEqual(origin, "epg")) {
                                            SearchEpgChannel epgItem = parcelableItem.getChannel();
                                            if (epgItem != null) {
                                                logo = epgItem.getLogo();
                                            } else {
                                                logo = null;
                                            }
                                        } else {
                                            logo = ImageUrls.getCachedFirst(origin);
                                        }
                                        SearchLogoModel_ searchLogoModel_ = new SearchLogoModel_();
                                        // Item ids append the item id to a fixed prefix, keeping
                                        // models distinct within the section.
                                        searchLogoModel_.withId("mediateka_search_carousel_item_" + parcelableItem.getId());
                                        searchLogoModel_.checkMutable();
                                        searchLogoModel_.logo = logo;
                                        // The poster URL comes from the item's preferred image,
                                        // passed through the URL resolver.
                                        String resolveUrl = ImageUrls.resolveUrl(parcelableItem.getPosters().getPreferredImage());
                                        searchLogoModel_.checkMutable();
                                        searchLogoModel_.poster = resolveUrl;
                                        searchLogoModel_.checkMutable();
                                        searchLogoModel_.origin = origin;
                                        searchLogoModel_.checkMutable();
                                        searchLogoModel_.size = posterSize;
                                        searchLogoModel_.checkMutable();
                                        searchLogoModel_.margins = margins;
                                        // Clicks carry the item, its section type and the delegate
                                        // to the dispatcher.
                                        ItemClickDispatcher itemClickDispatcher = new ItemClickDispatcher(parcelableItem, resultType, searchFragmentDelegate, 24);
                                        searchLogoModel_.checkMutable();
                                        searchLogoModel_.clickListener = new WrappedEpoxyModelClickListener(itemClickDispatcher);
                                        modelController.add(searchLogoModel_);
                                    }
                                }
                                if (!data.isEmpty()) {
                                    searchFragmentDelegate.hasResults = true;
                                }
                            }
                        }
                    }
                    // Only the first UI config matters; with no config, playerOn is false and no
                    // empty message appears.
                    TelevisionUiConfig config = (TelevisionUiConfig) CollectionsKt.firstOrNull(searchFragmentDelegate.viewModel.repository.uiConfigs.getValue());
                    boolean playerOn = config != null && config.playerOn;
                    // A message is chosen only when nothing was found and playerOn is set. Inputs
                    // of 3 or more characters get the first resource; shorter ones, reachable here
                    // only with empty history, get the second.
                    Integer messageRes = (searchFragmentDelegate.hasResults || !playerOn) ? null : charSequence.length() >= 3 ? 2132017311 : 2132017320;
                    if (messageRes != null) {
                        int intValue = messageRes.intValue();
                        EmptyTextTouchModel_ emptyTextTouchModel_ = new EmptyTextTouchModel_();
                        // The message text doubles as the model id.
                        emptyTextTouchModel_.withId(fragment.getString(intValue));
                        String message = fragment.getString(intValue);
                        emptyTextTouchModel_.checkMutable();
                        emptyTextTouchModel_.text = message;
                        emptyTextTouchModel_.spanSizeCallback = new DelegateAction(searchFragmentDelegate, 3);
                        modelController.add(emptyTextTouchModel_);
                    }
                } else {
                    // Up to the first five history entries become text rows, each using the query
                    // text itself as both id and label.
                    for (String historyQuery : (List<String>) CollectionsKt.take(history, 5)) {
                        TextModel_ textModel_ = new TextModel_();
                        textModel_.withId(historyQuery);
                        textModel_.checkMutable();
                        textModel_.text = historyQuery;
                        // Tapping a history row sends that query string to the dispatcher along
                        // with the delegate.
                        ItemClickDispatcher dispatchHolder = new ItemClickDispatcher(searchFragmentDelegate, 9, historyQuery);
                        textModel_.checkMutable();
                        textModel_.clickListener = new WrappedEpoxyModelClickListener(dispatchHolder);
                        textModel_.spanSizeCallback = new DelegateAction(searchFragmentDelegate, 0);
                        modelController.add(textModel_);
                    }
                    // The clear-history row appears only when the input is empty; for example,
                    // input "ab" shows history rows without it.
                    if (charSequence.length() == 0) {
                        ClearHistoryModel_ clearHistoryModel_ = new ClearHistoryModel_();
                        clearHistoryModel_.withId("clear_search_history");
                        DelegateAction clearAction = new DelegateAction(searchFragmentDelegate, 1);
                        clearHistoryModel_.checkMutable();
                        clearHistoryModel_.clickListener = new WrappedEpoxyModelClickListener(clearAction);
                        clearHistoryModel_.spanSizeCallback = new DelegateAction(searchFragmentDelegate, 2);
                        modelController.add(clearHistoryModel_);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
