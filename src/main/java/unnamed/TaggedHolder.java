package unnamed;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/** Shared implementation of several callbacks; {@code kind} tells which role {@code payload} plays. */
public final class TaggedHolder implements OnModelClickListener {
    public final int kind;
    public Object payload;

    @Override
    public void onClick(EpoxyModel model, Object dataBinding, View parentView, int changedProperty) {
        // Kind 23 handles an invite item. Every other kind is treated as a details click.
        switch (this.kind) {
            case 23:
                CarouselItemModel inviteItem = (CarouselItemModel) model;
                View inviteEvent = (View) dataBinding;
                ((HomeScreenDelegate) this.payload).onNavBarKeyChanged("invite_type");
                return;
            // The details click of the other kinds waits in pending/ (TaggedHolderRest.java).
            default:
                throw new IllegalStateException("TaggedHolder kind " + this.kind + " is not in the build");
        }
    }

    public TaggedHolder(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }
}
