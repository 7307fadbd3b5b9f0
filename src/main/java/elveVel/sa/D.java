/*
 * Holds a static catalogue of items and per-meal group tables loaded from Android array resources,
 * along with a text search over item names and the user's own items. hentData must run first. It
 * reads every parallel per-item array through Registrer.appContext and fills GruppeNavn and
 * GruppeVare for the five meals. It then calls aflaesGruppeVarer for each meal, which copies
 * resource defaults into Pref.gruppeVareVis where a group needs seeding. soegVarerFraTekst reads
 * the loaded name and description arrays, caches one search string per item and writes matches
 * into the shared soegVare array and soegVareHitTekst list, using posIgnoreCase for
 * case-insensitive matching. The drawable tables are indexed by item number, and the getVareKal
 * getters turn stored tenths into floats.
 */
package elveVel.sa;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every member is static, so the class works as one shared store for the whole process. The
 * per-item and group arrays stay null until hentData has run, and any read before that throws
 * NullPointerException.
 */
public class D {

	/**
	 * Loads all catalogue arrays from resources and then seeds the per-meal group selections.
	 * Registrer.appContext must already be set. Pref.gruppeVareVis, Registrer.sprog and
	 * Pref.grpVareSprog must also be ready, because the closing loop reads them through
	 * aflaesGruppeVarer. Calling it again replaces every array with the values from the current
	 * resources, but it does not touch the search cache vareSoegeTekst.
	 */
	static void hentData() {
		// One Resources object serves every lookup below. Android resolves each array against the
		// context's current configuration, so the text arrays come in that configuration's
		// language.
		Resources r = Registrer.appContext.getResources();
		// VareNavn is the master per-item array: soegVarerFraTekst takes its length as the number
		// of catalogue items. Every other per-item array loaded here is read at the same item
		// index and must have at least as many entries.
		VareNavn =  r.getStringArray(R.array.varenavn);
		// A second name array, loaded in the same item order as VareNavn from its own resource.
		VareNavnListe = r.getStringArray(R.array.varenavnListe);
		// The three description arrays are joined with VareNavn into each item's search text. Each
		// of them therefore needs an entry at every index VareNavn has.
		VareBesk1 =  r.getStringArray(R.array.vareBesk1);
		VareBesk2 =  r.getStringArray(R.array.vareBesk2);
		VareBesk3 =  r.getStringArray(R.array.vareBesk3);
		// Standard unit text per item, in the same item order as the numeric VareStdGram and
		// VareStdAnt arrays loaded below.
		VareStdEnhed = r.getStringArray(R.array.vareStdEnhed);
		// Per-item guidance text, indexed like VareNavn.
		VareVejledning = r.getStringArray(R.array.vareVejledning);
		// Energy values are stored as whole numbers in tenths. getVareKal1 to getVareKal3 divide
		// by 10 on read, so a stored 525 comes back as 52.5.
		VareKal1 = r.getIntArray(R.array.vareKal1);
		// Second energy variant, stored in tenths and read through getVareKal2.
		VareKal2 = r.getIntArray(R.array.vareKal2);
		// Third energy variant, stored in tenths and read through getVareKal3.
		VareKal3 = r.getIntArray(R.array.vareKal3);
		// Grams per standard unit as a whole number. No getter here scales it, unlike the energy
		// arrays.
		VareStdGram = r.getIntArray(R.array.vareStdGram);
		// Number of standard units per item, indexed by item number like the rest.
		VareStdAnt = r.getIntArray(R.array.vareStdAnt);
		// Integer codes per item taken straight from the resource file. Nothing in this class
		// converts or checks their values.
		VareBaggrund = r.getIntArray(R.array.vareBaggrund);
		VareBilledStr = r.getIntArray(R.array.vareBilledStr);
		// Per-item integers loaded as-is, with the same indexing as VareNavn.
		VareDimensioner = r.getIntArray(R.array.vareDimensioner);
		VareNormal = r.getIntArray(R.array.vareNormal);
		// Nutrient values follow the same 1/2/3 pattern as VareKal1 to VareKal3: one int array per
		// nutrient and variant, each indexed by item number. No scaling getter exists for them
		// here, so readers get the raw stored ints.
		fedt1 = r.getIntArray(R.array.fedt1);
		fedt2 = r.getIntArray(R.array.fedt2);
		fedt3 = r.getIntArray(R.array.fedt3);
		// Same layout as the fat arrays: three parallel int arrays, one per variant.
		kostfiber1 = r.getIntArray(R.array.kostfiber1);
		kostfiber2 = r.getIntArray(R.array.kostfiber2);
		kostfiber3 = r.getIntArray(R.array.kostfiber3);
		// Carbohydrate arrays, three variants, each indexed by item number.
		kulhydrat1 = r.getIntArray(R.array.kulhydrat1);
		kulhydrat2 = r.getIntArray(R.array.kulhydrat2);
		kulhydrat3 = r.getIntArray(R.array.kulhydrat3);
		// Three further parallel variant arrays, loaded like the fat group.
		maettetfedt1 = r.getIntArray(R.array.maettetfedt1);
		maettetfedt2 = r.getIntArray(R.array.maettetfedt2);
		maettetfedt3 = r.getIntArray(R.array.maettetfedt3);
		// Protein arrays, three variants in the same item order.
		protein1 = r.getIntArray(R.array.protein1);
		protein2 = r.getIntArray(R.array.protein2);
		protein3 = r.getIntArray(R.array.protein3);
		// Sugar arrays, completing the six nutrient triples.
		sukker1 = r.getIntArray(R.array.sukker1);
		sukker2 = r.getIntArray(R.array.sukker2);
		sukker3 = r.getIntArray(R.array.sukker3);
		// Each meal's group names come from its own resource. The length of that row, not
		// ANT_GRUPPER, is what aflaesGruppeVarer iterates over. A meal with N names therefore
		// needs GruppeVare rows 0 to N-1 loaded below.
		GruppeNavn[MORGENMAD] = r.getStringArray(R.array.maaltid1grupper);
		GruppeNavn[FROKOST] = r.getStringArray(R.array.maaltid2grupper);
		GruppeNavn[VARM_MAD] = r.getStringArray(R.array.maaltid3grupper);
		GruppeNavn[MELLEM] = r.getStringArray(R.array.maaltid4grupper);
		// MOTION uses the same group mechanism as the four meals, so index 4 is seeded exactly
		// like the others.
		GruppeNavn[MOTION] = r.getStringArray(R.array.maaltid5grupper);
		// Each group row starts with the number of items in the group, followed by the item
		// numbers. For example, a row holding 3, 12, 40, 7 describes a three-item group with items
		// 12, 40 and 7. aflaesGruppeVarer relies on this layout when it shifts the items down by
		// one. Meal 0 fills eight groups, so slots 8 and 9 of GruppeVare[0] stay null.
		GruppeVare[0][0] = r.getIntArray(R.array.gruppevare11);
		GruppeVare[0][1] = r.getIntArray(R.array.gruppevare12);
		GruppeVare[0][2] = r.getIntArray(R.array.gruppevare13);
		GruppeVare[0][3] = r.getIntArray(R.array.gruppevare14);
		GruppeVare[0][4] = r.getIntArray(R.array.gruppevare15);
		GruppeVare[0][5] = r.getIntArray(R.array.gruppevare16);
		GruppeVare[0][6] = r.getIntArray(R.array.gruppevare17);
		GruppeVare[0][7] = r.getIntArray(R.array.gruppevare18);
		// Meal 1 also has eight groups, leaving GruppeVare[1][8] and GruppeVare[1][9] null.
		GruppeVare[1][0] = r.getIntArray(R.array.gruppevare21);
		GruppeVare[1][1] = r.getIntArray(R.array.gruppevare22);
		GruppeVare[1][2] = r.getIntArray(R.array.gruppevare23);
		GruppeVare[1][3] = r.getIntArray(R.array.gruppevare24);
		GruppeVare[1][4] = r.getIntArray(R.array.gruppevare25);
		GruppeVare[1][5] = r.getIntArray(R.array.gruppevare26);
		GruppeVare[1][6] = r.getIntArray(R.array.gruppevare27);
		GruppeVare[1][7] = r.getIntArray(R.array.gruppevare28);
		// Meal 2 fills all ten slots that ANT_GRUPPER allows. A further group here would need
		// ANT_GRUPPER raised, or the assignment would throw ArrayIndexOutOfBoundsException.
		GruppeVare[2][0] = r.getIntArray(R.array.gruppevare31);
		GruppeVare[2][1] = r.getIntArray(R.array.gruppevare32);
		GruppeVare[2][2] = r.getIntArray(R.array.gruppevare33);
		GruppeVare[2][3] = r.getIntArray(R.array.gruppevare34);
		GruppeVare[2][4] = r.getIntArray(R.array.gruppevare35);
		GruppeVare[2][5] = r.getIntArray(R.array.gruppevare36);
		GruppeVare[2][6] = r.getIntArray(R.array.gruppevare37);
		GruppeVare[2][7] = r.getIntArray(R.array.gruppevare38);
		GruppeVare[2][8] = r.getIntArray(R.array.gruppevare39);
		GruppeVare[2][9] = r.getIntArray(R.array.gruppevare310);
		// Meal 3 has nine groups, leaving GruppeVare[3][9] null.
		GruppeVare[3][0] = r.getIntArray(R.array.gruppevare41);
		GruppeVare[3][1] = r.getIntArray(R.array.gruppevare42);
		GruppeVare[3][2] = r.getIntArray(R.array.gruppevare43);
		GruppeVare[3][3] = r.getIntArray(R.array.gruppevare44);
		GruppeVare[3][4] = r.getIntArray(R.array.gruppevare45);
		GruppeVare[3][5] = r.getIntArray(R.array.gruppevare46);
		GruppeVare[3][6] = r.getIntArray(R.array.gruppevare47);
		GruppeVare[3][7] = r.getIntArray(R.array.gruppevare48);
		GruppeVare[3][8] = r.getIntArray(R.array.gruppevare49);
		// Meal 4 has five groups, and slots 5 to 9 stay null. Its name resource must therefore
		// list no more than five groups.
		GruppeVare[4][0] = r.getIntArray(R.array.gruppevare51);
		GruppeVare[4][1] = r.getIntArray(R.array.gruppevare52);
		GruppeVare[4][2] = r.getIntArray(R.array.gruppevare53);
		GruppeVare[4][3] = r.getIntArray(R.array.gruppevare54);
		GruppeVare[4][4] = r.getIntArray(R.array.gruppevare55);
		// Runs only after every GruppeVare row is in place, because aflaesGruppeVarer reads each
		// row's count and items. The bound ANT_MAALTID matches the five rows filled in GruppeNavn
		// above.
		for (int m = 0; m < ANT_MAALTID; m++) {
			// Each call handles one meal independently. The only shared read across meals is the
			// meal 0, group 0 slot consulted by gammelUdenlandskGruppe.
			aflaesGruppeVarer(m);
		}
	}

