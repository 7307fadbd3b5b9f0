/*
 * Lets the user set the current body weight with a slider or a typed value, and shows the weight
 * history graph above. The weight lives in the static field vaegt, which VaegtGraf reads while
 * drawing, so each change is followed by a redraw. The value is written to Pref and DB on every
 * pause. On resume, users who have not paid are sent through a subscription dialog and turned
 * away.
 */
package elveVel.sa;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

public class Vaegt extends Activity  {

	/**
	 * VaegtGraf reads this for the final segment of its curve.
	 */
	public static float vaegt ;
	Slider sliderVaegt;
	/**
	 * With dipFaktor 2 and screenHeight 1920, the graph is 1920 - (110 + 39) * 2 = 1622 pixels
	 * high with a 78 pixel top margin.
	 */
	private static final int hOvs = 20+19; // højde mellem top og vægt-graf = actionbar + status bar
	private static final int hSliderogVaegt = 110; // højde af slider og vægt
	private static final float slLin = 0.1f;
	private static final float slEksp = 0.0f;
    VaegtGraf graf;
	TextView tvVaegt;
    TextView tvBMI;

    private Activity thisActivity;


    /**
     * Marks that the payment dialog was shown, so the next resume without payment closes the
     * screen instead of showing it again.
     */
    private boolean aboDialogVist = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
        thisActivity = this;
		setContentView(R.layout.vaegt);

        RelativeLayout l = findViewById(R.id.rlVaegt);

        float dip = Registrer.dipFaktor;

        graf = new VaegtGraf(this);
		int hoejde = (int)(Registrer.screenHeight-(hSliderogVaegt+hOvs)*dip);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Registrer.screenWidth, hoejde);
		lp.topMargin = (int)(hOvs*dip);
        l.addView(graf,lp);

		// Slider
		vaegt = Pref.vaegt;
	    sliderVaegt = findViewById(R.id.sliderVaegt);
		// Slider positions are computed relative to the stored Pref.vaegt, so the slider opens at
		// the position matching the stored weight.
		sliderVaegt.setValue(Calc.beregnPct(vaegt, Pref.vaegt,slEksp,slLin));
		sliderVaegt.addOnChangeListener(new Slider.OnChangeListener() {

			@Override
			public void onValueChange(Slider slider, float value, boolean fromUser) {
				// Positions 0 and 100 are ignored, so the slider's ends never change the weight.
				if (value > 0 && value < 100) { // slideren er inde i intervallet
		    		vaegt = Calc.beregnValue(value,Pref.vaegt,slEksp,slLin);

		    		visVaerdier();
			    	tilpasBillede();
				}
			}
		});

        // Tekst for vægt
        tvVaegt = findViewById(R.id.tvVaegt);
        tvBMI = findViewById(R.id.tvBMI);

        visVaerdier();
	}

	@Override
	public void onResume() {
		super.onResume();

         //
        // Bruger ikke betalt, informer og gå tilbage
        //
        if (!Pref.betalt) {
            // Reached when returning from Abonnement: if payment is still not registered, the
            // screen closes.
            if (aboDialogVist) {
                aboDialogVist = false;
                thisActivity.finish();
            }
            else {
                AlertDialog.Builder builder_betal = new AlertDialog.Builder(this);
                // Back and outside touches can't dismiss the dialog, so the user must pick one of
                // the two buttons.
                builder_betal.setMessage(getString(R.string.Du_får_adgang_til_registrering_af_vægt))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.Se_mere), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                Intent i = new Intent(Registrer.RegActivity, Abonnement.class);
                                startActivity(i);
                            }
                        })
                        .setNegativeButton(R.string.Ikke_nu, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                thisActivity.finish();
                            }
                        });
                AlertDialog alert_betal = builder_betal.create();
                alert_betal.show();
                aboDialogVist = true;
            }
        }
	}

    @Override
    public void onPause() {
        // Runs on every pause, including when the activity finishes, whether or not the weight
        // changed.
        Pref.vaegt = vaegt;
        Pref.setPref();
        DB.gemVaegt(Pref.vaegt);
        super.onPause();
    }


    public void vaegtClick (View v) {
		final Dialog d = new Dialog(this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.vaegt_dialog);
		Button knOk = d.findViewById(R.id.vaegtOk);
		knOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishVaegtDialog(d);
			}
		});
		// tryk return på vægt
	    final EditText etVaegt = d.findViewById(R.id.vaegtText);
	    etVaegt.setOnKeyListener(new View.OnKeyListener() { 
	        @Override
	        public boolean onKey(View v, int keyCode, KeyEvent event) { 
	        	// Only the key-down of Enter confirms, so the matching key-up does not call
	        	// finishVaegtDialog again.
	        	if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
	        		finishVaegtDialog(d);
	        		return true; 
	        	}
	        	else 
        			return false;
	        } 
	    }); 
		d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		d.show();	
	}
	
	private void finishVaegtDialog(Dialog d) {
		EditText etVaegt = d.findViewById(R.id.vaegtText);
		// The leading "0" turns empty input into 0, and the comma swap accepts decimal commas:
		// "72,5" becomes "072.5", which is 72.5. Text that is no number makes parseFloat throw
		// NumberFormatException.
		float v = Float.parseFloat("0"+etVaegt.getText().toString().replace(',','.'));
		
		// Empty or zero input leaves the weight as it was and only closes the dialog.
		if (v > 0) { // fornuftig vægt
	    	vaegt = v;
	    	visVaerdier();
	    	tilpasBillede();
    		float pct = Calc.beregnPct(vaegt,Pref.vaegt, slEksp, slLin);
    		// A typed weight can lie outside the slider's range, so the position goes through
    		// Util.tjekMinMax first.
    		sliderVaegt.setValue(Util.tjekMinMax(pct));
		}
		d.dismiss();	
	}
	
	private void visVaerdier()	{
        // Vis vægt
        tvVaegt.setText(String.format("%4.1f kg" ,vaegt));
	}
	
	private void tilpasBillede() {
		// The redraw picks up the new vaegt for the graph's last segment.
		graf.invalidate();
	}

	
	public void tilbageClick (View v) {
		super.onBackPressed();
	}
	
}
