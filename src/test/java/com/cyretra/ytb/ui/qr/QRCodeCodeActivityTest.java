/*
 * Opens QRCodeCodeActivity the way a user would: MainActivity starts on a stored channel, a drawer
 * view is tapped, and the QR screen is built from the intent it queued. ZXing turns what the
 * screen draws back into text, so assertions compare decoded URLs instead of pixels. Pictures to
 * import go the other way: a URL is encoded to a BitMatrix, written as a PNG into the cache
 * directory and returned as the picker's result. Camera scanning is tested by handing a luminance
 * frame straight to the detector. Waiting and the per-test repository reset come from
 * QuickChannelActivityTest.
 */
package com.cyretra.ytb.ui.qr;

import static com.cyretra.ytb.ui.quickchannel.QuickChannelActivityTest.nextStarted;
import com.cyretra.ytb.ui.quickchannel.QuickChannelActivityTest;
import static com.cyretra.ytb.ui.quickchannel.QuickChannelActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.cyretra.ytb.ApiServerRule;
import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.colorpicker.ColorPickerActivity;
import com.cyretra.ytb.ui.main.MainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import unnamed.Channel;
import unnamed.DrawerOptionsBinding;
import unnamed.ImageFrame;
import unnamed.QrCodeBindingBase;
import unnamed.QrCodeProfileFragment;
import unnamed.QrScannerBindingBase;