	/**
	 * For one meal, copies each group's default items from GruppeVare into Pref.gruppeVareVis, but
	 * only for groups that need reseeding. It then hands each rewritten group to
	 * Pref.setGruppeVareVisMaaltid. Groups that already hold items stored under the current
	 * language are left unchanged unless the German check fires.
	 */
	static void aflaesGruppeVarer(int maaltid) { //Indlæser gruppevarer
		// Walks the groups named for this meal. Each index must have a loaded GruppeVare row, or
		// reading its count throws NullPointerException.
		for (int varegruppe = 0; varegruppe < GruppeNavn[maaltid].length; varegruppe++) {
			// Element 0 of the resource row is the item count, and the items themselves start at
			// index 1. If the count is smaller than the number of entries after it, the surplus
			// entries are written as 0 below.
			final int ANTVARER = GruppeVare[maaltid][varegruppe][0]; //Antal varer i gruppen
			// A group is reseeded in three cases: its first stored item is 0, the stored language
			// differs from Registrer.sprog, or the German check returns true. The ||
			// short-circuits, so gammelUdenlandskGruppe runs only when the first two tests fail.
			// That check always reads meal 0, group 0, slot 0, which the reseed of that group
			// overwrites. For later groups it therefore stays true only while that slot still
			// holds 253.
			boolean start = (Pref.gruppeVareVis[maaltid][varegruppe][0] == 0) || !Registrer.sprog.equals(Pref.grpVareSprog) || gammelUdenlandskGruppe();
			// When start is false, the user's stored order for this group is kept, and
			// Pref.setGruppeVareVisMaaltid is not called for it.
			if (start) {
				// g runs over every entry after the count, so for a row of length L the target
				// slots 0 to L-1 are written. Anything past slot L-1 in gruppeVareVis is left as
				// it was. The target row must have at least L slots.
				for (int g = 1; g < GruppeVare[maaltid][varegruppe].length; g++) { //Rykker varerne ned uden hensyn til evt. tomme pladser
					// Read for every g, but used only when g is within the count.
					int vare = GruppeVare[maaltid][varegruppe][g];
					// Items 1 to ANTVARER move to slot g-1, which removes the count and leaves the
					// items packed from slot 0.
					if (g <= ANTVARER) Pref.gruppeVareVis[maaltid][varegruppe][g - 1] = vare;
					// Entries past the count become 0, so a zero marks the end of the group's
					// list.
					if (g > ANTVARER) Pref.gruppeVareVis[maaltid][varegruppe][g - 1] = 0;
					// On the last entry, slot g is cleared as well. For the row {2, 5, 9} of
					// length 3, the slots become 5, 9, 0. A zero therefore follows the shifted
					// items even when the resource row has no trailing padding. A row holding only
					// the count skips the loop and writes nothing.
					if (g == GruppeVare[maaltid][varegruppe].length - 1)
						Pref.gruppeVareVis[maaltid][varegruppe][g] = 0;
				}
				// Called once for each rewritten group, after all of its slots have been set.
				Pref.setGruppeVareVisMaaltid(maaltid, varegruppe);
			}
		}
	}

	/**
	 * Tests the device default locale from Locale.getDefault(), not Registrer.sprog. It looks only
	 * at meal 0, group 0, slot 0, whichever meal and group aflaesGruppeVarer is processing.
	 */
	private static boolean gammelUdenlandskGruppe() {
		//Tysk sprog med gammel første gruppevare (253):
		return (Locale.getDefault().getLanguage().equals("de") && Pref.gruppeVareVis[0][0][0] == 253);
	}

	/**
	 * Ten fixed float values. final fixes only the array reference, so because the field is
	 * public, any code can still assign its elements at runtime.
	 */
	public static final float[] BaggrundCm = {27.83F, 28.44F, 22.22F, 29.42F, 23.8F, 25.6F, 25.19F, 26.03F, 16.42F, 24.46F};

	public static final int ANT_VARER = 1500;
	public static final int ANT_VAEGT = 2000;
	public static final int ANT_FAVORIT = 100;
	/**
	 * Caps the search. soegVare has this many slots, and soegVarerFraTekst stops adding hits once
	 * it reaches 100, counting catalogue and own items together.
	 */
	public static final int ANT_SOEG = 100;
	public static final int ANT_DAGBOG = 100;
	/**
	 * Second dimension of GruppeVare. No meal may define more groups than this, or hentData's
	 * assignments go out of bounds.
	 */
	public static final int ANT_GRUPPER = 10;
	public static final int ANT_GRPVARER = 100;
	/**
	 * Number of meal rows in GruppeNavn and GruppeVare and the bound of the seeding loop. The meal
	 * index constants below run from 0 to 4 to match.
	 */
	public static final int ANT_MAALTID = 5;
	public static final int ANT_KOMBO = 100;
	/**
	 * Inner bound of the own-item search: each meal's own items are looked for in slots 0 to 199.
	 * Own-item numbers are 20000 + 1000*meal + slot, so slots stay below 1000 and numbers for
	 * different meals cannot collide. DB.egenVareNr[g] is read up to index 199 unless a zero is
	 * met first.
	 */
	public static final int ANT_EGENVARE = 200;
	public static final int DAGBOG_VARER = 100;

	/**
	 * Meal indices for the first dimension of GruppeNavn and GruppeVare. They must stay at 0 to
	 * ANT_MAALTID-1, because hentData pairs them in order with maaltid1grupper to maaltid5grupper.
	 */
	public static final int MORGENMAD = 0;
	public static final int FROKOST = 1;
	public static final int VARM_MAD = 2;
	public static final int MELLEM = 3;
	/**
	 * The last meal index equals ANT_MAALTID - 1, so adding a meal means raising ANT_MAALTID as
	 * well.
	 */
	public static final int MOTION = 4;

	/**
	 * Cached search text per catalogue item, index-aligned with VareNavn. It is filled on the
	 * first search and reused afterwards. Nothing here clears it, so it keeps the texts built from
	 * the arrays loaded at that time.
	 */
	static List<String> vareSoegeTekst = new ArrayList<>();
	/**
	 * Item numbers of the latest search hits. It is not cleared between searches, so only the
	 * first soegVareHitTekst.size() entries belong to the current result, and later slots may hold
	 * older hits.
	 */
	static int[] soegVare = new int[ANT_SOEG];
	/**
	 * Display excerpt for each hit, parallel to soegVare: entry k describes soegVare[k]. Its size
	 * is the current hit count.
	 */
	static List<String> soegVareHitTekst = new ArrayList<>();

	//Vælge gruppevarer
	static String[][] GruppeNavn = new String[ANT_MAALTID][];
	/**
	 * Raw resource rows per meal and group, each holding a count followed by item numbers. The
	 * inner arrays start null, and only the slots assigned in hentData are filled.
	 */
	static int[][][] GruppeVare =
			new int[ANT_MAALTID][ANT_GRUPPER][];

	/**
	 * Its length is the catalogue size used by the search loops. Every other per-item array here
	 * is indexed by the same item number.
	 */
	static String[] VareNavn;  //Varenavne
	/**
	 * A second name array with the same indexing as VareNavn. The search does not read it.
	 */
	static String[] VareNavnListe;
	static String[] VareBesk1;  //Beskrivelse 1
	static String[] VareBesk2;  //..
	static String[] VareBesk3;  //..
	static String[] VareStdEnhed;  //Enhed
	static String[] VareVejledning;  //Vejledning
	/**
	 * Read through getVareKal1, which returns the value divided by 10f, so 1234 is returned as
	 * 123.4.
	 */
	static int[] VareKal1;  //Kalorier x 10
	/**
	 * Tenths as well, read through getVareKal2.
	 */
	static int[] VareKal2;  //..
	/**
	 * Tenths as well, read through getVareKal3.
	 */
	static int[] VareKal3;  //..
	/**
	 * Whole grams per standard unit, with no scaling applied anywhere in this class.
	 */
	static int[] VareStdGram;  //Gram/enh.
	static int[] VareStdAnt;  //Antal enheder
	static int[] VareBaggrund;  //Baggrundsbillede
	static int[] VareBilledStr;  //Billedstørrelse
	static int[] VareDimensioner;
	static int[] VareNormal;
	/**
	 * Raw nutrient integers per item and variant. Unlike the energy arrays, no getter in this
	 * class rescales them.
	 */
	static int[] fedt1; //Næringsstoffer
	static int[] fedt2; //..
	static int[] fedt3; //..
	static int[] kostfiber1;
	static int[] kostfiber2;
	static int[] kostfiber3;
	static int[] kulhydrat1;
	static int[] kulhydrat2;
	static int[] kulhydrat3;
	static int[] maettetfedt1;
	static int[] maettetfedt2;
	static int[] maettetfedt3;
	static int[] protein1;
	static int[] protein2;
	static int[] protein3;
	static int[] sukker1;
	static int[] sukker2;
	static int[] sukker3;

	//Baggrundsbilleder:
	public static final Integer[] Baggrund = {
			R.drawable.b1, R.drawable.b1,
			R.drawable.b2, R.drawable.b2,
			R.drawable.b4, R.drawable.b5, R.drawable.b6,
			R.drawable.b7, R.drawable.b8, R.drawable.b9, R.drawable.b10};

