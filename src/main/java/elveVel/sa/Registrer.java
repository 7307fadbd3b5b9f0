/*
 * Builds the main screen for the current meal: a calorie band, then rows of thumbnails for its
 * favourites, its own items and its item groups, of which one group can be unfolded. onCreate
 * reads screen metrics, preferences and database data into static fields that other screens also
 * use. onResume then reloads today's calories, and reloads favourites or own items when another
 * screen has flagged them, before rebuilding the whole screen through visSkaerm. Each thumbnail's
 * view id says where it came from: 20000 plus a position for own items, 10000 plus a position for
 * favourites, and the item number for group items. The click handlers decode that id, set aktVare
 * and its flags, and open VareValg.
 */
package elveVel.sa;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Hovedskærmen: måltiderne, favoritter, egne varer og varegrupper.
 */
public class Registrer extends Activity {

	/**
	 * Static references set in onCreate, readable from any class without holding this activity.
	 */
	public static Context appContext;
	public static Activity RegActivity;
	public static String sprog;
	/**
	 * Display density; pixel sizes here and in KalorieStatus are dp values multiplied by it.
	 */
	public static float dipFaktor;
	public static int screenWidth;
	public static int screenHeight;
	public static int picSize;
	public static int picPadding;
	/**
	 * Index of the meal shown, from 0 to D.ANT_MAALTID - 1. It is chosen by Calc.maaltidVedStart
	 * at start and later by the meal buttons' tags.
	 */
	public static int aktMaaltid;
	/**
	 * Item handed to VareValg: either an item number or 20000 plus a position among an own-item
	 * list.
	 */
	public static int aktVare;
	public static int spistIdag;
	public static int udfoldetFane;          // måltid+1 for den udfoldede gruppe, 0 = ingen
	/**
	 * Index of the unfolded group within meal udfoldetFane - 1; it is ignored while udfoldetFane
	 * is 0.
	 */
	public static int udfoldetGruppe;
	/**
	 * Item number picked from an unfolded group, or 0; it is reset on resume and on each thumbnail
	 * click.
	 */
	public static int valgtUdfoldetVare;
	public static boolean tilfoejetVareTilGruppe;
	/**
	 * Set outside this class; when true, onResume reloads the favourites of every meal and clears
	 * it.
	 */
	public static boolean nyFavorit;
	public static int nyFavoritId;
	public static boolean nyEgenVare;
	/**
	 * When true, clicking a favourite deletes it instead of opening VareValg; sletFavoritterClick
	 * toggles it.
	 */
	public static boolean favoritKrydsVist;
	/**
	 * Set when an own item is opened through a favourite, together with that item's meal and the
	 * favourite's gram amount; cleared on each click and on resume.
	 */
	public static boolean retEgenVare;
	public static int retEgenVareMaaltid;
	public static int retEgenVareGram;
	public static Date sidsteRegistreringsdato;
	public static Date sidstRegistreret;
	public static IabHelper mHelper;

	/**
	 * Replaced by a new instance on every visSkaerm, so it always holds the latest calories and
	 * time of day.
	 */
	KalorieStatus kalstat;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = getApplicationContext();
		RegActivity = this;
		sprog = Locale.getDefault().getLanguage();

		DisplayMetrics dm = getResources().getDisplayMetrics();
		dipFaktor = dm.density;
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Example: width 1080 px at density 2.625 gives picPadding 5 and picSize 270 - 10 = 260.
		picPadding = (int) (2 * dipFaktor);
		picSize = screenWidth / 4 - 2 * picPadding;      // ca. fire billeder på en række

		// Preferences must be loaded before the trial check reads them. Once today is past the
		// trial end day, the paid flag is cleared and saved at once.
		Pref.getPref(this);
		if (Pref.betalt && Pref.demoEndDate > 0 && DB.idag() > Pref.demoEndDate) {   // prøveperioden er slut
			Pref.betalt = false;
			Pref.setPref();
		}
		DB.init(this);
		D.hentData();
		Fil.hentBrugerData();
		// Every meal's own items and favourites are loaded here, so switching meal in maaltidClick
		// needs no reload.
		for (int m = 0; m < D.ANT_MAALTID; m++) {
			DB.hentEgneVarerMaaltid(m);
			DB.hentFavoritter(m);
		}
		mHelper = new IabHelper(this);

