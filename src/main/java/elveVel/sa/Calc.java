/*
 * Static helpers for a calorie diary: grams and calories for food items, daily energy use from
 * resting-metabolism formulas, and weight change at 7.4 kcal per gram. It also builds a base-62
 * user name, maps between slider percent and values, and picks the meal to preselect from the time
 * of day and today's diary.
 */
package elveVel.sa;

import java.util.Calendar;
import java.util.Date;

public class Calc {
  public static float getGram(int vareIndex, float maengde) {
    return D.VareStdGram[vareIndex] * maengde;
  }

  public static float getStdMgd(int vareIndex, float maengde) {
    return D.VareStdAnt[vareIndex] / 10f * maengde;
  }

  public static float getDelAfDagen() {
    // Minutes since midnight as a fraction of the day; 18:00 gives 1080/1440 = 0.75.
    int dt = (Calendar.getInstance().getTime().getHours()*60 + Calendar.getInstance().getTime().getMinutes());
    return dt / (60f * 24f);
  }

  public static int getTabt() {
    // With forbrugPrDag 2000 at 0.75 of the day and 760 eaten, this gives (1500 - 760)/7.4 = 100.
    return (int) ((getDelAfDagen() * Pref.forbrugPrDag - Registrer.spistIdag) / 7.4);
  }

  public static int getTabtDag(int indtag) { // 7.4 kcal/g
    return (int) (((double) Pref.forbrugPrDag - indtag) / 7.4);
  }

  public static int getKalorier(int vareNr, int farve, float maengde) {
    float vareKal;
    switch (farve) {
      case 0:
        vareKal = D.getVareKal1(vareNr); break;
      case 1:
        vareKal = D.getVareKal2(vareNr); break;
      default:
        vareKal = D.getVareKal3(vareNr); break;
    }
    // Negative values are scaled by body weight relative to 70; vareKal -5, maengde 10 and vaegt
    // 84 give -5 * 10 * 1.2 = -60.
    if (vareKal < 0) {
      return (int) (vareKal * (maengde * Pref.vaegt / 70f));
    }
    return (int) (vareKal * maengde);
  }

  /**
   * 7.4 is written as 74/10 in integer arithmetic; a difference of 10 gives 700/74 = 9, truncated.
   */
  static int beregnVaegtTabPrUge(int vaegt, int maal) {return (vaegt-maal)*7*10/74;}

  /**
   * vaegtTab 70 gives 70*74/10/7 = 74, so forbrug 2000 returns 1926.
   */
  static int beregnIndtagPrDag(int forbrug, int vaegtTab) {return forbrug-vaegtTab*74/10/7;}

  static int energiForbrug(boolean mand, int alder, int vaegt, int aktivitetsgrad0_16 ) {
    double daglForb=hvilestofskifteMifflinStJeor(mand,alder,vaegt);
    // Simplifies to daglForb * (30.4 + aktivitetsgrad0_16), so 30.4 to 46.4 hours of the hourly
    // resting value; dividing by 4.184 converts kJ to kcal.
    return (int)( (24*daglForb+1.4*daglForb*aktivitetsgrad0_16+0.4*daglForb*(16-aktivitetsgrad0_16))/4.184);
  }

  static int hvilestofskifteSchofield(boolean mand, int alder, int vaegt) {
    int EE1KH;
    if (mand) {
      if (alder<10)  EE1KH = 949 * vaegt + 20700;        //0-9 år
      else if (alder<18) EE1KH = 732 * vaegt + 27200;    //10-17 år
      else if (alder<30) EE1KH = 640 * vaegt + 28400;    //18-29 år
      else if (alder>=60)EE1KH = 565 * vaegt + 20400;    //60- år
      else               EE1KH = 485 * vaegt + 36700;    //30-59 år
    } else {
      if (alder<10)  EE1KH = 941 * vaegt + 20900;        //0-9 år
      else if (alder<18) EE1KH = 510 * vaegt + 31200;    //10-17 år
      else if (alder<30) EE1KH = 615 * vaegt + 20800;    //18-29 år
      else if (alder>=60)EE1KH = 439 * vaegt + 24900;    //60- år
      else               EE1KH = 364 * vaegt + 34700;    //30-59 år
    }
    // Integer divisions truncate the result.
    return EE1KH / 24 / 10;    // hvile-stofskifte pr time
  }