	/**
	 * Drawable ids indexed by item number: Billeder[n] is the picture for item n. Position is the
	 * only link, so inserting or dropping an entry shifts every later item's picture. Several
	 * positions hold v0 rather than their own vN, and those items show the same drawable as item
	 * 0. An item number beyond the end throws ArrayIndexOutOfBoundsException.
	 */
	public static final Integer[] Billeder = {
			R.drawable.v0, R.drawable.v1, R.drawable.v2, R.drawable.v3,
			R.drawable.v4, R.drawable.v5, R.drawable.v6, R.drawable.v7, R.drawable.v8,
			R.drawable.v9, R.drawable.v10, R.drawable.v11, R.drawable.v12, R.drawable.v13,
			R.drawable.v14, R.drawable.v15, R.drawable.v16, R.drawable.v17, R.drawable.v18,
			R.drawable.v19, R.drawable.v20, R.drawable.v21, R.drawable.v22, R.drawable.v23,
			R.drawable.v24, R.drawable.v25, R.drawable.v26, R.drawable.v27, R.drawable.v28,
			R.drawable.v29, R.drawable.v30, R.drawable.v31, R.drawable.v32, R.drawable.v33,
			R.drawable.v34, R.drawable.v35, R.drawable.v36, R.drawable.v37, R.drawable.v38,
			R.drawable.v39, R.drawable.v40, R.drawable.v41, R.drawable.v42, R.drawable.v43,
			R.drawable.v44, R.drawable.v45, R.drawable.v46, R.drawable.v47, R.drawable.v48,
			R.drawable.v49, R.drawable.v50, R.drawable.v51, R.drawable.v52, R.drawable.v53,
			R.drawable.v54, R.drawable.v55, R.drawable.v56, R.drawable.v57, R.drawable.v58,
			R.drawable.v59, R.drawable.v60, R.drawable.v61, R.drawable.v62, R.drawable.v63,
			R.drawable.v64, R.drawable.v65, R.drawable.v66, R.drawable.v67, R.drawable.v68,
			R.drawable.v69, R.drawable.v70, R.drawable.v71, R.drawable.v72, R.drawable.v73,
			R.drawable.v74, R.drawable.v75, R.drawable.v76, R.drawable.v77, R.drawable.v78,
			R.drawable.v79, R.drawable.v80, R.drawable.v81, R.drawable.v82, R.drawable.v83,
			R.drawable.v84, R.drawable.v85, R.drawable.v86, R.drawable.v87, R.drawable.v88,
			R.drawable.v89, R.drawable.v90, R.drawable.v91, R.drawable.v92, R.drawable.v93,
			R.drawable.v94, R.drawable.v95, R.drawable.v96, R.drawable.v97, R.drawable.v98,
			R.drawable.v99, R.drawable.v100, R.drawable.v101, R.drawable.v102, R.drawable.v103,
			R.drawable.v104, R.drawable.v105, R.drawable.v106, R.drawable.v107, R.drawable.v108,
			R.drawable.v109, R.drawable.v110, R.drawable.v111, R.drawable.v112, R.drawable.v113,
			R.drawable.v0, R.drawable.v115, R.drawable.v116, R.drawable.v117, R.drawable.v118,
			R.drawable.v119, R.drawable.v120, R.drawable.v121, R.drawable.v122, R.drawable.v123,
			R.drawable.v124, R.drawable.v125, R.drawable.v0, R.drawable.v127, R.drawable.v128,
			R.drawable.v129, R.drawable.v130, R.drawable.v131, R.drawable.v132, R.drawable.v133,
			R.drawable.v134, R.drawable.v135, R.drawable.v136, R.drawable.v137, R.drawable.v138,
			R.drawable.v139, R.drawable.v140, R.drawable.v141, R.drawable.v142, R.drawable.v143,
			R.drawable.v0, R.drawable.v145, R.drawable.v0, R.drawable.v147, R.drawable.v148,
			R.drawable.v149, R.drawable.v150, R.drawable.v151, R.drawable.v152, R.drawable.v153,
			R.drawable.v154, R.drawable.v155, R.drawable.v156, R.drawable.v157, R.drawable.v158,
			R.drawable.v159, R.drawable.v160, R.drawable.v161, R.drawable.v162, R.drawable.v163,
			R.drawable.v164, R.drawable.v165, R.drawable.v166, R.drawable.v167, R.drawable.v168,
			R.drawable.v169, R.drawable.v170, R.drawable.v171, R.drawable.v172, R.drawable.v173,
			R.drawable.v174, R.drawable.v175, R.drawable.v176, R.drawable.v177, R.drawable.v178,
			R.drawable.v179, R.drawable.v180, R.drawable.v181, R.drawable.v0, R.drawable.v183,
			R.drawable.v184, R.drawable.v185, R.drawable.v186, R.drawable.v187, R.drawable.v188,
			R.drawable.v189, R.drawable.v190, R.drawable.v191, R.drawable.v192, R.drawable.v193,
			R.drawable.v194, R.drawable.v195, R.drawable.v196, R.drawable.v197, R.drawable.v198,
			R.drawable.v199, R.drawable.v200, R.drawable.v201, R.drawable.v202, R.drawable.v203,
			R.drawable.v204, R.drawable.v205, R.drawable.v206, R.drawable.v207, R.drawable.v208,
			R.drawable.v209, R.drawable.v210, R.drawable.v211, R.drawable.v212, R.drawable.v213,
			R.drawable.v214, R.drawable.v215, R.drawable.v216, R.drawable.v217, R.drawable.v218,
			R.drawable.v219, R.drawable.v220, R.drawable.v221, R.drawable.v222, R.drawable.v223,
			R.drawable.v224, R.drawable.v225, R.drawable.v226, R.drawable.v227, R.drawable.v228,
			R.drawable.v229, R.drawable.v230, R.drawable.v231, R.drawable.v232, R.drawable.v233,
			R.drawable.v234, R.drawable.v235, R.drawable.v236, R.drawable.v237, R.drawable.v238,
			R.drawable.v239, R.drawable.v240, R.drawable.v241, R.drawable.v242, R.drawable.v243,
			R.drawable.v234, R.drawable.v245, R.drawable.v246, R.drawable.v247, R.drawable.v248,
			R.drawable.v249, R.drawable.v250, R.drawable.v251, R.drawable.v252, R.drawable.v253,
			R.drawable.v254, R.drawable.v255, R.drawable.v256, R.drawable.v227, R.drawable.v258,
			R.drawable.v259, R.drawable.v260, R.drawable.v261, R.drawable.v262, R.drawable.v263,
			R.drawable.v264, R.drawable.v265, R.drawable.v266, R.drawable.v267, R.drawable.v268,
			R.drawable.v269, R.drawable.v270, R.drawable.v271, R.drawable.v272, R.drawable.v273,
			R.drawable.v274, R.drawable.v275, R.drawable.v276, R.drawable.v277, R.drawable.v0,
			R.drawable.v279, R.drawable.v280, R.drawable.v281, R.drawable.v282, R.drawable.v283,
			R.drawable.v284, R.drawable.v285, R.drawable.v286, R.drawable.v287, R.drawable.v288,
			R.drawable.v289, R.drawable.v290, R.drawable.v291, R.drawable.v292, R.drawable.v293,
			R.drawable.v294, R.drawable.v295, R.drawable.v296, R.drawable.v297, R.drawable.v298,
			R.drawable.v299, R.drawable.v300, R.drawable.v301, R.drawable.v302, R.drawable.v0,
			R.drawable.v304, R.drawable.v0, R.drawable.v306, R.drawable.v307, R.drawable.v308,
			R.drawable.v309, R.drawable.v310, R.drawable.v311, R.drawable.v312, R.drawable.v313,
			R.drawable.v314, R.drawable.v315, R.drawable.v316, R.drawable.v317, R.drawable.v318,
			R.drawable.v319, R.drawable.v320, R.drawable.v321, R.drawable.v322, R.drawable.v323,
			R.drawable.v324, R.drawable.v325, R.drawable.v326, R.drawable.v327, R.drawable.v328,
			R.drawable.v329, R.drawable.v330, R.drawable.v331, R.drawable.v332, R.drawable.v333,
			R.drawable.v334, R.drawable.v335, R.drawable.v336, R.drawable.v337, R.drawable.v338,
			R.drawable.v339, R.drawable.v340, R.drawable.v341, R.drawable.v342, R.drawable.v343,
			R.drawable.v344, R.drawable.v345, R.drawable.v0, R.drawable.v347, R.drawable.v348,
			R.drawable.v349, R.drawable.v350, R.drawable.v351, R.drawable.v352, R.drawable.v0,
			R.drawable.v354, R.drawable.v355, R.drawable.v356, R.drawable.v0, R.drawable.v358,
			R.drawable.v359, R.drawable.v0, R.drawable.v361, R.drawable.v362, R.drawable.v363,
			R.drawable.v364, R.drawable.v365, R.drawable.v366, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v370, R.drawable.v371, R.drawable.v372, R.drawable.v373,
			R.drawable.v374, R.drawable.v375, R.drawable.v376, R.drawable.v377, R.drawable.v378,
			R.drawable.v379, R.drawable.v380, R.drawable.v381, R.drawable.v382, R.drawable.v383,
			R.drawable.v0, R.drawable.v385, R.drawable.v386, R.drawable.v387, R.drawable.v388,
			R.drawable.v389, R.drawable.v390, R.drawable.v391, R.drawable.v392, R.drawable.v393,
			R.drawable.v394, R.drawable.v395, R.drawable.v396, R.drawable.v397, R.drawable.v398,
			R.drawable.v399, R.drawable.v400, R.drawable.v401, R.drawable.v402, R.drawable.v403,
			R.drawable.v404, R.drawable.v405, R.drawable.v406, R.drawable.v407, R.drawable.v408,
			R.drawable.v409, R.drawable.v410, R.drawable.v411, R.drawable.v412, R.drawable.v413,
			R.drawable.v414, R.drawable.v415, R.drawable.v416, R.drawable.v417, R.drawable.v418,
			R.drawable.v419, R.drawable.v420, R.drawable.v421, R.drawable.v422, R.drawable.v423,
			R.drawable.v0, R.drawable.v425, R.drawable.v426, R.drawable.v427, R.drawable.v428,
			R.drawable.v429, R.drawable.v430, R.drawable.v431, R.drawable.v432, R.drawable.v433,
			R.drawable.v434, R.drawable.v435, R.drawable.v436, R.drawable.v437, R.drawable.v438,
			R.drawable.v439, R.drawable.v440, R.drawable.v441, R.drawable.v442, R.drawable.v443,
			R.drawable.v444, R.drawable.v445, R.drawable.v446, R.drawable.v447, R.drawable.v448,
			R.drawable.v449, R.drawable.v450, R.drawable.v451, R.drawable.v452, R.drawable.v453,
			R.drawable.v454, R.drawable.v455, R.drawable.v456, R.drawable.v457, R.drawable.v458,
			R.drawable.v459, R.drawable.v460, R.drawable.v461, R.drawable.v462, R.drawable.v463,
			R.drawable.v464, R.drawable.v465, R.drawable.v466, R.drawable.v467, R.drawable.v468,
			R.drawable.v469, R.drawable.v470, R.drawable.v471, R.drawable.v472, R.drawable.v473,
			R.drawable.v474, R.drawable.v475, R.drawable.v476, R.drawable.v477, R.drawable.v478,
			R.drawable.v479, R.drawable.v480, R.drawable.v481, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v541, R.drawable.v542, R.drawable.v543, R.drawable.v544,
			R.drawable.v545, R.drawable.v546, R.drawable.v547, R.drawable.v0, R.drawable.v549,
			R.drawable.v550, R.drawable.v551, R.drawable.v552, R.drawable.v553, R.drawable.v554,
			R.drawable.v555, R.drawable.v556, R.drawable.v557, R.drawable.v558, R.drawable.v559,
			R.drawable.v560, R.drawable.v561, R.drawable.v562, R.drawable.v563, R.drawable.v564,
			R.drawable.v565, R.drawable.v566, R.drawable.v567, R.drawable.v568, R.drawable.v569,
			R.drawable.v570, R.drawable.v571, R.drawable.v572, R.drawable.v573, R.drawable.v574,
			R.drawable.v575, R.drawable.v576, R.drawable.v577, R.drawable.v578, R.drawable.v579,
			R.drawable.v580, R.drawable.v581, R.drawable.v582, R.drawable.v583, R.drawable.v584,
			R.drawable.v585, R.drawable.v586, R.drawable.v587, R.drawable.v588, R.drawable.v589,
			R.drawable.v590, R.drawable.v591, R.drawable.v592, R.drawable.v593, R.drawable.v594,
			R.drawable.v595, R.drawable.v596, R.drawable.v597, R.drawable.v598, R.drawable.v599,
			R.drawable.v600, R.drawable.v601, R.drawable.v602, R.drawable.v603, R.drawable.v604,
			R.drawable.v605, R.drawable.v606, R.drawable.v607, R.drawable.v608, R.drawable.v609,
			R.drawable.v610, R.drawable.v611, R.drawable.v612, R.drawable.v613, R.drawable.v614,
			R.drawable.v615, R.drawable.v616, R.drawable.v617, R.drawable.v618, R.drawable.v619,
			R.drawable.v620, R.drawable.v621, R.drawable.v622, R.drawable.v623, R.drawable.v624,
			R.drawable.v625, R.drawable.v626, R.drawable.v627, R.drawable.v628, R.drawable.v629,
			R.drawable.v630, R.drawable.v631, R.drawable.v632, R.drawable.v633, R.drawable.v634,
			R.drawable.v635, R.drawable.v636, R.drawable.v637, R.drawable.v638, R.drawable.v639,
			R.drawable.v640, R.drawable.v641, R.drawable.v642, R.drawable.v643, R.drawable.v644,
			R.drawable.v645, R.drawable.v646, R.drawable.v647, R.drawable.v648, R.drawable.v649,
			R.drawable.v650, R.drawable.v651, R.drawable.v652, R.drawable.v653, R.drawable.v654,
			R.drawable.v655, R.drawable.v656, R.drawable.v657, R.drawable.v658, R.drawable.v659,
			R.drawable.v660, R.drawable.v661, R.drawable.v662, R.drawable.v663, R.drawable.v664,
			R.drawable.v665, R.drawable.v666, R.drawable.v667, R.drawable.v668, R.drawable.v669,
			R.drawable.v670, R.drawable.v671, R.drawable.v672, R.drawable.v673, R.drawable.v674,
			R.drawable.v675, R.drawable.v676, R.drawable.v677, R.drawable.v678, R.drawable.v679,
			R.drawable.v680, R.drawable.v681, R.drawable.v682, R.drawable.v683, R.drawable.v684,
			R.drawable.v685, R.drawable.v686, R.drawable.v687, R.drawable.v688, R.drawable.v689,
			R.drawable.v690, R.drawable.v691, R.drawable.v692, R.drawable.v693, R.drawable.v694,
			R.drawable.v695, R.drawable.v696, R.drawable.v697, R.drawable.v698, R.drawable.v699,
			R.drawable.v700, R.drawable.v701, R.drawable.v702, R.drawable.v703, R.drawable.v704,
			R.drawable.v705, R.drawable.v706, R.drawable.v707, R.drawable.v708, R.drawable.v709,
			R.drawable.v710, R.drawable.v711, R.drawable.v712, R.drawable.v713, R.drawable.v714,
			R.drawable.v715, R.drawable.v716, R.drawable.v717, R.drawable.v718, R.drawable.v719,
			R.drawable.v720, R.drawable.v721, R.drawable.v722, R.drawable.v723, R.drawable.v724,
			R.drawable.v725, R.drawable.v726, R.drawable.v727, R.drawable.v728, R.drawable.v729,
			R.drawable.v730, R.drawable.v731, R.drawable.v732, R.drawable.v733, R.drawable.v734,
			R.drawable.v735, R.drawable.v736, R.drawable.v737, R.drawable.v738, R.drawable.v739,
			R.drawable.v740, R.drawable.v741, R.drawable.v742, R.drawable.v743, R.drawable.v744,
			R.drawable.v0, R.drawable.v746, R.drawable.v747, R.drawable.v748, R.drawable.v749,
			R.drawable.v750, R.drawable.v751, R.drawable.v0, R.drawable.v753, R.drawable.v754,
			R.drawable.v755, R.drawable.v756, R.drawable.v757, R.drawable.v758, R.drawable.v759,
			R.drawable.v760, R.drawable.v761, R.drawable.v762, R.drawable.v763, R.drawable.v764,
			R.drawable.v765, R.drawable.v766, R.drawable.v767, R.drawable.v768, R.drawable.v769,
			R.drawable.v770, R.drawable.v771, R.drawable.v772, R.drawable.v773, R.drawable.v774,
			R.drawable.v775, R.drawable.v776, R.drawable.v777, R.drawable.v778, R.drawable.v779,
			R.drawable.v780, R.drawable.v781, R.drawable.v782, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v0,
			R.drawable.v0, R.drawable.v0, R.drawable.v0, R.drawable.v848, R.drawable.v849,
			R.drawable.v850, R.drawable.v851, R.drawable.v852, R.drawable.v853, R.drawable.v854,
			R.drawable.v855, R.drawable.v856, R.drawable.v857, R.drawable.v858, R.drawable.v859,
			R.drawable.v860, R.drawable.v861, R.drawable.v862, R.drawable.v863, R.drawable.v864,
			R.drawable.v865, R.drawable.v866, R.drawable.v867, R.drawable.v868, R.drawable.v869,
			R.drawable.v870, R.drawable.v871, R.drawable.v872, R.drawable.v873, R.drawable.v874,
			R.drawable.v875, R.drawable.v876, R.drawable.v877, R.drawable.v878, R.drawable.v879,
			R.drawable.v880, R.drawable.v881, R.drawable.v882, R.drawable.v883, R.drawable.v884,
			R.drawable.v885, R.drawable.v886, R.drawable.v887, R.drawable.v888, R.drawable.v889,
			R.drawable.v890, R.drawable.v891, R.drawable.v892, R.drawable.v893, R.drawable.v894,
			R.drawable.v895, R.drawable.v896, R.drawable.v897, R.drawable.v898, R.drawable.v899,
			R.drawable.v900, R.drawable.v901, R.drawable.v902, R.drawable.v903, R.drawable.v904,
			R.drawable.v905, R.drawable.v906, R.drawable.v907, R.drawable.v908, R.drawable.v909,
			R.drawable.v910, R.drawable.v911, R.drawable.v912, R.drawable.v913, R.drawable.v914,
			R.drawable.v915, R.drawable.v916, R.drawable.v917, R.drawable.v918, R.drawable.v919,
			R.drawable.v920, R.drawable.v921, R.drawable.v922, R.drawable.v923, R.drawable.v924,
			R.drawable.v925, R.drawable.v926, R.drawable.v927, R.drawable.v928, R.drawable.v929,
			R.drawable.v930, R.drawable.v931, R.drawable.v932, R.drawable.v933, R.drawable.v934,
			R.drawable.v935, R.drawable.v936, R.drawable.v937, R.drawable.v938, R.drawable.v939,
			R.drawable.v940, R.drawable.v941, R.drawable.v942, R.drawable.v943, R.drawable.v944,
			R.drawable.v945, R.drawable.v946, R.drawable.v947, R.drawable.v948, R.drawable.v949,
			R.drawable.v950, R.drawable.v951, R.drawable.v952, R.drawable.v953, R.drawable.v954,
			R.drawable.v955, R.drawable.v956, R.drawable.v957, R.drawable.v958, R.drawable.v959,
			R.drawable.v960, R.drawable.v961, R.drawable.v962, R.drawable.v963, R.drawable.v964,
			R.drawable.v965, R.drawable.v966, R.drawable.v967, R.drawable.v968, R.drawable.v969,
			R.drawable.v970, R.drawable.v971, R.drawable.v972, R.drawable.v973, R.drawable.v974,
			R.drawable.v975, R.drawable.v976, R.drawable.v977, R.drawable.v978, R.drawable.v979,
			R.drawable.v980, R.drawable.v981, R.drawable.v982, R.drawable.v983, R.drawable.v984,
			R.drawable.v985, R.drawable.v986, R.drawable.v987, R.drawable.v988, R.drawable.v989,
			R.drawable.v990, R.drawable.v991, R.drawable.v992, R.drawable.v993, R.drawable.v994,
			R.drawable.v995, R.drawable.v996, R.drawable.v997, R.drawable.v998, R.drawable.v999,
			R.drawable.v1000, R.drawable.v1001, R.drawable.v1002, R.drawable.v1003, R.drawable.v1004,
			R.drawable.v1005, R.drawable.v1006, R.drawable.v1007, R.drawable.v1008, R.drawable.v1009,
			R.drawable.v1010, R.drawable.v1011, R.drawable.v1012, R.drawable.v1013, R.drawable.v1014,
			R.drawable.v1015, R.drawable.v1016, R.drawable.v1017, R.drawable.v1018, R.drawable.v1019,
			R.drawable.v1020, R.drawable.v1021, R.drawable.v1022, R.drawable.v1023, R.drawable.v1024,
			R.drawable.v1025, R.drawable.v1026, R.drawable.v1027, R.drawable.v1028, R.drawable.v1029,
			R.drawable.v1030, R.drawable.v1031, R.drawable.v1032, R.drawable.v1033, R.drawable.v1034,
			R.drawable.v1035, R.drawable.v1036, R.drawable.v1037, R.drawable.v1038, R.drawable.v1039,
			R.drawable.v1040, R.drawable.v1041, R.drawable.v1042, R.drawable.v1043, R.drawable.v1044,
			R.drawable.v1045, R.drawable.v1046, R.drawable.v1047, R.drawable.v1048, R.drawable.v1049,
			R.drawable.v1050, R.drawable.v1051, R.drawable.v1052, R.drawable.v1053, R.drawable.v1054,
			R.drawable.v1055, R.drawable.v1056, R.drawable.v1057, R.drawable.v1058, R.drawable.v1059,
			R.drawable.v1060, R.drawable.v1061, R.drawable.v1062, R.drawable.v1063, R.drawable.v1064,
			R.drawable.v1065, R.drawable.v1066, R.drawable.v1067, R.drawable.v1068, R.drawable.v1069,
			R.drawable.v1070, R.drawable.v1071, R.drawable.v1072, R.drawable.v1073, R.drawable.v1074,
			R.drawable.v1075, R.drawable.v1076, R.drawable.v1077, R.drawable.v1078, R.drawable.v1079,
			R.drawable.v1080, R.drawable.v1081, R.drawable.v1082, R.drawable.v1083, R.drawable.v1084,
			R.drawable.v1085, R.drawable.v1086, R.drawable.v1087, R.drawable.v1088, R.drawable.v1089,
			R.drawable.v1090, R.drawable.v1091, R.drawable.v1092, R.drawable.v1093, R.drawable.v1094,
			R.drawable.v1095, R.drawable.v1096, R.drawable.v1097, R.drawable.v1098, R.drawable.v1099,
			R.drawable.v1100, R.drawable.v1101, R.drawable.v1102, R.drawable.v1103, R.drawable.v1104,
			R.drawable.v1105, R.drawable.v1106, R.drawable.v1107, R.drawable.v1108, R.drawable.v1109,
			R.drawable.v1110, R.drawable.v1111, R.drawable.v1112, R.drawable.v1113, R.drawable.v1114,
			R.drawable.v1115, R.drawable.v1116, R.drawable.v1117, R.drawable.v1118, R.drawable.v1119,
			R.drawable.v1120, R.drawable.v1121, R.drawable.v1122, R.drawable.v1123, R.drawable.v1124,
			R.drawable.v1125, R.drawable.v1126, R.drawable.v1127, R.drawable.v1128, R.drawable.v1129,
			R.drawable.v1130, R.drawable.v1131, R.drawable.v1132, R.drawable.v1133, R.drawable.v1134,
			R.drawable.v1135, R.drawable.v1136, R.drawable.v1137, R.drawable.v1138, R.drawable.v1139,
			R.drawable.v1140, R.drawable.v1141, R.drawable.v1142, R.drawable.v1143, R.drawable.v1144,
			R.drawable.v1145, R.drawable.v1146, R.drawable.v1147, R.drawable.v1148, R.drawable.v1149,
			R.drawable.v1150, R.drawable.v1151
	};

