/*
 * Robolectric tests of creating an own item. The path runs from the main screen's "Ny vare" button
 * to NyVareFoto, which shows the camera preview and saves the photo, then back to NyVare to enter
 * name, grams and calories before saving or sending. The Kamera shadow supplies the photo, and the
 * camera feature and permission are set through Robolectric shadows. A local ElveVelServer, found
 * through the elveVel.server system property, stores the sent pictures in a temporary folder. The
 * last test checks DB's rules for own items directly.
 */
package elveVel.sa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.SurfaceHolder;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Kamera.class)
public class NyVareTest {

	/**
	 * Controller of the latest NyVare; pause and resume bring it back after NyVareFoto finishes.
	 */
	ActivityController<NyVare> nyVare;
	ElveVelServer server;
	@Rule public TemporaryFolder mappe = new TemporaryFolder();

	@After
	public void stopServer() {
		System.clearProperty("elveVel.server");
		if (server != null) server.stop();
	}

	// Fra hovedskærmens "Ny vare" til kameraet, med kameraet og tilladelsen sat som på en telefon
	NyVareFoto tilKamera(Registrer r) {
		// Feature and permission must both be present for NyVareFoto to show a preview without
		// asking.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		Bruger.tryk(r, "Ny vare");
		// Built from the intent Registrer started, so the controller can be resumed later.
		nyVare = Robolectric.buildActivity(NyVare.class, shadowOf(r).getNextStartedActivity()).setup();
		return Bruger.aaben(nyVare.get(), NyVareFoto.class);
	}

	/**
	 * JPEG bytes of a blank bitmap of width b and height h.
	 */
	static byte[] jpeg(int b, int h) {
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		Bitmap.createBitmap(b, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, bs);
		return bs.toByteArray();
	}

