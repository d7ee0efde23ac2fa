package unnamed;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RequestViewModel extends BaseViewModel {
  public final RequestRepository repository;
  public final DashboardRouter preferences;
  public final CacheStore cacheStore;
  public final MutableStateFlow loadingState;
  public final MutableStateFlow errorState;

  public RequestViewModel(final RequestRepository repository, final DashboardRouter preferences, final CacheStore cacheStore) {
    repository.getClass();
    preferences.getClass();
    cacheStore.getClass();
    super();
    this.repository = repository;
    this.preferences = preferences;
    this.cacheStore = cacheStore;
    this.loadingState = StateFlowKt.MutableStateFlow(null);
    this.errorState = StateFlowKt.MutableStateFlow(null);
  }

  /**
   * Requests s through the repository, and errors are mapped under "requestCode". Results go to
   * ResultCollector. flowOn covers the whole chain, so it runs on cacheStore.io, launched
   * in this view model's scope.
   */
  public final void requestBlock(final String s, final boolean b) {
    s.getClass();
    final RequestRepository repository = this.repository;
    repository.getClass();
    final ResultMappingCoroutine request = new ResultMappingCoroutine(null, repository, s, b, 2);
    final FlowWrapper flow = new FlowWrapper(7, request);
    final ErrorMapper errorMapper = new ErrorMapper("requestCode", 0, null);
    final CatchingFlow catchingFlow = new CatchingFlow(flow, errorMapper, 1);
    final StartAction startAction = new StartAction(2, null, 0);
    final FlowOperator started = new FlowOperator(startAction, catchingFlow);
    final ResultCollector collector = new ResultCollector(this, null, 0);
    FlowKt.launchIn(FlowOps.flowOn(new FlowOperator(started, collector, 2), this.cacheStore.io), ViewModelKt.getViewModelScope(this));
  }
}
