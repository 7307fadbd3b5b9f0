/*
 * Robolectric tests of the diary. One test goes through the Dagbog screen with entries on two
 * days, checking time order, totals, nutrients, deletion of a row and day navigation. The other
 * two check DB's diary and calorie rules, and the nutrient and energy-share calculations in Energi
 * and EnergiAndel, without a screen.
 */
package elveVel.sa;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DagbogTest {

	/**
	 * Today shifted by the given number of days, at the given hour and minute 0; seconds stay as
	 * now.
	 */
	static Date kl(int dage, int time) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, dage);
		c.set(Calendar.HOUR_OF_DAY, time);
		c.set(Calendar.MINUTE, 0);
		return c.getTime();
	}

	static TableLayout liste(Dagbog d) {
		return d.findViewById(R.id.indhold);
	}

	// dagens rækker i tidsorden med tal, næringsstoffer og bånd; slet én række; dag tilbage og frem; en tom dag
	@Test
	public void dagbog() throws Exception {
		Registrer r = Bruger.start(true);
		// An own item in meal 1, given a small JPEG file so its diary row has a picture to decode.
		int nr = DB.tilfoejEgenVareMaaltid(1, "Grød", 200, "", 0, "Grød", 150, "", 0);
		FileOutputStream fos = r.openFileOutput(Calc.egenVareFileName(nr), 0);
		Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, fos);
		fos.close();
		// Saved out of time order; the screen must list today's rows by time.
		DB.gemIDagbogTidspunkt(2, 50, 1, 110, kl(0, 12));
		DB.gemIDagbogTidspunkt(1, 50, 0, 185, kl(0, 8));
		DB.gemIDagbogTidspunkt(20000 + nr, 200, 1, 150, kl(0, 10));
		DB.gemIDagbogTidspunkt(14, 300, 2, 860, kl(-1, 18));

		// Return to the main screen first, so onResume reloads today's calories before the diary
		// opens.
		r = Bruger.tilbage();
		Bruger.tryk(r, "Dagbog");
		Dagbog d = Bruger.aaben(r, Dagbog.class);
		assertEquals(new SimpleDateFormat("E d.MMMM", Locale.getDefault()).format(new Date()), Bruger.tekst(d, R.id.dagbogDato));
		assertEquals(3, liste(d).getChildCount());
		Bruger.tegn(d);
		// By time: item 1 at 08:00, the own item at 10:00, item 2 at 12:00, then 0 after the last
		// row; yesterday's item 14 is absent.
		assertArrayEquals(new int[] {1, 20000 + nr, 2, 0}, java.util.Arrays.copyOf(DB.DagbogVare, 4));
		assertEquals("08:00", DB.DagbogTidspunkt[0]);
		// 185 + 150 + 110 = 445 kcal today.
		assertEquals(445, d.kalstat.spistPaaDagen);
		assertEquals(445, Registrer.spistIdag);
		int tabt = Calc.getTabt();                          // følger klokken
		assertEquals((tabt >= 0 ? "Tabt: " + tabt : "Øget: " + -tabt) + " gram", Bruger.tekst(d, R.id.tabtGram));
		assertEquals("4,8g", Bruger.tekst(d, R.id.fedt));        // 3,5 g fra havregryn + 1,25 g fra rugbrød, egne varer tæller ikke
		assertEquals("9,8g", Bruger.tekst(d, R.id.protein));
		assertNotNull(((BitmapDrawable) ((ImageView) d.findViewById(R.id.graf)).getDrawable()).getBitmap());

		((TableRow) liste(d).getChildAt(1)).getChildAt(1).performClick();     // slet egen vare (række 2)
		assertEquals(2, liste(d).getChildCount());
		assertArrayEquals(new int[] {1, 2, 0}, java.util.Arrays.copyOf(DB.DagbogVare, 3));
		assertEquals(295, Registrer.spistIdag);

		// Yesterday has only the 860 kcal entry.
		Bruger.klik(d, R.id.DagTilbage);
		assertEquals(1, liste(d).getChildCount());
		assertEquals(860, d.kalstat.spistPaaDagen);
		assertEquals("Tabt: 208 gram", Bruger.tekst(d, R.id.tabtGram));     // (2400 - 860) / 7,4
		Bruger.klik(d, R.id.DagTilbage);
		// Two days back there are no rows, so the nutrient sums show 0.
		assertEquals(0, liste(d).getChildCount());
		assertEquals("0,0g", Bruger.tekst(d, R.id.fedt));
		// Two steps forward returns to today with the two remaining rows.
		Bruger.klik(d, R.id.DagFrem);
		Bruger.klik(d, R.id.DagFrem);
		assertEquals(2, liste(d).getChildCount());
		assertEquals(295, Registrer.spistIdag);
	}

	// Regler: dagbogen pr. dag, sletning efter plads, dagens kalorier, og vægtændringen for en dag
	@Test
	public void dagbogPrDag() {
		Bruger.start(true);
		DB.gemIDagbogTidspunkt(4, 250, 1, 115, kl(0, 7));
		DB.gemIDagbogTidspunkt(9, 200, 1, 90, kl(0, 7));
		DB.gemIDagbogTidspunkt(8, 200, 0, 5, kl(0, 9));
		DB.gemIDagbogTidspunkt(21, 20, 1, 115, kl(-1, 21));
		// Only today's rows count, 115 + 90 + 5 = 210; yesterday's 115 does not.
		assertEquals(210, DB.getKalorierIdag());
		// Position 1 in today's order is item 9. The result {4, 8, 0} shows that of the two 07:00
		// entries, the one saved first stays first. What is left is 115 + 5 = 120.
		DB.sletFraDagbog(new Date(), 1);
		DB.hentDagbog(new Date());
		assertArrayEquals(new int[] {4, 8, 0}, java.util.Arrays.copyOf(DB.DagbogVare, 3));
		assertEquals(120, DB.getDagbogKalorierIalt());
		DB.hentDagbog(kl(-1, 0));
		assertEquals(21, DB.DagbogVare[0]);
		assertEquals(0, DB.DagbogVare[1]);
		assertEquals(120, DB.getKalorierIdag());
		// Item 8 gets 20 kcal and 400 g in every row, so today becomes 115 + 20 = 135.
		DB.opdaterKalorierIDagbogVare(8, 20, 400);           // alle rækker med varen
		DB.hentDagbog(new Date());
		assertEquals(400, DB.DagbogGram[1]);
		assertEquals(135, DB.getKalorierIdag());
		assertEquals(250, Calc.getTabtDag(2400 - 1850));
	}

	// Regler: næringsstoffer pr. 100 g og pr. portion, og energiens fordeling
	@Test
	public void energi() {
		Bruger.start(true);
		Energi e = new Energi();
		// Without a gram amount the values are per 100 g.
		e.getEnergi(7, 2);                         // ost 45+
		assertEquals(28f, e.fedt, 0.001f);
		assertEquals(24f, e.protein, 0.001f);
		// With a gram amount the values scale to it, 20 g here.
		e.getEnergi(7, 0, 20);                     // ost 17+, 20 g
		assertEquals(2.6f, e.fedt, 0.001f);
		assertEquals(1.6f, e.maettetFedt, 0.001f);
		e.getEnergi(20000, 1, 100);                // egne varer har ingen næringsstoffer: tallene står uændret
		assertEquals(2.6f, e.fedt, 0.001f);

		EnergiAndel a = new EnergiAndel();
		a.getEnergiAndel(e);
		// The shares always add up to 1 when there is energy.
		assertEquals(1f, a.fedt + a.protein + a.kulhydrat + a.kostfiber, 0.001f);
		// Fat counts 37 and protein 17 per gram. With 2.6 g fat and 6 g protein, fat's share is
		// 96.2 / 198.2 ≈ 0.485.
		assertEquals(37 * 2.6f / (37 * 2.6f + 17 * 6f), a.fedt, 0.001f);
		assertEquals(0f, a.kulhydrat, 0.001f);
		a = new EnergiAndel();
		a.getEnergiAndel(new Energi());            // ingen energi, fx kun egne varer: andelene er 0
		assertEquals(0f, a.fedt + a.protein + a.kulhydrat + a.kostfiber, 0f);
	}
}
