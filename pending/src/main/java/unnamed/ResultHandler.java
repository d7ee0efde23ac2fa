/*
 * A flow collector whose kind, fixed at construction, decides how each emitted value updates the
 * delegate. Kind 0 only calls onUpdate, kind 1 binds a poster for a channel, and any other kind
 * shows a continue-watching section title. Channel and section values arrive as lists, and an
 * empty list changes nothing. Each emit finishes without suspending and returns Unit.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class ResultHandler implements FlowCollector {
    public final int kind;
    public final FragmentDelegate delegate;

    public ResultHandler(ComponentHolder componentHolder, FragmentDelegate fragmentDelegate, int i) {
        this.kind = i;
        this.delegate = fragmentDelegate;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.kind;
        Unit unit2 = Unit.INSTANCE;
        FragmentDelegate delegate = this.delegate;
        switch (i) {
            case 0:
                delegate.onUpdate();
                return unit2;
            case 1:
                List channels = (List) obj;
                if (!channels.isEmpty()) {
                    // Prefers the channel already held in the delegate's state and falls back to
                    // the first emitted channel, so a list [a, b] with no stored channel binds a.
                    ChannelHolder channelHolder = (ChannelHolder) ((ValueHolder) ((ResultFetcher) delegate.state).channelState.getValue()).value;
                    if (channelHolder == null) {
                        channelHolder = (ChannelHolder) CollectionsKt.first(channels);
                    }
                    delegate.bindPoster(channelHolder);
                }
                return unit2;
            default:
                List sections = (List) obj;
                if (!sections.isEmpty()) {
                    ContinueSection continueSection = (ContinueSection) ((ValueHolder) ((ResultFetcher) delegate.state).sectionState.getValue()).value;
                    // When no section is stored, a default section from ContinueSectionFactory
                    // supplies the title that is made visible below.
                    if (continueSection == null) {
                        ContinueSection.Companion.getClass();
                        continueSection = ContinueSectionFactory.createDefault();
                    }
                    ((AppCompatTextView) delegate.getStartBinding().continueWatching.sectionTitle).setVisibility(0);
                    ((AppCompatTextView) delegate.getStartBinding().continueWatching.sectionTitle).setText(continueSection.title);
                }
                return unit2;
        }
    }
}
