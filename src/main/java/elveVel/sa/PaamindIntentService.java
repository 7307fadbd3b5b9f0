/*
 * Runs as background work when a reminder alarm fires. It first reschedules the next alarm, then
 * decides whether to post a notification that opens the Registrer screen. Reminder times become
 * minutes since midnight, and they are compared with the value from DB.sidstSpist. That comparison
 * decides whether the notification is posted.
 */
package elveVel.sa;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Calendar;

public class PaamindIntentService extends JobIntentService {

	/**
	 * Serves both as the JobIntentService job id and as the notification id, so each new reminder
	 * notification replaces the previous one.
	 */
	private static final int NOTIFICATION_ID = 100;

	public static void enqueueWork(Context context, Intent work) {
	   enqueueWork(context, PaamindIntentService.class, NOTIFICATION_ID, work);
	}

	@Override
	protected void onHandleWork(@NonNull Intent intent) {
        onHandleIntent(intent);
	}

	private void onHandleIntent(Intent intent) {
        // tjek om der er tid til registrering
		Context c = getApplicationContext();
		// Runs before rescheduling because setNextAlarm and the code below read Pref fields.
		Pref.getPref(c);
		// sæt næste alarm
		PaamindAlarm.setNextAlarm(c); 
		// Minutes since midnight, so 8:30 gives 510. The value 9999 is above any real minute of
		// the day (at most 1439) and marks a disabled reminder.
		int paamind1 = Pref.paamind1 ? Pref.paamind1Time*60+Pref.paamind1Minut : 9999;
		int paamind2 = Pref.paamind2 ? Pref.paamind2Time*60+Pref.paamind2Minut : 9999;
		// The swap puts the earlier time in paamind1, whichever order the settings use.
		if (paamind1>paamind2) {
			int temp=paamind1;
			paamind1=paamind2;
			paamind2=temp;
		}
		Calendar now = Calendar.getInstance();
		int currMin = 60 * now.get(Calendar.HOUR_OF_DAY)
				+ now.get(Calendar.MINUTE);
        DB.init(c);
        int sidstSpist = DB.sidstSpist();
        // With two reminders, before the later time only a zero value lets the notification
        // through. From the later time on, it is skipped when the value exceeds the earlier time
        // plus a quarter of the gap (integer division). For 480 and 1200 that limit is 660.
        if (paamind1<9999 && paamind2<9999) {
        	if (currMin<paamind2) {
        		if (sidstSpist!=0) return;
        	}
        	else {
        		if (sidstSpist>paamind1+(paamind2-paamind1)/4) return;
        	}
        }
        else {
        	// With one reminder, or none, the notification is posted only when the value is zero.
        	if (sidstSpist!=0) return;
        }
       	NotificationCompat.Builder builder =
                new NotificationCompat.Builder(c, "notifyElveVel")
                        .setSmallIcon(R.drawable.logo)
                        .setContentTitle(c.getString(R.string.app_name))
                        .setContentText(c.getString(R.string.Tid_til_registrering))
                        .setPriority(NotificationCompat.PRIORITY_MAX)
       	                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                        .setAutoCancel(true);
    	Intent regIntent = new Intent(c, Registrer.class);
       	// Tapping opens Registrer, and setAutoCancel removes the notification once it is tapped.
       	builder.setContentIntent(PendingIntent.getActivity(c, 2, regIntent, 
       	    	Build.VERSION.SDK_INT>=31 ?
    				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT :
    				PendingIntent.FLAG_UPDATE_CURRENT));
        NotificationManagerCompat notificationManager =
        	    NotificationManagerCompat.from(c);
       	notificationManager.notify(NOTIFICATION_ID, builder.build());
	}

}
