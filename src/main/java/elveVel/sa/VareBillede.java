/*
 * A custom image view that, after drawing its image, overlays a calorie bar along the bottom, an
 * optional green keyhole badge at the bottom right, an optional red cross at the top left and a
 * centred label at the top. Values come from one of four sources: the public fields when _kal is
 * nonzero, own-item tables for ids from 20000, favourite tables for ids from 10000, or standard
 * item tables otherwise. Drawing reads static state in Registrer and KalorieStatus, so that state
 * must be set before the view draws.
 */
package elveVel.sa;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.widget.ImageView;

public class VareBillede extends ImageView {

	/**
	 * A nonzero _kal makes onDraw use these four fields instead of looking values up by view id.
	 */
	public int _kal = 0;
	public boolean _groen;
	public String _tekst;
	public int _maaltid;
	
	public VareBillede(Context context) {
		super(context);
	}
	
	@Override
	protected void onDraw(Canvas canvas) 
	{
		super.onDraw(canvas);

		int vare = getId();

		boolean groen = false;
		boolean kryds = false;
		int maaltid = Registrer.aktMaaltid;
		int varekal = 0;
		String tekst = "";
		
		if (_kal != 0)
		{
			kryds = false;
			varekal = _kal;
			groen = _groen;
			tekst = _tekst;
			maaltid = _maaltid;
		}
		else if (vare >= 20000)
		{
			// vare beholder sit id, så navnefeltet nedenfor kan genkende egne varer
			int egen = vare - 20000;
			int kal1 = DB.egenVareKal1[maaltid][egen];
			int kal2 = DB.egenVareKal2[maaltid][egen];
			int kal3 = DB.egenVareKal3[maaltid][egen];
			
			// Prefers kal2, then kal1, then kal3; e.g. kal1=120, kal2=0 gives 120, which equals
			// kal1 and so marks the item green.
			varekal = kal2 != 0 ? kal2 : kal1 != 0 ? kal1 : kal3;
			groen = varekal == kal1;
			
			tekst = DB.egenVareNavn[maaltid][egen];
		}
		else if (vare >= 10000)
		{
			// The favourite index is id minus 10000; vare is later replaced by the favourite's
			// item number, which the own-item label test below then sees.
			vare -= 10000;

			int favvare = DB.FavoritVare[maaltid][vare];
			varekal = DB.FavoritKalorier[maaltid][vare];
			groen = DB.FavoritFarve[maaltid][vare] == 0;
			// A negative calorie value labels the amount in minutes instead of grams.
			tekst = String.format("%d %s", DB.FavoritGram[maaltid][vare], varekal < 0 ? "min." : "g"); 
			kryds = Registrer.favoritKrydsVist;
			vare = favvare;
		}
		else  
		{
			// A stored percentage of 0 is replaced by 50; otherwise it is divided by 100 before
			// being passed to BeregnFaktor.
			float faktor = AngivMaengde.BeregnFaktor(Fil.VareMgdPct[vare] == 0 ? 50.0f : Fil.VareMgdPct[vare] / 100.0f); 			
			
			// VareNormal 1 or 2 selects the first or second calorie value; any other value selects
			// the third.
			varekal = (int) (faktor * (D.VareNormal[vare] == 1 ? D.getVareKal1(vare) : D.VareNormal[vare] == 2 ? D.getVareKal2(vare) : D.getVareKal3(vare)));

			groen = D.VareNormal[vare] == 1; 

			tekst = D.VareNavnListe[vare];
		}
		
		// tegn kaloriestregen.
		
		Paint paint = new Paint();
		
		paint.setAntiAlias(true);
		
		paint.setColor(getResources().getColor(maaltid == D.MOTION ? R.color.keyholegreen : R.color.blue));
		
		// For exercise the sign is flipped before scaling into a bar width.
		int kal = (maaltid == D.MOTION ? 0 - varekal  : varekal);
		
		// Width in pixels is calories divided by kalPrPix; e.g. 300 at 2.0 per pixel gives 150.
		int x = (int) ((kal) / KalorieStatus.kalPrPix);
		
		int inset = 4;
		// The bar starts 4dp in from the left and spans from 20dp to 6dp above the bottom edge.
		canvas.drawRect((int)(Registrer.dipFaktor*inset), Registrer.picSize-(int)(20*Registrer.dipFaktor), x + (int)(Registrer.dipFaktor*inset), Registrer.picSize-(int)(Registrer.dipFaktor*inset)-2.0f*Registrer.dipFaktor, paint);
		
		// tegn grønt nøglehul.
		
		if (groen && maaltid != D.MOTION)
		{
			paint.setColor(getResources().getColor(R.color.keyholegreen));
			// A green circle of radius 8dp, 12dp in from the bottom right; the white dot and
			// triangle drawn on it form the keyhole.
			canvas.drawCircle(Registrer.picSize - (int)(12 * Registrer.dipFaktor), Registrer.picSize - (int)(12 * Registrer.dipFaktor), (int)(8*Registrer.dipFaktor), paint);
			paint.setColor(getResources().getColor(R.color.white));
			canvas.drawCircle(Registrer.picSize - (int)(12 * Registrer.dipFaktor), Registrer.picSize - (int)(14 * Registrer.dipFaktor), (int)(3*Registrer.dipFaktor), paint);

			Path path = new Path();
			path.setFillType(Path.FillType.EVEN_ODD);
			int h = (int)(7	 * Registrer.dipFaktor);
			int hg = (int)(14 * Registrer.dipFaktor);
			int bg = (int)(16 * Registrer.dipFaktor);
			// The triangle base runs from picSize-16dp to picSize-8dp at 7dp above the bottom,
			// with its apex midway at 14dp.
			int x1 = (int)(8 * Registrer.dipFaktor) + Registrer.picSize - bg;
			int x2 = Registrer.picSize - bg;
			int x3 = (x1 + x2) / 2;
			path.moveTo(x2, Registrer.picSize - h);
			path.lineTo(x1, Registrer.picSize - h);
			path.lineTo(x3, Registrer.picSize - hg);
			path.lineTo(x2, Registrer.picSize - h);
			path.close();
			paint.setStyle(Paint.Style.FILL);
			canvas.drawPath(path, paint);
		}

		// tegn rødt kryds.
		
		if (kryds)
		{
			paint.setColor(getResources().getColor(R.color.red));
			canvas.drawCircle((int)(12 * Registrer.dipFaktor), (int)(12 * Registrer.dipFaktor), (int)(10*Registrer.dipFaktor), paint);
			paint.setColor(getResources().getColor(R.color.white));

			Path path = new Path();
			path.setFillType(Path.FillType.EVEN_ODD);
			// Two 3dp-wide diagonals from 7dp to 17dp form a cross inside the 10dp red circle.
			paint.setStrokeWidth(3 * Registrer.dipFaktor);
			path.moveTo(7 * Registrer.dipFaktor, 7 * Registrer.dipFaktor);
			path.lineTo(17 * Registrer.dipFaktor, 17 * Registrer.dipFaktor);
			path.moveTo(7 * Registrer.dipFaktor, 17 * Registrer.dipFaktor);
			path.lineTo(17 * Registrer.dipFaktor, 7 * Registrer.dipFaktor);
			path.close();
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(path, paint);				
		}
		
		// hvid baggrund bag navnet på egne varer.
		
		if (vare >= 20000 && tekst.length() > 0)
		{
			paint.setColor(getResources().getColor(R.color.white));
			float w1 = Registrer.dipFaktor * paint.measureText(tekst);
			
			// A label wider than picSize gets a strip across the whole width; otherwise the strip
			// is centred with 2 pixels of padding on each side.
			float x1 = w1 > Registrer.picSize ? 0f : ((float)Registrer.picSize - w1) / 2f - 2f;
			float x2 = (w1 > Registrer.picSize ? (float)Registrer.picSize :  (float)Registrer.picSize - ((float)Registrer.picSize - w1) / 2f) + 2.0f;
			canvas.drawRect(x1, 0.0f, x2, Registrer.dipFaktor * 12f, paint);				
		}
		
		// tegn tekst.
		
		paint.setColor(getResources().getColor(R.color.black));
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(Registrer.dipFaktor * 10f);
		paint.setTextAlign(Paint.Align.CENTER);
		Rect bounds = new Rect();
		int len = tekst.length();
		paint.getTextBounds(tekst, 0, len, bounds);
		int length = bounds.width();
		if (length > Registrer.picSize)
		{
			paint.getTextBounds("..", 0, 2, bounds);
			int dotLen = bounds.width();
			// Drops one character at a time until the text plus ".." fits in picSize; an empty
			// label never enters the loop.
			while (length > Registrer.picSize)
			{
				len--;
				paint.getTextBounds(tekst, 0, len, bounds);
				length = dotLen + bounds.width();
			}
			tekst = tekst.substring(0, len) + "..";
		}
		// With centre alignment, x = picSize/2 centres the text; its baseline sits 10dp from the
		// top.
		canvas.drawText(tekst, Registrer.picSize / 2, Registrer.dipFaktor * 10f, paint);
	}
}
