package elveVel.sa;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

//  ***********   Dagbogen     ***********

public class Dagbog extends Activity {

  KalorieStatus kalstat;
  OnClickListener sletClick;
  public static int picSize;
  Date dt;               // Datoen for viste DagbogsInfo
  Date today;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Row height in pixels: 52 dp times the density factor, e.g. 104 px at factor 2. Pictures and
    // delete buttons are sized picSize-2 so they fit inside it.
    picSize = (int) (52 * Registrer.dipFaktor);  // Standardhøj DagbogsInfo
    setContentView(R.layout.dagbog);
    // today and dt start as the same instant. Stepping with Calendar by whole days keeps the time
    // of day, so returning to this day makes dt.equals(today) true again, and every today-only
    // branch depends on that.
    today = dt = new Date();                  // dt = i dag

    // La den enkelte slet-knap beslutte hvad der slettes
    sletClick = new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The button id is the row index in the DB.Dagbog arrays for dt, set in visListe, not an
        // item number.
        int id = v.getId();
        DB.sletFraDagbog(dt,id);
        // The list is rebuilt right away so every button id again matches its row after the
        // deletion.
        visDagensTal();
        kalstat.invalidate();
      }
    };

    indstilKalorieStatus();
    indstilKnapEvents();

    visDagensTal();
  }  // onCreate

  // Kalorie-statusbåndet
  private void indstilKalorieStatus() {
    LinearLayout l = findViewById(R.id.kalorieStatusLayout);
    l.addView(kalstat = new KalorieStatus(this));
  }


  // Vis om der er tabt eller øget på dagen
  private void visGramStatus() {

    TextView statusT = findViewById(R.id.tabtGram);
    int status;
    // Only today uses the overall figure from Calc.getTabt. Other days are derived from what was
    // eaten that day, which visDagensTal stores in kalstat before calling here.
    if (dt.equals(today))
      status = Calc.getTabt();
    else
      status = Calc.getTabtDag(kalstat.spistPaaDagen);   // Tabt den pågældende dag

    // Zero counts as lost, so it shows as lost 0 gram. A gain is shown with its sign removed.
    if (status >= 0)
      statusT.setText(getString(R.string.Tabt_)+status+" gram");
    else
      statusT.setText(getString(R.string.Øget_)+(-status)+" gram");
  }

  // Viser den pågældende dato
  private void visDato() {
    SimpleDateFormat s = new SimpleDateFormat("E d.MMMM", Locale.getDefault());
    String dato = s.format(dt);
    ((TextView)findViewById(R.id.dagbogDato)).setText(dato);
  }

  private void visListe() {

    TableLayout indhold = findViewById(R.id.indhold);
    indhold.removeAllViews();     // Tøm forrige liste

    int i=0;
    // An entry of 0 ends the list, so the arrays must hold a 0 after the last row, and item number
    // 0 can never be listed.
    while (DB.DagbogVare[i] != 0) {
      int id = DB.DagbogVare[i];      // Den nu aktuelle
      TableRow tr = new TableRow(this);
      tr.setBackgroundColor(getResources().getColor(R.color.white));
      tr.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

              // Indsæt information om fødevaren
      Bitmap b,bs;
      String vareNavn;
      // Numbers from 20000 up are own items: 20003 means own item 3, whose picture is a file and
      // whose name comes from DB.
      if (DB.DagbogVare[i] >= 20000) {   // Egen vare. Billede er gemt i filsystemet
        int nr = DB.DagbogVare[i]-20000;
        String fileName = Calc.egenVareFileName(nr);
        b = BitmapFactory.decodeFile(getBaseContext().getFileStreamPath(fileName).getAbsolutePath());
        vareNavn = DB.hentEgenVareNavnNr(nr);
      }
      else {
        b = BitmapFactory.decodeResource(getResources(), D.Billeder[id]);
        vareNavn = D.VareNavn[id];
      }
      bs = Bitmap.createScaledBitmap(b, picSize-2, picSize-2, false);

              // Vis linien med info om fødevaren
      DagbogLinie dl = new DagbogLinie(this,vareNavn,
              DB.DagbogFarve[i],DB.DagbogGram[i],DB.DagbogKalorier[i],DB.DagbogTidspunkt[i],bs);
      tr.addView(dl);

              // Vis knap til sletning
      Button ib = new Button(this);
      // Same square as the picture, so the row height stays at picSize.
      ib.setLayoutParams(new TableRow.LayoutParams(picSize-2, picSize-2));
      ib.setPadding(1,1,1,1);
      ib.setId(i);     // Knappens id er = record-nr!
      tr.addView(ib);
      ib.setBackgroundResource(R.drawable.delete);    // En lille skraldepind
      ib.setText(R.string.Slet);
      ib.setOnClickListener(sletClick);

              // Læg rækken til tabellen
      TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT,
              TableLayout.LayoutParams.WRAP_CONTENT);
      tableRowParams.bottomMargin = 1;
      indhold.addView(tr,tableRowParams);

      i++;
    }

  }

  // Knapperne til at skifte dag frem og tilbage
  private void indstilKnapEvents() {

    OnClickListener ckl = new OnClickListener() {
      @Override
      public void onClick(View v) {

        Calendar c = Calendar.getInstance();
        c.setTime(dt);

        // Any other id leaves the date unchanged but still reloads and redraws.
        switch (v.getId()) {
          case R.id.DagTilbage:
            c.add(Calendar.DATE, -1);
            break;
          case R.id.DagFrem:
            c.add(Calendar.DATE, 1);
            break;
        }
        dt = c.getTime();

        visDagensTal();
        kalstat.invalidate();
      }
    };

    findViewById(R.id.DagFrem).setOnClickListener(ckl);
    findViewById(R.id.DagTilbage).setOnClickListener(ckl);
  }

  // Udregn dagens kalorie-tal og vis på displayet
  private void visDagensTal() {

    // This must run first, because everything below reads the arrays it fills for dt.
    DB.hentDagbog(dt);               // Kommer i DagbogVare[], DagbogTidspunkt[] osv

    // spistPaaDagen must be set before visGramStatus, which reads it for days other than today.
    kalstat.spistPaaDagen = DB.getDagbogKalorierIalt();
    // For any other day the whole day counts as passed, given as 1.
    if (dt.equals(today)) {         // Vis i dag
      kalstat.delAfDagenGaaet = Calc.getDelAfDagen();
      // Only today's total is shared through Registrer.spistIdag.
      Registrer.spistIdag = kalstat.spistPaaDagen;
    }
    else                            // I går eller derover
          kalstat.delAfDagenGaaet = 1;

    visGramStatus();        // Vis vægtforandring
    visDato();          // Overskriften
    visListe();         // Dagbog-indhold

    visEnergi();             // Vis cirkeldiagram og kalorietal
  }

  // Klik på "tilbage"
  public void tilbageClick(View v) {
    super.onBackPressed();
  }

  private void visEnergi() {
    tegnCirkelDiagram();
    visEnergiTal();
  }

  // Tegn cirkeldiagrammet, hvor andel af kulhydrater, fedt o.s.v. vises
  private void tegnCirkelDiagram() {

    // A fresh Energi is needed because getDagbogEnergi adds onto its fields.
    Energi e = new Energi();
    e.getDagbogEnergi();

    EnergiAndel ea = new EnergiAndel();
    ea.getEnergiAndel(e);               // Udregn andelene

    ImageView im = findViewById(R.id.graf);
    float w = 135 * Registrer.dipFaktor;
    Bitmap bm = Bitmap.createBitmap((int)w, (int)w, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bm);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);            // Bløde kanter

    float dW = Registrer.dipFaktor;
    // Radius that leaves 2 dp free on each side: at factor 2, w is 270 px and wo is 131 px.
    float wo = ((w - 2*2*dW) /2);

                //--- Udregn grader ---
    // Der starte med fedt, med vinklen -90. og retningen i (rent visuelt) med uret
    float degStart = -90;
    // Canvas angles run clockwise from the right, so -90 starts the first slice at the top. Each
    // slice starts where the previous one ended.
    float degDelta = 360F * ea.fedt;       // Brug Fedt- data
    // Middle of the slice in radians for Math.cos and sin: a fat share of 0.25 spans -90 to 0
    // degrees, with its middle at -45 degrees, about -0.785.
    float degMidFedt = ((degStart+degDelta/2)/360)*(float) Math.PI*2;
    int col = ContextCompat.getColor(this, R.color.fedt);
    drawCirclePart(canvas,paint,w,wo,degStart,degDelta,col);

                // Protein - næste store stykke
    degStart += degDelta;      // Fortsæt på samme måde med protein
    degDelta = 360F * ea.protein;
    float degMidProtein = ((degStart+degDelta/2)/360)*(float) Math.PI*2;
    col = ContextCompat.getColor(this, R.color.protein);
    drawCirclePart(canvas,paint,w,wo,degStart,degDelta,col);

                //  ... Og Kulhydrater
    degStart += degDelta;      // Samme
    degDelta = 360F * ea.kulhydrat;
    float degMidKulhydrat = ((degStart+degDelta/2)/360)*(float) Math.PI*2;
    col = ContextCompat.getColor(this, R.color.kulhydrat);
    drawCirclePart(canvas,paint,w,wo,degStart,degDelta,col);
                //  ... Og kostfibre
    degStart += degDelta;      // Samme
    degDelta = 360F * ea.kostfiber;
    col = ContextCompat.getColor(this, R.color.kostfiber);
    // Fibre gets a slice but no percentage label.
    drawCirclePart(canvas,paint,w,wo,degStart,degDelta,col);

            //--- Skriv procenterne i udsnittene -----

    paint.setColor(Color.BLACK);
    paint.setTextSize(16*dW);

    float textdW = 0 * dW;           // Flyt tekst lidt til højre
    float textdH = 10 * dW;          // Flyt tekst lidt nedad
    Rect textRect = new Rect();

    // Slices with no share get no label.
    if (ea.fedt > 0) {
      String pct = String.format("%.0f%%", ea.fedt * 100);
      paint.getTextBounds(pct, 0, pct.length(), textRect);
      // Labels sit 0.3 w from the centre, inside the radius of about 0.49 w, and are centred on
      // that point using the measured text bounds.
      float x = ((float) Math.cos(degMidFedt) * w * 0.3F) + w/2 + textdW - (textRect.width()/2F);
      float y = ((float) Math.sin(degMidFedt) * w * 0.3F) + w/2 + textdH - (textRect.height()/2F);
      canvas.drawText(pct, x, y, paint );
    }
    if (ea.protein > 0) {
      String pct = String.format("%.0f%%", ea.protein * 100);
      paint.getTextBounds(pct, 0, pct.length(), textRect);
      float x = ((float) Math.cos(degMidProtein) * w * 0.3F) + w/2 + textdW - (textRect.width()/2F);
      float y = ((float) Math.sin(degMidProtein) * w * 0.3F) + w/2 + textdH - (textRect.height()/2F);
      canvas.drawText(pct, x, y, paint );
    }
    if (ea.kulhydrat > 0) {
      String pct = String.format("%.0f%%", ea.kulhydrat * 100);
      paint.getTextBounds(pct, 0, pct.length(), textRect);
      float x = ((float) Math.cos(degMidKulhydrat) * w * 0.3F) + w/2 + textdW - (textRect.width()/2F);
      float y = ((float) Math.sin(degMidKulhydrat) * w * 0.3F) + w/2 + textdH - (textRect.height()/2F);
      canvas.drawText(pct, x, y, paint );
    }

    im.setImageBitmap(bm);
  }

  // Tegn et enkelt udsnit
  void drawCirclePart(Canvas canvas, Paint paint, float bredde, float wo, float degStart, float degDelta, int col) {

    // bredde is the bitmap width, and its half is the centre. useCenter true draws a filled wedge
    // instead of a bare arc.
    float w = bredde /2;
    // Tegn udsnittet i bm
    paint.setColor(col);                      // Skift farve
    RectF rectF = new RectF();
    rectF.set(w-wo,w-wo,w+wo,w+wo);
    canvas.drawArc(rectF, degStart, degDelta, true, paint);
  }

  // Vis energitallene nederst
  private void visEnergiTal() {

    Energi e = new Energi();
    e.getDagbogEnergi();     // Samlet energi for dagen

    ((TextView)findViewById(R.id.fedt)).setText(Util.gram1decimal(e.fedt));
    ((TextView)findViewById(R.id.maettet)).setText(Util.gram1decimal(e.maettetFedt));
    ((TextView)findViewById(R.id.protein)).setText(Util.gram1decimal(e.protein));
    ((TextView)findViewById(R.id.kulhydrat)).setText(Util.gram1decimal(e.kulhydrat));
    ((TextView)findViewById(R.id.sukker)).setText(Util.gram1decimal(e.sukker));
    ((TextView)findViewById(R.id.kostfibre)).setText(Util.gram1decimal(e.kostfiber));

    // Vis søjlediagram. Den største er med fuld bredde. Justér de andre
    float max = Math.max(e.fedt, e.protein);
    max = Math.max(max, e.kulhydrat);
    max = Math.max(max, e.kostfiber);
    // All four values are 0 here, so any divisor gives width 0. This only avoids 0/0, which would
    // give NaN.
    if (max == 0)                // Undgå division med 0
      max = 999999F;      // Så der i stedet vises næsten intet
    // The largest value gets the full width pixMax, the screen width less 195 dp. The others are
    // scaled against it, e.g. half the max gives half the width.
    float pixMax = Registrer.screenWidth - 195*Registrer.dipFaktor;
    Util.setViewWidth(findViewById(R.id.lColFedt), (int) ((e.fedt / max) * pixMax));
    Util.setViewWidth(findViewById(R.id.lColProtein), (int) ((e.protein / max) * pixMax));
    Util.setViewWidth(findViewById(R.id.lColKulhydrat), (int) ((e.kulhydrat / max) * pixMax));
    Util.setViewWidth(findViewById(R.id.lColKostfibre), (int) ((e.kostfiber / max) * pixMax));
  }
}
