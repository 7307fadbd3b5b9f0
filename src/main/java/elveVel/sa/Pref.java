/*
 * Holds the app's settings as static fields, loaded from the "msaPref" SharedPreferences store by
 * getPref and written back together by setPref. For each meal and group it also keeps a
 * zero-terminated list of item numbers to show. These lists are parsed from comma-separated
 * strings on load and saved one meal/group key at a time whenever an item is added or removed.
 * getPref must run first, because settings is assigned only there. The add method reads the open
 * tab and group from Registrer, and every list save also records Registrer.sprog.
 */
package elveVel.sa;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Pref {

    public static boolean betalt;
    public static boolean registreret;
    public static boolean visEnergiVurd;
    public static boolean visEnergiPr100g;
    public static int userId1;
    public static int userId2;
    public static int demoEndDate;
    public static String varerTilBeregning;
    /**
     * Null until getPref runs, so any other method called earlier fails with a
     * NullPointerException.
     */
    private static SharedPreferences settings;
    public static int koen;
    public static int hoejde;
    public static float vaegt;
    public static int alder;
    public static int timerGaaStaa;
    public static int vaegtTabPrUge;
    public static int kalorierPrDag;
    public static int forbrugPrDag;
    public static String grpVareSprog;
    /**
     * Indexed as [meal][group][slot]; item numbers fill the slots from 0 onward and the first 0
     * ends the list, so 0 never stands for an item.
     */
    public static int[][][] gruppeVareVis = new int[D.ANT_MAALTID][D.ANT_GRUPPER][D.ANT_GRPVARER];
    public static boolean paamind1;
    public static int paamind1Time;
    public static int paamind1Minut;
    public static boolean paamind2;
    public static int paamind2Time;
    public static int paamind2Minut;

    public static void getPref(Context ct) {
        settings = ct.getSharedPreferences("msaPref",0);
        koen = settings.getInt("koen", 0);
        hoejde = settings.getInt("hoejde", 170);
        vaegt = settings.getFloat("vaegt", 70);
        alder = settings.getInt("alder", 35);
        timerGaaStaa = settings.getInt("timerGaaStaa", 3);
        vaegtTabPrUge = settings.getInt("vaegtTabPrUge", 500);
        kalorierPrDag = settings.getInt("kalorierPrDag", 0);
        forbrugPrDag = settings.getInt("forbrugPrDag", 0);
        betalt = settings.getBoolean("betalt", false);
        // When the key is absent, a random value in [0, 14000000) is drawn; it is stored only once
        // setPref runs, so each load draws again until then.
        userId1 = settings.getInt("userId1", (int)(Math.random()*14000000));
        userId2 = settings.getInt("userId2", (int)(Math.random()*14000000));
        demoEndDate = settings.getInt("demoEndDate", 0);
        varerTilBeregning = settings.getString("varerTilBeregning", ";");
        grpVareSprog = settings.getString("grpVareSprog", "");
        registreret = settings.getBoolean("registreret", false);
        visEnergiVurd = settings.getBoolean("visEnergiVurd", false);
        visEnergiPr100g = settings.getBoolean("visEnergiPr100g", false);
        paamind1 = settings.getBoolean("paamind1", false);
        paamind1Time = settings.getInt("paamind1Time", 13);
        paamind1Minut = settings.getInt("paamind1Minut", 00);
        paamind2 = settings.getBoolean("paamind2", false);
        paamind2Time = settings.getInt("paamind2Time", 20);
        paamind2Minut = settings.getInt("paamind2Minut", 00);
        // The per-group lists are stored under their own keys, so they are loaded separately after
        // the single values.
        getGruppeVareVisAll();
    }

    public static void setPref() {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("koen", koen);
        editor.putInt("hoejde", hoejde);
        editor.putFloat("vaegt", vaegt);
        editor.putInt("alder", alder);
        editor.putInt("timerGaaStaa", timerGaaStaa);
        editor.putInt("vaegtTabPrUge", vaegtTabPrUge);
        editor.putInt("kalorierPrDag", kalorierPrDag);
        editor.putInt("forbrugPrDag", forbrugPrDag);
        editor.putBoolean("betalt", betalt);
        editor.putInt("userId1", userId1);
        editor.putInt("userId2", userId2);
        editor.putInt("demoEndDate", demoEndDate);
        editor.putString("varerTilBeregning", varerTilBeregning);
        editor.putBoolean("registreret", registreret);
        editor.putBoolean("visEnergiVurd", visEnergiVurd);
        editor.putBoolean("visEnergiPr100g", visEnergiPr100g);
        editor.putBoolean("paamind1", paamind1);
        editor.putInt("paamind1Time", paamind1Time);
        editor.putInt("paamind1Minut", paamind1Minut);
        editor.putBoolean("paamind2", paamind2);
        editor.putInt("paamind2Time", paamind2Time);
        editor.putInt("paamind2Minut", paamind2Minut);
        // commit writes synchronously before returning.
        editor.commit();
    }

    public static void getGruppeVareVisAll() {
        int m, g, v;
        for (m = 0; m < D.ANT_MAALTID; m++) {
            for (g = 0; g < D.ANT_GRUPPER; g++) {
                // For meal 1 and group 2 the key is "grpVare1_2", holding a value such as
                // "12,7,30".
                String s = settings.getString(String.format("grpVare%d_%d", m, g), "");
                if (!s.equals("")) {
                    // Spaces around commas are tolerated: "12, 7,30" gives [12, 7, 30]; a
                    // non-numeric entry makes parseInt throw NumberFormatException.
                    List<String> lst = Arrays.asList(s.split("\\s*,\\s*"));
                    for (v = 0; v < lst.size(); v++) {
                        int f = Integer.parseInt(lst.get(v));
                        gruppeVareVis[m][g][v] = f;
                    }
                    // Puts the terminator after the last item, e.g. slot 3 for three items, so a
                    // stored list must hold fewer than ANT_GRPVARER entries.
                    gruppeVareVis[m][g][lst.size()] = 0;
                }
                else {
                    // An empty string means an empty list.
                    gruppeVareVis[m][g][0] = 0;
                }
            }
        }
    }

    public static void setGruppeVareVisMaaltid(int maaltid, int gruppe) {
        StringBuilder sb = new StringBuilder("");
        for (int v = 0; v < D.ANT_GRPVARER; v++) {
            int vare = gruppeVareVis[maaltid][gruppe][v];
            if (vare != 0)
                sb.append(String.format("%d,", vare));
            else {
                // Drops the trailing comma; with v == 0 nothing was appended. For [12, 7, 0] the
                // text "12,7," becomes "12,7".
                if (v > 0)
                    sb.setLength(sb.length() - 1);
                break;
            }
        }
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(String.format("grpVare%d_%d", maaltid, gruppe), sb.toString());
        // Every list save also records the current language.
        editor.putString("grpVareSprog", Registrer.sprog);
        editor.commit();
    }

    /**
     * Appends vare to the open meal's open group. udfoldetFane 0 means no tab is open, and tab n
     * maps to meal n - 1. Returns true only when the item was added and saved.
     */
    public static boolean tilfoejGruppeVareVis(int vare) {
        if (Registrer.udfoldetFane > 0) {
            int maaltid = Registrer.udfoldetFane - 1;
            for (int v = 0; v < D.ANT_GRPVARER; v++) {
                int vn = gruppeVareVis[maaltid][Registrer.udfoldetGruppe][v];
                // A duplicate found before the terminator leaves the list unchanged; a row with no
                // 0 slot also ends in false.
                if (vn == vare)
                    return false;
                if (vn == 0) {
                    gruppeVareVis[maaltid][Registrer.udfoldetGruppe][v] = vare;
                    setGruppeVareVisMaaltid(maaltid, Registrer.udfoldetGruppe);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes vare from every group of the meal. Later slots shift one place left until the
     * terminator has been copied.
     */
    public static void sletGruppeVareVisMaaltid(int maaltid, int vare) {
        for (int g = 0; g < D.GruppeNavn[maaltid].length; g++) {
            for (int v = 0; v < D.ANT_GRPVARER; v++) {
                int vn = gruppeVareVis[maaltid][g][v];
                if (vn == vare) {
                    // Example: removing 9 from [5, 9, 4, 0] copies 4 into slot 1 and 0 into slot
                    // 2, then stops, giving [5, 4, 0, 0].
                    for (int vv = v; vv < 99; vv++) {
                        gruppeVareVis[maaltid][g][vv] = gruppeVareVis[maaltid][g][vv + 1];
                        if (gruppeVareVis[maaltid][g][vv] == 0)
                            break;
                    }
                    setGruppeVareVisMaaltid(maaltid, g);
                    // Only the first match in a group is removed; the scan then moves to the next
                    // group.
                    break;
                }
                if (vn == 0)
                    break;
            }
        }
    }

    /**
     * Lists the catalogue items of a meal and group that are not in its shown list. Scanning
     * starts at index 1, so entry 0 of D.GruppeVare is skipped.
     */
    public static List<Integer> ikkeVisteVarenumreMaaltid(int maaltid, int gruppe) {
        List<Integer> lst = new ArrayList<>();
        for (int vare = 1; vare < D.GruppeVare[maaltid][gruppe].length; vare++) {
            int varenr = D.GruppeVare[maaltid][gruppe][vare];
            if (varenr == 0) // afslutningsmærke
                break;
            // Reaching the terminator means varenr is absent, so it is added; a match means it is
            // already shown, so it is skipped.
            for (int vv = 0; vv < D.ANT_GRPVARER; vv++) {
                if (gruppeVareVis[maaltid][gruppe][vv] == 0) {
                    lst.add(varenr);
                    break;
                }
                if (gruppeVareVis[maaltid][gruppe][vv] == varenr)
                    break;
            }
        }
        return lst;
    }

}
