/*
 * Creates the user's own food item: on first resume it opens NyVareFoto to take a photo, and when
 * that activity returns it shows the saved image or closes if no photo was taken. Grams and
 * calories are set either with sliders, mapped through Calc.beregnValue, or by typing into a small
 * dialog, which moves the slider back with Calc.beregnPct. Saving writes the item and a diary
 * entry through DB and adds its calories to Registrer's daily total. Sending also does this, then
 * Base64-encodes the photo file and posts it with the item details from a background RequestTask.
 * The static flags harStartetFoto, harVistKamera and harTagetBillede carry state between this
 * activity and NyVareFoto.
 */
package elveVel.sa;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class NyVare extends Activity {

    /**
     * Static reference to the running instance, used by the touch listener and the delayed
     * keyboard hider.
     */
    public static Activity NyVareActivity;
    /**
     * Tells onResume whether the camera activity was already launched, so a resume can be read
     * either as first entry or as a return from the camera.
     */
    public static boolean harStartetFoto;

	/**
	 * The three parameters of each slider mapping are passed to both Calc.beregnValue and
	 * Calc.beregnPct, so both directions must use the same set.
	 */
	private static final float slGramEksp = 0.1f;
	private static final float slGramMid = 100f;
	private static final float slGramLin = 2f;
	private static final float slKalEksp = 0.2f;
	private static final float slKalMid = 100f;
	private static final float slKalLin = 2f;
	private static final int hSlider = 36;

	public void onCreate(Bundle savedInstanceState) {
		NyVareActivity = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nyvare);

		findViewById(R.id.llNyVareMain).setOnTouchListener(new View.OnTouchListener() { 
			public boolean onTouch(View v, MotionEvent event) {
				Util.hideKeyboard(NyVareActivity); 
				return true; 
			}
		});
		
		// On screens lower than 850, as recorded in Registrer.screenHeight, the rlNyVare layout is
		// hidden.
		if (Registrer.screenHeight<850) {
			findViewById(R.id.rlNyVare).setVisibility(View.GONE); 
		}
		
		sliderGram = findViewById(R.id.sliderNyVareGram);
		sliderGram.setValue(50);
		sliderGram.addOnChangeListener(new Slider.OnChangeListener() {
			@Override
			public void onValueChange(Slider slider, float value, boolean fromUser) {
				// finishGramDialog calls setValue on the slider, and that call is not from the
				// user, so it returns here. This keeps the exact typed gram value instead of
				// replacing it with the value mapped back from the slider.
				if (!fromUser) return;
				gram = (int)Calc.beregnValue(value, slGramMid, slGramEksp, slGramLin);
				((TextView)findViewById(R.id.nyVareGram)).setText(String.format("%d gram", gram));
			}
		});

		sliderKalorier = findViewById(R.id.sliderNyVareKalorier);
		sliderKalorier.setValue(50);
		sliderKalorier.addOnChangeListener(new Slider.OnChangeListener() {
			@Override
			public void onValueChange(Slider slider, float value, boolean fromUser) {
				if (!fromUser) return;
				kalorier = (int)Calc.beregnValue(value, slKalMid, slKalEksp, slKalLin);
				((TextView)findViewById(R.id.nyVareKalorier)).setText(String.format("%d %s",kalorier,getString(R.string.kalorier)));
			}
		});

        View.OnClickListener ocl = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                case R.id.btnGemVare:
                    gemVare(); break;
                case R.id.btnSendVare:
                    sendVare(); break;
                }
            }
        };
        // Each button gets half the screen width less 8 pixels, which with 3 pixel side margins
        // lets both sit on one row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Registrer.screenWidth/2-8, LinearLayout.LayoutParams.WRAP_CONTENT); 
        lp.setMargins(3, 10, 3, 2);
		Button btn = findViewById(R.id.btnGemVare);
        btn.setLayoutParams(lp);
        btn.setOnClickListener(ocl);
		btn = findViewById(R.id.btnSendVare);
        btn.setLayoutParams(lp);
        btn.setOnClickListener(ocl);
        
	}

	@Override
	public void onResume() {
		super.onResume();
		// The activity is back from NyVareFoto. If a photo was saved, it is loaded from the app's
		// private file; otherwise this activity closes too.
		if (harStartetFoto) {
			Util.hideKeyboard(NyVareActivity); 
			if (NyVareFoto.harTagetBillede) {
				filNavn = Calc.egenVareFileName();
				Bitmap imageBm = BitmapFactory.decodeFile(getBaseContext().getFileStreamPath(filNavn).getAbsolutePath());				
				((ImageView)findViewById(R.id.nyVareBillede)).setImageBitmap(imageBm);
			}
			else {
                finish();
			}
		}
		// First entry: NyVareFoto's flags are reset so it sets up the camera again. harStartetFoto
		// is set so that the next resume reads the result.
		if (!harStartetFoto) {
			NyVareFoto.harVistKamera = false;
			NyVareFoto.harTagetBillede = false;
			Intent nyVareFoto = new Intent(this, NyVareFoto.class);
			startActivity(nyVareFoto);
			harStartetFoto = true;
		}
	}
	
	private void gemVare() {
		gemVareIDb();
		finish();
	}

	String imageString;
	int varenr;
	/**
	 * Users who have not paid only see the subscription dialog, and nothing is saved. For others
	 * the item is saved first, because its database id becomes VareNr in the request.
	 */
	private void sendVare() {
		if (!Pref.betalt) {
			visAbbDialogSendVare();
			return;
		}
		varenr = gemVareIDb();
        byte[] imageBytes = null;
		try {
			InputStream is = getBaseContext().openFileInput(filNavn);
	        ByteArrayOutputStream bstrm = new ByteArrayOutputStream();
	        byte[] b = new byte[1024];
	        int bytesRead;
	        while ((bytesRead = is.read(b)) != -1)
	            bstrm.write(b, 0, bytesRead);
	        is.close();
	        imageBytes = bstrm.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The '+' characters of the Base64 text become spaces before the text is form-encoded into
		// the request body.
		imageString = Base64.encode(imageBytes).replace('+', ' ');
        RequestTask requestTask = new RequestTask();
        requestTask.execute("Send");
        // The activity closes at once while the task keeps running; results are shown on
        // Registrer.RegActivity, not here.
        finish();
	}

	/**
	 * Set in onResume from Calc.egenVareFileName once a photo exists; gram and kalorier start at
	 * 100 until changed by slider or dialog.
	 */
	String filNavn = "";
	int gram = 100;
	int kalorier = 100;
	String vareNavn;

	/**
	 * Inserts the item into the current meal (Registrer.aktMaaltid), using the typed name for both
	 * name arguments. It then logs a diary entry whose id is the new id plus 20000, so id 7 is
	 * logged as 20007. It returns the new id.
	 */
	private int gemVareIDb() {
		EditText tv = findViewById(R.id.nyVareNavn);
		vareNavn = tv.getText().toString();
		int egenVareMaaltidId = DB.tilfoejEgenVareMaaltid(Registrer.aktMaaltid,
			vareNavn, gram, "", 0, vareNavn, kalorier, "", 0);
		DB.gemIDagbog(egenVareMaaltidId+20000, gram, 1, kalorier);
		Registrer.spistIdag += kalorier;
        Registrer.nyEgenVare = true;
		return egenVareMaaltidId;
	}

	/**
	 * errMsg carries the outcome from doInBackground to onPostExecute: "OK" on success, an error
	 * text on failure.
	 */
	class RequestTask extends AsyncTask<String, String, String>{

		String errMsg="";

		@Override
		protected String doInBackground(String... uri) {
			String responseString="";
	    	HttpURLConnection urlConnection=null;
	    	try {
	    		// The address passes through Util.tjekSSL before it is used.
	    		URL url = new URL(Util.tjekSSL("https://www.appserver.example/VareTilBeregningV31.aspx"));
		    	urlConnection = (HttpURLConnection) url.openConnection();
		    	urlConnection.setRequestMethod("POST");
		        urlConnection.setDoInput(true);
		        urlConnection.setDoOutput(true);
		        // The fields are sent as a form-encoded POST body; getEncodedQuery gives the
		        // percent-encoded string, which is written as UTF-8.
		        Uri.Builder builder = new Uri.Builder();
		        builder
		            .appendQueryParameter("Bruger", Calc.brugerNavn())
		            .appendQueryParameter("Sprog", Registrer.sprog)
		            .appendQueryParameter("VareNr", Integer.toString(varenr))
		            .appendQueryParameter("Gram", Integer.toString(gram))
		            .appendQueryParameter("Beskrivelse", vareNavn)
		            .appendQueryParameter("Billede", imageString);
		        String query = builder.build().getEncodedQuery();
		        OutputStream os = urlConnection.getOutputStream();
		        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
		        writer.write(query);
		        writer.flush();
		        writer.close();
		        os.close();
		        urlConnection.connect();
		        int responseCode=urlConnection.getResponseCode(); 
	            // Any status other than 200 becomes an error message ending with the code.
	            if (responseCode == HttpURLConnection.HTTP_OK) {
	                responseString = Util.readStream(urlConnection.getInputStream());
	            }
	            else errMsg = getString(R.string.Fejl_Ved_Forbindelse_Til_ElveVel_Server) + responseCode;
		        urlConnection.disconnect();
	    	}
	    	catch (Exception e) {
	    		errMsg = getString(R.string.Fejl_Ved_Forbindelse_Til_ElveVel_Server) + e.getMessage();
	    		if (urlConnection != null) urlConnection.disconnect();
	        }
	    	// Only a body of exactly "OK" counts as success. The item number plus ';' is then
	    	// appended to Pref.varerTilBeregning, so "12;" with varenr 15 becomes "12;15;", and it
	    	// is persisted with setPref.
	    	if (responseString.equals("OK")) {
	    		Pref.varerTilBeregning = String.format("%s%d;", Pref.varerTilBeregning, varenr);
		    	Pref.setPref();
	    		errMsg = "OK";
	    	}
	    	else if (errMsg.isEmpty()) errMsg = getString(R.string.Fejl_Ved_Forbindelse_Til_ElveVel_Server) + responseString;
	        return responseString;
		}
		
	    @Override
	    protected void onPostExecute(String result) {
	        super.onPostExecute(result);
	        // Runs on the UI thread after doInBackground, so alerts are allowed here.
	        if (errMsg.equals("OK")) {
				Util.alert(Registrer.RegActivity, getString(R.string.Billede_sendt_til_kalorieberegning));
	        }
	        else if (!errMsg.isEmpty()) Util.alert(Registrer.RegActivity, errMsg);
	    }
	}
	
	/**
	 * "Se mere" opens the Abonnement screen; "Ikke nu" only closes the dialog. It cannot be
	 * dismissed any other way.
	 */
	private void visAbbDialogSendVare() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.Med_Guld_abonnement_sende_billeder))
			   .setCancelable(false)
		       .setPositiveButton(getString(R.string.Se_mere), new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   dialog.cancel();
		        	   Intent abonnement = new Intent(Registrer.RegActivity, Abonnement.class);
 	            	   startActivity(abonnement);
		           }
		       })
		       .setNegativeButton(getString(R.string.Ikke_nu), new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
		   AlertDialog alert = builder.create();
		   alert.show();
	}

	Slider sliderGram;
	/**
	 * The OK button and the Enter key both lead to finishGramDialog, so either one confirms the
	 * value.
	 */
	public void gramClick(View v) {
		final Dialog gramDialog = new Dialog(this);
		gramDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		gramDialog.setContentView(R.layout.gram_dialog);
		gramDialog.findViewById(R.id.gramOk).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View okView) {
				finishGramDialog(gramDialog);
			}
        });
		gramDialog.findViewById(R.id.gramText).setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if ((event.getAction()==KeyEvent.ACTION_DOWN)&&(keyCode==KeyEvent.KEYCODE_ENTER)) {
					finishGramDialog(gramDialog);
					return true;
				}
				return false;
			}
		});
		// Opens the soft keyboard together with the dialog so the user can type at once.
		gramDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		gramDialog.show();	
	}

	private void finishGramDialog(Dialog dlg) {
		// The "0" prefix makes empty input parse as 0: "" becomes "0", and "250" becomes "0250",
		// which is 250.
		int gramIndtastet = Integer.parseInt("0"+((EditText)dlg.findViewById(R.id.gramText)).getText().toString());
		// A zero result keeps the previous gram value.
		if (gramIndtastet>0) {
			gram = gramIndtastet;
			((TextView)findViewById(R.id.nyVareGram)).setText(String.format("%d gram", gram));
			sliderGram.setValue(Calc.beregnPct(gram,slGramMid,slGramEksp,slGramLin));
		}
		dlg.dismiss();
		fjernKeyboardEfterPause();
	}
	
	Slider sliderKalorier;
	/**
	 * Reuses the gram dialog layout with its label changed to kcal; the confirmed value goes to
	 * finishKalDialog.
	 */
	public void kalClick(View v) {
		final Dialog gramDialog = new Dialog(this);
		gramDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		gramDialog.setContentView(R.layout.gram_dialog);
		gramDialog.findViewById(R.id.gramOk).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View okView) {
				finishKalDialog(gramDialog);
			}
        });
		gramDialog.findViewById(R.id.gramText).setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if ((event.getAction()==KeyEvent.ACTION_DOWN)&&(keyCode==KeyEvent.KEYCODE_ENTER)) {
					finishKalDialog(gramDialog);
					return true;
				}
				return false;
			}
		});
		((TextView)gramDialog.findViewById(R.id.gramLabel)).setText("kcal");
		gramDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		gramDialog.show();	
	}

	private void finishKalDialog(Dialog dlg) {
		int kalIndtastet = Integer.parseInt("0"+((EditText)dlg.findViewById(R.id.gramText)).getText().toString());
		// As with grams, empty or zero input leaves kalorier unchanged; otherwise the label and
		// slider follow the typed value.
		if (kalIndtastet>0) {
			kalorier = kalIndtastet;
			((TextView)findViewById(R.id.nyVareKalorier)).setText(String.format("%d %s", kalorier, getString(R.string.kalorier)));
			sliderKalorier.setValue(Calc.beregnPct(kalorier, slKalMid, slKalEksp,slKalLin));
		}
		dlg.dismiss();
		fjernKeyboardEfterPause();
	}
	
	/**
	 * Hides the keyboard 100 ms later through the static activity reference, after the dismiss
	 * call has been issued.
	 */
	private void fjernKeyboardEfterPause() {
		new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	Util.hideKeyboard(NyVareActivity);
            }
        }, 100);
	}
	
	public void tilbageClick(View v) {
		super.onBackPressed();
	}
	
}
