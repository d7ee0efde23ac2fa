/*
 * Holds loadingState and errorState, both starting as null, and one action, startRequest. Each
 * call starts a new collection in the view-model scope without touching earlier ones, and every
 * collection ends when that scope is cancelled.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public final class RequestViewModel extends BaseViewModel {
  public final RequestRepository repository;
  public final DashboardRouter preferences;
  public final CacheStore cacheStore;
  public final MutableStateFlow loadingState;
  public final MutableStateFlow errorState;

  public RequestViewModel(final RequestRepository repository, final DashboardRouter preferences, final CacheStore cacheStore) {
    super();
    // Each dependency must be non-null, or construction fails with NullPointerException.
    repository.getClass();
    preferences.getClass();
    cacheStore.getClass();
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
  public final void startRequest(final String s, final boolean b) {
    // s must be non-null, and b goes to the repository request unchanged.
    s.getClass();
    final RequestRepository repository = this.repository;
    repository.getClass();
    final ResultMappingCoroutine request = new ResultMappingCoroutine(null, repository, s, b, 2);
    final FlowWrapper flow = new FlowWrapper(7, request);
    final ErrorMapper errorMapper = new ErrorMapper("requestCode", 0, null);
    final CatchingFlow catchingFlow = new CatchingFlow(flow, errorMapper, 1);
    final StartAction startAction = new StartAction(2, null, 0);
    final Flow started = FlowKt.onStart(catchingFlow, startAction);
    final ResultCollector collector = new ResultCollector(this, null, 0);
    // onEach sits upstream of flowOn, so the ResultCollector work also runs on cacheStore.io,
    // while launchIn only ties the collection's lifetime to the view model.
    FlowKt.launchIn(FlowKt.flowOn(FlowKt.onEach(started, collector), this.cacheStore.io), ViewModelKt.getViewModelScope(this));
  }
}
