/*
 * Applies a bitmap transformation to a drawable resource. The drawable is first converted into a
 * bitmap resource using a pool, then the wrapped transformation runs on it, and the result is
 * wrapped back as a drawable resource with the context's resources. Equality, hash code and the
 * disk cache key come from the wrapped transformation alone, so isRequired does not affect them.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableBitmapTransform implements Transformation2 {
    public final Transformation2 wrapped;
    public final boolean isRequired;

    public DrawableBitmapTransform(Transformation2 transformation, boolean required) {
        wrapped = transformation;
        this.isRequired = required;
    }

    @Override
    public Resource transform(Context context, Resource resource, int width, int height) {
        // The pool is taken from field r of the value that com.bumptech.glide.a.a returns for this
        // context.
        BitmapPool pool = com.bumptech.glide.a.a(context).r;
        Drawable drawable = (Drawable)resource.get();

        DrawableResource bitmapResource = BitmapConverter.convert(pool, drawable, width, height);
        if (bitmapResource == null) {
            // A drawable that cannot be converted passes through unchanged unless the transform is
            // required, in which case the error is reported and null returned.
            if (!isRequired) return resource;
            ErrorReporter.reportConversionError(drawable, " to a Bitmap", "Unable to convert ");
            return null;
        }

        Resource transformed = wrapped.transform(context, bitmapResource, width, height);
        // When the wrapped transform hands back the same resource, the converted copy is recycled
        // and the original drawable resource is returned.
        if (transformed.equals(bitmapResource)) {
            transformed.recycle();
            return resource;
        }

        Resources resources = context.getResources();
        return new DrawableResource(resources, transformed);
    }

    @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override public boolean equals(Object other) {
        if (other instanceof DrawableBitmapTransform) {
            DrawableBitmapTransform that = (DrawableBitmapTransform)other;
            return wrapped.equals(that.wrapped);
        }
        return false;
    }

    @Override public int hashCode() {
        return wrapped.hashCode();
    }
}
