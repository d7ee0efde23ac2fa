/*
 * Connects an image load to an ImageView. It reports the view's usable size to load requests and
 * keeps the current request in a view tag. It writes results as a bitmap or a drawable according
 * to imageSetMode, and starts or stops the result when it is Animatable. Size reporting goes
 * through SizeDeterminer: getSize either answers at once or parks the callback and installs one
 * pre-draw listener on the view, and clearState undoes that registration. Placeholder, error and
 * cleared drawables each replace the current image and drop the stored animation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.ArrayList;

public final class ImageViewTarget implements LoadTarget {

    /**
     * Selects how results are written: 0 casts the resource to Bitmap and any other value casts it
     * to Drawable, so the loaded resource type must match the mode.
     */
    public final int imageSetMode;
    public final ImageView imageView;
    /**
     * The Animatable result currently shown, or null; startAnimation and stopAnimation act only on
     * this reference.
     */
    public Animatable animation;
    public final SizeDeterminer sizeTracker;

    public ImageViewTarget(ImageView view, int mode) {
        imageSetMode = mode;
        imageView = view;
        sizeTracker = new SizeDeterminer(view);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
        sizeTracker.callbacks.remove(cb);
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        SizeDeterminer tracker = sizeTracker;
        ArrayList callbacks = tracker.callbacks;
        View view = tracker.view;
        int paddingLeft = view.getPaddingLeft();
        int horizontalPadding = view.getPaddingRight() + paddingLeft;
        ViewGroup.LayoutParams widthParams = view.getLayoutParams();
        int paramWidth = widthParams != null ? widthParams.width : 0;
        // Each dimension is resolved by getTargetDimen from the measured size, the layout-param
        // size and the padding on both sides; missing layout params count as 0.
        int width = tracker.getTargetDimen(view.getWidth(), paramWidth, horizontalPadding);
        int paddingTop = view.getPaddingTop();
        int verticalPadding = view.getPaddingBottom() + paddingTop;
        ViewGroup.LayoutParams heightParams = view.getLayoutParams();
        int paramHeight = heightParams != null ? heightParams.height : 0;
        int height = tracker.getTargetDimen(view.getHeight(), paramHeight, verticalPadding);
        // Integer.MIN_VALUE stands for the original size and counts as a valid dimension.
        if (width <= 0 && width != Integer.MIN_VALUE || height <= 0 && height != Integer.MIN_VALUE) {
            // When either side is not yet usable, the callback is queued once, with duplicates
            // ignored, and is answered later through the pre-draw listener instead of now.
            if (!callbacks.contains(cb)) {
                callbacks.add(cb);
            }
            // Only one listener is installed per tracker; clearState resets this field to null so
            // that a later getSize can register again.
            if (tracker.preDrawListener == null) {
                view.getViewTreeObserver().addOnPreDrawListener(
                        tracker.preDrawListener = new SizeDeterminerListener(tracker));
            }
            return;
        }
        cb.onSizeReady(width, height);
    }

    /**
     * The request is stored on the view under a fixed tag key, so getRequest can find it again for
     * the same view.
     */
    @Override
    public void setRequest(LoadRequest request) { imageView.setTag(2131362143, request); }

    public final void setResourceInternal(Object resource) {
        switch (imageSetMode) {
            case 0:
                imageView.setImageBitmap((Bitmap) resource);
                return;
            default:
                imageView.setImageDrawable((Drawable) resource);
        }
    }

    @Override
    public void onLoadStarted() {}

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // The image is first reset through the mode's setter, and then the error drawable replaces
        // it.
        setResourceInternal(null);
        animation = null;
        imageView.setImageDrawable(errorDrawable);
    }


    @Override
    public void stopAnimation() {
        Animatable anim = animation;
        if (anim != null) anim.stop();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        setResourceInternal(null);
        animation = null;
        imageView.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Object resource, ResourceTransition glideAnimation) {
        // If a transition is supplied and returns true, it has displayed the resource itself, so
        // only the animation state is updated here; otherwise the resource is set directly. Either
        // way an Animatable resource is started at once.
        if (glideAnimation == null || !glideAnimation.transition(resource, this)) {
            setResourceInternal(resource);
            if (resource instanceof Animatable) {
                animation = (Animatable) resource;
                animation.start();
                return;
            } else {
                animation = null;
                return;
            }
        }

        if (resource instanceof Animatable) {
            animation = (Animatable) resource;
            animation.start();
        }
        else animation = null;
    }

    @Override
    public LoadRequest getRequest() {
        // A tag that is not a LoadRequest is reported through Assertions and treated as no
        // request, so the method returns null.
        Object tag = imageView.getTag(2131362143);
        LoadRequest request = null;
        if (tag != null) {
            if (tag instanceof LoadRequest) {
                request = (LoadRequest) tag;
            } else {
                Assertions.report("You must not call setTag() on a view Glide is targeting");
            }
        }

        return request;
    }

    @Override
    public void clearState(Drawable cleared) {
        SizeDeterminer tracker = sizeTracker;
        ViewTreeObserver observer = tracker.view.getViewTreeObserver();
        // ViewTreeObserver throws IllegalStateException when used after it is no longer alive, so
        // the listener is removed only from a live observer. The field and the queued callbacks
        // are reset in both cases.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(tracker.preDrawListener);
        }
        tracker.preDrawListener = null;
        tracker.callbacks.clear();
        // The animation is stopped before its reference is dropped, since afterwards nothing here
        // can reach it.
        Animatable anim = animation;
        if (anim != null) {
            anim.stop();
        }
        setResourceInternal(null);
        animation = null;
        imageView.setImageDrawable(cleared);
    }

    @Override
    public void startAnimation() {
        Animatable anim = animation;
        if (anim != null) anim.start();
    }

    @Override
    public String toString() {
        return "Target for: " + imageView;
    }
}
