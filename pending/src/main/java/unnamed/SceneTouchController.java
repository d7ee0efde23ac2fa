/*
 * Turns drag gestures on a view into yaw and pitch rotation matrices for a SceneRenderer, and
 * turns taps into clicks on the renderer's view. Touch events go to a GestureDetector, which calls
 * back onDown and onScroll. Each scroll step is rotated by the latest angle reported through
 * onAngleChanged. Pitch is clamped to ±45 degrees, while yaw is unbounded.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class SceneTouchController extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, RotationListener {
    public final GestureDetector gestureDetector;
    public final PointF downPoint = new PointF();
    public final PointF rotation = new PointF();
    public final SceneRenderer renderer;
    public volatile float angle;
    /**
     * 25 pixels of drag per degree of rotation (360 / 14.4).
     */
    public final float scale;

    public SceneTouchController(Context context, SceneRenderer renderer) {
        this.renderer = renderer;
        this.scale = 360f / 14.4f;
        this.gestureDetector = new GestureDetector(context, this);
        // Starts at π until the first onAngleChanged call.
        this.angle = (float) Math.PI;
    }

    @Override
    public final void onAngleChanged(float angle, float[] viewProjectionMatrix) {
        // Stored negated; the field is volatile, so a value written on another thread is seen by
        // onScroll.
        this.angle = -angle;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        final float x = e.getX(), y = e.getY();
        downPoint.set(x, y);
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The offset is measured from the previous point, not from where the touch began, because
        // downPoint moves forward on each step; a 50-pixel drag gives 2 degrees.
        float offsetX = (e2.getX() - downPoint.x) / scale;
        float offsetY = (e2.getY() - downPoint.y) / scale;

        downPoint.set(e2.getX(), e2.getY());

        float angle = this.angle;
        float sin = (float) Math.sin(angle);
        float cos = (float) Math.cos(angle);

        // Rotates the drag offset by the current angle, using the standard 2D rotation.
        float rx = cos * offsetX - sin * offsetY;
        float ry = sin * offsetX + cos * offsetY;

        rotation.x -= rx;
        rotation.y = Math.max(-45f, Math.min(45f, rotation.y + ry));

        // Pitch and both matrices are written while holding the renderer's lock; the pitch axis is
        // tilted by the renderer's roll.
        synchronized (renderer) {
            float pitch = renderer.touchPitch = rotation.y;
            Matrix.setRotateM(renderer.touchPitchMatrix, 0, -pitch, (float) Math.cos(renderer.roll), (float) Math.sin(renderer.roll), 0.0F);
            Matrix.setRotateM(renderer.touchYawMatrix, 0, -rotation.x, 0.0F, 1.0F, 0.0F);
        }
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return renderer.view.performClick();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
