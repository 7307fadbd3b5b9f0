/*
 * A horizontal slider view that turns a touch position into a percentage and then into a
 * multiplier, faktor. At 50 percent faktor is 1. It grows quadratically toward the right, and the
 * left half gives the reciprocal of the mirrored value. onDraw fixes the track width on first draw
 * and places the knob from pct. onTouchEvent clamps the finger position, updates xpos, pct and
 * faktor together and notifies the listener. setFaktor runs the inverse mapping.
 */
package elveVel.sa;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public class AngivMaengde extends View {
  private OnMaengdeChangeListener listener;

  public float pct=50;

  private long lastTouch_ms = 0;
  private float xpos = 0;
  private float width = 0;
  private final int padding = (int) (Registrer.dipFaktor * 3) ;
  private final int height  = (int) (Registrer.dipFaktor * 40);

  private final Paint paintLin;

  private final Paint paintCircle;

  public float faktor;

  public interface OnMaengdeChangeListener { void OnMaengdeChange(View mw, float faktor); }

  public AngivMaengde(Context context, float pct) {
    super(context);
    this.pct = pct;
    faktor = BeregnFaktor(pct);

    paintLin = new Paint();
    paintLin.setStrokeWidth(Registrer.dipFaktor*3);
    paintLin.setFlags(Paint.ANTI_ALIAS_FLAG);

    paintCircle = new Paint();
    paintCircle.setFlags(Paint.ANTI_ALIAS_FLAG);
  }

  public void setOnMaengdeChangeListener(OnMaengdeChangeListener listener) {
    this.listener = listener;
  }

  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // getWidth is only known after layout, so the track width is taken on the first draw; a pct
    // set earlier, also by setFaktor, is turned into xpos here.
    if (width == 0) {
      width = getWidth() - padding * 2;
      xpos = (pct / 100.0f) * width;
    }

    float gwidth = getWidth();
    float x0 = padding;
    float x = x0 + xpos;
    float y = height / 2f;

    paintLin.setColor(getResources().getColor(R.color.newblue));
    canvas.drawLine(x0, y, x, y, paintLin);

    paintLin.setColor(Color.rgb(193, 222, 255));
    canvas.drawLine(x, y, gwidth-2*padding, y, paintLin);

    paintCircle.setColor(Color.rgb(0, 122, 255));
    canvas.drawCircle(x, height/2f, Registrer.dipFaktor*11, paintCircle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Always asks for the full screen width and a fixed 40 dp height, whatever the parent offers.
    setMeasuredDimension(Registrer.screenWidth, height);
  }

  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN: // fall through
      case MotionEvent.ACTION_MOVE:
        long ms = SystemClock.uptimeMillis();
        // Handles at most one update per 30 ms of uptime and drops the events in between.
        if (ms > lastTouch_ms + 30) {
          lastTouch_ms = ms;
          float x = Math.max(0, Math.min(width, event.getX() - padding));
          // Moves under half a pixel are ignored, so the listener is not called for jitter.
          if (Math.abs(x-xpos) > 0.5) {
            xpos = x;
            pct = (x * 100.0f / width);
            faktor = BeregnFaktor(pct);
            if (listener != null) {
              listener.OnMaengdeChange(this, faktor);
            }
            invalidate();
          }
        }
    }
    return true;
  }

  public void setFaktor(float f) {
    faktor = f;
    // Inverse of BeregnFaktor: f 1.2 gives sqrt(100) = 10, so pct is 60; f 0.5 uses 1/f and gives
    // about -22.4, so pct is about 27.6.
    float o=f>1 ? (float)Math.sqrt(500.0*(f-1.0)) : 0-(float)Math.sqrt(500.0*(1.0f/f-1));
    pct = 50+o;

    xpos=(pct / 100.0f) * width;
    invalidate();
  }

  public static float BeregnFaktor(float pct) {
    // pct 60 gives 100/500 + 1 = 1.2; pct 40 gives 1/1.2, about 0.83; pct 100 gives 6 and pct 0
    // gives 1/6.
    float faktor = (pct - 50) * (pct - 50) / 500 + 1;
    if(pct <= 50) faktor=1/faktor;
    return faktor;
  }

}
