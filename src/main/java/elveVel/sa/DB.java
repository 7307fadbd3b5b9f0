/*
 * Keeps a food log in one SQLite database and mirrors each table into static arrays. Each loader
 * fills one row of arrays from a query and writes a 0 into the key array after the last entry. The
 * counting and lookup methods scan the arrays up to that 0, so they reflect the last load and not
 * the live tables. init must run before the other methods; hentDagbog is the only one that opens
 * the database itself when needed. Favorit and Vaegt store dates as day numbers from idag(), while
 * Dagbog stores local date-time text.
 */
package elveVel.sa;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DB {
	private static final String DATABASE_NAME = "bruger.db";
	private static final int DATABASE_VERSION = 2;
	/**
	 * Shared connection for every method; it stays null until init or hentDagbog opens it.
	 */
	private static SQLiteDatabase db;
	private static OpenHelper openHelper;

	public static void init(Context context) {
		openHelper = new OpenHelper(context);
		db = openHelper.getWritableDatabase();
		// Runs after db is assigned because it queries EgenVare to seed the numbering counter.
		hentEgenVareNaesteNr();
	}

	/***************************** EGENVARE ************************************/
	static int [][]egenVareNr         = new int[D.ANT_MAALTID][D.ANT_EGENVARE];
	/**
	 * Parallel arrays indexed [meal][slot]; slot i of each array describes the same row, and
	 * egenVareNr holding 0 ends the list.
	 */
	static String [][]egenVareNavn    = new String[D.ANT_MAALTID][D.ANT_EGENVARE];
	static int [][]egenVareStdGram    = new int[D.ANT_MAALTID][D.ANT_EGENVARE];
	static String [][]egenVareBesk1   = new String[D.ANT_MAALTID][D.ANT_EGENVARE];
	static int [][]egenVareKal1       = new int[D.ANT_MAALTID][D.ANT_EGENVARE];
	static String [][]egenVareBesk2   = new String[D.ANT_MAALTID][D.ANT_EGENVARE];
	static int [][]egenVareKal2       = new int[D.ANT_MAALTID][D.ANT_EGENVARE];
	static String [][]egenVareBesk3   = new String[D.ANT_MAALTID][D.ANT_EGENVARE];
	static int [][]egenVareKal3       = new int[D.ANT_MAALTID][D.ANT_EGENVARE];
	/**
	 * Next Nr to assign; the table has no autoincrement, so uniqueness depends on this counter.
	 */
	static int egenVareNaesteNr;
	public static int tilfoejEgenVareMaaltid(int maaltidsforslag, String navn, int stdgram, String besk1, int kal1, String besk2, int kal2, String besk3, int kal3) {
		// Integers are formatted into the SQL text, while the four strings go through bind
		// arguments.
		db.execSQL(String.format( "Insert Into EgenVare(Nr, Maaltid, Navn, StdGram, Besk1, Kal1, Besk2, Kal2, Besk3, Kal3) " +
				"Values (%d, %d, ?, %d, ?, %d, ?, %d, ?, %d)", 
				egenVareNaesteNr, maaltidsforslag, stdgram, kal1, kal2, kal3),
				new Object[] { navn, besk1, besk2, besk3 });
		// Returns the Nr just used and advances the counter, e.g. counter 5 inserts Nr 5, becomes
		// 6 and returns 6-1=5.
		return ++egenVareNaesteNr-1;
	}
	public static int opdaterEgenVareNr(int nr, String navn, String besk1, int kal1, String besk2, int kal2, String besk3, int kal3, int stdGram) {
		// Stored calories are scaled with integer division, e.g. kal1=250 and stdGram=40 gives
		// 250*40/100=100; tilfoejEgenVareMaaltid stores its kal values as passed.
		db.execSQL(String.format("Update EgenVare Set Navn=?, Besk1=?, Kal1=%d, Besk2=?, Kal2=%d, Besk3=?, Kal3=%d, StdGram=%d Where Nr=%d", 
				kal1*stdGram/100, kal2*stdGram/100, kal3*stdGram/100, stdGram, nr),
				new Object[] { navn, besk1, besk2, besk3 });
		return nr;
	}
	/**
	 * Only the table changes; the arrays keep the row until hentEgneVarerMaaltid runs again.
	 */
	public static void sletEgenVareNr(int nr) {
		db.execSQL(String.format("Delete From EgenVare Where Nr = %d", nr));
	}
	public static void hentEgneVarerMaaltid(int forslagsMaaltid) {
		// Without Order By, the slot order is whatever order SQLite returns.
		Cursor cursor = db.rawQuery(String.format( "Select Nr, Navn, StdGram, Besk1, Kal1, Besk2, Kal2, Besk3, Kal3 From EgenVare Where Maaltid = %d", forslagsMaaltid), null);
		int i = 0;
		while (cursor.moveToNext()) {
			egenVareNr[forslagsMaaltid][i]      = cursor.getInt(0);
			egenVareNavn[forslagsMaaltid][i]    = cursor.getString(1);
			egenVareStdGram[forslagsMaaltid][i] = cursor.getInt(2);
			egenVareBesk1[forslagsMaaltid][i]   = cursor.getString(3);
			egenVareKal1[forslagsMaaltid][i]    = cursor.getInt(4);
			egenVareBesk2[forslagsMaaltid][i]   = cursor.getString(5);
			egenVareKal2[forslagsMaaltid][i]    = cursor.getInt(6);
			egenVareBesk3[forslagsMaaltid][i]   = cursor.getString(7);
			egenVareKal3[forslagsMaaltid][i]    = cursor.getInt(8);
			i++;
		}
		// Marks the end of the list; with no rows, slot 0 becomes 0. The rows plus this marker
		// must fit in D.ANT_EGENVARE slots.
		egenVareNr[forslagsMaaltid][i] = 0;
		cursor.close();
	}
	/**
	 * The count is the index of the first 0, or -1 when the row has no 0.
	 */
	public static int antEgneVarerMaaltid(int m) {
		for (int i = 0; i < D.ANT_EGENVARE; i++)
			if (egenVareNr[m][i] == 0)
				return i;
		return -1;
	}	
	public static void hentEgenVareNaesteNr() {
		int maxVareNr = 0;
		// coalesce turns an empty table into 1, so numbering starts at 2; a maximum of 7 gives 8.
		Cursor cursor = db.rawQuery("Select coalesce(max(Nr),1) From EgenVare", null);
		if (cursor.moveToNext())
			maxVareNr = cursor.getInt(0);
		cursor.close();
		egenVareNaesteNr = maxVareNr+1;
	}
	public static String hentEgenVareNavnNr(int nr) {
		String navn = "";
		// Gives "" both when no row matches and when Navn is null.
		Cursor cursor = db.rawQuery(String.format( "Select coalesce(Navn,'') From EgenVare Where Nr = %d", nr), null);
		if (cursor.moveToNext())
			navn = cursor.getString(0);
		cursor.close();
		return navn;
	}
	/**
	 * The scan stops at the first 0, and it checks for a match before checking for 0, so vare=0
	 * returns the list length.
	 */
	public static int egenVarePos(int vare, int maaltid) {
		for (int i = 0; i < D.ANT_EGENVARE; i++)
			if (egenVareNr[maaltid][i] == vare)
				return i;
			else if (egenVareNr[maaltid][i] == 0)
				return -1;
		return -1;
	}

	
	
	/***************************** FAVORIT ************************************/
   static int [][]FavoritVare = new int[D.ANT_MAALTID][D.ANT_FAVORIT];
   /**
    * Favorites per [meal][slot], in the same layout as the EgenVare arrays.
    */
   static int [][]FavoritGram = new int[D.ANT_MAALTID][D.ANT_FAVORIT];
   static int [][]FavoritFarve = new int[D.ANT_MAALTID][D.ANT_FAVORIT];
   static int [][]FavoritKalorier = new int[D.ANT_MAALTID][D.ANT_FAVORIT];
   /**
    * Upserts the row keyed by (Maaltid, Vare). Sidst is set to today's day number, and Opret is
    * set only on insert.
    */
   public static void gemFavorit(int m, int v, int g, int f, int k) {
   	// Stays 0 when the item is appended; it is set to 10000 plus the slot when the item is already
   	// in memory.
   	Registrer.nyFavoritId = 0;
		Cursor cursor = db.rawQuery("Select Vare, Gram, Farve, Kalorier From Favorit Where Maaltid = " + m + " And Vare = " + v, null);
		if (cursor.moveToNext())
	    	db.execSQL( "Update Favorit Set Gram=" + g + ", farve=" + f + ", kalorier=" + k + ", Sidst=" + DB.idag() + " Where Maaltid = " + m + " And Vare = " + v);
		else
	    	db.execSQL( "Insert Into Favorit(Opret, Sidst, Maaltid, Vare, Gram, Farve, Kalorier) Values (" + DB.idag() + "," + DB.idag() + "," + m + "," + v + "," + g + "," + f + "," + k + ")");
		cursor.close();

	   for (int i = 0; i < D.ANT_FAVORIT; i++)
	   		if (FavoritVare[m][i] == 0)
	   			break;
	   		else if (FavoritVare[m][i] == v) {
	   			FavoritFarve[m][i] = f;
	   			FavoritKalorier[m][i] = k;
	   			FavoritGram[m][i] = g;
	   			Registrer.nyFavoritId = 10000+i;
	   			break;
	   		}
	   // Appends into the first 0 slot; when the row has no 0 slot, nothing changes in memory.
	   if (Registrer.nyFavoritId == 0)
			for (int i = 0; i < D.ANT_FAVORIT; i++)
		   		if (FavoritVare[m][i] == 0) {
		   			FavoritVare[m][i] = v;
		   			FavoritFarve[m][i] = f;
		   			FavoritKalorier[m][i] = k;
		   			FavoritGram[m][i] = g;
		   			break;
		   		}

		}
		public static int antFavoritter(int m) {
   	for (int i = 0; i < D.ANT_FAVORIT; i++) 
   		if (FavoritVare[m][i] == 0) 
   			return i;
    	return -1;
    }
    /**
     * Arrays are untouched until hentFavoritter reloads them.
     */
    public static void sletFavorit(int m, int v) {
    	db.execSQL("Delete From Favorit Where Maaltid = " + m + " And Vare = " + v);
    }

    public static void hentFavoritter(int m) {
      int i = 0;
      // The inner query keeps the 20 most recently used favorites, and the outer query orders them
      // by creation day.
      Cursor cursor = db.rawQuery("Select Vare, Gram, Farve, Kalorier From (Select Vare, Gram, Farve, Kalorier, Opret From Favorit Where Maaltid = " + m + " Order By Sidst Desc Limit 20) Order By Opret", null);
      while (cursor.moveToNext()) {
      	FavoritVare[m][i] = cursor.getInt(0);
      	FavoritGram[m][i] = cursor.getInt(1);
      	FavoritFarve[m][i] = cursor.getInt(2);
      	FavoritKalorier[m][i] = cursor.getInt(3);
      	i++;
      }
      // End marker after the last loaded favorite.
      FavoritVare[m][i] = 0;
   	cursor.close();
    }
    /**
     * Returns -1 when the end marker comes before a match.
     */
    public static int findFavoritPos(int m, int v) {
   	for (int i = 0; i < D.ANT_FAVORIT; i++) 
   		if (FavoritVare[m][i] == 0) 
   			return -1;
   		else if (FavoritVare[m][i] == v) 
   			return i;
   	return -1;
   }

	/***************************** DAGSBOG ************************************/
   static int [] DagbogVare = new int[D.ANT_DAGBOG];
   /**
    * Entries for the single date last loaded by hentDagbog; DagbogTidspunkt holds "HH:MM".
    */
   static int [] DagbogGram = new int[D.ANT_DAGBOG];
   static int [] DagbogFarve = new int[D.ANT_DAGBOG];
   static int [] DagbogKalorier = new int[D.ANT_DAGBOG];
   static String[] DagbogTidspunkt = new String[D.ANT_DAGBOG];

   public static void gemIDagbog(int v, int g, int f, int k) {
  	 // SQLite's datetime gives local "YYYY-MM-DD HH:MM:SS" text, the format that the Like and date
  	 // comparisons below rely on.
  	 db.execSQL( "Insert Into Dagbog (Dato, Vare, Gram, Farve, Kalorier) " +
    			"Values(datetime('now','localtime')," + v +"," + g + "," + f + "," + k + ")");
   }
   public static void gemIDagbogTidspunkt(int v, int g, int f, int k, Date tspunkt) {
	   // Writes the same text format as gemIDagbog, so back-dated entries sort and match alongside
	   // the others.
	   SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
  	   db.execSQL( "Insert Into Dagbog (Dato, Vare, Gram, Farve, Kalorier) " +
		  		"Values('" + sdf.format(tspunkt) + "'," + v +"," + g + "," + f + "," + k + ")");
   }
   public static void opdaterKalorierIDagbogVare(int vare, int kalorier, int gram) {
   	// Changes every row with that vare, on all dates.
   	db.execSQL(String.format("Update Dagbog Set Kalorier = %d, gram = %d Where vare = %d", kalorier, gram, vare));
   }
   public static void sletFraDagbog(Date DagsDato, int slet) {
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	  	// slet is a zero-based position in the same (Dato, rowid) order hentDagbog uses, so slot
	  	// indexes match; slet=2 skips two rows and deletes the third.
	  	db.execSQL( "Delete From Dagbog Where rowid = (Select rowid From Dagbog Where Dato Like '" + sdf.format(DagsDato) + "%' order by dato, rowid Limit " + slet + ", 1)");
	}
   public static int getKalorierIdag() {
      // date() yields "YYYY-MM-DD", and today's longer date-time strings sort after it, so only
      // rows from today or later count. total gives 0.0 for no rows.
      Cursor cursor = db.rawQuery("Select total(Kalorier) From Dagbog Where Dato > date('now', 'localtime')", null);
      cursor.moveToFirst();
      int k = cursor.getInt(0);
   	cursor.close();
   	return  k;
   }
   public static void hentDagbog(Date DagsDato) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		// Lets this load work even when init has not run.
		if (db == null) {
			openHelper = new OpenHelper(Registrer.appContext);
			db = openHelper.getWritableDatabase();
		}
      int i = 0;
      Cursor cursor = db.rawQuery("Select Vare, Gram, Farve, Kalorier, strftime('%H:%M',Dato) From Dagbog Where Dato Like '" + sdf.format(DagsDato) + "%' Order By Dato, rowid" , null);
      while (cursor.moveToNext()) {
         DagbogVare[i]      = cursor.getInt(0);
         DagbogGram[i]      = cursor.getInt(1);
         DagbogFarve[i]     = cursor.getInt(2);
         DagbogKalorier[i]  = cursor.getInt(3);
         DagbogTidspunkt[i] = cursor.getString(4);
         i++;
      }
      DagbogVare[i] = 0;
   	cursor.close();
   }
   public static int sidstSpist() {
	   int sidst = 0;
        // Takes the row inserted last today by rowid, not the latest time. The result is minutes
        // since midnight, e.g. 13:45 gives 60*13+45=825, or 0 when there is no row today.
        Cursor cursor = db.rawQuery("Select strftime('%H',Dato), strftime('%M',Dato) From Dagbog Where Dato > date('now', 'localtime') Order by rowid Desc Limit 1" , null);
		if (cursor.moveToFirst())
			sidst = ((60*Integer.parseInt(cursor.getString(0))) + (Integer.parseInt(cursor.getString(1))));
		cursor.close();
		return sidst;
	}
   /**
    * Sums the loaded day up to the end marker; it does not query the table.
    */
   public static int getDagbogKalorierIalt() {
      int k = 0;
      for (int i = 0; DagbogVare[i] != 0; i++)
         k += DagbogKalorier[i];
      return k;
   }

   /***************************** VAEGT ************************************/
	static long []VaegtDato  = new long[D.ANT_VAEGT];
	/**
	 * Weight points in date order; a VaegtDato of 0 ends the list.
	 */
	static float []VaegtTal  = new float[D.ANT_VAEGT];
	public static void gemVaegt(float vaegt) {
		// Deleting first keeps at most one weight per day number.
		db.execSQL(String.format( "Delete From Vaegt Where Dato = %d", idag()));
		// "%3.1f" uses the default locale, so a comma decimal separator becomes a dot for SQL,
		// e.g. 72.46 gives "72,5" and then "72.5".
		db.execSQL(String.format( "Insert Into Vaegt(Dato, Vaegt) Values (%d, %s)", idag(), String.format("%3.1f", vaegt).replace(",", ".")));
	}
	public static void hentVaegt() {
		int i = 0;
		// Keeps days strictly after today-365.
		long startDato = idag() - 365;
		Cursor cursor = db.rawQuery(String.format( "Select Dato, Vaegt From Vaegt Where Dato > %d Order by dato", startDato), null);
		while (cursor.moveToNext()) {
			VaegtDato[i] = cursor.getLong(0);
			VaegtTal[i]  = cursor.getFloat(1);
			i++;
		}
		// With no stored weights, one point for today is built from Pref.vaegt so the list is
		// never empty.
		if (i == 0) {
			VaegtDato[i] = idag();
			VaegtTal[i] = Pref.vaegt;
			i++;
		}
		VaegtDato[i] = 0;
		VaegtTal[i] = 0;
		cursor.close();
	}

	/***************************** UTILITY ************************************/

	public static long idag() {

		// Whole days since the epoch based on UTC milliseconds; the number changes at UTC
		// midnight, not at local midnight.
		return System.currentTimeMillis()/(1000*60*60*24);
	}

	/**
	 * onCreate builds all tables for a new database; onUpgrade creates only EgenVare, whatever
	 * oldVersion is.
	 */
	private static class OpenHelper extends SQLiteOpenHelper {
		OpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("Create Table Favorit (Opret, Sidst, Maaltid integer, Vare integer, Gram integer, Farve integer, Kalorier integer)");
			db.execSQL("Create Table Kombo (Vare integer, VareAdd integer)");
			db.execSQL("Create Table Dagbog (Dato, Vare integer, Gram integer, Farve integer, Kalorier integer)");
			db.execSQL("Create Table Vaegt (Dato, Vaegt real)");

			db.execSQL("CREATE TABLE EgenVare(Nr INTEGER, Maaltid INTEGER, Navn TEXT, StdGram INTEGER, Besk1 TEXT, Kal1 INTEGER, Besk2 TEXT, Kal2 INTEGER, Besk3 TEXT, Kal3 INTEGER)");
		
		}
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("CREATE TABLE EgenVare(Nr INTEGER, Maaltid INTEGER, Navn TEXT, StdGram INTEGER, Besk1 TEXT, Kal1 INTEGER, Besk2 TEXT, Kal2 INTEGER, Besk3 TEXT, Kal3 INTEGER)");
		}
	}
}
