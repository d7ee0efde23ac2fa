/*
 * Base for Glide bitmap transformations. It checks the requested size, swaps Target.SIZE_ORIGINAL
 * for the bitmap's own width or height, and hands the pool, the bitmap and the resolved size to
 * the subclass. It returns the input resource when the subclass gives back the same bitmap, and
 * otherwise wraps the new bitmap in a pool-backed resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public abstract class BaseBitmapTransformation implements Transformation {
    @Override
    public final Resource transform(final Context context, final Resource resource, final int width, final int height) {
        // Each dimension must be positive or Target.SIZE_ORIGINAL.
        if (Util.isValidDimensions(width, height)) {
            final BitmapPool r = Glide.get(context).getBitmapPool();
            final Bitmap bitmap = (Bitmap)resource.get();
            final int width2 = bitmap.getWidth();
            int width3;
            // Integer.MIN_VALUE is Target.SIZE_ORIGINAL; for example, with a 640 by 480 bitmap,
            // width MIN_VALUE becomes 640.
            if (width == Integer.MIN_VALUE) {
                width3 = width2;
            }
            else {
                width3 = width;
            }
            final int height2 = bitmap.getHeight();
            int height3;
            if (height == Integer.MIN_VALUE) {
                height3 = height2;
            }
            else {
                height3 = height;
            }
            final Bitmap transformBitmap = this.transformBitmap(r, bitmap, width3, height3);
            // The same bitmap means nothing changed, so the caller's resource is returned.
            if (bitmap.equals((Object)transformBitmap)) {
                return resource;
            }
            return BitmapResource.obtain(transformBitmap, r);
        }
        // Reached for sizes such as width 0 or height -5.
        final StringBuilder sb = new StringBuilder("Cannot apply transformation on width: ");
        sb.append(width);
        sb.append(" or height: ");
        sb.append(height);
        sb.append(" less than or equal to zero and not Target.SIZE_ORIGINAL");
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Receives the pool for getting bitmaps, the source bitmap and the resolved width and height.
     */
    public abstract Bitmap transformBitmap(final BitmapPool p0, final Bitmap p1, final int p2, final int p3);
}
