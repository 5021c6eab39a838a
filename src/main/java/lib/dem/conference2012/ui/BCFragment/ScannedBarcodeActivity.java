/*
 * Scans a barcode with the camera and stores the profile of the matching user in Realm. onResume
 * builds a new BarcodeDetector and CameraSource each time, and onPause releases the source. The
 * camera starts either in onResume or from the surface callback once the preview surface exists.
 * When a detection batch holds any barcode, work moves to the UI thread. There the first barcode's
 * text is looked up as a username in the SQLite data through DatabaseHelper, a matching row is
 * written to Realm as a MyBusinessCardProfileRealm, and the activity finishes.
 */
package lib.dem.conference2012.ui.BCFragment;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import io.realm.Realm;

import java.io.IOException;

import lib.dem.conference2012.R;
import lib.dem.conference2012.helper.DatabaseHelper;
import lib.dem.conference2012.models.Realm.MyBusinessCardProfileRealm;

public class ScannedBarcodeActivity extends AppCompatActivity {

    SharedPreferences settings;
    SurfaceView surfaceView;
    TextView txtBarcodeValue;
    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;
    /**
     * Request code passed to requestPermissions, so that a permission result callback can tell
     * this camera request apart from others.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    String intentData = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode);
        // The "releaseInfo" preferences also supply the data path that the lookup after a scan
        // uses.
        settings = getSharedPreferences("releaseInfo", 0);
        txtBarcodeValue = (TextView) findViewById(R.id.txtBarcodeValue);
        // The primary colour resource is used only when the "mainColor" key is missing;
        // Color.parseColor throws IllegalArgumentException if the stored string is not a colour it
        // can parse.
        txtBarcodeValue.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
    }

    private void initialiseDetectorsAndSources() {

        // ALL_FORMATS lets the detector report any barcode type it supports, not just one
        // symbology.
        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // Without the camera permission the camera is not started here; the permission
                    // is requested instead.
                    if (ActivityCompat.checkSelfPermission(ScannedBarcodeActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        ActivityCompat.requestPermissions(ScannedBarcodeActivity.this, new
                                String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the preview when the surface goes away, so the camera does not keep
                // drawing to a surface that no longer exists.
                cameraSource.stop();
            }
        });


        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // This runs on the detector's thread, so the views and the database are touched
                // only inside the posted Runnable.
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                if (barcodes.size() != 0) {
                    txtBarcodeValue.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first barcode in the batch is used; displayValue is its
                            // readable text.
                            intentData = barcodes.valueAt(0).displayValue;
                            DatabaseHelper db = new DatabaseHelper(ScannedBarcodeActivity.this, settings.getString("dataPath", "none"));
                            db.openDataBase();
                            // The scanned value is quoted and escaped so it cannot alter the query
                            String[][] checklist = db.getUsers("SELECT DISTINCT b.*, e.display_name, e.description, d.role_id FROM users b INNER JOIN role_user d ON b.id= d.user_id INNER JOIN roles e ON e.id = d.role_id  WHERE b.username = '" + String.valueOf(intentData).replace("'", "''") + "';");
                            db.close();
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                realm.beginTransaction();
                                // With no matching user the transaction commits with nothing
                                // written, and the activity still finishes.
                                if (checklist.length > 0) {
                                    // Column 0 of the first row is parsed as the integer id, and
                                    // throws NumberFormatException if it is not numeric; the
                                    // eighth column and the scanned text go into the profile.
                                    realm.insertOrUpdate(new MyBusinessCardProfileRealm(Integer.parseInt(checklist[0][0]), checklist[0][7], intentData, "", 0, 0));
                                }
                                realm.commitTransaction();

                            } finally {
                                // The finally block closes the Realm instance even if the insert
                                // throws, and the log line runs in both cases.
                                realm.close();
                                Log.e("Constraints", "run: myagenda prepopulated finished");
                            }
                            finish();
                        }
                    });

                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // release frees the camera; onResume builds a new source, so the released one is never
        // started again.
        cameraSource.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detector and source are rebuilt here because onPause released the previous ones.
        initialiseDetectorsAndSources();
        // Adding the callback to a surface that already exists does not fire surfaceCreated, so in
        // that case the camera is started here; otherwise surfaceCreated starts it later.
        if (surfaceView.getHolder().getSurface().isValid() && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraSource.start(surfaceView.getHolder());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
