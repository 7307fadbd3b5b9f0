/*
 * Tests item search. Typing in Soeg fills a result table of item images, and clicking one opens
 * VareValg to register it. The rules test calls D.soegVarerFraTekst directly and reads its hit
 * arrays. Matching is case-insensitive and only at word beginnings of names and descriptions, plus
 * the user's own items once they are loaded for a meal.
 */
package elveVel.sa;

import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoegTest {

	/**
	 * Collects the ids of the item images in the result table, in layout order.
	 */
	static List<Integer> fundne(Soeg s) {
		List<Integer> l = new ArrayList<>();
		for (VareBillede b : Bruger.views(s.findViewById(R.id.tlResult), VareBillede.class)) l.add(b.getId());
		return l;
	}

	// søg fra hovedskærmen; ét bogstav viser intet, to viser varerne; motion registreres i måltid 4 og Soeg lukker
	@Test
	public void soegOgRegistrer() {
		Registrer r = Bruger.start(true);
		Pref.betalt = true;
		Bruger.tryk(r, "Søg");
		Soeg s = Bruger.aaben(r, Soeg.class);
		EditText et = s.findViewById(R.id.soegVareTekst);
		// A single letter leaves the table empty; two letters start the search.
		et.setText("c");
		assertEquals(0, ((TableLayout) s.findViewById(R.id.tlResult)).getChildCount());
		et.setText("cy");
		assertEquals(List.of(23), fundne(s));
		Bruger.tegn(s);

		s.findViewById(23).performClick();
		VareValg vv = Bruger.aaben(s, VareValg.class);
		assertEquals("Cykling", Bruger.tekst(vv, R.id.vareNavn));
		// An exercise item is stored with negative calories, and its favourite goes under meal 4,
		// not meal 0.
		Bruger.klik(vv, R.id.knapGroen);
		DB.hentDagbog(new Date());
		assertEquals(23, DB.DagbogVare[0]);
		assertEquals(-150, DB.DagbogKalorier[0]);
		assertEquals(1, DB.antFavoritter(4));
		assertEquals(0, DB.antFavoritter(0));
		// Once an item has been registered, resuming Soeg makes it close.
		s.onResume();
		assertTrue(s.isFinishing());

		r = Bruger.tilbage();                             // en ny søgning bliver stående
		Bruger.tryk(r, "Søg");
		assertFalse(Bruger.aaben(r, Soeg.class).isFinishing());
	}

	// Regler: søgning fra ordbegyndelser i navn og beskrivelser, og i egne varers navne
	@Test
	public void soegeRegler() {
		Bruger.start(true);
		// "gryn" sits inside "Havregryn" but not at a word start, so there is no hit.
		D.soegVarerFraTekst("gryn");
		assertEquals(0, D.soegVareHitTekst.size());
		D.soegVarerFraTekst("SUKKER");
		assertEquals(1, D.soegVare[0]);
		assertEquals(".. sukker", D.soegVareHitTekst.get(0).toLowerCase());
		assertEquals(1, D.soegVareHitTekst.size());

		DB.tilfoejEgenVareMaaltid(2, "Mormors gryde", 300, "", 0, "Mormors gryde", 450, "", 0);
		DB.hentEgneVarerMaaltid(2);
		D.soegVarerFraTekst("GRYDE");
		assertEquals(1, D.soegVareHitTekst.size());
		// An own item added to meal 2 is found under id 22000.
		assertEquals(22000, D.soegVare[0]);
	}

	@Test
	public void posIgnoreCase() {
		// 5 is the index where "gryn" starts in "Havregryn", regardless of case.
		assertEquals(5, D.posIgnoreCase("Havregryn", "GRYN"));
		assertEquals(0, D.posIgnoreCase("Æble", "æb"));
		assertEquals(-1, D.posIgnoreCase("Ris", "Rismel"));
		// An empty needle gives -1, unlike String.indexOf, which returns 0.
		assertEquals(-1, D.posIgnoreCase("Ris", ""));
	}
}
