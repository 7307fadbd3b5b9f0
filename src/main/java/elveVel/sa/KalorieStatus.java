package elveVel.sa;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Kalorie-statusbåndet: hvad der er spist på dagen mod dagens kalorier (Pref.kalorierPrDag),
 * og hvor meget af dagen der er gået.
 */
public class KalorieStatus extends View {

	public static float kalPrPix = 10;        // Kalorier pr. pixel - fælles skala for alle kaloriebarer
	public int spistPaaDagen;
	public float delAfDagenGaaet;
	private final int hoejde = (int) (30 * Registrer.dipFaktor);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public KalorieStatus(Context context) {
		super(context);
		// Hele bredden svarer til halvanden gang dagens kalorier
		kalPrPix = Math.max(Pref.kalorierPrDag, 1000) * 1.5f / Registrer.screenWidth;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int nu = (int) (delAfDagenGaaet * Pref.kalorierPrDag / kalPrPix);    // Hvad der måtte spises indtil nu
		int dag = (int) (Pref.kalorierPrDag / kalPrPix);
		int spist = (int) (Math.max(spistPaaDagen, 0) / kalPrPix);

		paint.setColor(getResources().getColor(R.color.grey));
		canvas.drawRect(0, 0, dag, hoejde, paint);
		paint.setColor(getResources().getColor(spistPaaDagen > Pref.kalorierPrDag ? R.color.red : R.color.blue));
		canvas.drawRect(0, hoejde / 4f, spist, hoejde * 3 / 4f, paint);
		paint.setColor(getResources().getColor(R.color.darkgreen));
		canvas.drawRect(nu - Registrer.dipFaktor, 0, nu + Registrer.dipFaktor, hoejde, paint);
		paint.setColor(getResources().getColor(R.color.black));
		paint.setTextSize(14 * Registrer.dipFaktor);
		canvas.drawText(String.format("%d / %d %s", spistPaaDagen, Pref.kalorierPrDag, getContext().getString(R.string.kal)),
				4 * Registrer.dipFaktor, hoejde * 0.7f, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(Registrer.screenWidth, hoejde);
	}
}