	/**
	 * Same layout as Billeder, using the _117 drawables, so Billeder117[n] belongs to item n. The
	 * two arrays must keep the same order and positions for an item to get matching images from
	 * both.
	 */
	public static final Integer[] Billeder117 = {
			R.drawable.v0_117, R.drawable.v1_117, R.drawable.v2_117, R.drawable.v3_117,
			R.drawable.v4_117, R.drawable.v5_117, R.drawable.v6_117, R.drawable.v7_117, R.drawable.v8_117,
			R.drawable.v9_117, R.drawable.v10_117, R.drawable.v11_117, R.drawable.v12_117, R.drawable.v13_117,
			R.drawable.v14_117, R.drawable.v15_117, R.drawable.v16_117, R.drawable.v17_117, R.drawable.v18_117,
			R.drawable.v19_117, R.drawable.v20_117, R.drawable.v21_117, R.drawable.v22_117, R.drawable.v23_117,
			R.drawable.v24_117, R.drawable.v25_117, R.drawable.v26_117, R.drawable.v27_117, R.drawable.v28_117,
			R.drawable.v29_117, R.drawable.v30_117, R.drawable.v31_117, R.drawable.v32_117, R.drawable.v33_117,
			R.drawable.v34_117, R.drawable.v35_117, R.drawable.v36_117, R.drawable.v37_117, R.drawable.v38_117,
			R.drawable.v39_117, R.drawable.v40_117, R.drawable.v41_117, R.drawable.v42_117, R.drawable.v43_117,
			R.drawable.v44_117, R.drawable.v45_117, R.drawable.v46_117, R.drawable.v47_117, R.drawable.v48_117,
			R.drawable.v49_117, R.drawable.v50_117, R.drawable.v51_117, R.drawable.v52_117, R.drawable.v53_117,
			R.drawable.v54_117, R.drawable.v55_117, R.drawable.v56_117, R.drawable.v57_117, R.drawable.v58_117,
			R.drawable.v59_117, R.drawable.v60_117, R.drawable.v61_117, R.drawable.v62_117, R.drawable.v63_117,
			R.drawable.v64_117, R.drawable.v65_117, R.drawable.v66_117, R.drawable.v67_117, R.drawable.v68_117,
			R.drawable.v69_117, R.drawable.v70_117, R.drawable.v71_117, R.drawable.v72_117, R.drawable.v73_117,
			R.drawable.v74_117, R.drawable.v75_117, R.drawable.v76_117, R.drawable.v77_117, R.drawable.v78_117,
			R.drawable.v79_117, R.drawable.v80_117, R.drawable.v81_117, R.drawable.v82_117, R.drawable.v83_117,
			R.drawable.v84_117, R.drawable.v85_117, R.drawable.v86_117, R.drawable.v87_117, R.drawable.v88_117,
			R.drawable.v89_117, R.drawable.v90_117, R.drawable.v91_117, R.drawable.v92_117, R.drawable.v93_117,
			R.drawable.v94_117, R.drawable.v95_117, R.drawable.v96_117, R.drawable.v97_117, R.drawable.v98_117,
			R.drawable.v99_117, R.drawable.v100_117, R.drawable.v101_117, R.drawable.v102_117, R.drawable.v103_117,
			R.drawable.v104_117, R.drawable.v105_117, R.drawable.v106_117, R.drawable.v107_117, R.drawable.v108_117,
			R.drawable.v109_117, R.drawable.v110_117, R.drawable.v111_117, R.drawable.v112_117, R.drawable.v113_117,
			R.drawable.v0_117, R.drawable.v115_117, R.drawable.v116_117, R.drawable.v117_117, R.drawable.v118_117,
			R.drawable.v119_117, R.drawable.v120_117, R.drawable.v121_117, R.drawable.v122_117, R.drawable.v123_117,
			R.drawable.v124_117, R.drawable.v125_117, R.drawable.v0_117, R.drawable.v127_117, R.drawable.v128_117,
			R.drawable.v129_117, R.drawable.v130_117, R.drawable.v131_117, R.drawable.v132_117, R.drawable.v133_117,
			R.drawable.v134_117, R.drawable.v135_117, R.drawable.v136_117, R.drawable.v137_117, R.drawable.v138_117,
			R.drawable.v139_117, R.drawable.v140_117, R.drawable.v141_117, R.drawable.v142_117, R.drawable.v143_117,
			R.drawable.v0_117, R.drawable.v145_117, R.drawable.v0_117, R.drawable.v147_117, R.drawable.v148_117,
			R.drawable.v149_117, R.drawable.v150_117, R.drawable.v151_117, R.drawable.v152_117, R.drawable.v153_117,
			R.drawable.v154_117, R.drawable.v155_117, R.drawable.v156_117, R.drawable.v157_117, R.drawable.v158_117,
			R.drawable.v159_117, R.drawable.v160_117, R.drawable.v161_117, R.drawable.v162_117, R.drawable.v163_117,
			R.drawable.v164_117, R.drawable.v165_117, R.drawable.v166_117, R.drawable.v167_117, R.drawable.v168_117,
			R.drawable.v169_117, R.drawable.v170_117, R.drawable.v171_117, R.drawable.v172_117, R.drawable.v173_117,
			R.drawable.v174_117, R.drawable.v175_117, R.drawable.v176_117, R.drawable.v177_117, R.drawable.v178_117,
			R.drawable.v179_117, R.drawable.v180_117, R.drawable.v181_117, R.drawable.v0_117, R.drawable.v183_117,
			R.drawable.v184_117, R.drawable.v185_117, R.drawable.v186_117, R.drawable.v187_117, R.drawable.v188_117,
			R.drawable.v189_117, R.drawable.v190_117, R.drawable.v191_117, R.drawable.v192_117, R.drawable.v193_117,
			R.drawable.v194_117, R.drawable.v195_117, R.drawable.v196_117, R.drawable.v197_117, R.drawable.v198_117,
			R.drawable.v199_117, R.drawable.v200_117, R.drawable.v201_117, R.drawable.v202_117, R.drawable.v203_117,
			R.drawable.v204_117, R.drawable.v205_117, R.drawable.v206_117, R.drawable.v207_117, R.drawable.v208_117,
			R.drawable.v209_117, R.drawable.v210_117, R.drawable.v211_117, R.drawable.v212_117, R.drawable.v213_117,
			R.drawable.v214_117, R.drawable.v215_117, R.drawable.v216_117, R.drawable.v217_117, R.drawable.v218_117,
			R.drawable.v219_117, R.drawable.v220_117, R.drawable.v221_117, R.drawable.v222_117, R.drawable.v223_117,
			R.drawable.v224_117, R.drawable.v225_117, R.drawable.v226_117, R.drawable.v227_117, R.drawable.v228_117,
			R.drawable.v229_117, R.drawable.v230_117, R.drawable.v231_117, R.drawable.v232_117, R.drawable.v233_117,
			R.drawable.v234_117, R.drawable.v235_117, R.drawable.v236_117, R.drawable.v237_117, R.drawable.v238_117,
			R.drawable.v239_117, R.drawable.v240_117, R.drawable.v241_117, R.drawable.v242_117, R.drawable.v243_117,
			R.drawable.v234_117, R.drawable.v245_117, R.drawable.v246_117, R.drawable.v247_117, R.drawable.v248_117,
			R.drawable.v249_117, R.drawable.v250_117, R.drawable.v251_117, R.drawable.v252_117, R.drawable.v253_117,
			R.drawable.v254_117, R.drawable.v255_117, R.drawable.v256_117, R.drawable.v227_117, R.drawable.v258_117,
			R.drawable.v259_117, R.drawable.v260_117, R.drawable.v261_117, R.drawable.v0_117, R.drawable.v263_117,
			R.drawable.v264_117, R.drawable.v265_117, R.drawable.v266_117, R.drawable.v267_117, R.drawable.v268_117,
			R.drawable.v269_117, R.drawable.v270_117, R.drawable.v271_117, R.drawable.v272_117, R.drawable.v273_117,
			R.drawable.v274_117, R.drawable.v275_117, R.drawable.v276_117, R.drawable.v277_117, R.drawable.v0_117,
			R.drawable.v279_117, R.drawable.v280_117, R.drawable.v281_117, R.drawable.v282_117, R.drawable.v283_117,
			R.drawable.v284_117, R.drawable.v285_117, R.drawable.v286_117, R.drawable.v287_117, R.drawable.v288_117,
			R.drawable.v289_117, R.drawable.v290_117, R.drawable.v291_117, R.drawable.v292_117, R.drawable.v293_117,
			R.drawable.v294_117, R.drawable.v295_117, R.drawable.v296_117, R.drawable.v297_117, R.drawable.v298_117,
			R.drawable.v299_117, R.drawable.v300_117, R.drawable.v301_117, R.drawable.v302_117, R.drawable.v0_117,
			R.drawable.v304_117, R.drawable.v0_117, R.drawable.v306_117, R.drawable.v307_117, R.drawable.v308_117,
			R.drawable.v309_117, R.drawable.v310_117, R.drawable.v311_117, R.drawable.v312_117, R.drawable.v313_117,
			R.drawable.v314_117, R.drawable.v315_117, R.drawable.v316_117, R.drawable.v317_117, R.drawable.v318_117,
			R.drawable.v319_117, R.drawable.v320_117, R.drawable.v321_117, R.drawable.v322_117, R.drawable.v323_117,
			R.drawable.v324_117, R.drawable.v325_117, R.drawable.v326_117, R.drawable.v327_117, R.drawable.v328_117,
			R.drawable.v329_117, R.drawable.v330_117, R.drawable.v331_117, R.drawable.v332_117, R.drawable.v333_117,
			R.drawable.v334_117, R.drawable.v335_117, R.drawable.v336_117, R.drawable.v337_117, R.drawable.v338_117,
			R.drawable.v339_117, R.drawable.v340_117, R.drawable.v341_117, R.drawable.v342_117, R.drawable.v343_117,
			R.drawable.v344_117, R.drawable.v345_117, R.drawable.v0_117, R.drawable.v347_117, R.drawable.v348_117,
			R.drawable.v349_117, R.drawable.v350_117, R.drawable.v351_117, R.drawable.v352_117, R.drawable.v0_117,
			R.drawable.v354_117, R.drawable.v355_117, R.drawable.v356_117, R.drawable.v0_117, R.drawable.v358_117,
			R.drawable.v359_117, R.drawable.v0_117, R.drawable.v361_117, R.drawable.v362_117, R.drawable.v363_117,
			R.drawable.v364_117, R.drawable.v365_117, R.drawable.v366_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v370_117, R.drawable.v371_117, R.drawable.v372_117, R.drawable.v373_117,
			R.drawable.v374_117, R.drawable.v375_117, R.drawable.v376_117, R.drawable.v377_117, R.drawable.v378_117,
			R.drawable.v379_117, R.drawable.v380_117, R.drawable.v381_117, R.drawable.v382_117, R.drawable.v383_117,
			R.drawable.v0_117, R.drawable.v385_117, R.drawable.v386_117, R.drawable.v387_117, R.drawable.v388_117,
			R.drawable.v389_117, R.drawable.v390_117, R.drawable.v391_117, R.drawable.v392_117, R.drawable.v393_117,
			R.drawable.v394_117, R.drawable.v395_117, R.drawable.v396_117, R.drawable.v397_117, R.drawable.v398_117,
			R.drawable.v399_117, R.drawable.v400_117, R.drawable.v401_117, R.drawable.v402_117, R.drawable.v403_117,
			R.drawable.v404_117, R.drawable.v405_117, R.drawable.v406_117, R.drawable.v407_117, R.drawable.v408_117,
			R.drawable.v409_117, R.drawable.v410_117, R.drawable.v411_117, R.drawable.v412_117, R.drawable.v413_117,
			R.drawable.v414_117, R.drawable.v415_117, R.drawable.v416_117, R.drawable.v417_117, R.drawable.v418_117,
			R.drawable.v419_117, R.drawable.v420_117, R.drawable.v421_117, R.drawable.v422_117, R.drawable.v423_117,
			R.drawable.v0_117, R.drawable.v425_117, R.drawable.v426_117, R.drawable.v427_117, R.drawable.v428_117,
			R.drawable.v429_117, R.drawable.v430_117, R.drawable.v431_117, R.drawable.v432_117, R.drawable.v433_117,
			R.drawable.v434_117, R.drawable.v435_117, R.drawable.v436_117, R.drawable.v437_117, R.drawable.v438_117,
			R.drawable.v439_117, R.drawable.v440_117, R.drawable.v441_117, R.drawable.v442_117, R.drawable.v443_117,
			R.drawable.v444_117, R.drawable.v445_117, R.drawable.v446_117, R.drawable.v447_117, R.drawable.v448_117,
			R.drawable.v449_117, R.drawable.v450_117, R.drawable.v451_117, R.drawable.v452_117, R.drawable.v453_117,
			R.drawable.v454_117, R.drawable.v455_117, R.drawable.v456_117, R.drawable.v457_117, R.drawable.v458_117,
			R.drawable.v459_117, R.drawable.v460_117, R.drawable.v461_117, R.drawable.v462_117, R.drawable.v463_117,
			R.drawable.v464_117, R.drawable.v465_117, R.drawable.v466_117, R.drawable.v467_117, R.drawable.v468_117,
			R.drawable.v469_117, R.drawable.v470_117, R.drawable.v471_117, R.drawable.v472_117, R.drawable.v473_117,
			R.drawable.v474_117, R.drawable.v475_117, R.drawable.v476_117, R.drawable.v477_117, R.drawable.v478_117,
			R.drawable.v479_117, R.drawable.v480_117, R.drawable.v481_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v541_117, R.drawable.v542_117, R.drawable.v543_117, R.drawable.v544_117,
			R.drawable.v545_117, R.drawable.v546_117, R.drawable.v547_117, R.drawable.v0_117, R.drawable.v549_117,
			R.drawable.v550_117, R.drawable.v551_117, R.drawable.v552_117, R.drawable.v553_117, R.drawable.v554_117,
			R.drawable.v555_117, R.drawable.v556_117, R.drawable.v557_117, R.drawable.v558_117, R.drawable.v559_117,
			R.drawable.v560_117, R.drawable.v561_117, R.drawable.v562_117, R.drawable.v563_117, R.drawable.v564_117,
			R.drawable.v565_117, R.drawable.v566_117, R.drawable.v567_117, R.drawable.v568_117, R.drawable.v569_117,
			R.drawable.v570_117, R.drawable.v571_117, R.drawable.v572_117, R.drawable.v573_117, R.drawable.v574_117,
			R.drawable.v575_117, R.drawable.v576_117, R.drawable.v577_117, R.drawable.v578_117, R.drawable.v579_117,
			R.drawable.v580_117, R.drawable.v581_117, R.drawable.v582_117, R.drawable.v583_117, R.drawable.v584_117,
			R.drawable.v585_117, R.drawable.v586_117, R.drawable.v587_117, R.drawable.v588_117, R.drawable.v589_117,
			R.drawable.v590_117, R.drawable.v591_117, R.drawable.v592_117, R.drawable.v593_117, R.drawable.v594_117,
			R.drawable.v595_117, R.drawable.v596_117, R.drawable.v597_117, R.drawable.v598_117, R.drawable.v599_117,
			R.drawable.v600_117, R.drawable.v601_117, R.drawable.v602_117, R.drawable.v603_117, R.drawable.v604_117,
			R.drawable.v605_117, R.drawable.v606_117, R.drawable.v607_117, R.drawable.v608_117, R.drawable.v609_117,
			R.drawable.v610_117, R.drawable.v611_117, R.drawable.v612_117, R.drawable.v613_117, R.drawable.v614_117,
			R.drawable.v615_117, R.drawable.v616_117, R.drawable.v617_117, R.drawable.v618_117, R.drawable.v619_117,
			R.drawable.v620_117, R.drawable.v621_117, R.drawable.v622_117, R.drawable.v623_117, R.drawable.v624_117,
			R.drawable.v625_117, R.drawable.v626_117, R.drawable.v627_117, R.drawable.v628_117, R.drawable.v629_117,
			R.drawable.v630_117, R.drawable.v631_117, R.drawable.v632_117, R.drawable.v633_117, R.drawable.v634_117,
			R.drawable.v635_117, R.drawable.v636_117, R.drawable.v637_117, R.drawable.v638_117, R.drawable.v639_117,
			R.drawable.v640_117, R.drawable.v641_117, R.drawable.v642_117, R.drawable.v643_117, R.drawable.v644_117,
			R.drawable.v645_117, R.drawable.v646_117, R.drawable.v647_117, R.drawable.v648_117, R.drawable.v649_117,
			R.drawable.v650_117, R.drawable.v651_117, R.drawable.v652_117, R.drawable.v653_117, R.drawable.v654_117,
			R.drawable.v655_117, R.drawable.v656_117, R.drawable.v657_117, R.drawable.v658_117, R.drawable.v659_117,
			R.drawable.v660_117, R.drawable.v661_117, R.drawable.v662_117, R.drawable.v663_117, R.drawable.v664_117,
			R.drawable.v665_117, R.drawable.v666_117, R.drawable.v667_117, R.drawable.v668_117, R.drawable.v669_117,
			R.drawable.v670_117, R.drawable.v671_117, R.drawable.v672_117, R.drawable.v673_117, R.drawable.v674_117,
			R.drawable.v675_117, R.drawable.v676_117, R.drawable.v677_117, R.drawable.v678_117, R.drawable.v679_117,
			R.drawable.v680_117, R.drawable.v681_117, R.drawable.v682_117, R.drawable.v683_117, R.drawable.v684_117,
			R.drawable.v685_117, R.drawable.v686_117, R.drawable.v687_117, R.drawable.v688_117, R.drawable.v689_117,
			R.drawable.v690_117, R.drawable.v691_117, R.drawable.v692_117, R.drawable.v693_117, R.drawable.v694_117,
			R.drawable.v695_117, R.drawable.v696_117, R.drawable.v697_117, R.drawable.v698_117, R.drawable.v699_117,
			R.drawable.v700_117, R.drawable.v701_117, R.drawable.v702_117, R.drawable.v703_117, R.drawable.v704_117,
			R.drawable.v705_117, R.drawable.v706_117, R.drawable.v707_117, R.drawable.v708_117, R.drawable.v709_117,
			R.drawable.v710_117, R.drawable.v711_117, R.drawable.v712_117, R.drawable.v713_117, R.drawable.v714_117,
			R.drawable.v715_117, R.drawable.v716_117, R.drawable.v717_117, R.drawable.v718_117, R.drawable.v719_117,
			R.drawable.v720_117, R.drawable.v721_117, R.drawable.v722_117, R.drawable.v723_117, R.drawable.v724_117,
			R.drawable.v725_117, R.drawable.v726_117, R.drawable.v727_117, R.drawable.v728_117, R.drawable.v729_117,
			R.drawable.v730_117, R.drawable.v731_117, R.drawable.v732_117, R.drawable.v733_117, R.drawable.v734_117,
			R.drawable.v735_117, R.drawable.v736_117, R.drawable.v737_117, R.drawable.v738_117, R.drawable.v739_117,
			R.drawable.v740_117, R.drawable.v741_117, R.drawable.v742_117, R.drawable.v743_117, R.drawable.v744_117,
			R.drawable.v0_117, R.drawable.v746_117, R.drawable.v747_117, R.drawable.v748_117, R.drawable.v749_117,
			R.drawable.v750_117, R.drawable.v751_117, R.drawable.v0_117, R.drawable.v753_117, R.drawable.v754_117,
			R.drawable.v755_117, R.drawable.v756_117, R.drawable.v757_117, R.drawable.v758_117, R.drawable.v759_117,
			R.drawable.v760_117, R.drawable.v761_117, R.drawable.v762_117, R.drawable.v763_117, R.drawable.v764_117,
			R.drawable.v765_117, R.drawable.v766_117, R.drawable.v767_117, R.drawable.v768_117, R.drawable.v769_117,
			R.drawable.v770_117, R.drawable.v771_117, R.drawable.v772_117, R.drawable.v773_117, R.drawable.v774_117,
			R.drawable.v775_117, R.drawable.v776_117, R.drawable.v777_117, R.drawable.v778_117, R.drawable.v779_117,
			R.drawable.v780_117, R.drawable.v781_117, R.drawable.v782_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v0_117, R.drawable.v0_117, R.drawable.v0_117,
			R.drawable.v848_117, R.drawable.v849_117, R.drawable.v850_117,
			R.drawable.v851_117, R.drawable.v852_117, R.drawable.v853_117, R.drawable.v854_117,
			R.drawable.v855_117, R.drawable.v856_117, R.drawable.v857_117, R.drawable.v858_117,
			R.drawable.v859_117, R.drawable.v860_117, R.drawable.v861_117, R.drawable.v862_117,
			R.drawable.v863_117, R.drawable.v864_117, R.drawable.v865_117, R.drawable.v866_117,
			R.drawable.v867_117, R.drawable.v868_117, R.drawable.v869_117, R.drawable.v870_117,
			R.drawable.v871_117, R.drawable.v872_117, R.drawable.v873_117, R.drawable.v874_117,
			R.drawable.v875_117, R.drawable.v876_117, R.drawable.v877_117, R.drawable.v878_117,
			R.drawable.v879_117, R.drawable.v880_117, R.drawable.v881_117, R.drawable.v882_117,
			R.drawable.v883_117, R.drawable.v884_117, R.drawable.v885_117, R.drawable.v886_117,
			R.drawable.v887_117, R.drawable.v888_117, R.drawable.v889_117, R.drawable.v890_117,
			R.drawable.v891_117, R.drawable.v892_117, R.drawable.v893_117, R.drawable.v894_117,
			R.drawable.v895_117, R.drawable.v896_117, R.drawable.v897_117, R.drawable.v898_117,
			R.drawable.v899_117, R.drawable.v900_117, R.drawable.v901_117, R.drawable.v902_117,
			R.drawable.v903_117, R.drawable.v904_117, R.drawable.v905_117, R.drawable.v906_117,
			R.drawable.v907_117, R.drawable.v908_117, R.drawable.v909_117, R.drawable.v910_117,
			R.drawable.v911_117, R.drawable.v912_117, R.drawable.v913_117, R.drawable.v914_117,
			R.drawable.v915_117, R.drawable.v916_117, R.drawable.v917_117, R.drawable.v918_117,
			R.drawable.v919_117, R.drawable.v920_117, R.drawable.v921_117, R.drawable.v922_117,
			R.drawable.v923_117, R.drawable.v924_117, R.drawable.v925_117, R.drawable.v926_117,
			R.drawable.v927_117, R.drawable.v928_117, R.drawable.v929_117, R.drawable.v930_117,
			R.drawable.v931_117, R.drawable.v932_117, R.drawable.v933_117, R.drawable.v934_117,
			R.drawable.v935_117, R.drawable.v936_117, R.drawable.v937_117, R.drawable.v938_117,
			R.drawable.v939_117, R.drawable.v940_117, R.drawable.v941_117, R.drawable.v942_117,
			R.drawable.v943_117, R.drawable.v944_117, R.drawable.v945_117, R.drawable.v946_117,
			R.drawable.v947_117, R.drawable.v948_117, R.drawable.v949_117, R.drawable.v950_117,
			R.drawable.v951_117, R.drawable.v952_117, R.drawable.v953_117, R.drawable.v954_117,
			R.drawable.v955_117, R.drawable.v956_117, R.drawable.v957_117, R.drawable.v958_117,
			R.drawable.v959_117, R.drawable.v960_117, R.drawable.v961_117, R.drawable.v962_117,
			R.drawable.v963_117, R.drawable.v964_117, R.drawable.v965_117, R.drawable.v966_117,
			R.drawable.v967_117, R.drawable.v968_117, R.drawable.v969_117, R.drawable.v970_117,
			R.drawable.v971_117, R.drawable.v972_117, R.drawable.v973_117, R.drawable.v974_117,
			R.drawable.v975_117, R.drawable.v976_117, R.drawable.v977_117, R.drawable.v978_117,
			R.drawable.v979_117, R.drawable.v980_117, R.drawable.v981_117, R.drawable.v982_117,
			R.drawable.v983_117, R.drawable.v984_117, R.drawable.v985_117, R.drawable.v986_117,
			R.drawable.v987_117, R.drawable.v988_117, R.drawable.v989_117, R.drawable.v990_117,
			R.drawable.v991_117, R.drawable.v992_117, R.drawable.v993_117, R.drawable.v994_117,
			R.drawable.v995_117, R.drawable.v996_117, R.drawable.v997_117, R.drawable.v998_117,
			R.drawable.v999_117, R.drawable.v1000_117, R.drawable.v1001_117, R.drawable.v1002_117,
			R.drawable.v1003_117, R.drawable.v1004_117, R.drawable.v1005_117, R.drawable.v1006_117,
			R.drawable.v1007_117, R.drawable.v1008_117, R.drawable.v1009_117, R.drawable.v1010_117,
			R.drawable.v1011_117, R.drawable.v1012_117, R.drawable.v1013_117, R.drawable.v1014_117,
			R.drawable.v1015_117, R.drawable.v1016_117, R.drawable.v1017_117, R.drawable.v1018_117,
			R.drawable.v1019_117, R.drawable.v1020_117, R.drawable.v1021_117, R.drawable.v1022_117,
			R.drawable.v1023_117, R.drawable.v1024_117, R.drawable.v1025_117, R.drawable.v1026_117,
			R.drawable.v1027_117, R.drawable.v1028_117, R.drawable.v1029_117, R.drawable.v1030_117,
			R.drawable.v1031_117, R.drawable.v1032_117, R.drawable.v1033_117, R.drawable.v1034_117,
			R.drawable.v1035_117, R.drawable.v1036_117, R.drawable.v1037_117, R.drawable.v1038_117,
			R.drawable.v1039_117, R.drawable.v1040_117, R.drawable.v1041_117, R.drawable.v1042_117,
			R.drawable.v1043_117, R.drawable.v1044_117, R.drawable.v1045_117, R.drawable.v1046_117,
			R.drawable.v1047_117, R.drawable.v1048_117, R.drawable.v1049_117, R.drawable.v1050_117,
			R.drawable.v1051_117, R.drawable.v1052_117, R.drawable.v1053_117, R.drawable.v1054_117,
			R.drawable.v1055_117, R.drawable.v1056_117, R.drawable.v1057_117, R.drawable.v1058_117,
			R.drawable.v1059_117, R.drawable.v1060_117, R.drawable.v1061_117, R.drawable.v1062_117,
			R.drawable.v1063_117, R.drawable.v1064_117, R.drawable.v1065_117, R.drawable.v1066_117,
			R.drawable.v1067_117, R.drawable.v1068_117, R.drawable.v1069_117, R.drawable.v1070_117,
			R.drawable.v1071_117, R.drawable.v1072_117, R.drawable.v1073_117, R.drawable.v1074_117,
			R.drawable.v1075_117, R.drawable.v1076_117, R.drawable.v1077_117, R.drawable.v1078_117,
			R.drawable.v1079_117, R.drawable.v1080_117, R.drawable.v1081_117, R.drawable.v1082_117,
			R.drawable.v1083_117, R.drawable.v1084_117, R.drawable.v1085_117, R.drawable.v1086_117,
			R.drawable.v1087_117, R.drawable.v1088_117, R.drawable.v1089_117, R.drawable.v1090_117,
			R.drawable.v1091_117, R.drawable.v1092_117, R.drawable.v1093_117, R.drawable.v1094_117,
			R.drawable.v1095_117, R.drawable.v1096_117, R.drawable.v1097_117, R.drawable.v1098_117,
			R.drawable.v1099_117, R.drawable.v1100_117, R.drawable.v1101_117, R.drawable.v1102_117,
			R.drawable.v1103_117, R.drawable.v1104_117, R.drawable.v1105_117, R.drawable.v1106_117,
			R.drawable.v1107_117, R.drawable.v1108_117, R.drawable.v1109_117, R.drawable.v1110_117,
			R.drawable.v1111_117, R.drawable.v1112_117, R.drawable.v1113_117, R.drawable.v1114_117,
			R.drawable.v1115_117, R.drawable.v1116_117, R.drawable.v1117_117, R.drawable.v1118_117,
			R.drawable.v1119_117, R.drawable.v1120_117, R.drawable.v1121_117, R.drawable.v1122_117,
			R.drawable.v1123_117, R.drawable.v1124_117, R.drawable.v1125_117, R.drawable.v1126_117,
			R.drawable.v1127_117, R.drawable.v1128_117, R.drawable.v1129_117, R.drawable.v1130_117,
			R.drawable.v1131_117, R.drawable.v1132_117, R.drawable.v1133_117, R.drawable.v1134_117,
			R.drawable.v1135_117, R.drawable.v1136_117, R.drawable.v1137_117, R.drawable.v1138_117,
			R.drawable.v1139_117, R.drawable.v1140_117, R.drawable.v1141_117, R.drawable.v1142_117,
			R.drawable.v1143_117, R.drawable.v1144_117, R.drawable.v1145_117, R.drawable.v1146_117,
			R.drawable.v1147_117, R.drawable.v1148_117, R.drawable.v1149_117, R.drawable.v1150_117,
			R.drawable.v1151_117
	};

