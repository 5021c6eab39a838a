/*
 * Camera screen that reads one barcode and saves the matching delegate as a business-card contact.
 * onResume builds a BarcodeDetector and a CameraSource and attaches a surface callback. That
 * callback starts the camera once the surface exists, or asks for camera permission, and
 * onRequestPermissionsResult then starts it. The first detection is handled on the UI thread. The
 * value is looked up as a username in the local database, and a match is stored in Realm as a
 * MyBusinessCardProfileRealm. The activity finishes after the lookup whether or not a match was
 * found. onPause releases the camera.
 */
package com.melrimex.allergan.ui.BCFragment;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.melrimex.allergan.R;
import com.melrimex.allergan.helper.DatabaseHelper;
import com.melrimex.allergan.models.Realm.MyBusinessCardProfileRealm;

import io.realm.Realm;

import java.io.IOException;

public class ScannedBarcodeActivity extends AppCompatActivity {

    SurfaceView surfaceView;
    private CameraSource cameraSource;
    private BarcodeDetector barcodeDetector;
    /**
     * Request code that onRequestPermissionsResult matches to know the answer belongs to the
     * camera request.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    /**
     * Holds the most recently decoded barcode text.
     */
    String intentData = "";
    TextView txtBarcodeValue;
    SharedPreferences settings;
    private SurfaceHolder.Callback surfaceCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode);
        txtBarcodeValue = findViewById(R.id.txtBarcodeValue);
        settings = getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        txtBarcodeValue.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        surfaceView = findViewById(R.id.surfaceView);
    }

    /**
     * Called on every onResume, because onPause releases the previous camera source, so fresh
     * detector and camera objects are needed each time.
     */
    private void initialiseDetectorsAndSources() {

        // ALL_FORMATS lets any barcode type through, not only QR codes.
        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

        // Removes the callback from the previous resume before adding a new one. Otherwise each
        // resume would stack another callback on the same holder, driving camera sources that were
        // already released.
        if (surfaceCallback != null) {
            surfaceView.getHolder().removeCallback(surfaceCallback);
        }
        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // If permission is already granted, the preview starts right away. Otherwise
                    // the camera is started later in onRequestPermissionsResult.
                    if (ActivityCompat.checkSelfPermission(ScannedBarcodeActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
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
                // Only stops the preview here; releasing the camera happens in onPause.
                cameraSource.stop();
            }
        };
        surfaceView.getHolder().addCallback(surfaceCallback);


        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                if (barcodes.size() != 0) {
                    txtBarcodeValue.post(new Runnable() {
                        @Override
                        public void run() {
                            // The scanned QR code holds the other delegate's username
                            intentData = barcodes.valueAt(0).displayValue;
                            DatabaseHelper myDbHelper = new DatabaseHelper(ScannedBarcodeActivity.this, settings.getString("dataPath", "none"));
                            myDbHelper.openDataBase();
                            // sqlEscapeString wraps the scanned text in single quotes and doubles
                            // any quote inside it, e.g. O'Neil becomes 'O''Neil', so the value is
                            // matched as one literal.
                            String sqlQuery = "SELECT DISTINCT b.*, e.display_name, e.description, d.role_id FROM users b INNER JOIN role_user d ON b.id= d.user_id INNER JOIN roles e ON e.id = d.role_id  WHERE b.username = " + DatabaseUtils.sqlEscapeString(intentData) + ";";
                            String[][] c = myDbHelper.getUsers(sqlQuery);
                            myDbHelper.close();
                            // A username with no matching row closes the scanner without saving
                            // anything.
                            if (c.length == 0) {
                                finish();
                                return;
                            }

                            Realm realm = Realm.getDefaultInstance();
                            try {
                                realm.beginTransaction();
                                // The stored record takes the user id from column 0, column 7 of
                                // the first row and the scanned username, with "" and two zeros
                                // for the other fields. NavigationBCFragment later reads these
                                // records by profile id.
                                realm.insertOrUpdate(new MyBusinessCardProfileRealm(Integer.parseInt(c[0][0]),c[0][7], intentData, "", 0, 0));
                                realm.commitTransaction();
                            } finally {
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
        // Frees the camera whenever the activity leaves the foreground; onResume builds a new
        // source.
        cameraSource.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initialiseDetectorsAndSources();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION: {
                // On grant, the camera starts on the existing surface. On denial, a toast is shown
                // and the preview stays blank.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            cameraSource.start(surfaceView.getHolder());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Permission Denied!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
