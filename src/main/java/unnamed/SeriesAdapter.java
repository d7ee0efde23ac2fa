/*
 * A fragment delegate that builds the series screen on the home layout. onCreateView creates the
 * HomePresenter, inflates the binding, and sets up the toolbar and grid. onViewCreated binds the
 * presenter to the loading flag, triggers a refresh and starts collecting downloads with this
 * delegate as listener. onUpdate rebuilds the list from the view model's current downloads through
 * DownloadsModelBuilder. onCreateView must run before the other callbacks, because the binding and
 * the presenter are set there.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import tv.torrovo.downloads.DownloadsSeriesFragment;

/**
 * The screen of one series' downloads (DownloadsSeriesFragment), built on the home layout like the
 * downloads screen (DownloadsAdapter): the series' title and its downloaded episodes.
 */
public final class SeriesAdapter extends BaseBindingFragment implements OptionsChangeListener, StateListener {
    public final DownloadsSeriesFragment fragment;
    public final MediaIdRequest viewModel;
    public final CollectionViewModel collectionViewModel;
    public final SeriesSettingsViewModel args;
    public final int spanCount;

    public SeriesAdapter(DownloadsSeriesFragment fragment, MediaIdRequest viewModel, CollectionViewModel collectionViewModel,
                         SeriesSettingsViewModel args, SharedPreferences preferences) {
        super(0);
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.collectionViewModel = collectionViewModel;
        this.args = args;
        // Fixed at construction: 2 columns if useTwoColumns holds, else 3 if useThreeColumns
        // holds, else 1. Two columns win when both hold.
        this.spanCount = NavArgsBundleFactory.useTwoColumns() ? 2 : NavArgsBundleFactory.useThreeColumns() ? 3 : 1;
    }

    public final FragmentHomeBinding getBinding() {
        return (FragmentHomeBinding) this.binding;
    }

    @Override
    public final void onStateChanged(boolean z) {
        MediaIdRequest model = this.viewModel;
        // The refresh runs on the model's io dispatcher inside viewModelScope, so it outlives this
        // view and ends only with the view model. The boolean argument is not read.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.dispatchers.io, CoroutineStart.DEFAULT, (scope, continuation) -> { model.refresh(); return kotlin.Unit.INSTANCE; });
    }

    @Override
    public final void onUpdate() {
        // While loading is true a call changes nothing; the list shown stays as it was.
        if (viewModel.loading.getValue()) return;
        List list = (List) viewModel.downloads.getValue();
        // Each call hands the recycler a new DownloadsModelBuilder built from the current list.
        UiUtils.setupEpoxyController(getBinding().recycler, new DownloadsModelBuilder(list, this, false));
    }

    @Override
    public final void updateLayout(int i) {
        // A smallest screen width of 600 dp or more counts as a tablet. The received inset i
        // becomes the list padding, and the list is rebuilt.
        UiUtils.INSTANCE.setListPadding(getBinding().recycler, Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600, i);
        onUpdate();
    }

    @Override
    public final BindingFragment getHost() {
        return this.fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The presenter must exist before restoreState so the saved bundle reaches it. The
        // presenter also receives this delegate twice and the span count fixed in the constructor.
        HomePresenter presenter = new HomePresenter(fragment, this, this, new ReferrerDispatcher(29), spanCount);
        this.presenter = presenter;
        presenter.restoreState(bundle);
        // Must be set before the getBinding calls that follow.
        binding = FragmentHomeBinding.inflate(inflater, group);
        ((AppCompatTextView) getBinding().toolbar.title).setText(args.getTitle());
        ((AppCompatTextView) getBinding().toolbar.title).setVisibility(View.VISIBLE);
        ((AppCompatImageView) getBinding().toolbar.actionView).setVisibility(View.GONE);
        // The initial padding uses the current top inset; updateLayout later replaces it with the
        // inset it receives.
        UiUtils.INSTANCE.setListPadding(getBinding().recycler, Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600, UiUtils.INSTANCE.getTopInset());
        // The grid uses the span count fixed in the constructor.
        getBinding().recycler.setLayoutManager(new GridLayoutManager(fragment.requireContext(), spanCount));
        SwipeRefreshLayout root = getBinding().refreshLayout;
        // The refresh layout becomes the fragment's root view.
        return root;
    }

    @Override
    public final void onViewCreated(View view) {
        HomePresenter presenter = (HomePresenter) this.presenter;
        // The cast relies on onCreateView having created the presenter.
        presenter.bind(getBinding(), viewModel.loading);
        // Starts the first refresh through the same path a state change takes.
        onStateChanged(false);
        LifecycleOwner owner = getViewOwner();
        // Collection runs in the view lifecycle owner's scope, so it stops when the view is
        // destroyed.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LifecycleCollector2(owner, viewModel.downloads, null, this, 1));
    }
}
