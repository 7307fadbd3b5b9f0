/*
 * This is the second setup screen: sliders for age, hours on foot per day and wished weekly loss
 * write into Pref and redraw their labels. Each redraw recomputes daily energy use and daily
 * intake with Calc, stores both in Pref, and shows the intake as text and as rows of blocks. OK or
 * back persists Pref, saves the current weight through DB and finishes with result 2, which makes
 * Plan1 finish too.
 */
package elveVel.sa;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

public class Plan2 extends Activity {

    TextView tvAlder;
    TextView tvAktivitet;
    TextView tvTabPrUge;
    TextView tvSpis;
    Slider sliderAlder;
    Slider sliderAktivitet;
    Slider sliderTabPrUge;

    private static final int hSlider = 36; // dp

    private static final float slAlderMid = 45.0f;
    private static final float slAlderEksp = 0.0f;
    private static final float slAlderLin = 0.8f;
    private static final float slAktMid = 6.0f;
    private static final float slAktEksp = 0.0f;
    private static final float slAktLin = 0.1f;
    private static final float slTabMid = 700.0f;
    private static final float slTabEksp = 0.0f;
    private static final float slTabLin = 14.0f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan2);
        sliderAlder = findViewById(R.id.sliderAlder);
        sliderAlder.setValue(Util.tjekMinMax(Calc.beregnPct(Pref.alder, slAlderMid, slAlderEksp, slAlderLin)));
        sliderAlder.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                Pref.alder = (int) Calc.beregnValue(value, slAlderMid, slAlderEksp, slAlderLin);
                visVaerdier();
            }
        });
        sliderAktivitet = findViewById(R.id.sliderAktivitet);
        sliderAktivitet.setValue(Util.tjekMinMax(Calc.beregnPct(Pref.timerGaaStaa, slAktMid, slAktEksp, slAktLin)));
        sliderAktivitet.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                Pref.timerGaaStaa = (int) Calc.beregnValue(value, slAktMid, slAktEksp, slAktLin);
                visVaerdier();
            }
        });
        sliderTabPrUge = findViewById(R.id.sliderTabPrUge);
        sliderTabPrUge.setValue(Util.tjekMinMax(Calc.beregnPct(Pref.vaegtTabPrUge, slTabMid, slTabEksp, slTabLin)));
        sliderTabPrUge.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                // Dividing by 100, truncating and multiplying back keeps the stored loss at whole
                // hundreds. For example, 749.3 becomes 700, which is shown as 0.7 kg because the
                // label divides by 1000.
                Pref.vaegtTabPrUge = (int) (Calc.beregnValue(value, slTabMid, slTabEksp, slTabLin) / 100.0f) * 100;
                visVaerdier();
            }
        });
        tvAlder = findViewById(R.id.tvAlder);
        tvAktivitet = findViewById(R.id.tvAktivitet);
        tvTabPrUge = findViewById(R.id.tvTabPrUge);
        tvSpis = findViewById(R.id.tvSpis);
        visVaerdier();
    }

    public void okClick(View v) {
        Pref.setPref();
        DB.gemVaegt(Pref.vaegt);
        this.setResult(2);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        okClick(null);
    }

    @SuppressLint("DefaultLocale")
    private void visVaerdier() {
        tvAlder.setText(Html.fromHtml(String.format("%s: <b>%d %s</b>",
                getString(R.string.Alder), Pref.alder, getString(R.string.år))));
        tvAktivitet.setText(Html.fromHtml(String.format("%s: <b>%d %s</b>",
                getString(R.string.Står_går_pr_dag), Pref.timerGaaStaa, getString(R.string.timer))));
        tvTabPrUge.setText(Html.fromHtml(String.format("%s: <b>%1.1f kg</b>",
                getString(R.string.Ønsket_vægttab_pr_uge), Pref.vaegtTabPrUge/1000.0f)));
        // koen 1 is passed as true, and weight is truncated to a whole number for the calculation.
        // Both results are only persisted later, by okClick.
        Pref.forbrugPrDag = Calc.energiForbrug(Pref.koen==1, Pref.alder, (int)Pref.vaegt, Pref.timerGaaStaa);
        Pref.kalorierPrDag = Calc.beregnIndtagPrDag(Pref.forbrugPrDag, Pref.vaegtTabPrUge);
        int kal = Pref.kalorierPrDag;
        // The resource text, with %% collapsed to %, becomes the format pattern, which is then
        // filled with the intake and the unit word.
        String om = getString(R.string.om_dagen).replace("%%", "%");
        tvSpis.setText(Html.fromHtml(String.format(om, kal, getString(R.string.kalorier))));
        // visning af spiseblokke
        final int kForMarg = 50;
        // Each block stands for 50 calories, and integer division drops any remainder below one
        // block.
        int m = kal / kForMarg; // antal blokke i alt
        float scale = Registrer.dipFaktor;
        final int hMarg = 30; // dp
        // Each block takes 29 dp of row width, so n is the screen width in dp divided by 29. For
        // example, 1080 px at scale 2.625 is about 411 dp, so n = 14.
        int n = (int)((Registrer.screenWidth/scale) / 29); // antal blokke på en linje
        int rows = m / n;  // antal hele linjer
        // For example, with 1800 calories and n = 14: m = 36, rows = 2 and m0 = 8, giving two full
        // rows and one row of 8 blocks.
        int m0 = m - rows*n; // antal blokke på sidste linje
        LinearLayout.LayoutParams lpN, lpR, lpZ;
        lpN = new LinearLayout.LayoutParams((int)(n*29*scale), (int)(hMarg*scale));
        lpR = new LinearLayout.LayoutParams((int)(m0*29*scale), (int)(hMarg*scale));
        lpZ = new LinearLayout.LayoutParams(0, (int)(hMarg*scale));
        // Five fixed containers hold the rows. Full rows get n blocks' width, the row after them
        // gets m0 blocks and the rest get zero width. When rows is 0, the first container holds
        // the partial row, and with five or more full rows all five containers are full.
        findViewById(R.id.llSpis1).setLayoutParams(rows>=1 ? lpN : lpR);
        findViewById(R.id.llSpis2).setLayoutParams(rows>=2 ? lpN : rows==1 ? lpR : lpZ);
        findViewById(R.id.llSpis3).setLayoutParams(rows>=3 ? lpN : rows==2 ? lpR : lpZ);
        findViewById(R.id.llSpis4).setLayoutParams(rows>=4 ? lpN : rows==3 ? lpR : lpZ);
        findViewById(R.id.llSpis5).setLayoutParams(rows>=5 ? lpN : rows==4 ? lpR : lpZ);
    }

}