		// Notification channels exist only from API 26; creating a channel whose id already exists
		// does not add a second one.
		if (Build.VERSION.SDK_INT >= 26) {
			NotificationChannel kanal = new NotificationChannel("notifyElveVel", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
			((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(kanal);
		}

		aktMaaltid = Calc.maaltidVedStart();
		spistIdag = DB.getKalorierIdag();
		setContentView(R.layout.registrer);

		// No daily calorie target means a new user, so the plan screen opens on top of this one.
		if (Pref.kalorierPrDag == 0)
			startActivity(new Intent(this, Plan1.class));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-read on every return, because other screens can add or delete diary entries.
		spistIdag = DB.getKalorierIdag();
		if (nyFavorit)
			for (int m = 0; m < D.ANT_MAALTID; m++) DB.hentFavoritter(m);
		if (nyEgenVare)
			for (int m = 0; m < D.ANT_MAALTID; m++) DB.hentEgneVarerMaaltid(m);
		// The flags are consumed here, so the next return reloads only if something has changed
		// since.
		nyFavorit = nyEgenVare = tilfoejetVareTilGruppe = retEgenVare = false;
		valgtUdfoldetVare = 0;
		visSkaerm();
	}

	// Byg hele skærmen for det aktuelle måltid
	private void visSkaerm() {
		// A fresh KalorieStatus recomputes the shared kalPrPix scale in its constructor from the
		// current daily target.
		LinearLayout l = findViewById(R.id.llKalorieStatus);
		l.removeAllViews();
		l.addView(kalstat = new KalorieStatus(this));
		kalstat.spistPaaDagen = spistIdag;
		kalstat.delAfDagenGaaet = Calc.getDelAfDagen();

		List<Integer> favoritter = new ArrayList<>();
		// Example: the third favourite gets id 10002; tilfoejBillede and billedeClick map it back
		// through DB.FavoritVare.
		for (int i = 0; i < DB.antFavoritter(aktMaaltid); i++) favoritter.add(10000 + i);
		visBilleder(findViewById(R.id.tlFavoritter), favoritter);

		List<Integer> egne = new ArrayList<>();
		// Own items get 20000 plus their position in this meal's loaded list.
		for (int i = 0; i < DB.antEgneVarerMaaltid(aktMaaltid); i++) egne.add(20000 + i);
		visBilleder(findViewById(R.id.tlEgneVarer), egne);

		LinearLayout grupper = findViewById(R.id.llGrupper);
		grupper.removeAllViews();
		for (int g = 0; g < D.GruppeNavn[aktMaaltid].length; g++) {
			TextView navn = new TextView(this);
			navn.setText(D.GruppeNavn[aktMaaltid][g]);
			navn.setTextSize(18);
			navn.setPadding(picPadding * 4, picPadding * 4, 0, picPadding * 4);
			// The tag carries the group index for gruppeClick.
			navn.setTag(g);
			navn.setOnClickListener(gruppeClick);
			grupper.addView(navn);
			// Only the remembered group is expanded, and only while its meal is the one shown.
			if (udfoldetFane == aktMaaltid + 1 && udfoldetGruppe == g) {
				List<Integer> varer = new ArrayList<>();
				// A group's visible list ends at the first 0 entry, or after D.ANT_GRPVARER
				// entries when full. The numbers from Pref.ikkeVisteVarenumreMaaltid follow it.
				for (int v = 0; v < D.ANT_GRPVARER && Pref.gruppeVareVis[aktMaaltid][g][v] != 0; v++)
					varer.add(Pref.gruppeVareVis[aktMaaltid][g][v]);
				varer.addAll(Pref.ikkeVisteVarenumreMaaltid(aktMaaltid, g));
				TableLayout tl = new TableLayout(this);
				visBilleder(tl, varer);
				grupper.addView(tl);
			}
		}
	}

	// Thumbnails i rækker, som i Soeg
	private void visBilleder(TableLayout tl, List<Integer> ider) {
		// Fills rows from left to right; each picture uses picSize plus padding on both sides, and
		// a row closes when one more picture would pass the screen width. Example: width 1080,
		// picSize 260, padding 5: after three pictures w is 810 and 810 + 260 fits, so a fourth is
		// added; w then reaches 1080 and a new row starts.
		tl.removeAllViews();
		TableRow tr = new TableRow(this);
		int w = 0;
		for (int id : ider) {
			tilfoejBillede(tr, id);
			w += picSize + 2 * picPadding;
			if (w + picSize > screenWidth) {
				tl.addView(tr);
				tr = new TableRow(this);
				w = 0;
			}
		}
		// The last row is added even when empty, which happens for an empty list or when the last
		// picture closed a row.
		tl.addView(tr);
	}

	private void tilfoejBillede(TableRow tr, int id) {
		VareBillede pic = new VareBillede(this);
		TableRow.LayoutParams lp = new TableRow.LayoutParams(picSize, picSize);
		lp.setMargins(picPadding, 1, picPadding, 1);
		pic.setLayoutParams(lp);
		pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
		pic.setId(id);
		// Turns the view id into an item: own items become 20000 plus their stored item number.
		// Favourites take their stored item, which can itself be 20000 plus an own item number.
		int vare = id;
		if (id >= 20000)
			vare = 20000 + DB.egenVareNr[aktMaaltid][id - 20000];
		else if (id >= 10000)
			vare = DB.FavoritVare[aktMaaltid][id - 10000];
		// Own items load their picture from a file in app storage; all other items use a bundled
		// resource indexed by item number.
		if (vare >= 20000)    // egne varer vises med deres egne billeder
			pic.setImageBitmap(BitmapFactory.decodeFile(getFileStreamPath(Calc.egenVareFileName(vare - 20000)).getAbsolutePath()));
		else
			pic.setImageResource(D.Billeder[vare]);
		pic.setOnClickListener(billedeClick);
		pic.setOnLongClickListener(billedeLongClick);
		tr.addView(pic);
	}

	private final View.OnClickListener billedeClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			valgtUdfoldetVare = 0;
			retEgenVare = false;
			// An own item keeps 20000 plus its position in the current meal, which is the form
			// VareValg receives.
			if (id >= 20000)             // egen vare
				aktVare = id;
			else if (id >= 10000) {      // favorit
				int vare = DB.FavoritVare[aktMaaltid][id - 10000];
				// In delete mode the favourite is removed and this meal's favourites are reloaded
				// before redrawing, and nothing opens.
				if (favoritKrydsVist) {
					DB.sletFavorit(aktMaaltid, vare);
					DB.hentFavoritter(aktMaaltid);
					visSkaerm();
					return;
				}
				aktVare = vare;
				// A favourite that is an own item opens as that own item. Each meal is searched
				// until the first one that holds it, and the favourite's grams are passed along.
				// Example: own item 7 at position 2 in meal 1 gives aktVare 20002 and
				// retEgenVareMaaltid 1.
				if (vare >= 20000) {     // egen vare som favorit: find dens måltid og plads
					for (int m = 0; m < D.ANT_MAALTID && !retEgenVare; m++) {
						int pos = DB.egenVarePos(vare - 20000, m);
						if (pos != -1) {
							retEgenVare = true;
							retEgenVareMaaltid = m;
							retEgenVareGram = DB.FavoritGram[aktMaaltid][id - 10000];
							aktVare = 20000 + pos;
						}
					}
					// No meal still holds that own item, so nothing opens.
					if (!retEgenVare) return;
				}
			}
			else {                       // vare i en udfoldet gruppe
				aktVare = id;
				valgtUdfoldetVare = id;
			}
			startActivity(new Intent(Registrer.this, VareValg.class));
		}
	};

