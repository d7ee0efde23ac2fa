/*
 * Coroutine bodies that publish one ApiResult into a RequestViewModel state flow, with kind
 * choosing the target. Kind 0 writes to loadingState and turns errors into a
 * ShareSlotsChangedEvent. Any other kind writes to errorState and uses a ShareUsageChangedEvent
 * instead. A status ordinal of 0 publishes the result data, 1 publishes the error event, and any
 * other status leaves the flow unchanged.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import tv.evrodor.kartinatv.share.invite.dto.ShareSlotsChangedEvent;
import tv.evrodor.kartinatv.share.invite.dto.ShareUsageChangedEvent;

public final class ShareInviteCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  public final int kind;
  public final ApiResult apiResult;
  public final RequestViewModel viewModel;

  public ShareInviteCollector(ApiResult apiResult, RequestViewModel requestViewModel, Continuation continuation, int kind) {
    super(2, continuation);
    this.kind = kind;
    this.viewModel = requestViewModel;
    this.apiResult = apiResult;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Builds a fresh instance with the same result, view model and kind for each launch. Any kind
    // other than 0 becomes 1, which behaves the same.
    int kind = this.kind;
    RequestViewModel requestViewModel = this.viewModel;
    ApiResult apiResult = this.apiResult;
    switch (kind) {
      case 0:
        return new ShareInviteCollector(apiResult, requestViewModel, continuation, 0);
      default:
        return new ShareInviteCollector(apiResult, requestViewModel, continuation, 1);
    }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int kind = this.kind;
    Unit unit = Unit.INSTANCE;
    CoroutineScope coroutineScope = (CoroutineScope) obj;
    Continuation continuation = (Continuation) obj2;
    switch (kind) {
      case 0:
        // invokeSuspend here never suspends, so its return value is ignored and Unit is returned
        // directly.
        ShareInviteCollector shareInviteCollector = (ShareInviteCollector) create(coroutineScope, continuation);
        shareInviteCollector.invokeSuspend(unit);
        return unit;
      default:
        ShareInviteCollector shareInviteCollector2 = (ShareInviteCollector) create(coroutineScope, continuation);
        shareInviteCollector2.invokeSuspend(unit);
        return unit;
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    int kind = this.kind;
    Unit unit = Unit.INSTANCE;
    ApiResult apiResult = this.apiResult;
    RequestViewModel requestViewModel = this.viewModel;
    switch (kind) {
      case 0: {
        MutableStateFlow channelStateFlow = requestViewModel.loadingState;
        // Rethrows if the coroutine resumed with a failure, before the flow is touched.
        ResultKt.throwOnFailure(obj);
        int ordinal = apiResult.status.ordinal();
        if (ordinal == 0) {
          Object data = apiResult.data;
          // Success data must be non-null; a null data value throws before the flow changes.
          data.getClass();
          channelStateFlow.getClass();
          // setValue replaces the current state, and a StateFlow drops a value equal to the one it
          // already holds, so collectors see a repeated result only once.
          channelStateFlow.setValue(data);
        } else if (ordinal == 1) {
          ErrorDetail errorDetail = apiResult.error;
          // Prefer the detailed texts, fall back to the plain message.
          ErrorTexts texts;
          String title;
          // Example: with texts null and message "Timeout", the title and text are both "Timeout".
          // With no error detail at all, both are null.
          if (errorDetail == null || (texts = errorDetail.texts) == null || (title = texts.title) == null) {
            title = errorDetail != null ? errorDetail.message : null;
          }
          ErrorTexts texts2;
          String text;
          if (errorDetail == null || (texts2 = errorDetail.texts) == null || (text = texts2.text) == null) {
            text = errorDetail != null ? errorDetail.message : null;
          }
          ShareSlotsChangedEvent shareSlotsChangedEvent = new ShareSlotsChangedEvent(title, text);
          channelStateFlow.getClass();
          channelStateFlow.setValue(shareSlotsChangedEvent);
        }
        return unit;
      }
      default: {
        // Same steps as kind 0, but targeting errorState and building the usage event instead of
        // the slots event.
        MutableStateFlow channelStateFlow = requestViewModel.errorState;
        ResultKt.throwOnFailure(obj);
        int ordinal = apiResult.status.ordinal();
        if (ordinal == 0) {
          Object data = apiResult.data;
          data.getClass();
          channelStateFlow.getClass();
          channelStateFlow.setValue(data);
        } else if (ordinal == 1) {
          ErrorDetail errorDetail = apiResult.error;
          ErrorTexts texts;
          String title;
          if (errorDetail == null || (texts = errorDetail.texts) == null || (title = texts.title) == null) {
            title = errorDetail != null ? errorDetail.message : null;
          }
          ErrorTexts texts2;
          String text;
          if (errorDetail == null || (texts2 = errorDetail.texts) == null || (text = texts2.text) == null) {
            text = errorDetail != null ? errorDetail.message : null;
          }
          ShareUsageChangedEvent shareUsageChangedEvent = new ShareUsageChangedEvent(title, text);
          channelStateFlow.getClass();
          channelStateFlow.setValue(shareUsageChangedEvent);
        }
        return unit;
      }
    }
  }
}
