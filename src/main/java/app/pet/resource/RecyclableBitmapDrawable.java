/*
 * Wraps a bitmap as a drawable that draws through its own matrix and reports whether its bitmap is
 * still live and how much memory it uses.
 */
package app.pet.resource;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;

import app.util.AppContext;

public class RecyclableBitmapDrawable extends BitmapDrawable {
  public final Matrix matrix;
  public final Bitmap sourceBitmap;

  public RecyclableBitmapDrawable(Bitmap source) {
    super(AppContext.getContext().getResources(), source);
    this.sourceBitmap = source;
    this.matrix = new Matrix();
  }

  @Override
  public void draw(Canvas canvas) {
    // Saving and restoring around concat keeps the matrix from affecting later drawing on the same
    // canvas.
    int saveCount = canvas.save();
    canvas.concat(matrix);
    super.draw(canvas);
    canvas.restoreToCount(saveCount);
  }

  /**
   * Zero for a missing or recycled bitmap; otherwise the allocation size, so a 100 x 100 ARGB_8888
   * bitmap gives 40000, with height times row bytes as the fallback.
   */
  public int getByteCount() {
    if (sourceBitmap == null) {
      return 0;
    }

    if (sourceBitmap.isRecycled()) {
      return 0;
    }

    try {
      return sourceBitmap.getAllocationByteCount();
    } catch (NullPointerException e) {
      return sourceBitmap.getHeight() * sourceBitmap.getRowBytes();
    }
  }

  public boolean isBitmapRecycled() {
    return this.sourceBitmap == null || sourceBitmap.isRecycled();
  }

  public void recycleBitmap() {
    if (this.sourceBitmap != null && !sourceBitmap.isRecycled()) {
      this.sourceBitmap.recycle();
    }
  }
}
