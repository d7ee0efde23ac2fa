/*
 * Forwards load and DRM events reported for one child of a composite source to that composite
 * source's listeners, after rewriting the window index, period id and media times into the
 * composite's terms. Every callback first calls syncEventTargets, which drops the event when the
 * period cannot be mapped and otherwise makes sure both cached dispatchers point at the mapped
 * window and period. Load callbacks then pass their data through adjustLoadEventTimes before
 * queuing a task on eventDispatcher. DRM callbacks go straight to drmDispatcher. Both dispatchers
 * are shared mutable state: each sync may replace them, so callers must use them only after
 * syncing.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaEventForwarder implements StreamCallback, DrmEventListener {
   public final CompositeSource source;
   public final Object windowId;
   /**
    * Replaced by syncEventTargets whenever the mapped window index or period id changes; shares
    * the composite source's listener list, so listeners registered there are reached.
    */
   public MapBuilder eventDispatcher;
   public DrmEventDispatcher drmDispatcher;

   public MediaEventForwarder(final CompositeSource source, final Object windowUid) {
      this.source = source;
      // Starts at window index 0 with no period, so the first sync rebuilds these dispatchers
      // unless the child maps to index 0 with a null period.
      this.eventDispatcher = new MapBuilder((CopyOnWriteArrayList) source.eventDispatcher.listeners, 0, null);
      this.drmDispatcher = new DrmEventDispatcher(source.drmDispatcher.listeners, 0, null);
      this.windowId = windowUid;
   }

   @Override
   public final void onHeadersReceived(final int windowIndex, final PeriodId mediaPeriodId, final LoadInfo loadEventInfo, final LoadData mediaLoadData) {
      if (this.syncEventTargets(windowIndex, mediaPeriodId)) {
         this.eventDispatcher.dispatch(new LoadEventTask(this.eventDispatcher, loadEventInfo, this.adjustLoadEventTimes(mediaLoadData, mediaPeriodId), 1));
      }

   }

   @Override
   public final void onDataReceived(final int windowIndex, final PeriodId mediaPeriodId, final LoadInfo loadEventInfo, final LoadData mediaLoadData) {
      if (this.syncEventTargets(windowIndex, mediaPeriodId)) {
         this.eventDispatcher.dispatch(new LoadEventTask(this.eventDispatcher, loadEventInfo, this.adjustLoadEventTimes(mediaLoadData, mediaPeriodId), 0));
      }

   }

   @Override
   public final void onStreamError(final int windowIndex, final PeriodId mediaPeriodId, final LoadInfo loadEventInfo, final LoadData mediaLoadData, final IOException error, final boolean wasCanceled) {
      if (this.syncEventTargets(windowIndex, mediaPeriodId)) {
         this.eventDispatcher.dispatch(new LoadErrorTask(this.eventDispatcher, loadEventInfo, this.adjustLoadEventTimes(mediaLoadData, mediaPeriodId), error, wasCanceled));
      }

   }

   @Override
   public final void onStreamStarted(final int windowIndex, final PeriodId mediaPeriodId, final LoadInfo loadEventInfo, final LoadData mediaLoadData, final int randomApiModuleId) {
      if (this.syncEventTargets(windowIndex, mediaPeriodId)) {
         this.eventDispatcher.dispatch(new DelegatingConsumer(this.eventDispatcher, loadEventInfo, this.adjustLoadEventTimes(mediaLoadData, mediaPeriodId), randomApiModuleId));
      }

   }

   @Override
   public final void onStreamClosed(final int windowIndex, final PeriodId mediaPeriodId, final LoadData mediaLoadData) {
      if (this.syncEventTargets(windowIndex, mediaPeriodId)) {
         this.eventDispatcher.dispatch(new LoadDataTask(this.eventDispatcher, 5, this.adjustLoadEventTimes(mediaLoadData, mediaPeriodId)));
      }

   }

   @Override
   public final void onStreamReset(final int windowIndex, final PeriodId mediaPeriodId, final LoadData mediaLoadData) {
      if (this.syncEventTargets(windowIndex, mediaPeriodId)) {
         MapBuilder dispatcher = this.eventDispatcher;
         LoadData adjustedData = this.adjustLoadEventTimes(mediaLoadData, mediaPeriodId);
         // The period id comes from the dispatcher that was just synced. If the event arrived with
         // a null mediaPeriodId, the synced dispatcher also holds null, and requireNonNull throws
         // NullPointerException instead of dispatching.
         PeriodId periodId = (PeriodId) dispatcher.periodId;
         Objects.requireNonNull(periodId);
         dispatcher.dispatch(new PeriodLoadDataTask(dispatcher, periodId, adjustedData));
      }

   }

   @Override
   public final void onDrmSessionReleased(final int windowIndex, final PeriodId mediaPeriodId) {
      if (this.syncEventTargets(windowIndex, mediaPeriodId)) {
         this.drmDispatcher.drmSessionReleased();
      }

   }

   @Override
   public final void onDrmKeysLoaded(final int windowIndex, final PeriodId mediaPeriodId, final int drmKeysLoaded) {
      if (this.syncEventTargets(windowIndex, mediaPeriodId)) {
         this.drmDispatcher.drmKeysLoaded(drmKeysLoaded);
      }

   }

   @Override
   public final void onDrmSessionManagerError(final int windowIndex, final PeriodId mediaPeriodId, final Exception drmSessionManagerError) {
      if (this.syncEventTargets(windowIndex, mediaPeriodId)) {
         this.drmDispatcher.drmSessionManagerError(drmSessionManagerError);
      }

   }

   @Override
   public final void onDrmKeysRemoved(final int windowIndex, final PeriodId mediaPeriodId) {
      if (this.syncEventTargets(windowIndex, mediaPeriodId)) {
         this.drmDispatcher.drmKeysRemoved();
      }

   }

   @Override
   public final void onDrmParamsScreenOutcome(final int windowIndex, final PeriodId mediaPeriodId, final OutcomeFactory drmParamsScreenOutcome) {
      if (this.syncEventTargets(windowIndex, mediaPeriodId)) {
         this.drmDispatcher.drmParamsScreenOutcome(drmParamsScreenOutcome);
      }

   }

   // Maps the period id to the child source and rebuilds the dispatchers when the target changed.
   public final boolean syncEventTargets(final int windowIndex, final PeriodId mediaPeriodId) {
      // A null mediaPeriodId is accepted and stays null, so window-level events still reach
      // listeners with no period attached.
      PeriodId oldId = null;
      if (mediaPeriodId != null) {
         oldId = this.source.getPeriodIdForChild(this.windowId, mediaPeriodId);
         // A non-null id that the composite source cannot map means the event belongs to no period
         // it exposes; returning false makes every caller drop the event.
         if (oldId == null) {
            return false;
         }
      }

      int childIndex = this.source.getWindowIndexForChild(windowIndex, this.windowId);
      MapBuilder currentEvents = this.eventDispatcher;
      // Rebuilds only when the index or period differs from the cached one, so repeated events for
      // the same target reuse one dispatcher instead of allocating per event.
      if (currentEvents.windowIndex != childIndex || !Objects.equals((PeriodId) currentEvents.periodId, oldId)) {
         MapBuilder sourceEvents = this.source.eventDispatcher;
         this.eventDispatcher = new MapBuilder((CopyOnWriteArrayList) sourceEvents.listeners, childIndex, oldId);
      }

      DrmEventDispatcher currentDrm = this.drmDispatcher;
      // The DRM dispatcher is checked separately because it tracks its own window and period and
      // can lag behind eventDispatcher.
      if (currentDrm.windowIndex != childIndex || !Objects.equals(currentDrm.periodId, oldId)) {
         this.drmDispatcher = new DrmEventDispatcher(this.source.drmDispatcher.listeners, childIndex, oldId);
      }

      return true;
   }

   public final LoadData adjustLoadEventTimes(final LoadData mediaLoadData, PeriodId mediaPeriodId) {
      // Each bound is mapped on its own through the composite source. The original object is
      // returned when neither time changes. For example, if 5000 maps to 7000 and 9000 stays 9000,
      // a new LoadData is built with 7000 and 9000 and every other field is copied.
      long adjustedMediaStartTimeMs = this.source.getTimeForChild(mediaLoadData.startTimeMs, this.windowId);
      long adjustedMediaEndTimeMs = this.source.getTimeForChild(mediaLoadData.endTimeMs, this.windowId);
      return adjustedMediaStartTimeMs == mediaLoadData.startTimeMs && adjustedMediaEndTimeMs == mediaLoadData.endTimeMs ? mediaLoadData : new LoadData(mediaLoadData.dataType, mediaLoadData.trackType, mediaLoadData.trackFormat, mediaLoadData.selectionReason, mediaLoadData.selectionData, adjustedMediaStartTimeMs, adjustedMediaEndTimeMs);
   }
}
