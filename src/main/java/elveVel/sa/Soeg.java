/*
 * Shows thumbnails of food items matching typed search text and passes the tapped item to
 * VareValg. Each text change of two or more characters reruns the search in D and rebuilds the
 * table. Each thumbnail's view id carries its item number, which the click handler decodes into
 * VareValg's static meal and item fields. The static flag harValgtSoegeVare, together with
 * VareValg.harRegistreretVare, lets onResume close the search once the chosen item has been
 * registered.
 */
package elveVel.sa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

/**
 * Viser thumbnails på vare-søgning fra søge tekst eller liste
 */
public class Soeg extends Activity {
	
	private EditText etSoegTekst;
	public static boolean harValgtSoegeVare;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.soeg);
	
		etSoegTekst = findViewById(R.id.soegVareTekst);
		etSoegTekst.addTextChangedListener(new TextWatcher() {
		    public void afterTextChanged(Editable s) {
		    	// Shorter text starts no search, so after deleting down to one letter the previous
		    	// results stay shown.
		    	if (s.length() >=2) {
		    		soegTekst(s.toString());
		    	}
		    }
		    public void beforeTextChanged(CharSequence s,int start, int count,int after) {}
		    public void onTextChanged(CharSequence s,int start, int before, int count) {}
		});
	}

	// håndter thumbnail klik
	private View.OnClickListener handleClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Own items are encoded as 20000 + meal*1000 + index; for example id 22005 gives 2005,
			// so meal 2 and item 5 + 20000 = 20005.
			if (id >= 20000) { // egen vare - ændr til nr og dernæst maaltid
				id -= 20000;
				VareValg._maaltid = id/1000;
				VareValg._vare = id-(VareValg._maaltid*1000)+20000;
			}	
			else { // vælg vare og maaltid
				// Built-in items keep the current meal only when all three calorie values are
				// non-negative; otherwise the meal is D.MOTION.
				VareValg._maaltid = (D.VareKal1[id]>=0 && D.VareKal2[id]>=0 && D.VareKal3[id]>=0) ? Registrer.aktMaaltid : D.MOTION;
				VareValg._vare = id;
			} 
			Registrer.aktVare = VareValg._vare;						
			// Both flags are set before VareValg starts, so onResume can tell on return whether
			// this pick was registered.
			harValgtSoegeVare = true;
			VareValg.harRegistreretVare = false;
			Intent i = new Intent(Soeg.this, VareValg.class); 
			startActivity(i); 			
		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
		// søge vare blev registreret, afslutter denne. Brugeren er klar til at registrere.
		if (harValgtSoegeVare && VareValg.harRegistreretVare) 
	    	finish();
	}
	
	// find thumbnails til alle varer med søgetekst
	private void soegTekst(String txt) {
		D.soegVarerFraTekst(txt);
		// The count comes from soegVareHitTekst while item numbers are read from soegVare, so the
		// same search call must fill both.
		int antal = D.soegVareHitTekst.size();
		
		TableLayout tlResult = findViewById(R.id.tlResult);
		tlResult.removeAllViews();
		
		// tilføj pictures (TableRow fyldes når skærmbredden overskrides)
		TableRow tr = new TableRow(this);
		int w = 0;
		int nr = 0;	
		for (int i = 0; i < antal; i++) {
			nr = D.soegVare[i];
			// Built-in items whose image is the placeholder v0 are left out; own items are always
			// shown.
			if (nr >=20000 || D.Billeder[nr] != R.drawable.v0) {
				tilfoejBillede(tr, nr, nr);
				w += Registrer.picSize;
				// With screenWidth 1080 and picSize 200, after five images w is 1000 and 1000 +
				// 200 exceeds 1080, so the row is added and a new one started.
				if (w+Registrer.picSize > Registrer.screenWidth) { // TableRow fyldt - opret ny
					tlResult.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
		            tr = new TableRow(this);
					w = 0; 
				}
			}
		}
		// The last row is added even if it holds no image.
		tlResult.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
	}

	// klargør thumbnail
    public void tilfoejBillede(TableRow tr, int nr, int id) {
    	VareBillede pic = new VareBillede(this);
    	TableRow.LayoutParams lp = new TableRow.LayoutParams(Registrer.picSize, Registrer.picSize);
		lp.setMargins(Registrer.picPadding, 1, Registrer.picPadding, 1);
		pic.setLayoutParams(lp);
		pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// This id is what handleClick decodes, so it must keep the item number encoding.
		pic.setId(id);
		tr.addView(pic);	
		if (nr >= 20000) { // egne varer vises med deres egne billeder
			nr -= 20000;
			int mid = nr/1000;
			nr -= mid*1000;
			int billNr = DB.egenVareNr[mid][nr];
			int kal1 = DB.egenVareKal1[mid][nr];
			int kal2 = DB.egenVareKal2[mid][nr];
			int kal3 = DB.egenVareKal3[mid][nr];
			// A zero middle calorie value falls back to the first one, or to the third if the
			// first is zero too; _groen is then true when the shown value equals the first.
			if (kal2 == 0) kal2 = (kal1 != 0) ? kal1 : kal3;
			pic._kal = kal2;
			pic._tekst = DB.egenVareNavn[mid][nr];
			pic._groen = (kal2 == kal1) ;
			pic._maaltid = mid;
			String fileName = Calc.egenVareFileName(billNr);
			// Own item images are decoded from files in the app's private storage.
			pic.setImageBitmap(BitmapFactory.decodeFile(getBaseContext().getFileStreamPath(fileName).getAbsolutePath()));	
		}
		else
			pic.setImageResource(D.Billeder[nr]);
		pic.setOnClickListener(handleClick);
    }
	
	public void tilbageClick (View v) {
		super.onBackPressed();
	}
}
