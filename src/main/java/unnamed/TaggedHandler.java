package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Shared callback implementation; {@code kind} selects which behaviour a call performs
 * and {@code payload} holds the object that behaviour works on.
 * <p>In the build: kind 2, the call screen's card click (it opens the dialer with the card's number).
 * The other members and kinds wait verbatim in pending/ (TaggedHandlerRest.java).
 */
public final class TaggedHandler implements OnModelClickListener {
    /**
     * Each kind expects a specific payload type, and a mismatch fails with ClassCastException in
     * the method that casts it.
     */
    public final int kind;
    public final Object payload;

    public TaggedHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onClick(final EpoxyModel listModel, final Object o, final View view, final int n) {
        switch (this.kind) {
            default: {
                throw new IllegalStateException("TaggedHandler kind " + this.kind + ": its click waits in TaggedHandlerRest");
            }
            case 2: {
                final CallPresenter presenter = (CallPresenter)this.payload;
                final CallCenterModel model = (CallCenterModel)listModel;
                final MediaCardHolder holder = (MediaCardHolder)o;
                final CallCenter callCenter = model.item;
                callCenter.getClass();
                final Fragment screen = presenter.getHost();
                try {
                    // DIAL opens the dialer with the number filled in and does not place the call.
                    final Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + callCenter.phone));
                    final Context host = screen.getContext();
                    if (host != null) {
                        host.startActivity(intent, null);
                        return;
                    }
                    // A detached screen throws here. The catch below handles only
                    // ActivityNotFoundException.
                    throw new IllegalStateException("Fragment " + screen + " not attached to Activity");
                }
                catch (ActivityNotFoundException ex) {
                    // Reached when no activity can handle DIAL.
                    AppSessionHelper.showSnackbarResource(2132017190, 4, screen.getContext());
                }
                return;
            }
        }
    }
}
