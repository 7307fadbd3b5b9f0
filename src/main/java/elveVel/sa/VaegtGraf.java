/*
 * Draws the stored weight history as a line graph over about the last half year, with 5 kg grid
 * lines and month markers. It ends in a thicker line to the current weight in Vaegt.vaegt at
 * today. The constructor loads the history from DB, picks the first entry to show and fixes the
 * date and weight range; onDraw measures the view once and scales days and kilograms to pixels.
 * Entries are read in array order up to the first zero weight.
 */
package elveVel.sa;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class VaegtGraf extends View {

    /**
     * Two dip of padding on each side of the graph.
     */
    private static final int padding = (int)(Registrer.dipFaktor*2);
	
	/**
	 * February always counts 28 days; these lengths are used to step back month by month.
	 */
	private int DaysInMonth [] = {31,28,31,30,31,30,31,31,30,31,30,31};	
	
	private long lastTouch_ms = 0;
	private float xpos = 0;

	private Paint paintBox;
	private Paint paintGraf;
    private Paint paintLast;

	private float pixPrDag, pixPrKg;
	private int width = 0;
	private int height = 0;
	private float minKg = 999;
	private float maxKg = 0;
	private long fradato;
	private long tildato;
	private int start;

	public VaegtGraf(Context context) {
		super(context);
		
		paintBox = new Paint();
		paintBox.setColor(getResources().getColor(R.color.grey));
		paintBox.setFlags(Paint.ANTI_ALIAS_FLAG);
        paintBox.setTextSize((int)(12*Registrer.dipFaktor));

		paintGraf = new Paint();
		paintGraf.setColor(getResources().getColor(R.color.darkgreen));
        paintGraf.setStrokeWidth((int)(1*Registrer.dipFaktor));
        paintGraf.setFlags(Paint.ANTI_ALIAS_FLAG);
        paintLast = new Paint();
        paintLast.setColor(getResources().getColor(R.color.darkgreen));
        paintLast.setStrokeWidth((int)(2*Registrer.dipFaktor));
        paintLast.setFlags(Paint.ANTI_ALIAS_FLAG);

		DB.hentVaegt();
		
		// 0. dag i graf (evt. hele listen, hvis den er kort)
		start = 0;
		// Skips entries dated more than 182 days (7*26) before today; reaching a zero weight, the
		// end of the data, steps back one so the newest recorded entry is still shown.
		while (start < D.ANT_VAEGT && DB.VaegtDato[start] < DB.idag()-7*26)	{
			if (DB.VaegtTal[start] == 0) {
				start--;
				break;
			}
			else start++;
		}		
		// start  og slutdatoer
		fradato = DB.VaegtDato[start]; 
		tildato = DB.idag();
		// ekstrema
		for (int i = start; i < D.ANT_VAEGT; i++) {
			if (DB.VaegtTal[i] == 0) break;
			if (DB.VaegtTal[i] < minKg) minKg = DB.VaegtTal[i]; 
			if (DB.VaegtTal[i] > maxKg) maxKg = DB.VaegtTal[i];
		}
		// Rounds the range to whole 5 kg: minimum down, maximum up to the next multiple even when
		// already exact. For example 71.3 to 84.0 gives 70 to 85, and a maximum of 85 gives 90.
		minKg = ((int)(minKg / 5)) * 5;
		maxKg = ((int)(maxKg / 5)+1) * 5;
	}
	

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// The view's size is known only after layout, so both scales are computed at the first
		// draw and then kept.
		if (width == 0) { // ukendt width
			width = this.getWidth();
			height = this.getHeight();
			pixPrDag = (float)(width-padding*2)/(tildato-fradato);
            pixPrKg = (float) (height - padding * 2) / (maxKg - minKg);
		}
		
		// lodrette kanter og vandrette linjer med vægt
        canvas.drawLine(padding, padding, padding, height - padding, paintBox);
        canvas.drawLine(width - padding, padding, width - padding, height - padding, paintBox);
        canvas.drawText(String.format("%3.0f kg", maxKg), padding * 2, padding + 14 * Registrer.dipFaktor, paintBox);
        canvas.drawText(String.format("%3.0f kg", minKg), padding*2, height-padding*2, paintBox);
		// The bound maxKg + 0.1 includes the line at maxKg itself.
		for (float kg = minKg; kg < maxKg+0.1f; kg += 5) {
			canvas.drawLine(padding, padding+ (int)((kg-minKg)*pixPrKg), width - padding, padding+ (int)((kg-minKg)*pixPrKg), paintBox);
		}

        // 6 måneder i tid
		long dt = DB.idag()-(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)-1);
		int maaned = Calendar.getInstance().get(Calendar.MONTH);
        DateFormatSymbols symbols = new DateFormatSymbols();
        for (int i = 0; i < 6; i++) {
            if (dt > fradato) {
                float x = (float) (padding + (dt - fradato) * pixPrDag);
                canvas.drawLine(x, padding, x, height - padding, paintBox);
                String str = symbols.getShortMonths()[maaned];
                // Labels closer than 50 dip to the left edge are skipped.
                if (x > 50 * Registrer.dipFaktor)
                    canvas.drawText(str, x - 10 * Registrer.dipFaktor, height - padding - 2 * Registrer.dipFaktor, paintBox);
                if (--maaned < 0) maaned = 11;
                // Steps back by the previous month's length: from 1 March, maaned becomes February
                // and dt goes back 28 days to 1 February.
                dt -= DaysInMonth[maaned];
            } else break;
        }

        // kurve
		int x = 0;
		// Offsets are measured upward from the bottom, so y is subtracted from height - padding
		// when drawing.
		int y = (int)((DB.VaegtTal[start]-minKg)*pixPrKg);
		for (int i = start; i < D.ANT_VAEGT; i++) {
			// The curve stops at the first weight that is zero or less.
			if (DB.VaegtTal[i] <= 0) break;
			
			int x2 = (int)((DB.VaegtDato[i]-fradato)*pixPrDag);
			int y2 = (int)((DB.VaegtTal[i]-minKg)*pixPrKg);

			canvas.drawLine(padding+x, height-padding-y, padding+x2, height-padding-y2, paintGraf);

			x = x2;
			y = y2;
		}

        // sidste pkt
        canvas.drawLine(padding+x, height-padding-y, width-padding, height-padding-(int)((Vaegt.vaegt-minKg)*pixPrKg), paintLast);

	}
	
}
