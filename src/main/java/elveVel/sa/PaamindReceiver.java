/*
 * Receives the reminder alarm broadcast and points its intent at PaamindIntentService, which
 * queues it as work so the checks and notification run outside the receiver.
 */
package elveVel.sa;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class PaamindReceiver extends BroadcastReceiver {

	public PaamindReceiver() {}

	@Override
	public void onReceive(Context context, Intent intent) {
		PaamindIntentService.enqueueWork(context, intent.setComponent(
                new ComponentName(context.getPackageName(), PaamindIntentService.class.getName())));
	}

}
