/*
 * Schedules one wake-up alarm that broadcasts to PaamindReceiver at the earlier of the enabled
 * reminder times in Pref. Any earlier reminder alarm is cancelled first. The alarm fires only
 * once, so PaamindIntentService calls setNextAlarm again each time it runs.
 */
package elveVel.sa;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

public class PaamindAlarm {
	
    /**
     * Reads Pref fields directly, so they must already be set; the service calls Pref.getPref
     * before calling this.
     */
    static void setNextAlarm(Context c) {

        AlarmManager am = (AlarmManager)c.getSystemService(Context.ALARM_SERVICE);

        Intent paamindIntent = new Intent(c, PaamindReceiver.class);
        // The same request code and intent give a matching PendingIntent, so cancel removes the
        // alarm set last time; Android 12 and later require an explicit mutability flag.
        PendingIntent paamindPI = PendingIntent.getBroadcast(c, 0, paamindIntent, 
        		Build.VERSION.SDK_INT>=31 ?
        				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT :
        				PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(paamindPI);
        
    	// Returning after the cancel leaves no alarm at all when both reminders are off.
    	if (!Pref.paamind1 && !Pref.paamind2) return;
    	
		long now = System.currentTimeMillis();
		Calendar calendar = Calendar.getInstance();
		// Long.MAX_VALUE marks a disabled reminder, so Math.min below never picks it.
		long nextAlarm1 = Long.MAX_VALUE;
		if (Pref.paamind1) {
            calendar.set(Calendar.HOUR_OF_DAY, Pref.paamind1Time);
            calendar.set(Calendar.MINUTE, Pref.paamind1Minut);
            calendar.set(Calendar.SECOND, 0);
            nextAlarm1 = calendar.getTimeInMillis();
        	if (nextAlarm1<now) nextAlarm1 += AlarmManager.INTERVAL_DAY;
		}
		long nextAlarm2 = Long.MAX_VALUE;
		if (Pref.paamind2) {
            calendar.set(Calendar.HOUR_OF_DAY, Pref.paamind2Time);
            calendar.set(Calendar.MINUTE, Pref.paamind2Minut);
            calendar.set(Calendar.SECOND, 0);
            nextAlarm2 = calendar.getTimeInMillis();
        	if (nextAlarm2<now) nextAlarm2 += AlarmManager.INTERVAL_DAY;
		}
        // A time that has already passed today moves to tomorrow. At 12:00 with reminders at 8:00
        // and 20:00 this gives 8:00 tomorrow and 20:00 today, and 20:00 today wins.
        am.set(AlarmManager.RTC_WAKEUP, Math.min(nextAlarm1,nextAlarm2), paamindPI);

    }

}
