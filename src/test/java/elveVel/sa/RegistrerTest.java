package elveVel.sa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegistrerTest {

	// launcheren starter appen; uden plan åbnes Plan1
	@Test
	public void foersteStartAabnerPlan1() {
		Registrer r = Bruger.start(false);
		Bruger.aaben(r, Plan1.class);
	}

	// med en plan vises timens måltid med kaloriebåndet og måltidets grupper (README's startkommando)
	@Test
	public void startViserHovedskaermen() {
		Registrer r = Bruger.start(true);
		// With a plan, start opens no other screen.
		assertNull(shadowOf(r).getNextStartedActivity());
		assertEquals(Calc.maaltidVedStart(), Registrer.aktMaaltid);
		assertEquals(1800, Pref.kalorierPrDag);
		assertEquals(0, r.kalstat.spistPaaDagen);
		List<String> tekster = new ArrayList<>();
		for (TextView t : Bruger.views(r.getWindow().getDecorView(), TextView.class)) tekster.add(t.getText().toString());
		for (String gruppe : D.GruppeNavn[Registrer.aktMaaltid]) assertTrue(gruppe, tekster.contains(gruppe));

		System.out.println(Bruger.beskriv(r));
		Bruger.tegn(r);
		gruppe(r, 0);                                       // første gruppe foldet ud
		// When a group is unfolded, udfoldetFane is the meal + 1. When folded it is 0.
		assertEquals(Registrer.aktMaaltid + 1, Registrer.udfoldetFane);
		System.out.println(Bruger.beskriv(r));
	}

	static void maaltid(Registrer r, int m) {
		// Meal buttons are tagged with a String. findViewWithTag compares with equals, so "" + m
		// is needed here.
		r.getWindow().getDecorView().findViewWithTag("" + m).performClick();
	}

	static void gruppe(Registrer r, int g) {
		// Groups are tagged with an Integer, unlike the meals.
		r.findViewById(R.id.llGrupper).findViewWithTag(g).performClick();
	}

	static List<Integer> billeder(Registrer r) {
		List<Integer> l = new ArrayList<>();
		for (VareBillede b : Bruger.views(r.getWindow().getDecorView(), VareBillede.class)) l.add(b.getId());
		return l;
	}

	// måltidsknapperne skifter måltid; en prøveperiode slutter efter sin dag
	@Test
	public void maaltiderOgProeveperiode() {
		Registrer r = Bruger.start(true);
		maaltid(r, 4);
		assertEquals(4, Registrer.aktMaaltid);
		assertTrue(Bruger.beskriv(r).contains("\n  Motion\n"));

		RuntimeEnvironment.getApplication().getSharedPreferences("msaPref", 0).edit()
				.putBoolean("betalt", true).putInt("demoEndDate", (int) DB.idag()).commit();
		Bruger.start(true);
		assertTrue(Pref.betalt);
		RuntimeEnvironment.getApplication().getSharedPreferences("msaPref", 0).edit()
				.putInt("demoEndDate", (int) DB.idag() - 1).commit();
		Bruger.start(true);
		assertFalse(Pref.betalt);
	}

	// en registreret vare bliver favorit; tryk åbner den med dens gram; slettemodus fjerner den
	@Test
	public void favoritter() {
		Registrer r = Bruger.start(true);
		maaltid(r, 0);
		gruppe(r, 0);
		r.findViewById(2).performClick();
		VareValg vv = Bruger.aaben(r, VareValg.class);
		Bruger.klik(vv, R.id.knapRoed);
		r = Bruger.tilbage();
		// The first favourite is shown with id 10000.
		assertEquals(10000, (int) billeder(r).get(0));

		r.findViewById(10000).performClick();
		vv = Bruger.aaben(r, VareValg.class);
		assertEquals("Rugbrød", Bruger.tekst(vv, R.id.vareNavn));
		assertEquals("50 gram", Bruger.tekst(vv, R.id.gram).trim());
		vv.finish();
		r = Bruger.tilbage();

		r.findViewById(R.id.swSletFavoritter).performClick();
		assertTrue(Registrer.favoritKrydsVist);
		Bruger.tegn(r);
		r.findViewById(10000).performClick();
		// In delete mode a tap removes the favourite and opens nothing.
		assertNull(r.findViewById(10000));
		assertNull(shadowOf(r).getNextStartedActivity());
		DB.hentFavoritter(0);
		assertEquals(0, DB.antFavoritter(0));
	}

	// Egne varer vises med id 20000+i; som favorit åbnes de med deres gram (retEgenVare); langt tryk sletter
	@Test
	public void egneVarer() {
		Registrer r = Bruger.start(true);
		maaltid(r, 0);
		int nr = DB.tilfoejEgenVareMaaltid(0, "Grød", 200, "", 0, "Grød", 150, "", 0);
		Registrer.nyEgenVare = true;
		r = Bruger.tilbage();
		assertEquals(List.of(20000), billeder(r));

		r.findViewById(20000).performClick();
		VareValg vv = Bruger.aaben(r, VareValg.class);
		Bruger.klik(vv, R.id.gram);
		Bruger.indtast("300");
		Bruger.klik(vv, R.id.knapGul);
		DB.hentDagbog(new Date());
		// The diary stores 20000 + the number returned, while the image id was 20000.
		assertEquals(20000 + nr, DB.DagbogVare[0]);
		assertEquals(300, DB.DagbogGram[0]);
		// 300 g from the item's 200 and 150: 300 * 150 / 200 = 225.
		assertEquals(225, DB.DagbogKalorier[0]);

		r = Bruger.tilbage();
		// The new favourite is listed before the own items.
		assertEquals(List.of(10000, 20000), billeder(r));
		Bruger.tegn(r);
		r.findViewById(10000).performClick();
		assertTrue(Registrer.retEgenVare);
		vv = Bruger.aaben(r, VareValg.class);
		assertEquals("300 gram", Bruger.tekst(vv, R.id.gram).trim());
		vv.finish();
		r = Bruger.tilbage();

		r.findViewById(20000).performLongClick();
		assertEquals(List.of(10000), billeder(r));
		// After the long press the own item's name reads empty.
		assertEquals("", DB.hentEgenVareNavnNr(nr));
	}

	// en gruppe foldes ud med skjulte varer; en skjult vare, der registreres, kommer med i gruppen; langt tryk skjuler
	@Test
	public void grupper() {
		Registrer r = Bruger.start(true);
		maaltid(r, 0);
		gruppe(r, 0);
		assertEquals(1, Registrer.udfoldetFane);
		assertEquals(0, Registrer.udfoldetGruppe);
		assertEquals(List.of(1, 2, 3), billeder(r));     // 3 er ikke vist i gruppen endnu

		r.findViewById(3).performClick();
		VareValg vv = Bruger.aaben(r, VareValg.class);
		Bruger.klik(vv, R.id.knapGul);
		assertTrue(Registrer.tilfoejetVareTilGruppe);
		r = Bruger.tilbage();
		assertEquals(List.of(), Pref.ikkeVisteVarenumreMaaltid(0, 0));
		// Registering item 3 makes it visible in the group. The favourite comes first.
		assertEquals(List.of(10000, 1, 2, 3), billeder(r));

		r.findViewById(1).performLongClick();
		assertEquals(List.of(1), Pref.ikkeVisteVarenumreMaaltid(0, 0));
		// A long press hides item 1. It moves to the end and into the hidden list.
		assertEquals(List.of(10000, 2, 3, 1), billeder(r));

		// A second click on the unfolded group folds it.
		gruppe(r, 0);
		assertEquals(0, Registrer.udfoldetFane);
		assertEquals(List.of(10000), billeder(r));
	}

	// Hver af de andre skærme åbnes fra sin knap
	@Test
	public void knapperAabnerSkaerme() {
		Registrer r = Bruger.start(true);
		String[] knapper = {"Dagbog", "Søg", "Ny vare", "Vægt", "Plan", "Påmindelser", "Guld"};
		Class<?>[] skaerme = {Dagbog.class, Soeg.class, NyVare.class, Vaegt.class, Plan1.class, Paamindelser.class, Abonnement.class};
		for (int i = 0; i < knapper.length; i++) {
			Bruger.tryk(r, knapper[i]);
			// getNextStartedActivity consumes the intent, so each round sees only its own screen.
			assertEquals(skaerme[i].getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
		}
	}

	// Regler: et måltid er spist, når mindst to af dets favoritter står i dagbogen
	@Test
	public void spistMaaltid() {
		Bruger.start(true);
		DB.gemFavorit(0, 1, 50, 0, 185);
		DB.gemFavorit(0, 2, 50, 0, 105);
		DB.gemIDagbog(1, 50, 0, 185);
		// Item 12 is not a favourite of meal 0 and does not count.
		DB.gemIDagbog(12, 100, 0, 15);
		DB.hentDagbog(new Date());
		assertFalse(Calc.spistMaaltid(0));
		DB.gemIDagbog(2, 50, 0, 105);
		DB.hentDagbog(new Date());
		assertTrue(Calc.spistMaaltid(0));
		// The entries count only for meal 0.
		assertFalse(Calc.spistMaaltid(1));
	}

	// Regler: måltidet ved start følger klokken; i et måltids sene tid går det videre til mellemmåltid, når det er spist
	@Test
	public void maaltidVedStart() {
		Bruger.start(true);
		double t = Calc.getDelAfDagen() * 24;
		// The result depends on the clock. Outside the late windows (08:30-11, 13-17, 19-23) only
		// the time-based choice is checked.
		int sent = t >= 8.5 && t < 11 ? 0 : t >= 13 && t < 17 ? 1 : t >= 19 && t < 23 ? 2 : -1;
		if (sent == -1) {
			assertEquals(t < 8.5 ? 0 : t < 13 ? 1 : t < 19 ? 2 : 3, Calc.maaltidVedStart());
			return;
		}
		assertEquals(sent, Calc.maaltidVedStart());
		DB.gemFavorit(sent, 5, 150, 0, 95);
		DB.gemFavorit(sent, 6, 60, 0, 85);
		DB.gemIDagbog(5, 150, 0, 95);
		DB.gemIDagbog(6, 60, 0, 85);
		// Eating two favourites in a late window moves to meal 3.
		assertEquals(3, Calc.maaltidVedStart());
	}

	// Regler: de 20 senest brugte favoritter vises i den orden, de blev oprettet
	@Test
	public void favoritterOrdenOgGraense() {
		Bruger.start(true);
		// Items 1 to 22 give 22 favourites, two more than are shown.
		for (int v = 1; v <= 22; v++) DB.gemFavorit(1, v, 10, 0, v);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("bruger.db").getPath(), null, 0);
		db.execSQL("Update Favorit Set Opret = Vare, Sidst = Vare");     // vare v blev oprettet og brugt på dag v
		db.close();
		DB.gemFavorit(1, 1, 20, 1, 99);                // brugt igen: kommer med, på sin gamle plads
		DB.hentFavoritter(1);
		// Ranked by last use, these are item 1 plus 4 to 22. Items 2 and 3 drop out, and item 1
		// keeps the first place by creation.
		assertEquals(20, DB.antFavoritter(1));
		assertEquals(1, DB.FavoritVare[1][0]);
		// The renewed use also replaced the gram.
		assertEquals(20, DB.FavoritGram[1][0]);
		assertEquals(4, DB.FavoritVare[1][1]);
		assertEquals(22, DB.FavoritVare[1][19]);
		assertEquals(-1, DB.findFavoritPos(1, 2));
		assertEquals(19, DB.findFavoritPos(1, 22));
	}

	// Regler: gruppernes lister gemmes og læses igen; et nyt sprog starter grupperne forfra
	@Test
	public void gruppeLister() {
		Bruger.start(true);
		assertArrayEquals(new int[] {1, 2, 0}, Arrays.copyOf(Pref.gruppeVareVis[0][0], 3));
		// tilfoejGruppeVareVis adds to the group that is unfolded. Fane 1 is meal 0.
		Registrer.udfoldetFane = 1;
		Registrer.udfoldetGruppe = 0;
		assertTrue(Pref.tilfoejGruppeVareVis(3));
		// A number already in the list is not added twice.
		assertFalse(Pref.tilfoejGruppeVareVis(3));
		Pref.sletGruppeVareVisMaaltid(0, 1);
		// Overwrite memory, so the values read below can only come from what was saved.
		Arrays.fill(Pref.gruppeVareVis[0][0], 7);
		Pref.getPref(RuntimeEnvironment.getApplication());          // som ved næste start
		assertArrayEquals(new int[] {2, 3, 0}, Arrays.copyOf(Pref.gruppeVareVis[0][0], 3));

		D.aflaesGruppeVarer(0);
		assertArrayEquals(new int[] {2, 3, 0}, Arrays.copyOf(Pref.gruppeVareVis[0][0], 3));
		Registrer.sprog = "de";
		// The same language keeps the saved lists. A new language restores the defaults {1, 2}.
		D.aflaesGruppeVarer(0);
		assertArrayEquals(new int[] {1, 2, 0}, Arrays.copyOf(Pref.gruppeVareVis[0][0], 3));
	}
}
