package elveVel.sa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * View der viser en enkelt registreret vare i dagbogen.
 */
public class DagbogLinie extends View {

	private String vareBesk;
	private int color;
	private int gram;
	private int kalorier;
	private String tidspunkt;
	private static final int padding = 2;
	private int offs;                    // 6 pt for alt layout
	private Paint paint;
	private Bitmap bmp;

	public DagbogLinie(Context context, String vareBesk, int color, int gram, int kalorier, String tidspunkt, Bitmap bmp) {
		super(context);
		this.vareBesk = vareBesk;
		this.color = color;
		this.gram = gram;
		this.kalorier = kalorier;
		this.tidspunkt = tidspunkt;
		this.bmp = bmp;

		// Converts the 6-unit inset to whole pixels by scaling with the density factor and
		// truncating, so the bar and text positions land on pixel boundaries.
		offs = (int) (6 * Registrer.dipFaktor);          // Offset i hele pixels
		paint = new Paint();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int kalPix = kalorier;
		if (kalPix < 0)
			kalPix = -kalPix;
		// Bar length uses the absolute calorie value, so losses and gains both draw rightward;
		// with kalorier -300 and kalPrPix 10 the bar is 30 px, and integer division drops
		// remainders.
		kalPix /= KalorieStatus.kalPrPix;            // Hvor meget der skal illustreres

		canvas.drawBitmap(bmp, 1, 1, null);
		// Text starts after the picture, a padding, the bar and another padding, so longer bars
		// push the text further right.
		int newOffs = Dagbog.picSize + padding + kalPix + padding;  // X offset ved tekst

		// Tegn to linier med fodevarebeskrivelse
		paint.setColor(getResources().getColor(R.color.black));

		paint.setTextSize(18 * Registrer.dipFaktor);    // Ca. nok
		canvas.drawText(vareBesk, newOffs, Dagbog.picSize /2-offs/2, paint);
		paint.setTextSize(14 * Registrer.dipFaktor);
		// The unit label after the grams depends on the sign of kalorier, while the calorie number
		// itself keeps its minus sign.
		String besk2 = this.tidspunkt +
				String.format(" %d %s  %d %s", this.gram, (this.kalorier<0) ? getContext().getString(R.string.min) : getContext().getString(R.string.gram),
						this.kalorier, getContext().getString(R.string.kal));

		canvas.drawText(besk2, newOffs, Dagbog.picSize -offs-padding, paint);

		// Tegn kilo- eller kalorie-baren
		paint.setColor(getResources().getColor((kalorier < 0) ? R.color.green : R.color.blue));     // Grøn farve for tabt
		// The bar is inset vertically by offs at top and bottom, so its height is picSize minus
		// twice offs.
		canvas.drawRect(Dagbog.picSize +padding,offs,Dagbog.picSize +kalPix+padding,Dagbog.picSize -offs,paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the parent's measure specs and always takes the screen width minus one picture
		// width, one picture high.
		setMeasuredDimension(Registrer.screenWidth - Dagbog.picSize, Dagbog.picSize);
	}


}
