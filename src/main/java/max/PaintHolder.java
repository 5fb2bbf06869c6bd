package max;

import android.graphics.Paint;

public final class PaintHolder {
  /**
   * Always null. The shared Paint is defaultPaint.
   */
  public static final PaintHolder placeholder = null;
  // Flags 3: anti-aliasing and bitmap filtering.
  public static final Paint defaultPaint = new Paint(3);
}