	private final View.OnLongClickListener billedeLongClick = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			int id = v.getId();
			if (id >= 20000) {           // slet egen vare
				// Deleted by its stored number; the reload is needed because the positions of
				// later items shift down.
				DB.sletEgenVareNr(DB.egenVareNr[aktMaaltid][id - 20000]);
				DB.hentEgneVarerMaaltid(aktMaaltid);
			}
			else if (id < 10000)         // skjul varen i gruppen
				Pref.sletGruppeVareVisMaaltid(aktMaaltid, id);
			else
				return false;
			visSkaerm();
			return true;
		}
	};

	private final View.OnClickListener gruppeClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int g = (Integer) v.getTag();
			// Clicking the open group folds it, and any other group replaces it, so at most one
			// group is open.
			if (udfoldetFane == aktMaaltid + 1 && udfoldetGruppe == g)
				udfoldetFane = 0;        // fold sammen
			else {
				udfoldetFane = aktMaaltid + 1;
				udfoldetGruppe = g;
			}
			visSkaerm();
		}
	};

	public void maaltidClick(View v) {
		// Meal buttons carry their meal index as a string tag; changing meal folds any open group.
		aktMaaltid = Integer.parseInt((String) v.getTag());
		udfoldetFane = 0;
		visSkaerm();
	}

	public void sletFavoritterClick(View v) {
		favoritKrydsVist = !favoritKrydsVist;
		visSkaerm();
	}

	public void dagbogClick(View v) {
		startActivity(new Intent(this, Dagbog.class));
	}

	public void soegClick(View v) {
		// The static flag is reset before Soeg opens.
		Soeg.harValgtSoegeVare = false;
		startActivity(new Intent(this, Soeg.class));
	}

	public void nyVareClick(View v) {
		NyVare.harStartetFoto = false;
		startActivity(new Intent(this, NyVare.class));
	}

	public void vaegtClick(View v) {
		startActivity(new Intent(this, Vaegt.class));
	}

	public void planClick(View v) {
		startActivity(new Intent(this, Plan1.class));
	}

	public void paamindelserClick(View v) {
		startActivity(new Intent(this, Paamindelser.class));
	}

	public void guldClick(View v) {
		startActivity(new Intent(this, Abonnement.class));
	}
}
