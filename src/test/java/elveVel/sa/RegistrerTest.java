package elveVel.sa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrerTest {

	@Test
	public void foersteStartAabnerPlan1() {
		Registrer r = Robolectric.buildActivity(Registrer.class).setup().get();
		Intent i = shadowOf(r).getNextStartedActivity();
		assertEquals(Plan1.class.getName(), i.getComponent().getClassName());
	}
}
