/*
 * Shows a grid of programmes found by the channel search view model and lets the user play one
 * from the archive. The constructor wires three view models lazily and picks a column count from
 * the layout class. onCreateView inflates and binds the header and list, and onViewCreated applies
 * insets, padding and the grid, then feeds each results emission into the adapter. Tapping a
 * programme runs playArchive, which packs it into an AccountInfo and dispatches it through
 * CollectionViewModel. The binding exists only between onCreateView and onDestroyView.
 */
package tv.evrodor.kartinatv.tv.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;

import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;

import unnamed.ActionClickListener3;
import unnamed.HiltBaseFragment;
import tv.evrodor.kartinatv.tv.dto.EpgItem;
import unnamed.ChannelSearchViewModel;
import unnamed.CollectionViewModel;
import unnamed.AccountInfo;
import unnamed.ErrorReporter;
import unnamed.FragmentFactory;
import unnamed.HelpBinding;
import unnamed.IncludedHeaderBinding;
import unnamed.EpgProgrammeAdapter;
import unnamed.LazyInitializer;
import unnamed.NavArgsBundleFactory;
import androidx.recyclerview.widget.RecyclerView;
import unnamed.PlayerViewModel;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.FlowLiveDataConversions;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StoreProducer;
import java.util.List;
import unnamed.UiUtils;
import unnamed.ViewModelFactoryCreator;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleKt;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KClass;

public final class EpgPlaylistSearchFragment extends HiltBaseFragment {
  public final ViewModelLazy searchViewModel$delegate;

  public final ViewModelLazy settingsViewModel$delegate;

  public final ViewModelLazy playlistViewModel$delegate;

  public final Lazy layoutManager$delegate;

  public final RecyclerView.OnScrollListener scrollListener;

  public final RecyclerView.ItemDecoration itemSpacing;

  public final Lazy adapter$delegate;

  public HelpBinding binding;

  public final int spanCount;

