/*
 * Lets the user pick an amount and a variant of one food item, or one exercise entry, and writes
 * it to the diary. onCreate chooses the item from a static handoff or from Registrer, loads its
 * texts and calorie values from DB for own items or from D for catalogue items, and builds the
 * screen. The slider, the gram dialog and the time dialog all update the shared fields faktor,
 * pct, gram and regTidspunkt. valgtVariant then saves the entry from those fields and finishes the
 * activity. indstilEnergi and indstilKnapEnergi redraw the nutrition panel whenever the amount,
 * the variant colour or a preference changes.
 */
package elveVel.sa;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VareValg extends Activity {	

	/**
	 * Item index: values of 20000 and above are own items, whose row in the DB arrays is vare -
	 * 20000.
	 */
	int vare;
	int maaltid;
	/**
	 * Current amount in grams, or in minutes for exercise; set by indstilGramOgKalorier and
	 * truncated to int when saved.
	 */
	private float gram;
	private int kalorier;
	/**
	 * Number of visible variant buttons, from 0 to 3, counted by indstilKnapper and used for
	 * layout and panel choices.
	 */
	int antKnapper;
	/**
	 * Time the entry is saved with; set only through indstilTid.
	 */
	Date regTidspunkt;
	/**
	 * True when regTidspunkt falls on today's date, so that saving also adds the calories to
	 * Registrer.spistIdag.
	 */
	boolean sammeDag;
	/**
	 * One-shot handoff: when above 0 it overrides Registrer.aktVare at the next onCreate and is
	 * then reset to 0.
	 */
	public static int _vare;
	public static int _maaltid;
	/**
	 * Selected variant for the nutrition panel: 0 green, 1 yellow, 2 red, matching the
	 * vkal1..vkal3 order.
	 */
	int visEnergiFarve;

	// Egne varer
	private boolean erEgenVare;
	private int evNr;
	/**
	 * Standard gram amount of the own item; faktor is measured against it.
	 */
	private int evStdGram;
	private String vnavn;
	private String vbesk1, vbesk2, vbesk3;
	private float vkal1, vkal2, vkal3;
	/**
	 * Amount multiplier relative to the standard portion, where 1 is the standard amount.
	 */
	private float faktor;
	/**
	 * Slider position from 0 to 100, where 50 equals faktor 1; beregnPct and beregnFaktor convert
	 * between the two.
	 */
	private float pct;
	
	ImageView billede;
	TextView klokken;
	private long mLastKlokkenClickTime;
	
	/**
	 * Reset from savedMatrix before each scaling, so slider moves don't compound the previous
	 * scale.
	 */
	Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
	
	/**
	 * Height of the picture area in pixels: 38% of the view height, but at least 200 dp.
	 */
	private int picHgt;
	private int viewHgt;
	/**
	 * True when any calorie value is negative, which marks an exercise entry; amounts are then
	 * shown in minutes.
	 */
	boolean erMotion;
	
	Slider sliderMaengde;
	
	/**
	 * Set after a successful save so that other screens can see an entry was made.
	 */
	public static boolean harRegistreretVare ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.varevalg);

		// Falls back to the screen height if the registration activity's decor view can't be read.
		viewHgt = Registrer.screenHeight;
		try {
			viewHgt = Registrer.RegActivity.getWindow().getDecorView().getHeight();
		} catch (Exception e) {}		

		// Consumes the static handoff so a later opening without it falls back to
		// Registrer.aktVare.
		if (_vare>0) {
			vare = _vare;
			maaltid = VareValg._maaltid;
			_vare = 0;
		} else {
			vare = Registrer.aktVare;
			// When editing an own item, its meal comes from the edit state instead of the active
			// meal.
			maaltid = Registrer.retEgenVare ? Registrer.retEgenVareMaaltid: Registrer.aktMaaltid;
		}

		erEgenVare = vare >= 20000;

		if (erEgenVare) {
			evNr = DB.egenVareNr[maaltid][vare - 20000];
			evStdGram = DB.egenVareStdGram[maaltid][vare - 20000];
			faktor = 1;
			if (Registrer.retEgenVare) {
				// Editing an own item starts from its saved grams, e.g. 150 g against a 100 g
				// standard gives faktor 1.5.
				faktor = (float) Registrer.retEgenVareGram  / evStdGram;
			}						
			
			vnavn = DB.egenVareNavn[maaltid][vare - 20000];
			vbesk1 = DB.egenVareBesk1[maaltid][vare - 20000];
			vbesk2 = DB.egenVareBesk2[maaltid][vare - 20000];
			vbesk3 = DB.egenVareBesk3[maaltid][vare - 20000];
			vkal1 = DB.egenVareKal1[maaltid][vare - 20000];
			vkal2 = DB.egenVareKal2[maaltid][vare - 20000];
			vkal3 = DB.egenVareKal3[maaltid][vare - 20000];
			// Placeholder only; pct is recomputed from faktor by beregnPct further down.
			pct = 50;
			
		} else {
			pct = 50;
			// The stored value is pct times 100, as written in valgtVariant, e.g. 6250 gives back
			// 62.5.
			if (Fil.VareMgdPct[vare] != 0) pct = (float) Fil.VareMgdPct[vare] / 100;
			faktor = AngivMaengde.BeregnFaktor(pct);
			
			vnavn = D.VareNavn[vare];
			vbesk1 = D.VareBesk1[vare];
			vbesk2 = D.VareBesk2[vare];
			vbesk3 = D.VareBesk3[vare];
			vkal1 = D.getVareKal1(vare);
			vkal2 = D.getVareKal2(vare);
			vkal3 = D.getVareKal3(vare);
		}		
		
		erMotion = vkal1<0 || vkal2<0 || vkal3<0;
		
		TextView tw = findViewById(R.id.vareNavn);
		tw.setText(vnavn);

		Rect bounds = new Rect();
		Paint textPaint = tw.getPaint();
		String text = tw.getText().toString();
		textPaint.getTextBounds(text, 0, text.length(), bounds);
		// Shrinks the title to 18 and then to 14 while it is wider than the screen minus 120 dp.
		if (bounds.width() > (Registrer.screenWidth -  (120 * Registrer.dipFaktor))) {
			tw.setTextSize(18);
			textPaint = tw.getPaint();
			text = tw.getText().toString();
			textPaint.getTextBounds(text, 0, text.length(), bounds);
			if (bounds.width() > (Registrer.screenWidth -  (120 * Registrer.dipFaktor))) {
				tw.setTextSize(14);
			}
		}
		
		klokken = findViewById(R.id.klokken);
		Date regTp = new Date();
		// Reuses the last chosen time only if a registration was made within the last 5 minutes
		// and that chosen time is more than 30 minutes before it or after it; otherwise the time
		// is now.
		if (Registrer.sidsteRegistreringsdato != null) {
			Calendar c = Calendar.getInstance();
			c.add(Calendar.MINUTE, -5);
			Date d5 = c.getTime();
			c.setTime(Registrer.sidstRegistreret);
			c.add(Calendar.MINUTE, -30);
			Date d30 = c.getTime();
			if (Registrer.sidstRegistreret.after(d5)) {				
				if (Registrer.sidsteRegistreringsdato.before(d30) || Registrer.sidsteRegistreringsdato.after(Registrer.sidstRegistreret)) {
					regTp = Registrer.sidsteRegistreringsdato;
				}
			}
		}
		indstilTid(regTp);
		
		
		picHgt = (int) (viewHgt * 0.38);
		// Example: a 1000 px view gives 380 px, which is raised to 400 px when dipFaktor is 2.
		if (picHgt < 200 * Registrer.dipFaktor) picHgt = (int) (200 * Registrer.dipFaktor);
		
		ImageView iv = findViewById(R.id.tallerken);
		billede = findViewById(R.id.billede);
		iv.getLayoutParams().height = picHgt;
		billede.getLayoutParams().height = picHgt;
		
		if (!erEgenVare) iv.setImageResource(D.Baggrund[D.VareBaggrund[vare]]);
		if (erEgenVare) {
			String fileNavn = Calc.egenVareFileName(evNr);
			// Henter og viser billedet
			File filePath = getBaseContext().getFileStreamPath(fileNavn);
			Bitmap bitmap = BitmapFactory.decodeFile(filePath.getAbsolutePath());
			billede.setImageBitmap(bitmap);
		} else {
			billede.setImageResource(D.Billeder[vare]);
		}
		
		// Only catalogue food items get the plate background and true-to-size scaling; exercise
		// and own items fill the picture area and hide the energy button.
		if (!erMotion && !erEgenVare) {			
			indstilBilledStoerrelse(faktor);
		} else {
			iv.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					picHgt
			);
			billede.setLayoutParams(layoutParams);
			if (erEgenVare) {
				TextView gramTv = findViewById(R.id.gram);
				gramTv.setPadding(0, 5, 0, 0);
			}
			
			View v = findViewById(R.id.knapEnergi);
			v.setVisibility(View.GONE);

			
		}
		
		TextView angivMaeTv = findViewById(R.id.angivMaengde);
		// Unpaid users see a subscription marker on exercise entries; otherwise the amount hint
		// shows only until the first registration.
		if (!Pref.betalt && erMotion) {
			angivMaeTv.setText(angivMaeTv.getText() + " (GULD)");
		} else {
			angivMaeTv.setVisibility(Pref.registreret ? View.GONE : View.VISIBLE);
		}
		
		sliderMaengde = findViewById(R.id.sliderMaengde);
		// Converts the start faktor to a slider position, e.g. faktor 1 gives 50.
		pct = beregnPct(faktor);
		sliderMaengde.setValue(Util.tjekMinMax(pct));
		sliderMaengde.addOnChangeListener(new Slider.OnChangeListener() {
		    @Override
		    public void onValueChange(Slider sliderMaengde, float value, boolean fromUser) {
		    	// The ends 0 and 100 are ignored, so pct stays strictly inside the slider range.
		    	if (fromUser && (value > 0) && (value < 100)) 	{
		    		pct = value;
		    		faktor = beregnFaktor(pct);
		    		indstilGramOgKalorier(faktor);
		    		if (!erMotion && !erEgenVare) indstilBilledStoerrelse(faktor);
				}
		    }
		});
		
		indstilKnapper();
		// With all three variants visible the panel starts on yellow; otherwise it starts on the
		// first variant with nonzero calories.
		if (antKnapper == 3) {
			visEnergiFarve = 1;
		} else {
			visEnergiFarve = vkal1 > 0 ? 0 : vkal2 > 0 ? 1 : 2;	
		}
		
		indstilKnapEvents();
		indstilKnapEnergi();
		// Must run after indstilKnapper and the visEnergiFarve choice, because indstilEnergi reads
		// both.
		indstilGramOgKalorier(faktor);
		tilpasPlacering();		
	}
	
	/**
	 * Inverse of beregnFaktor: faktor 1.2 gives sqrt(500 × 0.2) = 10, so pct 60; faktor 1/1.2
	 * gives -10, so pct 40; faktor 1 gives 50.
	 */
	private float beregnPct(float faktor) {
		float pct = (faktor > 1) ?
				(float) Math.sqrt(500 * ((double) faktor - 1))
				: -(float) Math.sqrt(500 * (double) ((1 / faktor) - 1));
		return (pct + 50);		
	}
	
	/**
	 * Maps the slider quadratically around 50: pct 60 gives a = 100/500 = 0.2 and faktor 1.2; pct
	 * 40 gives 1/1.2. The ends give 6 at 100 and 1/6 at 0.
	 */
	private float beregnFaktor(float pct) {
		float faktor =0;
		float a = (pct -50) * (pct -50) / 500;
		if (pct > 50) {
			faktor = 1+a;	
		} else {
			faktor = 1 / (1+a);
		}		
		return (faktor);
	}
	
	private void tilpasPlacering() {
		// Compares the view height in dp with the height the content needs, then spreads any spare
		// space as margins.
		int d = (int) (viewHgt / Registrer.dipFaktor);
		TextView vmTv = findViewById(R.id.angivMaengde);
		// Needed height r: 540 dp, less 20 without the amount hint, plus 120 for the energy panel
		// and 76 per variant button. With three buttons and the hint shown that is 768.
		int r = 500 + 40;
		r -= (vmTv.getVisibility()==View.GONE) ? 20 : 0;
		r += (Pref.visEnergiVurd ? 120 : 0 );
		r += antKnapper * 76;
		int diff = 0;
		int diff10 = 0;
		// Example: d 900 and r 768 give diff 132, diff10 16 and diff8 9 dp. Without spare room the
		// top bar shrinks to 36 dp and both stay at 2.
		if (d > r) {
			
			diff =  d - r;
			diff10 = (diff / 9) + 2;	            
		} else {
			RelativeLayout rl = findViewById(R.id.toplinie);
		    ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
		    layoutParams.height = (int) (36 * Registrer.dipFaktor);
		    rl.setLayoutParams(layoutParams);
		}
		int diff8 = (diff / 18) + 2;
		setMarginView(findViewById(R.id.tallerken), diff8);
		setMarginView(findViewById(R.id.billede), diff8);
		TextView gramTv = findViewById(R.id.gram);
		gramTv.setPadding(0, (int) (diff10 * Registrer.dipFaktor), 0, (int) (Math.min(diff10, 5) * Registrer.dipFaktor));
		setMarginView(findViewById(R.id.sliderMaengde), (diff / 9) + 2);
		setMarginView(vmTv, diff8);
		setMarginView(findViewById(R.id.knapGroen), diff8);
		setMarginView(findViewById(R.id.knapGul), diff8);
		setMarginView(findViewById(R.id.knapRoed), diff8);
	}
	
	/**
	 * Sets the same top and bottom margin in dp and keeps the side margins; views without margin
	 * params are left untouched.
	 */
	private void setMarginView(View v, int margin) {
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			margin *= Registrer.dipFaktor;
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
			layoutParams.setMargins(layoutParams.leftMargin, margin, layoutParams.rightMargin, margin);
			v.requestLayout();
		}
	}
	
	/**
	 * Scales the food picture against the plate's size in cm, so the picture grows with the
	 * amount.
	 */
	private void indstilBilledStoerrelse(float faktor) {
		float h = picHgt / Registrer.dipFaktor;		
		double str = D.VareBilledStr[Registrer.aktVare] / 10f / (D.BaggrundCm[D.VareBaggrund[Registrer.aktVare] - 1] * 0.8f);	
		// Two-dimensional items scale with the square root of faktor and others with the cube
		// root; faktor 8 gives 2.83 or 2 times the size.
		float bCm = (float) (str * (D.VareDimensioner[Registrer.aktVare] == 2 ? Math.sqrt(faktor) : Math.cbrt(faktor)) * h / 156.0);
		int bPix = (int) (bCm * 156.0f * Registrer.dipFaktor);
					
		billede.setScaleType(ImageView.ScaleType.MATRIX);
		matrix.set(savedMatrix);
        matrix.postScale(bCm, bCm);
        // Centres the scaled picture horizontally on the screen and vertically in the picture
        // area.
        matrix.postTranslate((Registrer.screenWidth - bPix) / 2, ((h * Registrer.dipFaktor) - bPix) / 2);
        billede.setImageMatrix(matrix);		
	}

	/**
	 * Hides each variant button whose calorie value is 0, except the green button for item 129,
	 * and counts the rest.
	 */
	private void indstilKnapper() {		
		antKnapper = 3;
		Button btn = findViewById(R.id.knapGroen);
		if ((vkal1 == 0) && (vare != 129)) {
			btn.setVisibility(View.GONE);
			antKnapper--;
		}
		btn = findViewById(R.id.knapGul);
		if (vkal2 == 0) {
			btn.setVisibility(View.GONE);
			antKnapper--;
		}
		btn = findViewById(R.id.knapRoed);
		if (vkal3 == 0) {
			btn.setVisibility(View.GONE);
			antKnapper--;
		}		
	}
	
	private void indstilKnapEvents() {
		View.OnClickListener klik = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.knapGroen:
					valgtVariant(0);
					break;
				case R.id.knapGul:
					valgtVariant(1);
					break;
				case R.id.knapRoed:
					valgtVariant(2);
					break;
				}
			}
		};
		findViewById(R.id.knapGroen).setOnClickListener(klik);
		findViewById(R.id.knapGul).setOnClickListener(klik);
		findViewById(R.id.knapRoed).setOnClickListener(klik);	
		
		// Preselects per-gram or per-100-gram from the saved preference; the listener stores each
		// change.
		int knap = Pref.visEnergiPr100g ? R.id.btn100Gram : R.id.btnGram;
		MaterialButton mb = findViewById(knap);
		mb.setChecked(true);
		
		MaterialButtonToggleGroup pr100g = findViewById(R.id.pr100g);
		pr100g.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
            	Pref.visEnergiPr100g = (checkedId == R.id.btn100Gram);
            	Pref.setPref();
            	indstilEnergi();
            } 
        });
			
		MaterialButtonToggleGroup energiFarve = findViewById(R.id.energiFarve);
		// With a single variant there is nothing to switch, so the colour toggle is hidden.
		if (antKnapper == 1) {
			energiFarve.setVisibility(View.GONE);
		} else {
			findViewById(R.id.btnEnergiGroen).setVisibility(vkal1 == 0 ? View.GONE : View.VISIBLE);
			findViewById(R.id.btnEnergiGul).setVisibility(vkal2 == 0 ? View.GONE : View.VISIBLE);
			findViewById(R.id.btnEnergiRoed).setVisibility(vkal3 == 0 ? View.GONE : View.VISIBLE);
			knap = R.id.btnEnergiGroen;	
			if (visEnergiFarve == 1) {
				knap = R.id.btnEnergiGul;	
			} else if (visEnergiFarve == 2) {
				knap = R.id.btnEnergiRoed;	
			}
			mb = findViewById(knap);
			mb.setChecked(true);	
			
			energiFarve.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
	            @Override
	            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
	            	visEnergiFarve = (checkedId == R.id.btnEnergiGroen) ? 0 : (checkedId == R.id.btnEnergiGul) ? 1 : 2;
	            	indstilKnapEnergi();
        			indstilEnergi();  
	            	
	            } 
	        });
		}	
	}

	/**
	 * Saves the chosen variant tal (0 to 2) at the current amount and time, then closes the
	 * screen.
	 */
	private void valgtVariant(int tal) {

		// While no demo end date is set, item 38 above 600 g sets one 31 days after DB.idag() and
		// marks the app as paid.
		if (Pref.demoEndDate == 0 && Registrer.aktVare == 38) {
			if (gram > 600) {
				Pref.demoEndDate = (int) DB.idag() + 31;
				Pref.betalt = true;
				Pref.setPref();				
			}
		}

		// Exercise entries need the paid status; otherwise the subscription dialog is shown and
		// nothing is saved.
		if (!Pref.betalt && erMotion) {
			visAbbDialog(getString(R.string.registrering_af_motion));			 
			return;
		} 

		if (erEgenVare) {
			float kal = 0;
			if (tal == 0) {
				kal = vkal1;
			} else if (tal == 1) {
				kal = vkal2;
			} else {
				kal = vkal3;
			}
			kalorier = (int) (kal * faktor);
		} else {
			kalorier = Calc.getKalorier(vare, tal, faktor);
		}		

		// Own items are saved under evNr + 20000, not their row index; grams are truncated to int.
		DB.gemIDagbogTidspunkt((erEgenVare) ? (evNr + 20000) : vare, (int) gram, tal, kalorier, regTidspunkt);
		if (Registrer.valgtUdfoldetVare > 0) {
			if (Pref.tilfoejGruppeVareVis(vare)) Registrer.tilfoejetVareTilGruppe = true;
		}
		if (sammeDag) Registrer.spistIdag += kalorier;
		
		if (!erEgenVare) {
			// Remembers the slider position for this item so the next opening starts there.
			Fil.gemVareMgdPct(vare, (short) ((int) (pct * 100)));
		}
				
		// Own items become favourites only if DB.egenVarePos finds them in the active meal, where
		// -1 means absent.
		if (!erEgenVare || (DB.egenVarePos(evNr, Registrer.aktMaaltid) != -1)) {
			DB.gemFavorit(maaltid, (erEgenVare) ? (evNr + 20000) : vare, (int) gram, tal, kalorier);
			Registrer.nyFavorit = true;
		}
		
		harRegistreretVare = true;
		// The first registration hides the amount hint on later openings.
		if (!Pref.registreret) {
			Pref.registreret = true;
			Pref.setPref();
		}
		finish();
	}

	private void indstilGramOgKalorier(float faktor) {
		TextView gramTv = findViewById(R.id.gram);
		// Catalogue grams come from Calc.getGram; own items scale their standard grams directly.
		gram = erEgenVare ? (evStdGram * faktor) : Calc.getGram(vare, faktor);
		String tekst = String.format("%4.0f %s", gram, (vkal1<0 || vkal2<0 || vkal3<0) ?
				getString(R.string.minutter) : "gram");
		// Items measured in dl or cl also show the volume beside the grams.
		if (erEgenVare || !(D.VareStdEnhed[vare].equals("dl") || D.VareStdEnhed[vare].equals("cl"))) {
			gramTv.setText(tekst);
		} else {
			gramTv.setText(tekst.concat(String.format("  /  %3.1f %s",
					Calc.getStdMgd(vare, faktor), D.VareStdEnhed[vare])));
		}

		Button btn = findViewById(R.id.knapGroen);
		// kalorier is overwritten for each button and ends up holding the red value; valgtVariant
		// recomputes it before saving.
		kalorier = erEgenVare ? (int) (vkal1 * faktor) : Calc.getKalorier(vare, 0, faktor);
		btn.setText(Html.fromHtml(String.format("%s: <b>%d %s</b>", vbesk1, kalorier, getString(R.string.kalorier))));

		btn = findViewById(R.id.knapGul);
		kalorier = erEgenVare ? (int) (vkal2 * faktor) : Calc.getKalorier(vare, 1, faktor);
		btn.setText(Html.fromHtml(String.format("%s: <b>%d %s</b>", vbesk2, kalorier, getString(R.string.kalorier))));

		btn = findViewById(R.id.knapRoed);
		kalorier = erEgenVare ? (int) (vkal3 * faktor) : Calc.getKalorier(vare, 2, faktor);
		btn.setText(Html.fromHtml(String.format("%s: <b>%d %s</b>", vbesk3, kalorier, getString(R.string.kalorier))));
		
		indstilEnergi();	
	}

	/**
	 * Offers the subscription screen; the text is a fixed message followed by the feature name
	 * given in type.
	 */
	private void visAbbDialog(String type) {
		final AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setMessage(getString(R.string.Med_Slanke_Apps_Guld_abonnement_får_du_adgang_til) + type)
		 .setCancelable(false)
		 .setPositiveButton(getString(R.string.Se_mere), new DialogInterface.OnClickListener() {
			 public void onClick(final DialogInterface dialog, final int id) {
				 dialog.cancel();
				 Intent subScr = new Intent(Registrer.RegActivity, Abonnement.class);
				 startActivity(subScr);
			 }
		 })
		 .setNegativeButton(getString(R.string.Ikke_nu), new DialogInterface.OnClickListener() {
			 public void onClick(final DialogInterface dialog, final int id) {
				 dialog.cancel();
			 }
		 });
		AlertDialog alert = b.create();
		alert.show();
	}
	
	public void klokkenClick(View v) {		
		// Ignores taps within one second of the previous one, so the dialog can't be opened twice.
		if (SystemClock.elapsedRealtime() - mLastKlokkenClickTime < 1000){
	        return;
	    }
	    mLastKlokkenClickTime = SystemClock.elapsedRealtime();
	    
		Calendar cal = Calendar.getInstance();
		cal.setTime(regTidspunkt);
		
	    final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.datetime_dialog);
		
		final TimePicker timePick = dialog.findViewById(R.id.timePick);
		timePick.setIs24HourView(DateFormat.is24HourFormat(this));			
		timePick.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
		timePick.setCurrentMinute(cal.get(Calendar.MINUTE));		
		final DatePicker datePick = dialog.findViewById(R.id.datePick);
		datePick.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),null);
		
		dialog.setTitle(getString(erMotion ? R.string.Udfoert_hvornaar : R.string.Spist_Hvornaar));

		Button dtOk = dialog.findViewById(R.id.dtOk);
		dtOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				// DatePicker months count from 0, hence the + 1 before the string is parsed as
				// yyyy/MM/dd HH:mm.
				String datoTid = 
						datePick.getYear() + "/" + (datePick.getMonth() + 1) + "/" + datePick.getDayOfMonth() + " " +
						timePick.getCurrentHour() + ":" + timePick.getCurrentMinute();

				// If parsing fails the time falls back to now.
				Date dt = new Date();
				try {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
					dt = sdf.parse(datoTid);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				indstilTid(dt);
				// Saves the chosen time and the moment of choosing, which onCreate checks for the
				// 5 and 30 minute windows.
				Registrer.sidsteRegistreringsdato = regTidspunkt;				
				Registrer.sidstRegistreret = new Date();
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	public void gramClick(View v) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.gram_dialog);

		Button gramOk = dialog.findViewById(R.id.gramOk);
		gramOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishGramDialog(dialog);
			}
		});
		final EditText grText = dialog.findViewById(R.id.gramText);
		grText.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
					finishGramDialog(dialog);
					return true;
				}
				return false;
			}
		});

		// Asks for the keyboard to open with the dialog; the explicit showSoftInput below repeats
		// this after focus is set.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		TextView tw = dialog.findViewById(R.id.gramLabel);
		tw.setText(erMotion ? getString(R.string.minutter) : "Gram");
		dialog.show();

		grText.requestFocus();
		final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(grText, InputMethodManager.SHOW_IMPLICIT);
	}

	private void finishGramDialog(Dialog dialog) {
		EditText grText = dialog.findViewById(R.id.gramText);
		// The leading "0" makes empty input parse as 0, and an amount of 0 leaves everything
		// unchanged.
		int nyGram = Integer.parseInt("0" + grText.getText().toString());
		if (nyGram > 0) {
			// New faktor is the typed amount over the standard amount, after which the text, the
			// picture and the slider are brought in line.
			faktor = nyGram / ((erEgenVare) ? evStdGram : Calc.getGram(vare, 1));
			indstilGramOgKalorier(faktor);
			if (!erMotion && !erEgenVare) indstilBilledStoerrelse(faktor);
			pct = beregnPct(faktor);
			sliderMaengde.setValue(Util.tjekMinMax(pct));
		}
		dialog.dismiss();
	}

	/**
	 * Stores the time and shows it as HH:mm when it is today, or otherwise as a weekday name,
	 * abbreviated for German.
	 */
	void indstilTid(Date pRegTidspunkt) {
		regTidspunkt = pRegTidspunkt;

		Calendar idag = Calendar.getInstance();

		Calendar cal = Calendar.getInstance();
		cal.setTime(pRegTidspunkt);
		if (cal.get(Calendar.YEAR) == idag.get(Calendar.YEAR)
				&& cal.get(Calendar.DAY_OF_YEAR) == idag.get(Calendar.DAY_OF_YEAR)) {
			sammeDag = true;
			SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
			klokken.setText(fmt.format(regTidspunkt));
		} else {
			sammeDag = false;
			SimpleDateFormat fmt = new SimpleDateFormat(getResources().getConfiguration().locale.getLanguage().equals("de") ? "EEE" : "EEEE");
			klokken.setText(fmt.format(regTidspunkt));
		}

	}
	
	
	/**
	 * Draws the energy button: a pie of the fat, protein, carbohydrate and fibre shares next to a
	 * chevron.
	 */
	void indstilKnapEnergi() {
		Energi eVare = new Energi();
		eVare.getEnergi(vare, visEnergiFarve);
		EnergiAndel vareEA = new EnergiAndel();
		vareEA.getEnergiAndel(eVare);				

		ImageView enKnap = findViewById(R.id.knapEnergi);
		float h = 35 * Registrer.dipFaktor;
		float ringBr = 3 * Registrer.dipFaktor;
		// Starts at -90 degrees, the top of the circle; each share is multiplied by 360, so shares
		// summing to 1 fill it.
		float grStart = -90f;
		
		// Width is 1.8 times the height to leave room for the chevron right of the circle.
		Bitmap bitmap= Bitmap.createBitmap(
				(int) (h * 1.8), (int) h,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		float r = (h - 2 * ringBr) / 2;
		drawCirclePart(canvas, paint, h, r, grStart, vareEA.fedt * 360f, ContextCompat.getColor(this, R.color.fedt));
		grStart += vareEA.fedt * 360f;

		drawCirclePart(canvas, paint, h, r, grStart, vareEA.protein * 360f, ContextCompat.getColor(this, R.color.protein));
		grStart += vareEA.protein * 360f;

		drawCirclePart(canvas, paint, h, r, grStart, vareEA.kulhydrat * 360f, ContextCompat.getColor(this, R.color.kulhydrat));
		grStart += vareEA.kulhydrat * 360f;

		drawCirclePart(canvas, paint, h, r, grStart, vareEA.kostfiber * 360f, ContextCompat.getColor(this, R.color.kostfiber));

		Path path = new Path();
		paint.setColor(ContextCompat.getColor(this, R.color.newblue));
		paint.setStrokeWidth(2 * Registrer.dipFaktor);
		paint.setStyle(Paint.Style.STROKE);
		// The chevron points up while the energy panel is open and down while it is closed.
		if (Pref.visEnergiVurd) {
			path.moveTo(35 * Registrer.dipFaktor, 30 * Registrer.dipFaktor);
			path.lineTo(42 * Registrer.dipFaktor, 23 * Registrer.dipFaktor);
			path.lineTo(49 * Registrer.dipFaktor, 30 * Registrer.dipFaktor);
		} else {
			path.moveTo(35 * Registrer.dipFaktor, 23 * Registrer.dipFaktor);
			path.lineTo(42 * Registrer.dipFaktor, 30 * Registrer.dipFaktor);
			path.lineTo(49 * Registrer.dipFaktor, 23 * Registrer.dipFaktor);
		}
		canvas.drawPath(path, paint);

		enKnap.setImageBitmap(bitmap);
		
	}

	/**
	 * Draws one wedge of the pie with radius r, centred at (h/2, h/2); useCenter true closes the
	 * arc to the centre.
	 */
	void drawCirclePart(Canvas canvas, Paint paint, float h, float r, float grStart, float grDelta, int farve) {

		float cx = h / 2;
		paint.setColor(farve);

		RectF oval = new RectF();
		oval.set(cx - r, cx - r, cx + r, cx + r);
		canvas.drawArc(oval, grStart, grDelta, true, paint);
	}
	
	/**
	 * Fills the nutrition panel for the selected variant, either per 100 g or for the current
	 * amount.
	 */
	void indstilEnergi() {
		Energi eVare = new Energi();
		eVare.getEnergi(vare, visEnergiFarve, Pref.visEnergiPr100g ? 100 : gram);		

		TextView etv = findViewById(R.id.fedt);
		etv.setText(Util.gram1decimal(eVare.fedt));
		etv = findViewById(R.id.maettet);		
		etv.setText(Util.gram1decimal(eVare.maettetFedt));
		etv = findViewById(R.id.protein);
		etv.setText(Util.gram1decimal(eVare.protein));
		etv = findViewById(R.id.kulhydrat);
		etv.setText(Util.gram1decimal(eVare.kulhydrat));
		etv = findViewById(R.id.sukker);
		etv.setText(Util.gram1decimal(eVare.sukker));
		etv = findViewById(R.id.kostfibre);
		etv.setText(Util.gram1decimal(eVare.kostfiber));		
		
		String prg = getString(R.string.PrG).replace("%%", "%");
		MaterialButton knap = findViewById(R.id.btnGram);
		knap.setText(String.format(prg, (int) gram));
		knap = findViewById(R.id.btn100Gram);
		knap.setText(String.format(prg, 100));
		
		// The detailed panel shows only when the energy panel is switched on and the item is a
		// catalogue food, not exercise.
		boolean isPortion = !(Pref.visEnergiVurd && !erMotion && !erEgenVare);
		
		LinearLayout ll = findViewById(R.id.llKnapper);
		ll.setVisibility(isPortion ? View.GONE : View.VISIBLE);
		
		ll = findViewById(R.id.llEnergi);
		ll.setVisibility(isPortion ? View.GONE : View.VISIBLE);		
		
		float max = Math.max( Math.max( Math.max(eVare.fedt, eVare.protein), eVare.kulhydrat), eVare.kostfiber);
		// With all values 0 the large divisor keeps every bar at width 0 instead of dividing by
		// zero.
		if (max == 0) max = 999999;
		
		float colWidth = Registrer.screenWidth / 2 - (52 * Registrer.dipFaktor);
		Util.setViewWidth(findViewById(R.id.lColFedt), (int) (colWidth * (eVare.fedt/max)));
		Util.setViewWidth(findViewById(R.id.lColProtein), (int) (colWidth * (eVare.protein/max)));
		Util.setViewWidth(findViewById(R.id.lColKulhydrat), (int) (colWidth * (eVare.kulhydrat/max)));
		Util.setViewWidth(findViewById(R.id.lColKostfibre), (int) (colWidth * (eVare.kostfiber/max)));

		TextView kTv = findViewById(R.id.lKal);
		// Calories of the selected variant at the current amount, truncated to int.
		int lKal = (int) (((visEnergiFarve == 0) ? vkal1 :
			(visEnergiFarve == 1) ? vkal2 : vkal3) * faktor);
		kTv.setText(String.format("%d %s", lKal, getString(R.string.kal)));
		// Hidden when the panel is closed and more than one variant button already shows its
		// calories.
		kTv.setVisibility(((antKnapper > 1) && (isPortion)) ? View.GONE : View.VISIBLE);
	}
	
	public void energiClick(View view) {
		// Toggles the energy panel, saves the preference and redraws; tilpasPlacering must run
		// again because the panel adds 120 dp to the needed height.
		Pref.visEnergiVurd = !Pref.visEnergiVurd;
		Pref.setPref();		
		indstilKnapEnergi();
		indstilEnergi();
		tilpasPlacering();
	}

	/**
	 * Leaves without saving anything.
	 */
	public void tilbageClick(View v) {
		super.onBackPressed();
	}


}
