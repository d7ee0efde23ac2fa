/*
 * Applies one animated value to a view property chosen by kind: 0 alpha, 1 elevation, 2 rotation,
 * 3 and 4 rotation around x and y, 5 and 6 scale x and y, 7 and 8 translation x and y, and any
 * other kind translation z. The value is first passed through getAdjustedValue with the same time,
 * motion and view. Each call returns the inherited valid flag.
 */
package unnamed;

import android.view.View;

public final class ViewAnimationUpdater extends KeyCycleCurves {
  public final int kind;

  public ViewAnimationUpdater(int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean setProperty(float value, long time, Motion motion, View view) {
    switch (this.kind) {
      case 0:
        view.setAlpha(getAdjustedValue(value, time, motion, view));
        return this.valid;
      case 1:
        view.setElevation(getAdjustedValue(value, time, motion, view));
        return this.valid;
      case 2:
        view.setRotation(getAdjustedValue(value, time, motion, view));
        return this.valid;
      case 3:
        view.setRotationX(getAdjustedValue(value, time, motion, view));
        return this.valid;
      case 4:
        view.setRotationY(getAdjustedValue(value, time, motion, view));
        return this.valid;
      case 5:
        view.setScaleX(getAdjustedValue(value, time, motion, view));
        return this.valid;
      case 6:
        view.setScaleY(getAdjustedValue(value, time, motion, view));
        return this.valid;
      case 7:
        view.setTranslationX(getAdjustedValue(value, time, motion, view));
        return this.valid;
      case 8:
        view.setTranslationY(getAdjustedValue(value, time, motion, view));
        return this.valid;
      default:
        view.setTranslationZ(getAdjustedValue(value, time, motion, view));
        return this.valid;
    }
  }
}
