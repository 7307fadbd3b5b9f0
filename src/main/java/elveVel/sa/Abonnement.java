/*
 * Runs the subscription screen. It shows whether the user has paid, starts a subscription purchase
 * when one of three buttons is pressed, and also asks a web service in the background whether
 * access is still valid. Registrer.mHelper launches each purchase flow with request code 777 and
 * later receives the result through onActivityResult, which hands it back to
 * mPurchaseFinishedListener. Both the listener and the background check record payment in
 * Pref.betalt and save it with Pref.setPref.
 */
package elveVel.sa;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Abonnement extends Activity {

  Activity thisActivity;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    thisActivity = this;

    setContentView(R.layout.abonnement);

    // Button handlers and the paid indicator are set up before the network check starts. The check
    // only changes Pref and does not touch the views.
    indstilKnapEvents();
    visVaerdier();

    tjekAdgangViaService();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Purchase flows come back here with request code 777. The billing helper must see them first
    // so that it can call mPurchaseFinishedListener.
    Log.d("Slanke App", "onActivityResult(" + requestCode + "," + resultCode + "," + data);

    // Pass on the activity result to the helper for handling
    if (!Registrer.mHelper.handleActivityResult(requestCode, resultCode, data)) {
      // not handled, so handle it ourselves (here's where you'd
      // perform any handling of activity results not related to in-app
      // billing...
      super.onActivityResult(requestCode, resultCode, data);
    } else {
      Log.d("Slanke App", "onActivityResult handled by IABUtil.");
    }
  }

  IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
      // A user cancellation fails silently. "Already owned" gets its own message, and any other
      // failure shows the full result.
      if (result.isFailure()) {
        if (result.mResponse == IabHelper.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED) {
          Util.alert(thisActivity, getString(R.string.Du_har_allerede_købt_abonnement));
        } else if (result.mResponse!= IabHelper.IABHELPER_USER_CANCELLED) {
          Util.alert(thisActivity, getString(R.string.Melding_fra_Google_Play) + result);
        }
        Log.d("Slanke App", "Fejl ved køb: " + result);
        return;
      }

      // Only these four product ids mark the user as paid, so a successful purchase of any other
      // id leaves Pref unchanged. The one-month button buys "guld1md_int", and the older "guld1md"
      // is still accepted here.
      if (purchase.getSku().equals("guld1md") || purchase.getSku().equals("guld1md_int") || purchase.getSku().equals("guld3mdr") || purchase.getSku().equals("guld12mdr")) {
        // Åh ja, nu er du guld!

        Pref.betalt = true;
        Pref.setPref();
        visVaerdier();
      }
    }
  };

  private void indstilKnapEvents() {
    final View btn1Md = findViewById(R.id.btn1Md);
    btn1Md.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { koeb(); } });

    final View btn3Mdr = findViewById(R.id.btn3Mdr);
    btn3Mdr.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { koeb3Mdr(); } });

    final View btn12Mdr = findViewById(R.id.btn12Mdr);
    btn12Mdr.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { koeb12Mdr(); } });
  }

  private void koeb() {
    // An already paid user gets a message instead of a second purchase flow.
    if (Pref.betalt) {
      Util.alert(thisActivity, getString(R.string.Du_har_allerede_købt_abonnement));
    } else {
      String produktId = "guld1md_int";
      Registrer.mHelper.launchSubscriptionPurchaseFlow(this, produktId, 777, mPurchaseFinishedListener, "DEVELOPER_PAYLOAD");
    }
  }

  private void koeb3Mdr() {
    if (Pref.betalt) {
      Util.alert(thisActivity, getString(R.string.Du_har_allerede_købt_abonnement));
    } else {
      String produktId = "guld3mdr";
      Registrer.mHelper.launchSubscriptionPurchaseFlow(this, produktId, 777, mPurchaseFinishedListener, "DEVELOPER_PAYLOAD");
    }
  }

  private void koeb12Mdr() {
    if (Pref.betalt) {
      Util.alert(thisActivity, getString(R.string.Du_har_allerede_købt_abonnement));
    } else {
      String produktId = "guld12mdr";
      Registrer.mHelper.launchSubscriptionPurchaseFlow(this, produktId, 777, mPurchaseFinishedListener, "DEVELOPER_PAYLOAD");
    }
  }

  // show whether the subscription is paid
  private void visVaerdier() {

    // INVISIBLE hides the marker but keeps its space, so the layout does not shift when the paid
    // state changes.
    findViewById(R.id.abbBetalt).setVisibility(Pref.betalt ? View.VISIBLE : View.INVISIBLE);
  }


  private void tjekAdgangViaService() {
    RequestTask task = new RequestTask();
    task.execute();
  }

  class RequestTask extends AsyncTask<String, String, String> {
    @Override
    protected String doInBackground(String... uri) {
      String responseString = "";
      // Any error, or a status other than 200, leaves responseString empty, so the date check
      // below is skipped.
      try {
        URL url = new URL(Util.tjekSSL(String.format("https://www.dietservice.example/Adgang.aspx?Bruger=%s", Calc.brugerNavn())));
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        int responseCode = urlConnection.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) {
          responseString = Util.readStream(urlConnection.getInputStream());
        }
        urlConnection.disconnect();
      } catch (Exception e) {
        e.printStackTrace();
      }

      if (responseString.length() > 2) {
        Date dt=new Date();
        // The reply is read as a day-month-year date. If parsing fails, dt stays at the time taken
        // just above, and the later "now" is not before it, so nothing is granted.
        try { dt=new SimpleDateFormat("dd-MM-yyyy").parse(responseString); } catch (ParseException e) { e.printStackTrace(); }
        Date dgsdt=new Date();
        // For a reply of "15-06-2030" and a current date before then, this sets betalt and
        // demoEndDate = DB.idag() + 31. This check never sets betalt back to false.
        if (dgsdt.before(dt)) {
          Pref.demoEndDate = (int) DB.idag() + 31;
          Pref.betalt = true;
          Pref.setPref();
        }
      }
      return responseString;
    }

    @Override
    protected void onPostExecute(String result) {
      // Nothing is refreshed after the check, so the paid marker updates only the next time
      // visVaerdier runs.
      super.onPostExecute(result);
    }
  }

  /**
   * The public void (View) signature is the form Android requires for a handler bound through a
   * layout's onClick attribute.
   */
  public void tilbageClick(View v) {
    super.onBackPressed();
  }
}
