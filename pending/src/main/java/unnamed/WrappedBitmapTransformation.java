/*
 * Applies a bitmap transformation to an animated drawable by transforming its first frame and
 * handing the transformation to the drawable's frame loader. equals, hashCode and updateDigest all
 * delegate to the wrapped transformation, so two wrappers around equal transformations work the
 * same as cache keys.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class WrappedBitmapTransformation implements Transformation2 {

    public final Transformation2 wrapped;

    public WrappedBitmapTransformation(Transformation2 transformation) {
        wrapped = transformation;
    }

    @Override
    public Resource transform(Context context, Resource resource, int width, int height) {
        // The resource must hold an AnimatedDrawable whose frame loader is a FrameLoader, or the
        // casts throw ClassCastException.
        AnimatedDrawable gifDrawable = (AnimatedDrawable) resource.get();
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).bitmapPool;
        Bitmap firstFrame = ((FrameLoader) gifDrawable.state.frameLoader).firstFrame;
        DrawableResource resourceToTransform = new DrawableResource(bitmapPool, firstFrame);
        Resource transformed = wrapped.transform(context, resourceToTransform, width, height);
        // The temporary resource is recycled only when the transform returned a different one;
        // when they are the same object, its bitmap is still read below.
        if (resourceToTransform != transformed) {
            resourceToTransform.recycle();
        }
        Bitmap transformedFrame = (Bitmap) transformed.get();
        FrameLoader drawableState = (FrameLoader) gifDrawable.state.frameLoader;
        drawableState.applyTransformation(wrapped, transformedFrame);
        // The original resource is returned; the transformed frame and the transformation are
        // stored on the frame loader instead.
        return resource;
    }

    @Override
    public void updateDigest(MessageDigest digest) {
        wrapped.updateDigest(digest);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof WrappedBitmapTransformation) {
            WrappedBitmapTransformation other = (WrappedBitmapTransformation) obj;
            return wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