	/**
	 * Searches the catalogue and the user's own items for soegtxt and leaves the result in
	 * soegVare and soegVareHitTekst. Catalogue items match only where a word begins with the text,
	 * while own items match anywhere in their name. hentData must have run first. soegtxt must not
	 * be null, because the own-item pass hands it to posIgnoreCase, which reads its length. An
	 * empty soegtxt becomes a single space, which matches index 0 of every cached text. The result
	 * is then the first 100 catalogue items and no own items.
	 */
	static void soegVarerFraTekst(String soegtxt)  {
		// The item count comes from VareNavn, and the three description arrays are read at the
		// same indices, so they must be at least this long.
		long antalVarer = VareNavn.length;
		// Built only while the cache is empty, so later calls reuse the texts made on the first
		// call.
		if(vareSoegeTekst.isEmpty()) {  //Ikke optalt endnu
			// One text per catalogue item, added in index order so that vareSoegeTekst.get(i)
			// describes item i.
			for (int i = 0; i < antalVarer; i++) {
				// Each text starts with a space and separates the name and the three descriptions
				// with spaces, so every word is preceded by a space. That leading space lets a
				// match on the first word of the name be found at index 0. A null entry would
				// appear as the word null, since %s formats null that way.
				String s = String.format(" %s %s %s %s", VareNavn[i], VareBesk1[i], VareBesk2[i], VareBesk3[i]);
				// The list index equals the item index, which the lookup loop below depends on.
				vareSoegeTekst.add(s);
			}
		}
		//Mellemrum foran, så der søges fra ordbegyndelser:
		String soegOrd = String.format(" %s", soegtxt);
		// j counts the hits and is the next free slot in soegVare. It carries over into the
		// own-item pass so both kinds share the same 100 slots.
		int j = 0;
		// Only the hit list is reset. soegVare is overwritten just up to j, which is why its size
		// must be taken from soegVareHitTekst.
		soegVareHitTekst.clear();
		for (int i = 0; i < antalVarer; i++) {
			// Reads the cached text at the same index as the item, so the cache must cover every
			// index below antalVarer.
			String hit = vareSoegeTekst.get(i);
			// Searching for the space-prefixed text restricts matches to word starts. For the
			// query ju, the text ' Apple juice fresh' matches at index 6, the space before juice,
			// while a word like injury would not match.
			int start = posIgnoreCase(hit, soegOrd);
			// start is the position of the space in front of the matched word, not of the first
			// letter.
			if (start != -1)  { //Fundet
				// Catalogue hits store the plain item index.
				soegVare[j] = i;
				// The search starts at start + 1 to skip the match's own leading space, so iend is
				// the space that ends the first matched word. Continuing the example, start 6
				// gives iend 12. With a multi-word query, the excerpt still stops after its first
				// word.
				int iend = hit.indexOf(' ', start + 1);
				// No later space means the match is in the last word, so the excerpt runs to the
				// end of the text.
				if (iend == -1) iend = hit.length();
				// The excerpt keeps its leading space, giving ' juice' in the example.
				hit = hit.substring(start, iend);
				// start is 0 only for the first word of the item name, so every other hit gets a
				// leading .., giving '.. juice'. The query app gives ' Apple' without the mark.
				if (start > 0) hit = String.format("..%s", hit);
				// Added at the same position j that soegVare just received, keeping the two
				// collections parallel.
				soegVareHitTekst.add(hit);
				// Pre-increment: the hit just stored is counted before the test, so the loop stops
				// right after the 100th hit with j equal to ANT_SOEG.
				if (++j >= ANT_SOEG) break;
			}
		}
		//Søg også i egne varer: soegVare = 20000 + 1000*gruppe + vareNr
		if(j < D.ANT_SOEG) for(int g=0; g<D.ANT_MAALTID && j < D.ANT_SOEG; g++) {
			// Own items of meal g sit in slots 0 to ANT_EGENVARE-1 of DB.egenVareNr and
			// DB.egenVareNavn, which share the same indices.
			for(int i=0; i<D.ANT_EGENVARE; i++) {
				// A zero item number marks a free slot. The else-break treats the first free slot
				// as the end, so own items must be packed from slot 0 with no gaps, or later ones
				// are never searched.
				if(DB.egenVareNr[g][i] != 0) { //Egenvare optaget
					// The name is read from the same meal and slot as the number just checked.
					String hit = DB.egenVareNavn[g][i];
					// Unlike the catalogue pass, the raw text is used without a leading space, so
					// it also matches inside words: ice is found in Rice at index 1.
					int start = posIgnoreCase(hit, soegtxt);
					// Any position counts here, including 0.
					if(start != -1) {
						// Own-item number = 20000 + 1000*meal + slot, so meal 2, slot 15 gives
						// 22015. Because slot < 200, (n - 20000) / 1000 recovers the meal and n %
						// 1000 the slot.
						soegVare[j] = 1000*g+20000+i;
						// The whole name is the excerpt, with no .. prefix, because the match
						// position is not used for trimming.
						soegVareHitTekst.add(DB.egenVareNavn[g][i]);
						// Shares the counter with the catalogue pass, so both kinds of hit stay
						// within the 100 slots.
						j++;
						// This break leaves only the inner loop. The outer condition j < ANT_SOEG
						// then ends the meal loop.
						if(j >= D.ANT_SOEG) break;
					}
				} else break; //Findes ikke flere egne varer i gruppen g
			}
		}
	}

