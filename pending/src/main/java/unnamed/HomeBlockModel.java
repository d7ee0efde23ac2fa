/*
 * Epoxy model that binds one BlockItem as a poster image in a HomeBlockHolder, optionally with an
 * origin logo drawn over it. Poster and logo sizes are fixed from the system screen configuration
 * when the model is created. Binding picks the origin and image, builds a sized image URL and
 * loads it. Equality and hash cover the item, origin, logo flag and whether a click listener is
 * set, so the controller can tell changed models apart.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.ImageView;

import tv.evrodor.kartinatv.base.view.ForegroundImageView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class HomeBlockModel extends EpoxyModelWithHolder implements GeneratedModel {

    public final int posterWidth;

    public final int posterHeight;

    public final int logoMargin;

    public final int logoSize;

    public BlockItem item;

    public String origin;
    public boolean showLogo;

    /**
     * Sizes are read from Resources.getSystem() once here, not again on bind. A screen width from
     * 0 to 599 dp gives a 112x168 dp poster, and any other width, including a negative one, gives
     * 144x216 dp; a smallest width of at least 600 dp picks a 4 dp logo margin and 18 dp logo
     * instead of 3 and 14.
     */
    public HomeBlockModel() {
        super(0);
        int screenWidthDp = Resources.getSystem().getConfiguration().screenWidthDp;
        posterWidth = screenWidthDp >= 0 && screenWidthDp < 600 ? Dimens.dpToPx(112) : Dimens.dpToPx(144);
        int screenWidthDp1 = Resources.getSystem().getConfiguration().screenWidthDp;
        posterHeight = screenWidthDp1 >= 0 && screenWidthDp1 < 600 ? Dimens.dpToPx(168) : Dimens.dpToPx(216);
        boolean isTablet = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
        logoMargin = Dimens.dpToPxFloat(isTablet ? 4.0f : 3.0f);
        logoSize = Dimens.dpToPxFloat(isTablet ? 18.0f : 14.0f);
    }

    public final void setOnClick(OnModelClickListener listener) {
        o();
        // A null listener clears the click handler; otherwise it is wrapped for Epoxy.
        j = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
    }

    @Override
    public void a(int i, Object o) {
        t(i, "The model was changed during the bind call.");
    }

    @Override
    public void b(int i, Object o) {
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void c(EpoxyController c) {
        c.addInternal(this);
        d(c);
    }

    @Override
    public void e(Object o) {
        z((HomeBlockHolder) o);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HomeBlockModel) || !super.equals(o)) {
            return false;
        }
        HomeBlockModel b = (HomeBlockModel) o;
        BlockItem blockItem = this.item;
        if (blockItem == null ? b.item != null : !blockItem.equals(b.item)) {
            return false;
        }
        String string2 = this.origin;
        if (string2 == null ? b.origin != null : !string2.equals(b.origin)) {
            return false;
        }
        // Only the presence of a click listener is compared, not its identity, so replacing one
        // listener with another leaves the models equal; hashCode mirrors this by adding 1 or 0.
        return this.showLogo == b.showLogo && (this.j == null) == (b.j == null);
    }

    public int hashCode() {
        int ret = super.hashCode() * 28629151;
        BlockItem blockItem = this.item;
        int hashCode = (ret + (blockItem != null ? blockItem.hashCode() : 0)) * 31;
        String string2 = this.origin;
        return ((this.j != null ? 1 : 0) + ((((hashCode + (string2 != null ? string2.hashCode() : 0)) * 31) + (this.showLogo ? 1 : 0)) * 31 * 31));
    }

    @Override
    public int i() {
        return 2131558501;
    }

    public EpoxyModel l(long j) {
        super.l(j);
        return this;
    }

    @Override
    public void s(Object object2) {
        super.B((HomeBlockHolder) object2);
    }

    public String toString() {
        return "HomeBlockModel_{item=" + this.item + ", origin=" + this.origin + ", showLogo=" + this.showLogo + ", onFocus=" + null + ", onClick=" + this.j + "}" + super.toString();
    }

    @Override
    public void u(EpoxyHolder holder) {
        z((HomeBlockHolder) holder);
    }

    @Override
    public EpoxyHolder v() {
        return new HomeBlockHolder();
    }

    @Override
    public void z(HomeBlockHolder holder) {
        // Throws NullPointerException on a null holder before anything is bound.
        holder.getClass();
        super.z(holder);

        String origin2 = this.origin;
        // A model-level origin overrides the item's own origin.
        if (origin2 == null) {
            origin2 = item.origin;
        }
        ImageView imageView = holder.c();
        // Prefer the vertical background image, otherwise fall back to the item's default image.
        BlockBackground background = item.background;
        String image = background != null ? background.vertical : null;
        // An empty vertical image string counts as missing, the same as null.
        if (image == null || image.length() <= 0) {
            image = item.defaultImage();
        }
        ImageLoader.load(imageView, ImageUrls.buildImageUrl(posterWidth, posterHeight, image, origin2));
        // The logo is drawn only when showLogo is set and the holder's image view is a
        // ForegroundImageView; it passes the margin and the margin plus logo size, e.g. the pixel
        // values of 3 dp and 17 dp on a phone.
        if (showLogo) {
            ImageView findViewById = holder.c();
            ForegroundImageView foregroundImageView = findViewById instanceof ForegroundImageView ? (ForegroundImageView) findViewById : null;
            if (foregroundImageView != null) {
                ForegroundImageView foregroundImageView2 = foregroundImageView;
                ImageLoader.m(foregroundImageView2, ImageUrls.getCachedFirst(origin2), logoMargin, logoSize + logoMargin);
            }
        }
    }
}