	// billede, navn, gram og kalorier, gem; hovedskærmen viser varen med billedet, og den står i dagbogen
	@Test
	public void nyVareMedBillede() {
		Registrer r = Bruger.start(true);
		NyVareFoto foto = tilKamera(r);
		FrameLayout fl = foto.findViewById(R.id.flFoto);
		CameraPreview preview = (CameraPreview) fl.getChildAt(0);
		SurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
		// Surface callbacks are fired by hand; the preview starts on surfaceCreated.
		for (SurfaceHolder.Callback cb : ((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks()) cb.surfaceCreated(holder);
		assertTrue(Kamera.sidste.isPreviewing());
		assertTrue(Bruger.views(fl, Button.class).get(0).getText().toString().equals("Tag billede"));

		// A 640×480 photo; the saved file is checked below to be 480×480.
		Kamera.jpeg = jpeg(640, 480);
		// Number the next own item will get; the photo file ev<number>.jpg is named from it.
		int nr = DB.egenVareNaesteNr;
		Bruger.tryk(foto, "Tag billede");
		assertTrue(foto.isFinishing());
		// Destroying the surface must release the camera.
		for (SurfaceHolder.Callback cb : ((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks()) cb.surfaceDestroyed(holder);
		assertTrue(Kamera.sidste.isReleased());
		File fil = foto.getFileStreamPath("ev" + nr + ".jpg");
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(fil.getPath(), o);
		assertEquals(480, o.outWidth);
		assertEquals(480, o.outHeight);

		// Resuming NyVare makes it pick up the saved photo.
		nyVare.pause().resume();
		NyVare nv = nyVare.get();
		assertNotNull(((BitmapDrawable) ((ImageView) nv.findViewById(R.id.nyVareBillede)).getDrawable()).getBitmap());
		((EditText) nv.findViewById(R.id.nyVareNavn)).setText("Mormors gryde");
		Bruger.klik(nv, R.id.nyVareGram);
		Bruger.indtast( "");                       // tomt felt: intet ændres
		assertEquals("100 gram", Bruger.tekst(nv, R.id.nyVareGram));
		Bruger.klik(nv, R.id.nyVareGram);
		// 300 g and 450 kcal, entered through the gram dialog.
		Bruger.indtast( "300");
		Bruger.klik(nv, R.id.nyVareKalorier);
		Bruger.indtast( "450");
		assertEquals("450 kalorier", Bruger.tekst(nv, R.id.nyVareKalorier));
		Bruger.klik(nv, R.id.btnGemVare);
		assertTrue(nv.isFinishing());

		// Saving also writes a diary entry for today with the entered grams and calories.
		DB.hentDagbog(new Date());
		assertEquals(20000 + nr, DB.DagbogVare[0]);
		assertEquals(300, DB.DagbogGram[0]);
		assertEquals(450, DB.DagbogKalorier[0]);
		r = Bruger.tilbage();
		// The first own item of the current meal has view id 20000.
		VareBillede b = r.findViewById(20000);
		assertEquals("Mormors gryde", DB.egenVareNavn[Registrer.aktMaaltid][0]);
		assertEquals(300, DB.egenVareStdGram[Registrer.aktMaaltid][0]);
		assertNotNull(((BitmapDrawable) b.getDrawable()).getBitmap());
		assertEquals(450, r.kalstat.spistPaaDagen);

		tilKamera(r);                                     // næste nye vare starter igen med kameraet
	}

	// uden billede lukker NyVare; kameraets tilladelse, der gives, fører videre til preview, og en nægtet spørges ikke om igen
	@Test
	public void udenBilledeOgTilladelse() {
		Registrer r = Bruger.start(true);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		Bruger.tryk(r, "Ny vare");
		nyVare = Robolectric.buildActivity(NyVare.class, shadowOf(r).getNextStartedActivity()).setup();
		NyVareFoto foto = Bruger.aaben(nyVare.get(), NyVareFoto.class);
		// Without permission, NyVareFoto asks for the camera and shows no preview.
		assertEquals(Manifest.permission.CAMERA, shadowOf(foto).getLastRequestedPermission().requestedPermissions[0]);
		assertEquals(0, ((FrameLayout) foto.findViewById(R.id.flFoto)).getChildCount());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		// A grant arriving for request code 50 creates the preview.
		foto.onRequestPermissionsResult(50, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
		assertTrue(((FrameLayout) foto.findViewById(R.id.flFoto)).getChildAt(0) instanceof CameraPreview);

		// Leaving the photo screen without a picture makes NyVare finish when it resumes.
		foto.finish();                              // tilbage uden billede
		nyVare.pause().resume();
		assertTrue(nyVare.get().isFinishing());

		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
		Bruger.tryk(r, "Ny vare");
		NyVare nv = Bruger.aaben(r, NyVare.class);
		ActivityController<NyVareFoto> naegtet = Robolectric.buildActivity(NyVareFoto.class, shadowOf(nv).getNextStartedActivity()).setup();
		Object spurgt = shadowOf(naegtet.get()).getLastRequestedPermission();
		naegtet.get().onRequestPermissionsResult(50, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
		naegtet.pause().resume();                   // nægtet: der spørges ikke igen ved hver genoptagelse
		// assertSame: the last request object is unchanged, so no new request was made.
		assertSame(spurgt, shadowOf(naegtet.get()).getLastRequestedPermission());
	}

	// "Send" kræver Guld; betalt gemmes varen og sendes: uden server vises fejlen, ElveVel-serverens stand-in modtager billedet
	@Test
	public void sendVare() throws Exception {
		Registrer r = Bruger.start(true);
		NyVareFoto foto = tilKamera(r);
		Kamera.jpeg = jpeg(640, 480);
		Bruger.tryk(foto, "Tag billede");
		nyVare.pause().resume();
		NyVare nv = nyVare.get();
		((EditText) nv.findViewById(R.id.nyVareNavn)).setText("Suppe");
		// Not paid: a dialog explains that sending needs the subscription, and NyVare stays open.
		Bruger.klik(nv, R.id.btnSendVare);
		AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(nv.getString(R.string.Med_Guld_abonnement_sende_billeder), shadowOf(a).getMessage().toString());
		assertFalse(nv.isFinishing());
		a.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Bruger.vent();

		Pref.betalt = true;
		// Paid but no server address set: the item is still saved and NyVare finishes, but an
		// error is shown and the pending list stays ";".
		Bruger.klik(nv, R.id.btnSendVare);
		assertTrue(nv.isFinishing());
		a = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(a).getMessage().toString().startsWith(nv.getString(R.string.Fejl_Ved_Forbindelse_Til_ElveVel_Server)));
		assertEquals(";", Pref.varerTilBeregning);
		DB.hentEgneVarerMaaltid(Registrer.aktMaaltid);
		assertEquals("Suppe", DB.egenVareNavn[Registrer.aktMaaltid][0]);

		// Port 0 lets the server pick a free port; received pictures go to the temporary folder.
		server = new ElveVelServer(0, mappe.getRoot());
		System.setProperty("elveVel.server", server.adresse());
		Bruger.tryk(tilKamera(Bruger.tilbage()), "Tag billede");
		nyVare.pause().resume();
		nv = nyVare.get();
		((EditText) nv.findViewById(R.id.nyVareNavn)).setText("Gryderet");
		int nr = DB.egenVareNaesteNr;
		Bruger.klik(nv, R.id.btnSendVare);
		assertEquals(nv.getString(R.string.Billede_sendt_til_kalorieberegning), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The sent item's number is added to the pending list between semicolons.
		assertEquals(";" + nr + ";", Pref.varerTilBeregning);
		// The server stores the same bytes as the local file, under the user name, a dash and the
		// item number.
		assertArrayEquals(Files.readAllBytes(nv.getFileStreamPath("ev" + nr + ".jpg").toPath()),
				Files.readAllBytes(new File(mappe.getRoot(), Calc.brugerNavn() + "-" + nr + ".jpg").toPath()));

		// A wrong path makes the server answer 404.
		System.setProperty("elveVel.server", server.adresse() + "/forkert");    // serveren svarer 404: fejlen vises
		Bruger.tryk(tilKamera(Bruger.tilbage()), "Tag billede");
		nyVare.pause().resume();
		((EditText) nyVare.get().findViewById(R.id.nyVareNavn)).setText("Pasta");
		Bruger.klik(nyVare.get(), R.id.btnSendVare);
		// The status code follows the error message, and the pending list keeps only the earlier
		// item.
		assertEquals(nv.getString(R.string.Fejl_Ved_Forbindelse_Til_ElveVel_Server) + "404", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(";" + nr + ";", Pref.varerTilBeregning);
	}

	// Regler: egne varer pr. måltid, næste nummer, opdatering med kalorier pr. 100 g af den nye gram-mængde, sletning og billedfilens navn
	@Test
	public void egneVarer() {
		Bruger.start(true);
		// Own-item numbers start at egenVareNaesteNr and go up by one for each item added,
		// whatever the meal.
		int foerste = DB.egenVareNaesteNr;
		assertEquals("ev" + foerste + ".jpg", Calc.egenVareFileName());
		assertEquals(foerste, DB.tilfoejEgenVareMaaltid(2, "Lasagne", 400, "", 0, "Lasagne", 600, "", 0));
		assertEquals(foerste + 1, DB.tilfoejEgenVareMaaltid(2, "Suppe", 300, "", 0, "Suppe", 150, "", 0));
		DB.tilfoejEgenVareMaaltid(3, "Kage", 80, "", 0, "Kage", 320, "", 0);
		DB.hentEgneVarerMaaltid(2);
		assertEquals(2, DB.antEgneVarerMaaltid(2));
		// Positions are within meal 2's loaded list; Kage is in meal 3, so its number gives -1
		// here.
		assertEquals(1, DB.egenVarePos(foerste + 1, 2));
		assertEquals(-1, DB.egenVarePos(foerste + 2, 2));

		// Calories are per 100 g of the given grams: 120 × 400 / 100 = 480 and 160 × 4 = 640.
		assertEquals(foerste, DB.opdaterEgenVareNr(foerste, "Lasagne", "Let", 120, "Alm.", 160, "Fed", 200, 400));
		DB.hentEgneVarerMaaltid(2);
		assertEquals(480, DB.egenVareKal1[2][0]);            // 120 kcal pr. 100 g af 400 g
		assertEquals(640, DB.egenVareKal2[2][0]);
		assertEquals("Fed", DB.egenVareBesk3[2][0]);
		// With 500 g, 50 kcal per 100 g becomes 250.
		DB.opdaterEgenVareNr(foerste + 1, "Suppe", "", 0, "Suppe", 50, "", 0, 500);
		DB.hentEgneVarerMaaltid(2);
		assertEquals(250, DB.egenVareKal2[2][1]);            // 50 kcal pr. 100 g af de nye 500 g

		// Deleting Lasagne moves Suppe to position 0.
		DB.sletEgenVareNr(foerste);
		DB.hentEgneVarerMaaltid(2);
		assertEquals(1, DB.antEgneVarerMaaltid(2));
		assertEquals("Suppe", DB.egenVareNavn[2][0]);
		// After a fresh init the next number is still foerste + 3, so a deleted number is not
		// given out again.
		DB.init(RuntimeEnvironment.getApplication());
		assertEquals(foerste + 3, DB.egenVareNaesteNr);
	}
}
