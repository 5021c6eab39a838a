/*
 * Covers two features of a logged-in user. For business cards, the own card image must decode, via
 * ZXing, to the login name. A simulated scan must then save the scanned profile in Realm and close
 * the scanner, and the saved card must open that user's profile screen. For questions, a question
 * submitted from a session page must appear on the server's question wall for that session.
 */
package com.veltetec.conference2020.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.veltetec.conference2020.Host;
import com.veltetec.conference2020.R;
import com.veltetec.conference2020.models.Realm.MyBusinessCardProfileRealm;
import com.veltetec.conference2020.ui.BCFragment.ScannedBarcodeActivity;

import io.realm.Realm;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Business cards and the questions to a session's speaker. */
@RunWith(RobolectricTestRunner.class)
public class CardsQuestionsTest {

    /**
     * Starts the app from a first run and logs in as the delegate account that both tests use.
     */
    private static Host loggedIn() {
        Host host = Host.firstRun();
        host.logIn("delegate@example.com", "conference");
        return host;
    }

    /** Hands one detected barcode to the activity's detector processor, as the detector does. */
    @SuppressWarnings("unchecked")
    private static void detect(ScannedBarcodeActivity scanner, String value) throws Exception {
        // Reads the activity's private barcodeDetector by reflection. It then searches Detector's
        // own declared fields for any whose type is a Detector.Processor. Each such processor gets
        // one Barcode at key 0, just as a camera frame would deliver it.
        Field detectorField = ScannedBarcodeActivity.class.getDeclaredField("barcodeDetector");
        detectorField.setAccessible(true);
        Object detector = detectorField.get(scanner);
        for (Field field : Detector.class.getDeclaredFields()) {
            if (Detector.Processor.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                Barcode barcode = new Barcode();
                barcode.displayValue = value;
                SparseArray<Barcode> items = new SparseArray<>();
                items.put(0, barcode);
                ((Detector.Processor<Barcode>) field.get(detector)).receiveDetections(new Detector.Detections<>(items, null, true));
            }
        }
    }

    @Test
    public void ownCardIsTheUsernameAsQrAndScannedCardsAreListed() throws Exception {
        Host host = loggedIn().tap("More").tap("Business cards");
        Bitmap qr = ((BitmapDrawable) ((ImageView) host.top().getView().findViewById(R.id.profileImage)).getDrawable()).getBitmap();
        // Pixels are copied row by row with the stride set to the width. This yields the width ×
        // height ARGB array that RGBLuminanceSource expects.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("delegate@example.com", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        host.top().getView().findViewById(R.id.scanbccard).performClick();
        host.run(300);
        ScannedBarcodeActivity scanner = (ScannedBarcodeActivity) host.current();
        detect(scanner, "ada@example.com");
        host.run(300);
        // The scanner must finish itself after a single detection, and the saved card must hold
        // profile ID 2, the scanned user.
        assertTrue(scanner.isFinishing());
        assertEquals(2, Realm.getDefaultInstance().where(MyBusinessCardProfileRealm.class).findFirst().getProfileID().intValue());

        // The finished scanner is taken off host.screens, so the next top() call reaches the
        // business card screen again.
        host.screens.remove(scanner);
        host.top().getView().findViewById(R.id.scannedList).performClick();
        assertEquals("UserFragment", host.run(300).tap("Ada Lovelace").top().getClass().getSimpleName());
    }

    @Test
    public void questionGoesToTheSessionsQuestionWall() throws Exception {
        Host host = loggedIn().tap("Opening keynote");
        host.top().getView().findViewById(R.id.qaIcon).performClick();
        host.run(300);
        ((EditText) host.top().getView().findViewById(R.id.nameFld)).setText("Dana");
        ((EditText) host.top().getView().findViewById(R.id.notesFld)).setText("Will the slides be shared?");
        host.top().getView().findViewById(R.id.loginButton).performClick();
        // Waits for the success toast before the wall is read, so the server has stored the
        // question when it is fetched.
        host.until(() -> "Submission successful.".equals(ShadowToast.getTextOfLatestToast()));
        // useDelimiter("\\A") makes next() return the whole response as one token. The wall for
        // session 2 must contain the line "name: question".
        try (InputStream in = new URL("https://cms.example/questions/wall/2").openStream();
             Scanner wall = new Scanner(in).useDelimiter("\\A")) {
            assertTrue(wall.next().contains("Dana: Will the slides be shared?"));
        }
    }
}
