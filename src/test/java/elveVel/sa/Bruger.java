/*
 * Test helpers that drive the app the way a user would. start resets static state, can store a
 * daily plan, launches Registrer through the launcher intent and keeps its controller. Other
 * helpers open the activity a screen has just started, return to the main screen, click or tap
 * buttons, type into the gram dialog, draw a screen, or describe the main screen as text.
 * AsyncTask work runs on the calling thread, and vent drains the main looper after each action so
 * its effects are visible when the call returns.
 */
package elveVel.sa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Testenes bruger: starter appen som launcheren gør og går videre til de skærme, den åbner. */
class Bruger {

	/**
	 * Controller of the main screen from the latest start; tilbage pauses and resumes it to run
	 * Registrer.onResume.
	 */
	static ActivityController<Registrer> hoved;

	// Ny bruger; med plan er dagens kalorier sat, så hovedskærmen vises
	static Registrer start(boolean medPlan) {
		// Static fields outlive each test in the same JVM, so they are reset before each launch.
		Arrays.fill(Fil.VareMgdPct, (short) 0);
		Registrer.udfoldetFane = 0;
		Registrer.favoritKrydsVist = false;
		Registrer.sidsteRegistreringsdato = null;
		VareValg._vare = 0;
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// A daily target above 0 stops Registrer.onCreate from opening Plan1. It is committed
		// before launch because onCreate reads the preferences.
		if (medPlan)
			RuntimeEnvironment.getApplication().getSharedPreferences("msaPref", 0).edit()
					.putInt("kalorierPrDag", 1800).putInt("forbrugPrDag", 2400).commit();
		hoved = Robolectric.buildActivity(Registrer.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
		return hoved.get();
	}

	// Den skærm, som 'fra' netop har startet
	static <T extends Activity> T aaben(Activity fra, Class<T> skaerm) {
		// Fails if nothing was started or the next started activity is another class; each started
		// intent is taken from the queue once.
		Intent i = shadowOf(fra).getNextStartedActivity();
		assertEquals(skaerm.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(skaerm, i).setup().get();
	}

	// Tilbage på hovedskærmen
	static Registrer tilbage() {
		// Pause then resume runs Registrer.onResume, which reloads calories and rebuilds the
		// screen.
		hoved.pause().resume();
		vent();
		return hoved.get();
	}

	static void klik(Activity a, int id) {
		a.findViewById(id).performClick();
		vent();
	}

	// Tryk på knappen med denne tekst
	static void tryk(Activity a, String tekst) {
		// Searches the whole window and clicks the first button, in view-tree order, whose text
		// matches exactly.
		for (Button b : views(a.getWindow().getDecorView(), Button.class))
			if (b.getText().toString().equals(tekst)) {
				b.performClick();
				vent();
				return;
			}
		throw new AssertionError("ingen knap " + tekst);
	}

	// Brugeren trykker på skyderen ved denne andel af dens bredde
	static float skub(Slider s, float andel) {
		// Taps at half the height and at the given fraction of the width. Example: 0.5 on a 400 px
		// slider taps at x = 200; the slider's new value is returned.
		float x = s.getWidth() * andel, y = s.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		s.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
		return s.getValue();
	}

	// Teksten i et tekstfelt
	static String tekst(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	// Skriv tallet i den åbne gram-dialog og tryk OK
	static void indtast(String tal) {
		// Uses the latest dialog, which must contain the gramText and gramOk views.
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.gramText)).setText(tal);
		d.findViewById(R.id.gramOk).performClick();
	}

	// Tegn hele skærmen, som telefonen gør
	static void tegn(Activity a) {
		View v = a.getWindow().getDecorView();
		// At least 1×1 pixel, because Bitmap.createBitmap rejects a width or height of 0, as
		// before layout.
		v.draw(new Canvas(Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888)));
	}

	static void vent() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Alle views af en type under v
	static <T extends View> List<T> views(View v, Class<T> type) {
		List<T> l = new ArrayList<>();
		// v itself comes first, then its children depth-first in child order.
		if (type.isInstance(v)) l.add(type.cast(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				l.addAll(views(((ViewGroup) v).getChildAt(i), type));
		return l;
	}

	// Hvad hovedskærmen viser: måltid, kaloriebånd, billedernes tekster og knapperne
	static String beskriv(Registrer r) {
		View skaerm = r.getWindow().getDecorView();
		// The meal button is found by its tag, which is the meal index as a string.
		StringBuilder sb = new StringBuilder("Måltid: " + ((Button) skaerm.findViewWithTag("" + Registrer.aktMaaltid)).getText());
		sb.append(String.format("%nKaloriebånd: %d af %d kcal spist, %.0f%% af dagen gået",
				r.kalstat.spistPaaDagen, Pref.kalorierPrDag, r.kalstat.delAfDagenGaaet * 100));
		for (View v : views(skaerm, View.class)) {
			int id = v.getId();
			// Thumbnails are decoded like Registrer's ids: 20000 and up are own items by position,
			// 10000 and up are favourites by position with their grams, and the rest are item
			// numbers. A favourite's item is taken modulo 20000.
			if (v instanceof VareBillede)
				sb.append("\n  [").append(id >= 20000 ? "egen vare: " + DB.egenVareNavn[Registrer.aktMaaltid][id - 20000]
						: id >= 10000 ? "favorit: " + D.VareNavnListe[DB.FavoritVare[Registrer.aktMaaltid][id - 10000] % 20000] + " " + DB.FavoritGram[Registrer.aktMaaltid][id - 10000] + " g"
						: D.VareNavnListe[id]).append("]");
			else if (v instanceof Button)
				sb.append("\n  (").append(((Button) v).getText()).append(")");
			else if (v instanceof TextView)
				sb.append("\n  ").append(((TextView) v).getText());
		}
		return sb.toString();
	}
}
