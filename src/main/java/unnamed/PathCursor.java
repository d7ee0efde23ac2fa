/*
 * Tracks a 2D point and a heading vector. rotate turns both around the origin through one reused
 * Matrix, and advance steps the point sideways from the heading. reset restores the point to the
 * origin, the heading to (1, 0) and the matrix to identity.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.Arrays;

public final class PathCursor {
   public final Matrix matrix;
   public final float[] position;
   public final float[] direction;

   public PathCursor() {
      this.position = new float[2];
      this.direction = new float[]{1.0F, 0.0F};
      this.matrix = new Matrix();
   }

   // Moves the position by the given distance, perpendicular to the current direction.
   public final void advance(float distance) {
      // Example: with heading (1, 0), atan2 gives 0 and angle becomes π/2, so advance(5) adds
      // about (0, 5) to the position.
      float angle = (float)(Math.atan2((double)this.direction[1], (double)this.direction[0]) + (Math.PI / 2D));
      float[] point = this.position;
      point[0] = (float)(Math.cos((double)angle) * (double)distance + (double)point[0]);
      point[1] = (float)(Math.sin((double)angle) * (double)distance + (double)point[1]);
   }

   public final void reset() {
      Arrays.fill(this.position, 0.0F);
      Arrays.fill(this.direction, 0.0F);
      this.direction[0] = 1.0F;
      this.matrix.reset();
   }

   public final void rotate(float degrees) {
      Matrix rotation = this.matrix;
      rotation.reset();
      // setRotate turns about (0, 0), so the position moves around the origin rather than around
      // itself.
      rotation.setRotate(degrees);
      rotation.mapPoints(this.position);
      rotation.mapPoints(this.direction);
   }
}
