/*
 * Scans barcodes from the camera preview and, on a reading, looks the decoded text up as a
 * username in a local SQL database, then saves that user as a business-card profile in Realm and
 * closes. onResume rebuilds the detector, camera source and surface callback each time, and
 * onPause releases the camera source, so the two must stay paired. The camera starts from
 * surfaceCreated, or directly when the surface is already valid. If permission is missing,
 * surfaceCreated requests it. Detections reach the processor off the main thread and are handed to
 * the UI thread by posting to the text view.
 */
package com.veltetec.conference2020.ui.BCFragment;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.helper.DatabaseHelper;
import com.veltetec.conference2020.models.Realm.MyBusinessCardProfileRealm;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import io.realm.Realm;

import java.io.IOException;

public class ScannedBarcodeActivity extends AppCompatActivity {

    /**
     * Request code sent with the camera permission request.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    SurfaceView surfaceView;
    private CameraSource cameraSource;
    private BarcodeDetector barcodeDetector;
    private SurfaceHolder.Callback surfaceCallback;
    TextView txtBarcodeValue;
    /**
     * Holds the display value of the first barcode in the latest detection. It is written only
     * inside the runnable posted to the UI thread.
     */
    String intentData = "";
    SharedPreferences settings;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode);
        settings = getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        txtBarcodeValue = findViewById(R.id.txtBarcodeValue);
        // The text colour comes from the stored "mainColor" preference, or from the primary colour
        // resource string when none is stored. Color.parseColor throws IllegalArgumentException
        // for a string it cannot parse.
        txtBarcodeValue.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        surfaceView = findViewById(R.id.surfaceView);

    }

    /**
     * Runs on every resume and builds new detector and camera objects, because onPause released
     * the previous camera source.
     */
    private void initialiseDetectorsAndSources() {

        // ALL_FORMATS lets the detector accept every symbology it supports.
        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        // 1920x1080 is only a requested preview size, and the device may deliver another one.
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

        // Removing the callback from an earlier resume keeps the holder from collecting several
        // callbacks. Each of those would start or stop a different, already released camera
        // source.
        if (surfaceCallback != null) {
            surfaceView.getHolder().removeCallback(surfaceCallback);
        }
        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                try {
                    // Permission is checked each time the surface appears. Without it, a request
                    // is made and the camera stays off for this pass.
                    if (ActivityCompat.checkSelfPermission(ScannedBarcodeActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        ActivityCompat.requestPermissions(ScannedBarcodeActivity.this, new
                                String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Only stops the camera when the surface goes away. Releasing it is left to
                // onPause.
                cameraSource.stop();
            }
        };
        surfaceView.getHolder().addCallback(surfaceCallback);

        // If the surface survived the pause, surfaceCreated will not fire again, so start here.
        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()
                && ActivityCompat.checkSelfPermission(ScannedBarcodeActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraSource.start(surfaceView.getHolder());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // receiveDetections is called on the detector's processing thread, so view and database
        // work is posted to the UI thread below.
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // Frames with no barcode are ignored. When several are found, only the one at
                // index 0 is used.
                if (barcodes.size() != 0) {

                    // Each frame with a barcode posts its own runnable, so several can queue
                    // before finish takes effect, and each repeats the lookup and the save.
                    txtBarcodeValue.post(new Runnable() {
                        @Override
                        public void run() {
                            intentData = barcodes.valueAt(0).displayValue;

                            DatabaseHelper db = new DatabaseHelper(ScannedBarcodeActivity.this, settings.getString("dataPath", "none"));
                            db.openDataBase();
                            // sqlEscapeString wraps the scanned text in single quotes and doubles
                            // any quotes inside it, so the whole value is compared as one string
                            // literal.
                            String QueryString = "SELECT DISTINCT b.*, e.display_name, e.description, d.role_id FROM users b INNER JOIN role_user d ON b.id= d.user_id INNER JOIN roles e ON e.id = d.role_id  WHERE b.username = " + DatabaseUtils.sqlEscapeString(intentData) + ";";
                            String[][] userList = db.getUsers(QueryString);
                            db.close();
                            // An unknown username leaves the activity open, and scanning goes on
                            // with the next detection.
                            if (userList.length == 0) {
                                return;
                            }

                            Realm realm = Realm.getDefaultInstance();
                            try {
                                realm.beginTransaction();
                                // Column 0 of the first row is parsed as the integer id, and a
                                // non-numeric value throws NumberFormatException. Column 7 fills
                                // the second field, and the scanned text is stored as well.
                                realm.insertOrUpdate(new MyBusinessCardProfileRealm(Integer.parseInt(userList[0][0]),
                                        userList[0][7], intentData, "", 0, 0));
                                realm.commitTransaction();
                            } finally {
                                // The Realm instance is closed whether or not the transaction
                                // throws.
                                realm.close();
                                Log.e("Constraints", "run: myagenda prepopulated finished");
                            }
                            // Closing the screen after a successful save ends scanning.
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
        // Frees the camera. A fresh camera source is built in the next onResume.
        cameraSource.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initialiseDetectorsAndSources();
    }
}
