/*
 * Stores one index and three objects and later passes them to a receiver given as the argument.
 * accept reads them as an EventDispatcher, LoadDetails and MediaDetails and calls onStreamStarted
 * with the dispatcher's key and value. visit reads them as an EventContext and two LoadInfo and
 * calls onEvent. Each method's casts match only one constructor, so an instance suits only the
 * method paired with the constructor that built it.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class DelegatingConsumer implements Consumer, ActionHandler
{
    public final Object target;
    public final int index;
    public final Object first;
    public final Object second;
    
    public DelegatingConsumer(final int index, final EventContext target, final LoadInfo first, final LoadInfo second) {
        this.target = target;
        this.index = index;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public void accept(final Object o) {
        final MediaSourceEventListener.EventDispatcher mapBuilder = (MediaSourceEventListener.EventDispatcher)this.target;
        final LoadDetails loadDetails = (LoadDetails)this.first;
        final MediaDetails mediaDetails = (MediaDetails)this.second;
        ((StreamCallback)o).onStreamStarted(mapBuilder.key, (PeriodId)mapBuilder.value, loadDetails, mediaDetails, this.index);
    }
    
    @Override
    public void visit(final Object o) {
        final EventContext eventContext = (EventContext)this.target;
        final LoadInfo loadInfo = (LoadInfo)this.first;
        final LoadInfo loadInfo2 = (LoadInfo)this.second;
        final EventReceiver eventReceiver = (EventReceiver)o;
        // Throws NullPointerException on a null receiver before onEvent runs.
        eventReceiver.getClass();
        eventReceiver.onEvent(this.index, eventContext, loadInfo, loadInfo2);
    }
    
    public DelegatingConsumer(final MediaSourceEventListener.EventDispatcher target, final LoadDetails first, final MediaDetails second, final int index) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.index = index;
    }
}