  static double hvilestofskifteMifflinStJeor(boolean mand, int alder, int vaegt) {
    double EE_dagligt;
    // Under 15 the Schofield table result is returned as is.
    if (alder < 15)
      return hvilestofskifteSchofield(mand,alder,vaegt);      //0-14 år
    else {
      EE_dagligt = 10 * vaegt + 6.25 * Pref.hoejde - 5 * alder + (mand ? 5 : -161);
    }
    // Daily kcal divided by 24 and multiplied by 4.184 gives an hourly value in kJ.
    return EE_dagligt/24.0*4.184;
  }

  static String egenVareFileName(int egenVareNr) { return String.format("ev%d.jpg", egenVareNr);}
  /**
   * Uses the next own-item number, so 5 gives "ev5.jpg".
   */
  static String egenVareFileName() { return egenVareFileName(DB.egenVareNaesteNr);}

  static String brugerNavn() {
    // Each id becomes four base-62 characters, giving an eight-character name.
    return encodeTal(Pref.userId1,4)+encodeTal(Pref.userId2,4);
  }

  static String encodeTal(int tal, int antalTegn) {
    String s="";

    // Digits come out most significant first; 62 with four characters gives "0010".
    if(antalTegn==4) {
      int n0=tal/(62*62*62);
      tal-=n0*62*62*62;
      s=s+String.format("%c",tegnForTal(n0));
    }

    if(antalTegn>=3) {
      int n0=tal/(62*62);
      tal-=n0*62*62;
      s=s+String.format("%c",tegnForTal(n0));
    }
    if(antalTegn>=2) {
      int n0=tal/62;
      tal-=n0*62;
      s=s+String.format("%c",tegnForTal(n0));
    }

    s=s+String.format("%c",tegnForTal(tal));

    return s;// 0 => "0", 61 => "z"
  }

  static float beregnValue(float pct, float middel, float step1, float step2) {
    float len=Math.abs(pct-50);
    // Above 50 the offset is quadratic plus linear, below it is only linear; with step1 0.1 and
    // step2 2, pct 60 gives middel+30 and pct 40 gives middel-20.
    float f=len*len*(pct > 50 ? step1 : 0)+len*step2;
    return middel+(pct > 50 ? f : 0-f);
  }

  static float beregnPct(float val, float middel, float step1, float step2) {
    float len=Math.abs(val-middel);
    // Solves step1*len² + step2*len = difference with the quadratic formula above middel; a
    // difference of 30 with step1 0.1 and step2 2 gives (-2+4)/0.2 = 10, so 60.
    float f = step1 > 0 && val > middel ? (-step2 + (float) Math.sqrt(step2 * step2 + 4 * step1 * len)) / (2 * step1) :  len / step2;
    return 50+(val > middel ? f : 0-f);
  }

  // måltid ud fra tidspunktet på dagen
  public static int maaltidVedStart() {
    double klokken=getDelAfDagen()*24.0;
    int maaltid;
    // Loads today's diary so that spistMaaltid reads today's entries from DB.DagbogVare.
    DB.hentDagbog(new Date());
    // Each window starts with a main meal, which is kept until its late limit unless two of its
    // favourites are already logged; after that it falls back to MELLEM.
    if (klokken < 8.5 || klokken < 11 && !spistMaaltid(D.MORGENMAD)) maaltid = D.MORGENMAD;
    else if (klokken < 11) maaltid = D.MELLEM;
    else if (klokken < 13 || klokken < 17 && !spistMaaltid(D.FROKOST)) maaltid = D.FROKOST;
    else if (klokken < 17) maaltid = D.MELLEM;
    else if (klokken < 19 || klokken < 23 && !spistMaaltid(D.VARM_MAD)) maaltid = D.VARM_MAD;
    else maaltid = D.MELLEM;

    return maaltid;
  }

  static boolean spistMaaltid(int maaltid) {
    // Counts today's items that are among this meal's favourites.
    DB.hentFavoritter(maaltid);
    int antal=0;
    for (int i=0; i<D.ANT_DAGBOG; i++) {
      int varenr=DB.DagbogVare[i];
      // A zero item number ends the diary list.
      if(varenr==0) break;
      if (DB.findFavoritPos(maaltid, varenr) != -1) antal++;
    }
    if (antal >= 2) return true;// måltidet forudsættes ikke ret indtastet, hvis kun 1 vare er indtastet.
    return false;
  }

  static char tegnForTal(int tal) {
    // 0 to 9 map to digits, 10 to 35 to 'A'..'Z' and 36 to 61 to 'a'..'z'; 36 gives 'a'.
    if(tal >= 62 - 26) return (char)('a' + tal - 62 + 26);
    return tal<10 ? (char)('0' + tal) : (char)('A' + tal - 10);
  }

}
