/*
 * Keeps two weak maps keyed by throwable: one marking which throwables have been seen, and one
 * holding the span names, span extras and innermost span id captured for them. recordThrowable
 * first marks the throwable. Only if nothing in its cause chain was seen before does it either
 * copy span data already stored for a cause or snapshot the current span chain. Entries disappear
 * once their throwable is garbage-collected, because both maps hold their keys weakly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.WeakHashMap;
import com.google.common.collect.ImmutableList;

// Records each throwable once and attaches the span chain that was active when it was first seen
public abstract class ExceptionRecorder {
  /**
   * The value is true when the throwable was recorded while it or one of its causes was already
   * present, and false when it was the first of its chain.
   */
  public static final WeakHashMap recordedThrowables;
  public static final WeakHashMap spanInfoByThrowable;

  static {
    spanInfoByThrowable = new WeakHashMap();
    recordedThrowables = new WeakHashMap();
  }

  public static void recordThrowable(Throwable throwable) {
    Throwable recordedCause = null;
    WeakHashMap recorded = ExceptionRecorder.recordedThrowables;
    synchronized(recorded) {
      // The walk starts at the throwable itself, so recording the same throwable twice finds it
      // and stores true.
      for(Throwable cause = throwable; true; cause = cause.getCause()) {
        if(cause != null) {
          if(recorded.containsKey(cause)) {
            recordedCause = cause;
            break;
          }
          continue;
        }
        break;
      }
      recorded.put(throwable, recordedCause == null ? false : true);
    }

    if(recordedCause == null) {
      WeakHashMap spanInfo = ExceptionRecorder.spanInfoByThrowable;
      TraceMarker marker = null;
      synchronized(spanInfo) {
        Throwable cause = throwable;
        while(cause != null) {
          if(spanInfo.containsKey(cause)) {
            break;
          }
          cause = cause.getCause();
        }
        // A cause with stored span data lends that same entry to the throwable; the marker only
        // signals that no fresh capture is needed.
        if(cause != null) {
          spanInfo.put(throwable, ((ConfigKey)spanInfo.get(cause)));
          marker = new TraceMarker();
        }
      }

      if(marker == null) {
        Span current = SpanContext.current().activeSpan;
        if(current != null) {
          ArrayList spans = new ArrayList();
          Span node = current;
          // Collects spans from the active one outward through its parents, so index 0 is the
          // innermost span, whose id is kept.
          while(node != null) {
            spans.add(node);
            node = node.parent;
          }

          UUID id = ((Span)spans.get(0)).id;
          ((Span)spans.get(0)).getClass();
          ImmutableList.Builder extras = ImmutableList.builderWithExpectedSize(spans.size());
          ImmutableList.Builder names = ImmutableList.builderWithExpectedSize(spans.size());
          Iterator it = Closeables.snapshot(spans).iterator();
          while(it.hasNext()) {
            Span span = (Span)it.next();
            names.add(span.name);
            extras.add(span.getExtras());
          }

          WeakHashMap spanInfoMap = ExceptionRecorder.spanInfoByThrowable;
          synchronized(spanInfoMap) {
            ImmutableList spanNames = names.build();
            if(spanNames == null) {
              throw new NullPointerException("Null spansNames");
            }

            ImmutableList spanExtras = extras.build();
            if(spanExtras == null) {
              throw new NullPointerException("Null extras");
            }

            spanInfoMap.put(throwable, new ConfigKey(spanNames, spanExtras, id));
          }
        }
      }
    }
  }
}
