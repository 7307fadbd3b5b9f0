/*
 * Robolectric tests of the subscription screen and of the user-name encoding. The first test
 * points the app at a local ElveVelServer through a system property and goes from the main screen
 * to Abonnement. It checks that each of the three purchase buttons only shows a billing message,
 * then passes a successful purchase directly to the screen's listener. Finally it checks the saved
 * flag, the visible badge and the refusal of a second purchase.
 */
package elveVel.sa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AbonnementTest {

	/**
	 * Message of the latest AlertDialog. With no dialog shown this throws, which fails the test.
	 */
	static String besked() {
		AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
		return shadowOf(a).getMessage().toString();
	}

	ElveVelServer server;

	@After
	public void stopServer() {
		// The property is cleared so later tests in the same JVM do not use this stopped server.
		System.clearProperty("elveVel.server");
		if (server != null) server.stop();
	}

	// de tre køb går gennem betalingens stand-in, som svarer ubetalt; adgangstjekket hos ElveVel-serverens stand-in giver intet
	@Test
	public void abonnement() throws Exception {
		server = new ElveVelServer(0, null);                 // adgangstjekket gemmer intet
		System.setProperty("elveVel.server", server.adresse());
		Registrer r = Bruger.start(true);
		Bruger.tryk(r, "Guld");
		Abonnement a = Bruger.aaben(r, Abonnement.class);
		assertFalse(Pref.betalt);
		assertEquals(0, Pref.demoEndDate);
		assertEquals(View.INVISIBLE, a.findViewById(R.id.abbBetalt).getVisibility());
		for (int knap : new int[] {R.id.btn1Md, R.id.btn3Mdr, R.id.btn12Mdr}) {
			// Reset, so besked reads the dialog from this button and not the one from the previous
			// button.
			ShadowAlertDialog.reset();
			Bruger.klik(a, knap);
			assertTrue(besked(), besked().startsWith("Melding fra Google Play: IabResult: "));
			assertFalse(Pref.betalt);
		}

		// et køb, som kun testens eget kald giver
		a.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(0, "OK"), new Purchase("guld3mdr"));
		// Read straight from the msaPref preferences to prove the purchase was saved, not only set
		// in memory.
		assertTrue(r.getSharedPreferences("msaPref", 0).getBoolean("betalt", false));
		assertEquals(View.VISIBLE, a.findViewById(R.id.abbBetalt).getVisibility());
		Bruger.klik(a, R.id.btn12Mdr);
		assertEquals("Du har allerede købt abonnement", besked());
	}

	// Regler: brugernavnet er to tal skrevet med fire tegn i 62-talsystemet
	@Test
	public void brugerNavn() {
		Pref.userId1 = 62;
		// Digits run 0-9, A-Z, a-z. 62 is written 0010, and 61·62³ + 35·62 + 10 has digits 61, 0,
		// 35, 10, which gives z0ZA; 36·62 in two characters is a0.
		Pref.userId2 = 61 * 62 * 62 * 62 + 35 * 62 + 10;
		assertEquals("0010z0ZA", Calc.brugerNavn());
		assertEquals("9", Calc.encodeTal(9, 1));
		assertEquals("a0", Calc.encodeTal(36 * 62, 2));
	}
}
