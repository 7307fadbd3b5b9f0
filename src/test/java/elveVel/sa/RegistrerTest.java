package elveVel.sa;

import static org.junit.Assert.*;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegistrerTest {

	// J1: launcheren starter appen; uden plan åbnes Plan1
	@Test
	public void foersteStartAabnerPlan1() {
		Registrer r = Bruger.start(false);
		Bruger.aaben(r, Plan1.class);
	}

	// J1: med en plan vises timens måltid med kaloriebåndet og måltidets grupper (README's startkommando)
	@Test
	public void startViserHovedskaermen() {
		Registrer r = Bruger.start(true);
		assertNull(org.robolectric.Shadows.shadowOf(r).getNextStartedActivity());
		assertEquals(Calc.maaltidVedStart(), Registrer.aktMaaltid);
		assertEquals(1800, Pref.kalorierPrDag);
		assertEquals(0, r.kalstat.spistPaaDagen);
		List<String> tekster = new ArrayList<>();
		for (TextView t : Bruger.views(r.getWindow().getDecorView(), TextView.class)) tekster.add(t.getText().toString());
		for (String gruppe : D.GruppeNavn[Registrer.aktMaaltid]) assertTrue(gruppe, tekster.contains(gruppe));

		System.out.println(Bruger.beskriv(r));
	}
}
