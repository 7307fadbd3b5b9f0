/*
 * Shows two switches, each paired with a time picker, and fills them from the static Pref fields
 * when the screen is created. Changing a picked time turns its switch on. Every pause copies the
 * switch states, hours and minutes back into Pref, persists them with Pref.setPref and asks
 * PaamindAlarm to schedule the next alarm.
 */
package elveVel.sa;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

public class Paamindelser extends Activity {

    Activity thisActivity;
    SwitchCompat paamind1;
    SwitchCompat paamind2;
    TimePicker tp1;
    TimePicker tp2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paamindelser);
        thisActivity = this;

        paamind1 = findViewById(R.id.paamind1);
        paamind1.setChecked(Pref.paamind1);

        paamind2 = findViewById(R.id.paamind2);
        paamind2.setChecked(Pref.paamind2);

        tp1 = findViewById(R.id.tpPaamind1);
        // This only changes how the picker displays time; getCurrentHour still returns 0 to 23, so
        // the values stored in Pref do not depend on this setting.
        tp1.setIs24HourView(DateFormat.is24HourFormat(this));
        tp1.setCurrentHour(Pref.paamind1Time);
        tp1.setCurrentMinute(Pref.paamind1Minut);
        // The listener is added after the stored hour and minute are set, so loading the saved
        // time does not switch the entry on. Only later edits by the user do.
        tp1.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                if (!paamind1.isChecked()) paamind1.setChecked(true);
            }
        });

        tp2 = findViewById(R.id.tpPaamind2);
        tp2.setIs24HourView(DateFormat.is24HourFormat(this));
        tp2.setCurrentHour(Pref.paamind2Time);
        tp2.setCurrentMinute(Pref.paamind2Minut);
        tp2.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                if (!paamind2.isChecked()) paamind2.setChecked(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // onPause runs on every exit from the screen, including tilbageClick, so edits are saved
        // without a separate save step. The alarm is rescheduled only after the new values are in
        // Pref and persisted.
        Pref.paamind1 = paamind1.isChecked();
        Pref.paamind1Time = tp1.getCurrentHour();
        Pref.paamind1Minut = tp1.getCurrentMinute();
        Pref.paamind2 = paamind2.isChecked();
        Pref.paamind2Time = tp2.getCurrentHour();
        Pref.paamind2Minut = tp2.getCurrentMinute();
        Pref.setPref();
        PaamindAlarm.setNextAlarm(Registrer.appContext);

        super.onPause();
    }

    public void tilbageClick(View v) {
        super.onBackPressed();
    }

}
