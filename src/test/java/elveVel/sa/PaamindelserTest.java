/*
 * Robolectric tests of meal reminders. On pause, the reminder screen saves its switches and times
 * to the "msaPref" preferences and schedules one alarm at the nearer of the two reminder times.
 * Firing that alarm enqueues a job for PaamindIntentService. Running the service shows a
 * notification that opens Registrer and leaves a next alarm scheduled. The second test checks the
 * rule that suppresses the reminder once food has been logged in time, by editing Pref directly,
 * saving it with setPref and running the service through alarmGaar.
 */
package elveVel.sa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.job.JobScheduler;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PaamindelserTest {

	/**
	 * Returns the Robolectric shadow of the application's AlarmManager, so a test can read the
	 * alarm the app scheduled.
	 */
	static ShadowAlarmManager alarmer() {
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
	}

	static NotificationManager notifikationer() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	// Næste gang klokken er time:minut
	static long naeste(int time, int minut) {
		// Builds the time from the current instant and keeps its milliseconds, which is why the
		// alarm check allows 1000 ms of slack.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, time);
		c.set(Calendar.MINUTE, minut);
		c.set(Calendar.SECOND, 0);
		// A time already passed today rolls to tomorrow. At 08:00, naeste(7, 45) gives tomorrow
		// 07:45 and naeste(20, 0) gives today 20:00.
		if (c.getTimeInMillis() < System.currentTimeMillis()) c.add(Calendar.DATE, 1);
		return c.getTimeInMillis();
	}

	// Kør tjenesten, som når alarmen går; true hvis den viste en påmindelse
	static boolean alarmGaar() {
		// Clears earlier notifications first, so the count of one below reflects only this run of
		// the service.
		notifikationer().cancelAll();
		// Calls onHandleWork directly with an empty Intent, skipping the alarm and job scheduler.
		Robolectric.setupService(PaamindIntentService.class).onHandleWork(new Intent());
		return shadowOf(notifikationer()).size() == 1;
	}

	// kontakter og tider gemmes, når man går; alarmen sættes til den nærmeste; alarmen når tjenesten,
	// som viser påmindelsen på kanalen "notifyElveVel" og åbner Registrer
	@Test
	public void paamindelser() throws Exception {
		Registrer r = Bruger.start(true);
		Bruger.tryk(r, "Påmindelser");
		// Starts Paamindelser from the intent Registrer launched; setup() takes it through create,
		// start and resume.
		ActivityController<Paamindelser> c = Robolectric.buildActivity(Paamindelser.class, shadowOf(r).getNextStartedActivity()).setup();
		Paamindelser p = c.get();
		TimePicker tp1 = p.findViewById(R.id.tpPaamind1);
		tp1.setHour(7);
		tp1.setMinute(45);
		// The first reminder is already on after start(true); only the second is switched on here.
		assertTrue(((SwitchCompat) p.findViewById(R.id.paamind1)).isChecked());
		((SwitchCompat) p.findViewById(R.id.paamind2)).setChecked(true);
		// Pausing is what stores the settings and schedules the alarm, so the asserts below must
		// come after it.
		c.pause();
		assertTrue(Pref.paamind1);
		assertTrue(r.getSharedPreferences("msaPref", 0).getBoolean("paamind2", false));
		assertEquals(45, r.getSharedPreferences("msaPref", 0).getInt("paamind1Minut", 0));
		ShadowAlarmManager.ScheduledAlarm alarm = alarmer().getNextScheduledAlarm();
		// The alarm must be at the earlier of 07:45 and the second reminder's 20:00, whichever
		// comes next.
		assertEquals(Math.min(naeste(7, 45), naeste(20, 0)), alarm.getTriggerAtMs(), 1000.0);

		// Sends the alarm's PendingIntent as if it went off; the result is a pending job rather
		// than a notification.
		alarm.operation.send();
		Bruger.vent();
		JobScheduler js = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
		assertEquals(PaamindIntentService.class.getName(), js.getAllPendingJobs().get(0).getService().getClassName());

		// The service is then run directly to check what it shows.
		assertTrue(alarmGaar());
		Notification n = shadowOf(notifikationer()).getAllNotifications().get(0);
		assertEquals("notifyElveVel", n.getChannelId());
		assertEquals("Tid til registrering", shadowOf(n).getContentText().toString());
		assertEquals(Registrer.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		// After showing a reminder, the service leaves another alarm scheduled.
		assertNotNull(alarmer().getNextScheduledAlarm());

		// Resumes first, so the following pause saves the switched-off state again.
		c.resume();
		((SwitchCompat) p.findViewById(R.id.paamind1)).setChecked(false);
		((SwitchCompat) p.findViewById(R.id.paamind2)).setChecked(false);
		c.pause();
		// With both reminders off, no alarm remains scheduled.
		assertNull(alarmer().getNextScheduledAlarm());
	}

	// Regler: er der spist i tide? Én påmindelse: spist i dag. To: før den anden spist i dag,
	// efter den anden spist efter en fjerdedel af tiden mellem dem
	@Test
	public void spistITide() {
		Bruger.start(true);
		Pref.paamind1 = true;
		// A reminder at 00:00 has always passed, so only what was eaten today decides the outcome.
		Pref.paamind1Time = 0;
		Pref.paamind1Minut = 0;
		Pref.paamind2 = false;
		Pref.setPref();
		assertTrue(alarmGaar());
		// One entry logged at 00:08 today is enough to suppress the single reminder.
		DB.gemIDagbogTidspunkt(1, 50, 0, 185, DagbogTest.kl(0, 8));
		assertFalse(alarmGaar());

		Pref.paamind2 = true;                          // før kl. 23:59: spist i dag er nok
		Pref.paamind2Time = 23;
		Pref.paamind2Minut = 59;
		Pref.setPref();
		assertFalse(alarmGaar());

		Calendar nu = Calendar.getInstance();          // efter den anden påmindelse (nu)
		// The current time in minutes since midnight, e.g. 14:37 gives 877, so the second reminder
		// is set to 14:37.
		int min = nu.get(Calendar.HOUR_OF_DAY) * 60 + nu.get(Calendar.MINUTE);
		Pref.paamind2Time = min / 60;
		Pref.paamind2Minut = min % 60;
		Pref.setPref();
		Calendar spist = Calendar.getInstance();
		spist.set(Calendar.HOUR_OF_DAY, 0);
		// Calendar is lenient, so minute 219 (877 / 4) becomes 03:39, a quarter of the span from
		// 00:00. An entry exactly there does not count, and one a minute later does.
		spist.set(Calendar.MINUTE, min / 4);
		DB.gemIDagbogTidspunkt(2, 50, 0, 105, spist.getTime());
		assertTrue(alarmGaar());
		spist.add(Calendar.MINUTE, 1);
		DB.gemIDagbogTidspunkt(2, 50, 0, 105, spist.getTime());
		assertFalse(alarmGaar());
	}
}