  public EpgPlaylistSearchFragment() {
    FragmentFactory ownerProducer = new FragmentFactory(this, 6);
    LazyInitializer ownerInitializer = new LazyInitializer(4, ownerProducer);
    LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
    // The search view model's store and extras come from this owner, resolved once on first use;
    // NONE mode skips locking, so it must only be read from one thread.
    Lazy owner = LazyKt.lazy(mode, ownerInitializer);
    KClass searchKey = Reflection.createKotlinClass(ChannelSearchViewModel.class);
    StoreProducer storeProducer = new StoreProducer(owner, 6);
    StoreProducer extrasProducer = new StoreProducer(owner, 7);
    // Three columns is the default, and it is kept only when the layout is extra-wide but not
    // wide.
    int columns = 3;
    ViewModelFactoryCreator factoryProducer = new ViewModelFactoryCreator(this, 3, owner);
    searchViewModel$delegate = new ViewModelLazy(searchKey, storeProducer, factoryProducer, extrasProducer);
    KClass settingsKey = Reflection.createKotlinClass(CollectionViewModel.class);
    FragmentFactory settingsStore = new FragmentFactory(this, 0);
    FragmentFactory settingsExtras = new FragmentFactory(this, 1);
    FragmentFactory settingsFactory = new FragmentFactory(this, 2);
    settingsViewModel$delegate = new ViewModelLazy(settingsKey, settingsStore, settingsFactory, settingsExtras);
    KClass playlistKey = Reflection.createKotlinClass(PlayerViewModel.class);
    FragmentFactory playlistStore = new FragmentFactory(this, 3);
    FragmentFactory playlistExtras = new FragmentFactory(this, 4);
    FragmentFactory playlistFactory = new FragmentFactory(this, 5);
    playlistViewModel$delegate = new ViewModelLazy(playlistKey, playlistStore, playlistFactory, playlistExtras);
    // Grid column count depends on the device layout class.
    if (NavArgsBundleFactory.isWideLayout()) {
      // For example, a wide layout gets two columns whatever isExtraWideLayout says, and a layout
      // that is neither wide nor extra-wide gets one.
      columns = 2;
    } else if (!NavArgsBundleFactory.isExtraWideLayout()) {
      columns = 1;
    }
    spanCount = columns;
    scrollListener = new RecyclerView.OnScrollListener() { };
    itemSpacing = new RecyclerView.ItemDecoration() { };
    // The click callback returns null to supply the value the Kotlin function type expects.
    adapter$delegate = LazyKt.lazy(mode, () -> new EpgProgrammeAdapter(item -> { playArchive(item); return null; }));
    layoutManager$delegate = LazyKt.lazy(mode, () -> new GridLayoutManager(getContext(), spanCount));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates with the activity's inflater instead of the one passed in, and does not attach,
    // because the fragment manager attaches the returned view.
    View root = requireActivity().getLayoutInflater().inflate(2131558463, container, false);
    // missingId always names the view looked up last, so the error below reports whichever lookup
    // failed: the header first, then the list.
    int missingId = 2131361901;
    View headerView = ViewBindings.findChildViewById(root, 2131361901);
    if (headerView != null) {
      IncludedHeaderBinding header = IncludedHeaderBinding.bind(headerView);
      LinearLayout layout = (LinearLayout) root;
      missingId = 2131362217;
      DimensionRecyclerView list = (DimensionRecyclerView) ViewBindings.findChildViewById(root, 2131362217);
      if (list != null) {
        // The root LinearLayout fills both the root slot and the container slot of the binding.
        binding = new HelpBinding(layout, header, layout, list, 17);
        ((AppCompatTextView) header.title).setText(getString(2132017728));
        ((AppCompatTextView) ((IncludedHeaderBinding) binding.header).title).setVisibility(0);
        return (LinearLayout) binding.root;
      }
    }
    // Reached only when a required child is absent; the fragment then has no view, and binding
    // stays null.
    ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    return null;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding releases the destroyed view tree; binding is null from here on, so any
    // access before the next onCreateView throws.
    binding = null;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Relies on onCreateView having set binding; Android calls onViewCreated only when that method
    // returned a view.
    LinearLayout content = (LinearLayout) binding.container;
    UiUtils.applyTopInset(content);
    // The padding flag is true on screens whose smallest width is at least 600dp, read from the
    // system configuration rather than from this fragment's context.
    UiUtils.INSTANCE.setListPadding((DimensionRecyclerView) binding.content, Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600, 0);
    ((DimensionRecyclerView) binding.content).setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    ((AppCompatImageView) ((IncludedHeaderBinding) binding.header).backButton).setOnClickListener(new ActionClickListener3(5, this));
    TextView title = (AppCompatTextView) ((IncludedHeaderBinding) binding.header).title;
    ViewModelLazy searchViewModel = this.searchViewModel$delegate;
    // The title from the search view model replaces the string set in onCreateView.
    title.setText(((ChannelSearchViewModel) searchViewModel.getValue()).title);
    StateFlow results = ((ChannelSearchViewModel) searchViewModel.getValue()).results;
    LifecycleOwner owner = getViewLifecycleOwner();
    owner.getLifecycle();
    // Collect the search results while the view lifecycle is active.
    ((DimensionRecyclerView) binding.content).setAdapter((EpgProgrammeAdapter) adapter$delegate.getValue());
    // asLiveData ties collection to the view lifecycle owner, so emissions stop once the view is
    // destroyed; each new list replaces the adapter's items.
    FlowLiveDataConversions.asLiveData(results).observe(owner, list -> ((EpgProgrammeAdapter) adapter$delegate.getValue()).setItems((List) list));
  }

  /**
   * Plays the programme from the archive: its channel, its start, the programme's own links (its
   * play link carries the start), handed to the activity's collection view model.
   */
  public final void playArchive(EpgItem item) {
    ChannelSearchViewModel searchViewModel = (ChannelSearchViewModel) this.searchViewModel$delegate.getValue();
    AccountInfo info = new AccountInfo();
    info.program = item;
    // The programme start fills the start time, the position and the programme id alike.
    info.startTime = item.getStart();
    info.position = item.getStart();
    info.programId = item.getStart();
    // The request is marked as not live; the mode value is passed through unchanged.
    info.live = false;
    info.mode = 2;
    // Channel id and title come from the search view model, not from the programme, so every
    // result is played on the searched channel.
    info.channelId = searchViewModel.channelId;
    info.channelTitle = searchViewModel.title;
    info.programTitle = item.getTitle();
    info.links = item.getLinks().copy();
    ((CollectionViewModel) this.settingsViewModel$delegate.getValue()).dispatch(info);
  }
}
