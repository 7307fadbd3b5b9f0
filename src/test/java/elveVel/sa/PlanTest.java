/*
 * Tests the two plan screens and the Calc formulas behind them. Plan1 turns height and weight into
 * a coloured BMI text. Plan2 is started from Plan1 for a result and turns age, hours on one's feet
 * and the chosen weight loss into daily consumption and a calorie allowance. Confirming Plan2 and
 * passing its result back finishes Plan1, and the allowance is stored in the preferences and the
 * weight in the database. The unit tests pin the resting-metabolism formulas and show that the
 * slider scale functions invert each other.
 */
package elveVel.sa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlanTest {

	// køn, højde og vægt giver BMI; alder, timer på benene og vægttab giver dagens kalorier, som gemmes
	@Test
	public void plan() {
		// Starts without a plan, so Registrer opens Plan1.
		Registrer r = Bruger.start(false);
		Plan1 p1 = Bruger.aaben(r, Plan1.class);
		assertEquals("170 cm", Bruger.tekst(p1, R.id.tvHoejde));
		// The default 70 kg at 170 cm gives 70 / (1.7 * 1.7) = 24.2.
		assertEquals("BMI\n24.2", Bruger.tekst(p1, R.id.tvBMI));
		assertEquals(p1.getColor(R.color.verydarkgreen), ((TextView) p1.findViewById(R.id.tvBMI)).getCurrentTextColor());
		Bruger.klik(p1, R.id.btnM);
		assertEquals(1, Pref.koen);
		// Pushing the slider to 90 % gives more than 100 kg, and the BMI colour turns dark red.
		Bruger.skub(p1.findViewById(R.id.sliderVaegt), 0.9f);
		assertTrue(Pref.vaegt > 100);
		assertEquals(String.format("BMI\n%2.1f", Pref.vaegt / (1.7f * 1.7f)), Bruger.tekst(p1, R.id.tvBMI));
		assertEquals(p1.getColor(R.color.darkred), ((TextView) p1.findViewById(R.id.tvBMI)).getCurrentTextColor());

		Bruger.tryk(p1, "Næste");
		// Plan1 starts Plan2 for a result, so this intent is also used to return the result below.
		Intent til2 = shadowOf(p1).getNextStartedActivityForResult().intent;
		Plan2 p2 = org.robolectric.Robolectric.buildActivity(Plan2.class, til2).setup().get();
		assertEquals("Alder: 35 år", Bruger.tekst(p2, R.id.tvAlder));
		Bruger.skub(p2.findViewById(R.id.sliderAktivitet), 0.9f);
		int forbrug = Calc.energiForbrug(true, 35, (int) Pref.vaegt, Pref.timerGaaStaa);
		assertEquals(forbrug, Pref.forbrugPrDag);
		assertEquals(forbrug - 528, Pref.kalorierPrDag);          // 0,5 kg om ugen
		assertEquals("Du kan spise " + (forbrug - 528) + " kalorier om dagen", Bruger.tekst(p2, R.id.tvSpis));

		Bruger.tryk(p2, "OK");
		assertTrue(p2.isFinishing());
		// Returning result code 2 to Plan1 makes it finish too.
		shadowOf(p1).receiveResult(til2, 2, null);
		assertTrue(p1.isFinishing());
		assertEquals(forbrug - 528, r.getSharedPreferences("msaPref", 0).getInt("kalorierPrDag", 0));
		DB.hentVaegt();
		assertEquals(Pref.vaegt, DB.VaegtTal[0], 0.001f);
		r = Bruger.tilbage();
		assertEquals(forbrug - 528, Pref.kalorierPrDag);
		// The calorie bar scales on at least 1000 kcal. For example, 1800 kcal on a 1080 px screen
		// gives 1800 * 1.5 / 1080 = 2.5 kcal per pixel.
		assertEquals(Math.max(Pref.kalorierPrDag, 1000) * 1.5f / Registrer.screenWidth, KalorieStatus.kalPrPix, 0.001f);
	}

	// Regler: hvilestofskifte (Mifflin-St Jeor fra 15 år, Schofield under), dagens forbrug og indtag
	@Test
	public void forbrug() {
		Pref.hoejde = 180;
		// For a man: 10 * 80 + 6.25 * 180 - 5 * 40 + 5 = 1730 kcal a day, returned per hour in kJ;
		// for a woman the constant is -161, giving 1564.
		assertEquals(1730 / 24.0 * 4.184, Calc.hvilestofskifteMifflinStJeor(true, 40, 80), 0.001);
		assertEquals(1564 / 24.0 * 4.184, Calc.hvilestofskifteMifflinStJeor(false, 40, 80), 0.001);
		assertEquals(235, Calc.hvilestofskifteSchofield(true, 12, 40));         // (732 * 40 + 27200) / 240
		assertEquals(215, Calc.hvilestofskifteSchofield(false, 12, 40));        // (510 * 40 + 31200) / 240
		// At age 12 the Mifflin method returns the Schofield value.
		assertEquals(235.0, Calc.hvilestofskifteMifflinStJeor(true, 12, 40), 0.001);
		assertEquals(2768, Calc.energiForbrug(true, 40, 80, 8));                 // 1730 kcal * 38,4 / 24
		// The argument 500 yields the same 528 kcal deduction (2768 - 2240) that the plan test
		// expects for half a kilo a week.
		assertEquals(2240, Calc.beregnIndtagPrDag(2768, 500));
	}

	// Regler: skydernes procent og værdi er hinandens omvendte
	@Test
	public void skalaer() {
		for (float pct : new float[] {30, 72})
			assertEquals(pct, Calc.beregnPct(Calc.beregnValue(pct, 75, 0.03f, 0.7f), 75, 0.03f, 0.7f), 0.01f);
		// 50 % is the middle and maps to the middle value 75.
		assertEquals(75f, Calc.beregnValue(50, 75, 0.03f, 0.7f), 0f);
		// 70 % is 20 points above the middle: 75 + 0.03 * 20² + 0.7 * 20 = 101.
		assertEquals(75 + 0.03f * 400 + 0.7f * 20, Calc.beregnValue(70, 75, 0.03f, 0.7f), 0.001f);
		// Below the middle, only the linear term applies: 30 % gives 75 - 14 = 61.
		assertEquals(75 - 0.7f * 20, Calc.beregnValue(30, 75, 0.03f, 0.7f), 0.001f);
	}
}
