/*
 * Shows a camera's live preview on a SurfaceView, driven by the surface callbacks that attach,
 * restart and finally release the camera.
 */
package elveVel.sa;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Viser kameraets preview i NyVareFoto.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

	private final Camera camera;

	public CameraPreview(Context context, Camera camera) {
		super(context);
		this.camera = camera;
		// Registers this view so the surface lifecycle calls below reach it.
		getHolder().addCallback(this);
	}

	public void surfaceCreated(SurfaceHolder holder) {
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		// The preview is stopped before it is reattached to the changed surface.
		camera.stopPreview();
		surfaceCreated(holder);
	}

	// Kameraet frigives, når billedet er væk
	public void surfaceDestroyed(SurfaceHolder holder) {
		camera.stopPreview();
		camera.release();
	}
}
