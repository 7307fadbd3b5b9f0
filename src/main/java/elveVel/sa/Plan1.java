/*
 * This is the first screen of a two-step setup. Sliders for height and weight and a two-button
 * toggle for koen write straight into Pref and redraw the height, weight and BMI texts and a
 * person figure scaled to those values. Slider positions are mapped to and from real values
 * through Calc.beregnPct and Calc.beregnValue, using each slider's mid, exponent and linear
 * constants. Next or back persists Pref and opens Plan2 for a result.
 */
package elveVel.sa;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

public class Plan1 extends Activity {

    Slider sliderHoejde;
    Slider sliderVaegt;
    ImageView billede;
    TextView tvHoejde;
    TextView tvVaegt;
    TextView tvBMI;

    /**
     * visVaerdier caches this value and tilpasBillede reads it for the figure width, so
     * visVaerdier has to run first whenever height or weight changes, as both listeners and
     * onCreate do.
     */
    float BMI;
    private static final float slHMid = 170.0f;
    private static final float slHEksp = 0.0f;
    private static final float slHLin = 0.7f;
    private static final float slVMid = 75.0f;
    private static final float slVEksp = 0.03f;
    private static final float slVLin = 0.7f;

    private static final int hSlider = 40; // dp
    private static final int hOk = 50; // dp
    private static final int hOvs = 39; // dp

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan1);
        RelativeLayout rl = findViewById(R.id.rlPlan1);
        float fak = Registrer.dipFaktor; // px
        sliderHoejde = findViewById(R.id.sliderHoejde);
        int hSl = (int)(hSlider * fak);
        // The slider length comes from the screen height minus the slider's own height and hOvs
        // plus hOk. For example, with fak 2 on a 1920 px screen, hSl = 80 and bSl = 1920 − 80 −
        // 178 = 1662 px.
        int bSl = (int)(Registrer.screenHeight - hSl - (hOvs + hOk) * fak);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(bSl, hSl);
        lp.topMargin = Registrer.screenHeight/2- (int)(slVMid * fak/2);
        lp.leftMargin = -bSl/2 + (int)(25 * fak);
        sliderHoejde.setLayoutParams(lp);
        sliderHoejde.setValue(Util.tjekMinMax(Calc.beregnPct(Pref.hoejde, slHMid, slHEksp, slHLin)));
        sliderHoejde.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                Pref.hoejde = (int) Calc.beregnValue(value, slHMid, slHEksp, slHLin);
                visVaerdier();
                tilpasBillede();
            }
        });
        sliderVaegt = findViewById(R.id.sliderVaegt);
        sliderVaegt.setValue(Util.tjekMinMax(Calc.beregnPct(Pref.vaegt, slVMid, slVEksp, slVLin)));
        sliderVaegt.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                Pref.vaegt = (int) Calc.beregnValue(value, slVMid, slVEksp, slVLin);
                visVaerdier();
                tilpasBillede();
            }
        });
        tvHoejde = findViewById(R.id.tvHoejde);
        tvVaegt = findViewById(R.id.tvVaegt);
        tvBMI = findViewById(R.id.tvBMI);
        indstilKnapEvents();
        visVaerdier();
        billede = findViewById(R.id.imgPerson);
        // koen 0 selects kvinde2019 and any other value selects mand2019; the toggle listener uses
        // the same rule.
        billede.setImageResource(Pref.koen==0 ? R.drawable.kvinde2019 : R.drawable.mand2019);
        tilpasBillede();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Plan2 returns result 2 from okClick, which its back key also calls, so closing Plan2
        // closes this screen too. Any other result leaves this screen open.
        if (resultCode==2) this.finish();
    }

    private void indstilKnapEvents() {
        MaterialButton btn = findViewById(Pref.koen==0 ? R.id.btnK : R.id.btnM);
        // The stored choice is checked before the listener is added, so restoring it fires no
        // callback while billede is still unassigned.
        btn.setChecked(true);
        MaterialButtonToggleGroup btnMK = findViewById(R.id.btnMK);
        btnMK.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                // isChecked is not consulted here: any event whose id is btnM sets koen to 1, and
                // every other id sets it to 0.
                Pref.koen = checkedId==R.id.btnM ? 1 : 0;
                billede.setImageResource(Pref.koen==0 ? R.drawable.kvinde2019 : R.drawable.mand2019);
                tilpasBillede();
            }
        });
    }

    public void naesteClick(View v) {
        Pref.setPref();
        Intent i = new Intent(this, Plan2.class);
        startActivityForResult(i, 0);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave this screen; like the next button, it saves and moves on to Plan2.
        naesteClick(null);
    }

    @SuppressLint("DefaultLocale")
    private void visVaerdier() {
        tvHoejde.setText(String.format("%d cm", Pref.hoejde));
        tvVaegt.setText(String.format("%s %3.0f kg", getString(R.string.ca), Pref.vaegt));
        // Height is in cm, so it is converted to metres before squaring. For example, 75 kg at 170
        // cm gives 75 / 2.89 ≈ 26.0, which is shown in dark orange because it is 25 or more but
        // under 30.
        BMI = Pref.vaegt / (Pref.hoejde/100f * Pref.hoejde/100f);
        tvBMI.setText(String.format("BMI\n%2.1f", BMI));
        tvBMI.setTextColor(getResources().getColor(BMI<25 ? R.color.verydarkgreen :
                BMI<30 ? R.color.darkorange : R.color.darkred));
    }

    private void tilpasBillede() {
        double mBredde = Pref.koen==0 ? 392 : 455;
        double fHoejde = 1500;
        double frac = 0.85;
        double scale = Registrer.dipFaktor;
        // Figure height is 85 % of the screen less 129 dp, scaled by body height relative to 175
        // cm. For example, a 1920 px screen at scale 3 and 170 cm gives (1920 − 387) · 0.85 ·
        // 0.971 ≈ 1265 px.
        int h = (int) ((Registrer.screenHeight - 129*scale) * frac * (Pref.hoejde/175.0));
        // Width keeps the image's width-to-height ratio at BMI 23 and grows or shrinks by 0.62
        // times (BMI/23 − 1). For example, at BMI 23 with koen 0 and h 1265, w = 1265 · 392/1500 ≈
        // 330.
        int w = (int) (h * (mBredde/fHoejde) * (1 + 0.62*(BMI/23.0 - 1)));
        billede.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
        // The figure's bottom edge sits 90 dp above the screen bottom, and the figure is centred
        // horizontally.
        lp.topMargin = Registrer.screenHeight - (int)(90*scale) - h;
        lp.leftMargin = Registrer.screenWidth/2 - w/2;
        billede.setLayoutParams(lp);
    }

}
