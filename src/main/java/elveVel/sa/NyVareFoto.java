/*
 * Takes the photo for a new item with the android.hardware.Camera API. On the first resume after
 * NyVare resets harVistKamera, it checks the camera feature and permission, opens the camera,
 * picks picture and preview sizes, and builds a preview with a title bar, a footer and a
 * take-picture button. The picture callback rotates the image, crops it to a square, saves it as a
 * JPEG under Calc.egenVareFileName, sets harTagetBillede and finishes. NyVare reads that flag when
 * it resumes. The camera and the chosen picture size are static fields shared between onResume and
 * the callback.
 */
package elveVel.sa;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class NyVareFoto extends Activity {

	/**
	 * Set once setup has been attempted, or the permission refused, so later resumes do not
	 * rebuild the preview.
	 */
	public static boolean harVistKamera;
	public static boolean harTagetBillede;
	private static Camera cam;
	private static Camera.Size picSize;
	private static CameraPreview camPreview;
	public static final int MEDIA_TYPE_IMAGE = 1;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nyvarefoto);
    }

	@Override
	public void onResume() {
		super.onResume();
		if (!harVistKamera) {
	    	if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
				try { 	
					// Without permission it asks with request code 50 and returns before
					// harVistKamera is set; onRequestPermissionsResult continues from there.
					if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA)
							!= PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(this,
								new String[]{Manifest.permission.CAMERA},
								50); return;
					}
					cam = Camera.open();
					Camera.Parameters camParams = cam.getParameters();
					// Below SDK 8 portrait is requested through a parameter; otherwise the display
					// is rotated 90 degrees.
					if (Build.VERSION.SDK_INT<8) {
						camParams.set("orientation", "portrait");
					}
					else {
						cam.setDisplayOrientation(90);
					}
					List<Camera.Size> picSizes = camParams.getSupportedPictureSizes();
					picSize = null;
					// Keeps the widest landscape size that is at most 640 wide. From 1280x720,
					// 640x480 and 320x240 it picks 640x480; if none fits, it takes the first
					// listed size.
					for (Camera.Size size : picSizes) {
						boolean isLandscape = size.width>=size.height;
						boolean isHighRes = picSize==null || size.width>picSize.width;
						boolean isLowerRes = size.width<=640;
						if (isLandscape && isLowerRes && isHighRes) picSize = size;
					}
					if (picSize==null) picSize = picSizes.get(0);
					camParams.setPictureSize(picSize.width, picSize.height);
					List<Camera.Size> previewSizes = camParams.getSupportedPreviewSizes();
					Camera.Size previewSize = null;
					// Same selection for the preview, limited by the screen width instead of 640.
					for (Camera.Size size : previewSizes) {
						boolean isLandscape = size.width>=size.height;
						boolean isHighRes = previewSize==null || size.width>previewSize.width;
						boolean isLowerRes = size.width<=Registrer.screenWidth;
						if (isLandscape && isLowerRes && isHighRes) previewSize = size;
					}
					if (previewSize==null) previewSize = previewSizes.get(0);
					camParams.setPreviewSize(previewSize.width, previewSize.height);
					cam.setParameters(camParams);
					camPreview = new CameraPreview(NyVareFoto.this, cam);
					// The preview is shown rotated, so its height is the screen width times
					// width/height. A 640x480 preview on a screen 720 wide gives 960.
					float aspectRatio = (float)previewSize.width/previewSize.height;
					camPreview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(Registrer.screenWidth*aspectRatio)));
					FrameLayout frameLayout = findViewById(R.id.flFoto);
					frameLayout.addView(camPreview);
					// højde af felterne over og under kamerabilledet
					double diffHeight = (Registrer.screenHeight-Registrer.screenWidth)/2d/Registrer.dipFaktor;
					int h = (int)diffHeight-44;
					TextView title = new TextView(NyVareFoto.this);
					title.setText(getString(R.string.Opret_ny_vare));
					title.setTextSize(22f);
					title.setTextColor(getResources().getColor(R.color.black));
					title.setBackgroundColor(getResources().getColor(R.color.white));
					title.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
					title.setGravity(Gravity.CENTER_HORIZONTAL);
					title.setPadding(0, 12, 0, 0);
					frameLayout.addView(title);
					TextView footer = new TextView(NyVareFoto.this);
					footer.setBackgroundColor(getResources().getColor(R.color.white));
					footer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, h, Gravity.BOTTOM));
					frameLayout.addView(footer);
					Button btnTagFoto = new MaterialButton(NyVareFoto.this);
					btnTagFoto.setText(getString(R.string.Tag_billede));
					btnTagFoto.setTextSize(18f);
					btnTagFoto.setPadding(20, 16, 20, 16);
                    btnTagFoto.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
					frameLayout.addView(btnTagFoto);
					btnTagFoto.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Camera.PictureCallback picture = new Camera.PictureCallback() {
								public void onPictureTaken(byte[] data, Camera camera) {
									Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length);
									Matrix matrix = new Matrix();
									matrix.postRotate(90);
									// Crops a square with side picSize.height from the horizontal
									// centre. For 640x480 it starts at x=80 and takes 480x480,
									// rotated 90 degrees.
									image = Bitmap.createBitmap(image,(picSize.width-picSize.height)/2,0,picSize.height,picSize.height,matrix,true);
									FileOutputStream fos;
									try {
										fos = getBaseContext().openFileOutput(Calc.egenVareFileName(), Context.MODE_PRIVATE);
										image.compress(Bitmap.CompressFormat.JPEG, 90, fos);
										fos.close();
										image.recycle();
										// harTagetBillede is set only if the file exists after
										// writing.
										if (getBaseContext().getFileStreamPath(Calc.egenVareFileName()).exists()) harTagetBillede = true;
									} catch (IOException e) {
										e.printStackTrace();
									}
									// Finishes whether or not saving worked; NyVare then decides
									// from harTagetBillede.
									finish();
								}
							};
							// Only the JPEG callback is given; the shutter and raw callbacks are
							// null.
							cam.takePicture(null, null, picture);
						}
					});
				} catch(Exception ex){
					// On any setup failure the camera is released and an alert shown.
					// harVistKamera is still set below, so NyVare sees no photo when it resumes.
					if (cam!=null) {
						cam.release();
						cam = null;
					}
					Util.alert(this,getString(R.string.Fejl_ved_åbning_af_kamera) + ex.getMessage());
				} 
				
			}
			harVistKamera=true;
		}
	}
	
	 @Override
	 public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	     if (grantResults.length > 0
	        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	            // Permission is granted. Continue the action or workflow
		 onResume();
	     }
	     else harVistKamera = true;
	 }

}