	/**
	 * Unlike String.indexOf, an empty s2 gives -1 rather than 0. Example: posIgnoreCase(' Apple
	 * juice', ' JU') returns 6.
	 */
	public static int posIgnoreCase(String s1, String s2) { //Position af 's2' i 's1' uden hensyn til store/små bogstaver, ellers -1
		// len fixes the last start position to try and the span compared at each position.
		final int len = s2.length();
		// An empty pattern never matches, which keeps the own-item pass from accepting every name
		// when the query is empty.
		if(len == 0) return -1;
		// Precomputing both cases of the first character lets the loop reject most positions with
		// two char compares before calling the more costly regionMatches.
		char c0a = Character.toLowerCase(s2.charAt(0));
		// For characters without case, such as a space or a digit, both values are the same
		// character.
		char c0b = Character.toUpperCase(s2.charAt(0));
		// The last start tried is s1.length() - len, so a match ending at the last character is
		// still found. If s2 is longer than s1, the bound is negative, the loop never runs, and
		// the result is -1.
		for (int i = 0; i <= s1.length() - len; i++) {
			// Only the first character is screened here. The rest of the match is left to
			// regionMatches.
			char c1 = s1.charAt(i);
			// regionMatches with ignoreCase true compares each of the len character pairs from i
			// by their upper- and lower-case forms, and returns false if the region would run past
			// either string.
			if(c1 == c0a || c1 == c0b)
				if (s1.regionMatches(true, i, s2, 0, len))
					return i;
		}
		// Reached when no position matched, including when s1 is shorter than s2.
		return -1;
	}

	/**
	 * Returns the stored tenths as a float, so 1234 becomes 123.4. varenr must be a catalogue
	 * index below VareKal1.length. Own-item numbers from 20000 up would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	static float getVareKal1(int varenr) {
		// Dividing by 10f rather than 10 keeps the decimal, since integer division would turn 1234
		// into 123.
		return D.VareKal1[varenr] / 10f;
	}

	/**
	 * Same conversion for the second energy variant: a stored 85 is returned as 8.5.
	 */
	static float getVareKal2(int varenr) {
		// Float division keeps the tenths digit.
		return D.VareKal2[varenr] / 10f;
	}

	/**
	 * Same conversion for the third variant, with the same index rule: varenr must be below
	 * VareKal3.length.
	 */
	static float getVareKal3(int varenr) {
		// Float division keeps the tenths digit, so 7 is returned as 0.7.
		return D.VareKal3[varenr] / 10f;
	}
}
