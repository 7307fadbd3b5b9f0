/*
 * Tests VareValg, the screen for registering one item. vaelg opens it from Registrer by picking a
 * meal, a group and an item. The colour buttons write a diary entry with grams, colour and
 * calories, update today's total and make the item a favourite that reopens with the same amount.
 * Other tests cover the date dialog, energy details per portion and per 100 g, and exercise, which
 * needs a paid subscription and is weighted by body weight. The rest pin AngivMaengde's
 * percent-to-factor mapping and touch handling, and Fil's per-item amount file in its current and
 * older length.
 */
package elveVel.sa;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import com.google.android.material.slider.Slider;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class VareValgTest {

	// Morgenmad, gruppen "Brød og gryn" foldet ud, tryk på en vare
	static VareValg vaelg(Registrer r, int maaltid, int gruppe, int vare) {
		// Meal buttons are found by a string tag and groups by an integer tag; the item is then
		// found by its view id.
		r.getWindow().getDecorView().findViewWithTag("" + maaltid).performClick();
		r.findViewById(R.id.llGrupper).findViewWithTag(gruppe).performClick();
		r.findViewById(vare).performClick();
		return Bruger.aaben(r, VareValg.class);
	}

	// registrér havregryn med gram-dialogen og den gule knap
	@Test
	public void registrerVare() {
		Registrer r = Bruger.start(true);
		VareValg vv = vaelg(r, 0, 0, 1);
		assertEquals("Havregryn", Bruger.tekst(vv, R.id.vareNavn));
		assertTrue(Bruger.tekst(vv, R.id.gram), Bruger.tekst(vv, R.id.gram).startsWith("  50 gram"));
		// The yellow "with sugar" variant of 50 g is 205 kcal, against 185 kcal plain.
		assertEquals("Med sukker: 205 kalorier", Bruger.tekst(vv, R.id.knapGul));
		Bruger.tegn(vv);

		Bruger.klik(vv, R.id.gram);
		// 100 g doubles the yellow value to 410.
		Bruger.indtast("100");
		assertEquals("Med sukker: 410 kalorier", Bruger.tekst(vv, R.id.knapGul));

		Bruger.klik(vv, R.id.knapGul);
		assertTrue(vv.isFinishing());
		DB.hentDagbog(new Date());
		assertEquals(1, DB.DagbogVare[0]);
		assertEquals(100, DB.DagbogGram[0]);
		// Colour 1 is stored for the yellow button.
		assertEquals(1, DB.DagbogFarve[0]);
		assertEquals(410, DB.DagbogKalorier[0]);
		// Only one entry was written, so the next slot is empty.
		assertEquals(0, DB.DagbogVare[1]);
		assertEquals(410, Registrer.spistIdag);

		r = Bruger.tilbage();
		System.out.println(Bruger.beskriv(r));
		assertEquals(410, r.kalstat.spistPaaDagen);
		assertEquals(1, DB.antFavoritter(0));
		// The new favourite is shown as image 10000.
		assertNotNull(r.findViewById(10000));
		assertEquals(100, DB.FavoritGram[0][0]);

		// næste gang åbner varen med samme mængde
		vv = vaelg(r, 0, 0, 1);
		// The saved 100 g is used the next time the item opens.
		assertTrue(Bruger.tekst(vv, R.id.gram), Bruger.tekst(vv, R.id.gram).startsWith(" 100 gram"));
	}

	// tidspunkt-dialogen flytter registreringen til i går; energivisningen pr. portion og pr. 100 g
	@Test
	public void registrerIGaarOgVisEnergi() {
		Registrer r = Bruger.start(true);
		VareValg vv = vaelg(r, 0, 0, 1);
		Bruger.klik(vv, R.id.knapEnergi);
		assertEquals(android.view.View.VISIBLE, vv.findViewById(R.id.llEnergi).getVisibility());
		// Amounts use a decimal comma; per portion this is half of the 7 g per 100 g.
		assertEquals("3,5g", Bruger.tekst(vv, R.id.fedt));                   // 7 g pr. 100 g, 50 g havregryn
		Bruger.klik(vv, R.id.btn100Gram);
		assertEquals("7,0g", Bruger.tekst(vv, R.id.fedt));
		assertEquals("13,5g", Bruger.tekst(vv, R.id.protein));
		Bruger.klik(vv, R.id.btnEnergiGul);                           // "Med sukker"
		// The sugared variant has its own nutrient values.
		assertEquals("6,5g", Bruger.tekst(vv, R.id.fedt));
		assertEquals("9,0g", Bruger.tekst(vv, R.id.sukker));

		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
		Bruger.klik(vv, R.id.klokken);
		Dialog d = ShadowDialog.getLatestDialog();
		Calendar igaar = Calendar.getInstance();
		igaar.add(Calendar.DATE, -1);
		((DatePicker) d.findViewById(R.id.datePick)).updateDate(igaar.get(Calendar.YEAR), igaar.get(Calendar.MONTH), igaar.get(Calendar.DAY_OF_MONTH));
		// Confirming the dialog moves the registration to yesterday's date.
		d.findViewById(R.id.dtOk).performClick();
		Bruger.klik(vv, R.id.knapGroen);
		// An entry dated yesterday adds nothing to today's total.
		assertEquals(0, Registrer.spistIdag);
		DB.hentDagbog(new Date());
		assertEquals(0, DB.DagbogVare[0]);
		DB.hentDagbog(igaar.getTime());
		assertEquals(1, DB.DagbogVare[0]);
		assertEquals(185, DB.DagbogKalorier[0]);
	}

	// et tomt gram-felt ændrer intet; gram-dialogen og skyderen regner den samme faktor frem og tilbage
	@Test
	public void gramDialogOgSkyder() {
		Registrer r = Bruger.start(true);
		VareValg vv = vaelg(r, 0, 0, 1);
		Bruger.klik(vv, R.id.gram);
		// An empty input leaves the 50 g and 185 kcal unchanged.
		Bruger.indtast("");
		assertEquals("Havregryn: 185 kalorier", Bruger.tekst(vv, R.id.knapGroen));

		Bruger.klik(vv, R.id.gram);
		Bruger.indtast("25");
		Slider s = vv.findViewById(R.id.sliderMaengde);
		// 25 g of the default 50 g is factor 0.5 at the slider's position.
		assertEquals(0.5f, AngivMaengde.BeregnFaktor(s.getValue()), 0.001f);
		float v = Bruger.skub(s, 0.8f);
		assertTrue(v > 70 && v < 90);
		assertEquals("Havregryn: " + Calc.getKalorier(1, 0, AngivMaengde.BeregnFaktor(v)) + " kalorier", Bruger.tekst(vv, R.id.knapGroen));
	}

	// motion kræver Guld; ubetalt vises Guld-dialogen og intet gemmes
	@Test
	public void motionUbetalt() {
		Registrer r = Bruger.start(true);
		// Meal 4 is exercise; item 22 is opened there.
		VareValg vv = vaelg(r, 4, 0, 22);
		Bruger.klik(vv, R.id.knapGul);
		AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(vv.getString(R.string.Med_Slanke_Apps_Guld_abonnement_får_du_adgang_til) + vv.getString(R.string.registrering_af_motion),
				shadowOf(a).getMessage().toString());
		// Without a subscription, the screen stays open and nothing is written.
		assertFalse(vv.isFinishing());
		DB.hentDagbog(new Date());
		assertEquals(0, DB.DagbogVare[0]);
		a.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Bruger.vent();
		Bruger.aaben(vv, Abonnement.class);
	}

	// betalt (sat af testen) gemmes motion med negative kalorier efter vægten
	@Test
	public void motionBetalt() {
		Registrer r = Bruger.start(true);
		Pref.betalt = true;
		Pref.vaegt = 84;
		VareValg vv = vaelg(r, 4, 0, 22);
		// Exercise amounts are shown in minutes.
		assertEquals("30 minutter", Bruger.tekst(vv, R.id.gram).trim());
		Bruger.klik(vv, R.id.knapGul);
		DB.hentDagbog(new Date());
		assertEquals(22, DB.DagbogVare[0]);
		assertEquals(-168, DB.DagbogKalorier[0]);       // -140 kcal ved 70 kg
		assertEquals(-168, Registrer.spistIdag);
	}

	// Regler: kalorier for mad og for motion efter vægt
	@Test
	public void kalorier() {
		Bruger.start(true);
		assertEquals(92, Calc.getKalorier(1, 0, 0.5f));         // 185 kcal * 0,5
		Pref.vaegt = 35;
		assertEquals(-140, Calc.getKalorier(22, 1, 2f));        // -140 kcal ved 70 kg * 2 * 35 / 70
	}

	// Regler: mængden pr. vare gemmes i brugerfilen og læses igen, også fra filens gamle format
	@Test
	public void brugerFil() throws Exception {
		Registrer r = Bruger.start(true);
		// Saves 6123 for item 7, clears it in memory, then reloads the file to prove the value
		// came from disk.
		Fil.gemVareMgdPct(7, (short) 6123);
		Fil.VareMgdPct[7] = 0;
		Fil.hentBrugerData();
		assertEquals(6123, Fil.VareMgdPct[7]);
		// The current file is 3000 bytes.
		assertEquals(3000, r.getFileStreamPath(Fil.BRUGERFIL).length());

		// A 2200-byte buffer of big-endian shorts stands for the older format; item 9's value sits
		// at byte 18.
		java.nio.ByteBuffer gammel = java.nio.ByteBuffer.allocate(2200);
		gammel.putShort(2 * 9, (short) 4100);
		java.io.FileOutputStream fos = r.openFileOutput(Fil.BRUGERFIL, 0);
		fos.write(gammel.array());
		fos.close();
		Fil.hentBrugerData();
		assertEquals(4100, Fil.VareMgdPct[9]);
		assertEquals(0, Fil.VareMgdPct[7]);
		// After reading the older file, it is rewritten at the current 3000 bytes.
		assertEquals(3000, r.getFileStreamPath(Fil.BRUGERFIL).length());
	}

	// Regler: mængde-viewet regner mellem skyderens procent og faktoren begge veje og melder brugerens træk
	@Test
	public void angivMaengde() {
		Registrer r = Bruger.start(true);
		// 50 % maps to factor 1.
		AngivMaengde m = new AngivMaengde(r, 50);
		assertEquals(1f, m.faktor, 0f);
		// 50 ± sqrt(500), about 72.36 and 27.64, map to factor 2 and 0.5.
		assertEquals(2f, AngivMaengde.BeregnFaktor(50 + (float) Math.sqrt(500)), 0.0001f);
		assertEquals(0.5f, AngivMaengde.BeregnFaktor(50 - (float) Math.sqrt(500)), 0.0001f);
		m.setFaktor(0.25f);
		// setFaktor is the inverse of BeregnFaktor.
		assertEquals(0.25f, AngivMaengde.BeregnFaktor(m.pct), 0.0001f);

		float[] meldt = new float[1];
		m.setOnMaengdeChangeListener((v, f) -> meldt[0] = f);
		// Gives the view a 320 px width, since the touch mapping depends on it.
		m.layout(0, 0, 320, 40);
		m.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 40, android.graphics.Bitmap.Config.ARGB_8888)));
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		m.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 250, 20, 0));
		assertEquals(AngivMaengde.BeregnFaktor(m.pct), meldt[0], 0.0001f);
		// The track is inset 3 px at each end: x = 250 gives 247 * 100 / 314 ≈ 78.66 %.
		assertEquals((250 - 3) * 100f / (320 - 6), m.pct, 0.01f);   // faktoren sat før første tegning; bredden er målt
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		m.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 400, 20, 0));
		// Dragging beyond the width is clamped to 100 %.
		assertEquals(100f, m.pct, 0f);                               // trukket forbi enden: højst 100 %

		m.setFaktor(1f);                                             // knappen tegnes midt på sporet
		android.graphics.Canvas c = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 40, android.graphics.Bitmap.Config.ARGB_8888));
		m.draw(c);
		// Factor 1 is 50 %, so the knob is centred at 3 + 314 / 2 = 160 px.
		assertEquals(3 + (320 - 6) / 2f, shadowOf(c).getDrawnCircle(0).centerX, 0.01f);
	}
}
