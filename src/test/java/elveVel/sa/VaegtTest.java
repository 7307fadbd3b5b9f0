/*
 * Tests the weight screen opened from Registrer. Unpaid users get a dialog that either finishes
 * the screen or opens Abonnement, and the screen also finishes when the user comes back without
 * buying. Paid users change the weight with a slider, or with a dialog that accepts a decimal
 * comma. The weight is saved to preferences and the database on pause, after which the graph can
 * be laid out and drawn. The last test shows that the database keeps one weight per day.
 */
package elveVel.sa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.material.slider.Slider;

@RunWith(RobolectricTestRunner.class)
public class VaegtTest {

	/**
	 * Presses the "Vægt" button and builds Vaegt from the started intent; setup() drives it to
	 * resumed.
	 */
	static ActivityController<Vaegt> aaben(Registrer r) {
		Bruger.tryk(r, "Vægt");
		return Robolectric.buildActivity(Vaegt.class, shadowOf(r).getNextStartedActivity()).setup();
	}

	// ubetalt tilbyder dialogen Guld eller "Ikke nu"
	@Test
	public void vaegtUbetalt() {
		Registrer r = Bruger.start(true);
		Vaegt v = aaben(r).get();
		AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(v.getString(R.string.Du_får_adgang_til_registrering_af_vægt), shadowOf(a).getMessage().toString());
		// "Not now" finishes the screen.
		a.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Bruger.vent();
		assertTrue(v.isFinishing());

		ActivityController<Vaegt> c = aaben(r);
		// The positive button opens Abonnement.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Bruger.vent();
		Bruger.aaben(c.get(), Abonnement.class);
		c.pause().resume();                      // tilbage fra Abonnement uden at have købt
		assertTrue(c.get().isFinishing());
	}

	// betalt ændrer skyderen og dialogen (med komma) vægten; den gemmes, når man går, og grafen tegnes
	@Test
	public void vaegtBetalt() {
		Registrer r = Bruger.start(true);
		Pref.betalt = true;
		ActivityController<Vaegt> c = aaben(r);
		Vaegt v = c.get();
		// A paid user gets no dialog at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		TextView tv = v.findViewById(R.id.tvVaegt);
		assertEquals("70.0 kg", tv.getText().toString());
		float pct = Bruger.skub(v.findViewById(R.id.sliderVaegt), 0.8f);
		// Each slider percent is 0.1 kg around 70 kg at 50 %, e.g. 80 % gives 73.0 kg.
		assertEquals(String.format("%4.1f kg", 70 + (pct - 50) * 0.1f), tv.getText().toString());

		Bruger.klik(v, R.id.tvVaegt);
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.vaegtOk).performClick();             // tomt felt: intet ændres
		assertEquals(String.format("%4.1f kg", 70 + (pct - 50) * 0.1f), tv.getText().toString());
		Bruger.klik(v, R.id.tvVaegt);
		d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.vaegtText)).setText("72,3");
		d.findViewById(R.id.vaegtOk).performClick();
		// The comma is read as a decimal point.
		assertEquals("72.3 kg", tv.getText().toString());
		// The slider follows the typed weight: (72.3 - 70) / 0.1 + 50 = 73.
		assertEquals(73f, ((Slider) v.findViewById(R.id.sliderVaegt)).getValue(), 0.01f);

		// Pausing saves the weight, so the preference and database checks must follow it.
		c.pause();
		assertEquals(72.3f, Pref.vaegt, 0.001f);
		DB.hentVaegt();
		assertEquals(72.3f, DB.VaegtTal[0], 0.001f);
		assertEquals(DB.idag(), DB.VaegtDato[0]);
		// Only one weight row exists, so the second slot is zero.
		assertEquals(0f, DB.VaegtTal[1], 0f);

		RelativeLayout rl = v.findViewById(R.id.rlVaegt);
		VaegtGraf graf = Bruger.views(rl, VaegtGraf.class).get(0);
		// Lays out the graph first so it has a size before drawing.
		graf.layout(0, 0, 320, 300);
		graf.draw(new Canvas(Bitmap.createBitmap(320, 300, Bitmap.Config.ARGB_8888)));
	}

	// Regler: én vægt pr. dag; uden vægte viser grafen den nuværende
	@Test
	public void vaegtPrDag() {
		Bruger.start(true);
		DB.hentVaegt();
		// With no saved weights, the list holds only the current 70 kg.
		assertEquals(70f, DB.VaegtTal[0], 0f);
		assertEquals(0f, DB.VaegtTal[1], 0f);
		DB.gemVaegt(80.25f);
		DB.gemVaegt(79.5f);
		DB.hentVaegt();
		// Saving twice on the same day keeps only the last value.
		assertEquals(79.5f, DB.VaegtTal[0], 0.001f);
		assertEquals(0f, DB.VaegtTal[1], 0f);
	}
}