/** The QR code screen, opened from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeCodeActivityTest {
    /**
     * A class rule, so one instance serves every test in the class.
     */
    @ClassRule public static final ApiServerRule server = new ApiServerRule();
    /**
     * The link the profile page's code must decode to while the Alpha id is the stored channel.
     */
    private static final String MY_URL = "https://www.youtube.com/@alphacooking";
    private static final String BRAVO_URL = "https://www.youtube.com/user/bravotravel";
    private final Application app = RuntimeEnvironment.getApplication();

    private static DrawerOptionsBinding drawer(View v) {
        // Depth-first search of the view tree for the first view bound to a DrawerOptionsBinding;
        // returns null when there is none.
        if (DataBindingUtil.getBinding(v) instanceof DrawerOptionsBinding) return DataBindingUtil.getBinding(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DrawerOptionsBinding d = drawer(((ViewGroup) v).getChildAt(i));
            if (d != null) return d;
        }
        return null;
    }

    private QRCodeCodeActivity openFromDrawer() throws Exception {
        // Resets the shared repository, Glide and the FileProvider cache so nothing from an
        // earlier test's application is reused.
        QuickChannelActivityTest.freshRepository();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("channelId", "UCstubAlpha000000000001A").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen loads the channel row in the background; the drawer is touched only once
        // that row exists.
        waitFor(() -> Channel.ChannelQueries.queryByChannelId("UCstubAlpha000000000001A").querySingle() != null);
        // Tapping the drawer's closeIcon queues the QR screen's intent on the main activity, and
        // that intent builds the activity under test.
        drawer(main.getWindow().getDecorView()).closeIcon.performClick();
        QRCodeCodeActivity qr = Robolectric.buildActivity(QRCodeCodeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The always-false wait spends its full budget so the QR screen's background work is done
        // before assertions begin.
        waitFor(() -> false);
        return qr;
    }

    private static QrScannerBindingBase views(QRCodeCodeActivity qr) {
        return (QrScannerBindingBase) qr.binding;
    }

    private static QrCodeProfileFragment profile(QRCodeCodeActivity qr) {
        // The first fragment of that type, or null if none has been added.
        for (Fragment f : qr.getSupportFragmentManager().getFragments()) if (f instanceof QrCodeProfileFragment) return (QrCodeProfileFragment) f;
        return null;
    }

    /** Decodes a picture with ZXing; on dark backgrounds the app draws light modules. */
    private static String decode(Bitmap bmp) throws Exception {
        // Pixels come out as packed ARGB ints in row order, the layout RGBLuminanceSource takes.
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            // Only NotFoundException triggers the inverted retry; any other decoding error
            // propagates and fails the test.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source.invert()))).getText();
        }
    }

    private static Bitmap render(View v) {
        // Draws the view at its laid-out size, so it must already be measured; a zero width or
        // height makes createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        return bmp;
    }

    private static BitMatrix code(String text) throws Exception {
        // A 240 by 240 pixel code, including ZXing's default quiet zone.
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
    }

    private Uri png(BitMatrix m) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        // Set modules become opaque black and the rest opaque white, a dark-on-light code.
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) bmp.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
        // Every call overwrites the same cache file, so a picture is good only until the next
        // call.
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
        return Uri.fromFile(file);
    }

    private void importPicture(QRCodeCodeActivity qr, Uri picture) throws Exception {
        // Read permission is granted first so the import goes straight to the picker without
        // asking.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        views(qr).importButton.performClick();
        Intent pick = shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked Uri comes back as a RESULT_OK result, as a real picker would return it.
        shadowOf(qr).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
    }

    @Test public void showsMyChannelQrCodeAndRecolours() throws Exception {
        QRCodeCodeActivity qr = openFromDrawer();
        QrCodeProfileFragment page = profile(qr);
        QrCodeBindingBase b = (QrCodeBindingBase) page.binding;
        assertEquals(MY_URL, decode(render(b.qrCodeView)));

        // a tap picks a background from the colours array
        b.qrCodeView.setBackgroundColor(0xff000000);
        b.qrCodeView.performClick();
        // The colour after the tap must be one of qr_background_colors; it then becomes the colour
        // the picker starts from.
        int tapped = b.qrCodeView.getBackgroundColor();
        boolean inArray = false;
        for (int c : app.getResources().getIntArray(R.array.qr_background_colors)) inArray |= c == tapped;
        assertTrue(inArray);

        // a long press opens the colour picker at the current colour and applies the picked one
        b.qrCodeView.performLongClick();
        Intent pick = shadowOf(qr).getNextStartedActivity();
        assertEquals(ColorPickerActivity.class.getName(), pick.getComponent().getClassName());
        // The current colour reaches the picker in the color extra, and the picked colour returns
        // the same way.
        assertEquals(tapped, pick.getIntExtra("color", 0));
        shadowOf(qr).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("color", 0xff4a148c));
        assertEquals(0xff4a148c, b.qrCodeView.getBackgroundColor());
        // The code must still decode after the recolour.
        assertEquals(MY_URL, decode(render(b.qrCodeView)));
    }

    @Test public void sharesMyQrCodeAsAPngWithTheSaveEntry() throws Exception {
        QRCodeCodeActivity qr = openFromDrawer();
        views(qr).shareButton.performClick();
        // Sharing first asks for storage with request code 3, and nothing is shared yet.
        assertEquals(3, shadowOf(qr).getLastRequestedPermission().requestCode);
        // Drops any intent already queued so nextStarted below returns the one started after the
        // permission result.
        shadowOf(qr).getNextStartedActivity();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // A result of 0 is PERMISSION_GRANTED; the grant above makes the permission check agree
        // with it.
        qr.onRequestPermissionsResult(3, new String[0], new int[] {0});
        Intent chooser = nextStarted(qr);
        // The chooser's first initial intent is the app's own save action for the QR picture. Its
        // EXTRA_INTENT carries the PNG stream, which is read back and decoded.
        Intent save = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals("com.cyretra.ytb.intent.action.SAVE_PHOTO", save.getAction());
        assertEquals("qr_code", save.getStringExtra("photoType"));
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(MY_URL, decode(BitmapFactory.decodeStream(app.getContentResolver().openInputStream(shared))));
    }

    @Test public void importedPictureWithAChannelLinkOpensTheChannel() throws Exception {
        QRCodeCodeActivity qr = openFromDrawer();
        // A decoded channel link opens MainActivity with that link as data, and the QR screen
        // finishes.
        importPicture(qr, png(code(BRAVO_URL)));
        Intent open = shadowOf(qr).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(BRAVO_URL, open.getDataString());
        assertTrue(qr.isFinishing());
    }

    @Test public void importedPictureWithoutAChannelEndsInTheMessage() throws Exception {
        QRCodeCodeActivity qr = openFromDrawer();
        // Plain text decodes but is no channel link, and an empty BitMatrix gives an all-white
        // picture with no code; both end in the same message.
        importPicture(qr, png(code("just some text")));
        assertEquals(app.getString(R.string.qr_no_channel), ShadowToast.getTextOfLatestToast());
        // Clearing toasts ensures the next assertion sees only the second import's message.
        ShadowToast.reset();
        importPicture(qr, png(new BitMatrix(240)));
        assertEquals(app.getString(R.string.qr_no_channel), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(qr).getNextStartedActivity());
    }

    @Test public void cameraAsksPermissionThenAFrameWithACodeOpensTheChannel() throws Exception {
        QRCodeCodeActivity qr = openFromDrawer();
        QrScannerBindingBase b = views(qr);
        // With a rationale due, the camera button shows an explanation dialog instead of opening
        // the camera, so there is no camera source yet.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.CAMERA", true);
        b.qrReaderButton.performClick();
        waitFor(() -> false);
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        assertNull(b.cameraPreview.cameraSource);

        shadowOf(app).grantPermissions("android.permission.CAMERA");
        // Request code 1 answers the camera request; once granted, the camera source exists and
        // the flash toggle acts on it.
        qr.onRequestPermissionsResult(1, new String[0], new int[] {0});
        b.flashButton.performClick();
        assertTrue(b.cameraPreview.cameraSource.isFlashOn());

        // the camera stand-in delivers no frames: hand one to the detector as the camera would
        BitMatrix m = code(BRAVO_URL);
        byte[] luminance = new byte[m.getWidth() * m.getHeight()];
        // Row-major bytes at index y times width plus x; set modules become 255, the reverse of
        // png's black modules.
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) luminance[y * m.getWidth() + x] = (byte) (m.get(x, y) ? 255 : 0);
        // The frame holds only image data and size; the detector decodes it, and the activity
        // starts the link's intent from the result.
        b.cameraPreview.cameraSource.detector.receiveFrame(new ImageFrame.Builder().setImageData(ByteBuffer.wrap(luminance), m.getWidth(), m.getHeight()).build());
        waitFor(() -> false);
        assertEquals(BRAVO_URL, shadowOf(qr).getNextStartedActivity().getDataString());
    }

    @Test public void closesWithBackButtonOrDrag() throws Exception {
        QRCodeCodeActivity qr = openFromDrawer();
        views(qr).backButton.performClick();
        assertTrue(qr.isFinishing());

        QRCodeCodeActivity dragged = openFromDrawer();
        View target = views(dragged).pager;
        // Reports 1000 px of unconsumed scroll with a negative dy, as a pull down past the pager's
        // start would; stopping the scroll then dismisses the screen.
        views(dragged).dismissLayout.onNestedScroll(target, 0, 0, 0, -1000);
        views(dragged).dismissLayout.onStopNestedScroll(target);
        assertTrue(dragged.isFinishing());
        // The layout is left translated away from its rest position.
        assertNotEquals(0f, views(dragged).dismissLayout.getTranslationY());
    }
}
