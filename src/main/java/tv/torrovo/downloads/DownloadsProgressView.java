/*
 * Draws a storage bar and formats byte counts for it. Callers set the total, used, free and
 * downloaded byte fields and then invalidate the view. onDraw paints a grey track, a white used
 * section and an orange downloads segment that ends where used space ends. The size getters turn
 * the same fields into text, with used size shown minus downloaded bytes. All four counts start at
 * -1, and nothing is drawn until total is non-zero and the download count has been set.
 */
package tv.torrovo.downloads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;

import unnamed.CommonUtils2;

public final class DownloadsProgressView extends View {

    public final Paint paint;
    public final float barHeight;
    public final int trackColor;
    public final int fillColor;
    public final int downloadColor;
    public long totalBytes;
    public long usedBytes;
    public long downloadBytes;
    public long freeBytes;

    public final String getUsedSize() {
        // Used size excludes downloads. Used 5368709120 and downloads 1073741824 give
        // formatSize(false, 4294967296), which is 4 followed by the suffix of the 1024^3 range.
        return formatSize(false, this.usedBytes - this.downloadBytes);
    }

    public final String getFreeSize() {
        return formatSize(false, this.freeBytes);
    }

    public final String getDownloadSize() {
        return formatSize(true, this.downloadBytes);
    }

    public final long getDownloadSizeBytes() {
        return this.downloadBytes;
    }

    public static String formatNumber(double value, boolean typical) {
        // With typical the value keeps at most one decimal; otherwise it is rounded to a whole
        // number by DecimalFormat's default half-even rounding, so 1.5 becomes 1.5 or 2.
        DecimalFormat formatter = new DecimalFormat(typical ? "#.#" : "#");
        String result = formatter.format(value);
        return result;
    }

    public static String formatSize(boolean typical, long size) {
        // Each branch divides by 1024 raised to the unit's power and appends that unit's suffix.
        // For example, 1536 gives 1.5 with typical and 2 without. Negative sizes fall into this
        // first branch, and sizes of 1024^6 or more reach the fallback at the end.
        if (size < 1024L) {
            return formatNumber(size, false).concat(" \u0411");
        }
        if (1024L <= size && size < 1048576L) {
            return formatNumber(size / 1024.0, typical).concat(" \u041a\u0411");
        }
        if (1048576L <= size && size < 1073741824L) {
            return formatNumber(size / 1.048576E06, typical).concat(" \u041c\u0411");
        }
        if (1073741824L <= size && size < 1099511627776L) {
            return formatNumber(size / 1.073741824E09, typical).concat(" \u0413\u0411");
        }
        if (1099511627776L <= size && size < 1125899906842624L) {
            return formatNumber(size / 1.099511627776E12, typical).concat(" \u0422\u0411");
        }
        if (1125899906842624L <= size && size < 1152921504606846976L) {
            return formatNumber(size / 1.125899906842624E15, typical).concat(" \u041f\u0411");
        }
        return "0 \u0411";
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float progress;
        if (this.totalBytes != 0L && this.downloadBytes != -1L) {
            // progress is the bar width inside the horizontal padding. With width 300, no padding,
            // total 100, used 50 and downloads 20, the white section reaches 150 and the orange
            // segment spans 90 to 150.
            progress = (float)this.getWidth() - this.getPaddingLeft() - this.getPaddingEnd();
            float freeBarStart = progress * (float)this.usedBytes / (float)this.totalBytes;
            float downloadsBarSize = progress * (float)this.downloadBytes / (float)this.totalBytes;
            float barOffset = (float)this.getPaddingLeft();
            float barTopOffset = (float)this.getPaddingTop();
            this.paint.setColor(this.trackColor);
            canvas.drawRect(barOffset, barTopOffset, progress, this.barHeight, this.paint);
            this.paint.setColor(this.fillColor);
            canvas.drawRect(barOffset, barTopOffset, freeBarStart, this.barHeight, this.paint);
            this.paint.setColor(this.downloadColor);
            canvas.drawRect(freeBarStart - downloadsBarSize, barTopOffset, freeBarStart, this.barHeight, this.paint);
        }

    }

    // Bit 2 of flags drops the given attribute set
    public DownloadsProgressView(Context context, AttributeSet attrs, int flags) {
        super(context, (flags & 2) != 0 ? null : attrs, 0);
        this.paint = new Paint();
        this.barHeight = CommonUtils2.dpToPx(10);
        this.trackColor = Color.parseColor("#9e9e9e");
        this.fillColor = Color.parseColor("#ffffff");
        this.downloadColor = Color.parseColor("#ff6600");
        this.totalBytes = -1L;
        this.usedBytes = -1L;
        this.downloadBytes = -1L;
        this.freeBytes = -1L;
        this.paint.setStyle(Paint.Style.FILL);
    }

    public DownloadsProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public DownloadsProgressView(Context context) {
        this(context, (AttributeSet) null, 6);
    }

}
