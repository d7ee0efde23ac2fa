/*
 * A Glide bitmap transformation that draws the source through a clamped BitmapShader into a pooled
 * bitmap as a rounded rectangle of fixed radius, leaving the corners transparent. The radius is
 * the only state. It feeds the cache-key digest, equals and hashCode alike, so instances with the
 * same radius count as the same transformation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

public final class RoundedCorners extends xq {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(tz1.a_2);
    public final int radius;

    public RoundedCorners(int i) {
        // A radius of zero or less throws IllegalArgumentException here, and c checks it again.
        Preconditions.checkArgument(i > 0, "roundingRadius must be greater than 0.");
        this.radius = i;
    }

    @Override
    public final void b(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius follows the id bytes as four big-endian bytes; radius 16 adds 00 00 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.radius).array());
    }

    @Override
    public final Bitmap c(vq bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        Paint defaultPaint = BitmapHelper.paint;
        int roundingRadius = this.radius;
        Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        Lock lock = BitmapHelper.lock;
        Bitmap.Config safeConfig = BitmapHelper.getSafeConfig(bitmap);
        Bitmap.Config inputConfig = BitmapHelper.getSafeConfig(bitmap);
        Bitmap toTransform;
        // When the bitmap's config differs from the safe config, its pixels are first drawn into a
        // bitmap of that config obtained from bitmapPool.L.
        if (inputConfig.equals(bitmap.getConfig())) {
            toTransform = bitmap;
        } else {
            toTransform = bitmapPool.L(bitmap.getWidth(), bitmap.getHeight(), inputConfig);
            new Canvas(toTransform).drawBitmap(bitmap, 0.0f, 0.0f, null);
        }
        // The output takes the source's size, not outWidth or outHeight. Alpha is enabled because
        // the corners must stay transparent.
        Bitmap result = bitmapPool.L(toTransform.getWidth(), toTransform.getHeight(), safeConfig);
        result.setHasAlpha(true);
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        BitmapShader bitmapShader = new BitmapShader(toTransform, tileMode, tileMode);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(bitmapShader);
        RectF rect = new RectF(0.0f, 0.0f, result.getWidth(), result.getHeight());
        // Drawing runs under the lock shared through BitmapHelper. The CLEAR fill wipes whatever a
        // reused pooled bitmap held, and setBitmap(null) detaches the canvas before unlocking.
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // Only the intermediate copy goes to bitmapPool.j; the caller's bitmap is never passed
        // there.
        if (!toTransform.equals(bitmap)) {
            bitmapPool.j(toTransform);
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RoundedCorners) {
            return this.radius == ((RoundedCorners) obj).radius;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Util.hashCode(-569625254, Util.hashCode(this.radius, 17));
    }
}
