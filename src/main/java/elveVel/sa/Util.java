/*
 * Static helpers shared by activities: a one-button alert, hiding the soft keyboard, colouring the
 * status bar, resizing a view's width, formatting grams with a decimal comma, reading a stream
 * into a string, redirecting https URLs to a server given as a system property, and clamping a
 * value to 0–100. The helpers keep no state and can be called in any order.
 */
package elveVel.sa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Util {

    /**
     * The dialog cannot be cancelled by back or an outside touch, so only the OK button closes it;
     * its listener adds nothing beyond the default dismissal.
     */
    static void alert(Activity activity, String AlertText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(AlertText)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.OK), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Runs only on API 21 and later, where setStatusBarColor exists; the translucent flag is
     * cleared and the bar-background flag added so the colour is actually drawn.
     */
    public static void setStatusBar(Activity activity) {
        // Status Bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.darkorange));
        }
    }

    /**
     * The width is in pixels or a LayoutParams constant; setLayoutParams is called again so the
     * view lays itself out anew.
     */
    public static void setViewWidth(View v, int width) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = width;
        v.setLayoutParams(params);
    }

    public static String gram1decimal(float g) {
        // For example 12.34f formats as "12.3g" and becomes "12,3g"; where the default locale
        // already writes a comma, the replace changes nothing.
        return String.format("%.1fg", g).replace('.',',');
    }

    public static String readStream(InputStream is) {
        StringBuffer sb = new StringBuffer();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(is));
            String read;
            // readLine drops line terminators, so lines are joined with no separator; on an
            // IOException the text read so far is returned.
            while ((read = br.readLine()) != null) {
                sb.append(read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    public static String tjekSSL(String url) {
        String server = System.getProperty("elveVel.server");   // fx http://localhost:PORT
        return server == null ? url : url.replaceFirst("^https://[^/]+", server);
    }

    public static float tjekMinMax(float val) {
        // For example -5 gives 0, 150 gives 100 and 42.5 stays; NaN fails both comparisons and is
        // returned as is.
        return (val < 0) ? 0 : ((val > 100) ? 100 : val);

    }
}
