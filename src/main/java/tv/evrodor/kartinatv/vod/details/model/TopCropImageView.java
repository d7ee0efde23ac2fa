/*
 * An image view that scales its drawable to cover the padded area while keeping the aspect ratio.
 * It keeps the top edge fixed and centres the image horizontally, recomputing the image matrix on
 * every layout.
 */
package tv.evrodor.kartinatv.vod.details.model;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import tv.evrodor.kartinatv.base.view.ForegroundImageView;

public final class TopCropImageView extends ForegroundImageView {
    public TopCropImageView(Context context, AttributeSet attributeSet, int i) {
        // The third argument is a defaults mask, not a style: bit 2 drops the attribute set. The
        // one-argument constructor passes 6, so the attribute set becomes null; the two-argument
        // constructor passes 4, so it is kept.
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        if (getDrawable() == null) {
            return;
        }
        Matrix imageMatrix = getImageMatrix();
        int width = (getWidth() - getPaddingLeft()) - getPaddingRight();
        int height = (getHeight() - getPaddingTop()) - getPaddingBottom();
        int intrinsicWidth = getDrawable().getIntrinsicWidth();
        int intrinsicHeight = getDrawable().getIntrinsicHeight();
        // The code picks the larger of the two scale factors so the image covers the area. For
        // example, a 400×200 drawable in a 100×100 view has 400·100 > 200·100, so it is scaled by
        // 100/200 = 0.5.
        float f = (float) (intrinsicWidth * height > intrinsicHeight * width ? height / ((float) intrinsicHeight) : width / ((float) intrinsicWidth));
        imageMatrix.setScale(f, f);
        float f2 = intrinsicWidth * f;
        // Only horizontal overflow is centred, and there is no vertical shift, so extra height is
        // cropped from the bottom. In the 400×200 case the scaled width is 200, giving a shift of
        // −50.
        if (f2 > width) {
            imageMatrix.postTranslate(-((f2 - width) / 2.0f), 0.0f);
        }
        setImageMatrix(imageMatrix);
    }

    public TopCropImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    public TopCropImageView(Context context) {
        this(context, null, 6);
    }
}
