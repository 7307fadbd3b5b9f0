/*
 * Robolectric shadow of android.hardware.Camera for the NyVare tests. getParameters adds fixed
 * picture and preview size lists and records the last shadow in sidste. takePicture passes the
 * static jpeg bytes directly to the picture callback; the shutter and raw callbacks are never
 * called.
 */
package elveVel.sa;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/** Testenes kamera: Robolectrics kamera med billedstørrelser, og som tager billedet 'jpeg'. */
@Implements(Camera.class)
public class Kamera extends ShadowCamera {

	/**
	 * Set by a test before it takes a picture.
	 */
	static byte[] jpeg;
	static Kamera sidste;
	@RealObject Camera kamera;

	@Implementation
	protected Camera.Parameters getParameters() {
		sidste = this;
		Camera.Parameters p = super.getParameters();
		p.set("picture-size-values", "1280x960,640x480,320x240");
		p.set("preview-size-values", "640x480,320x240");
		return p;
	}

	@Implementation
	protected void takePicture(Camera.ShutterCallback lukker, Camera.PictureCallback raa, Camera.PictureCallback billede) {
		billede.onPictureTaken(jpeg, kamera);
	}
}
