/*
 * Hosts a two-page pager: page 0 shows the channel's QR code built from the two launch extras, and
 * page 1 is a camera reader. Selecting page 1 asks for the camera permission. Leaving page 1 or
 * pausing stops the preview. Decoded text comes either from the camera detector through
 * onBarcodeUpdated or from an image picked with request code 1 and decoded with ZXing. Both paths
 * end in openCode, which forwards channel and user links to MainActivity and finishes. The
 * presenter's state is shared across handlers: its channelUrl feeds sharing and its expanded flag
 * doubles as the flash switch.
 */
package com.cyretra.ytb.ui.qr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.cyretra.ytb.R;
import com.cyretra.ytb.base.ui.components.ElasticDragDismissFrameLayout;
import com.cyretra.ytb.ui.main.MainActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.InputStream;

import unnamed.BarcodeDetector;
import unnamed.BarcodeProcessorFactory;
import unnamed.BarcodeResult;
import unnamed.BarcodeScanProcessor;
import unnamed.CameraSource;
import unnamed.ChannelProfilePresenter;
import unnamed.LifecycleView;
import unnamed.MultiOrientationDetector;
import unnamed.MvpActivity;
import unnamed.QRCodePermissions;
import unnamed.QRCodeView2;
import unnamed.QrCodeHost;
import unnamed.QrCodeProfileFragment;
import unnamed.QrCodeReaderFragment;
import unnamed.QrScannerBindingBase;
import unnamed.ShareQrCodeTask;

/**
 * The user's channel QR code (page 0) and a QR reader using the camera (page 1). A code read from
 * the camera or from a picked image opens its channel in the app.
 */
public class QRCodeCodeActivity extends MvpActivity implements QRCodeView2, QrCodeHost, BarcodeScanProcessor.BarcodeUpdateListener {
    /**
     * Filled by presenterHolder.inject in initView and returned by getPresenter. Sharing and the
     * flash button read its state, so they assume injection has happened.
     */
    public ChannelProfilePresenter presenter;
    /**
     * Null until startCamera runs. The flash button checks for this, so before the camera exists
     * it only flips the presenter flag.
     */
    private CameraSource cameraSource;

    /**
     * onCreate reads both extras back under these same keys and hands them to the profile page.
     * Renaming a key on one side only leaves that page with null.
     */
    public static void launch(Context context, String channelUrl, String thumbnailUrl) {
        final Intent intent = new Intent(context, QRCodeCodeActivity.class);
        intent.putExtra("channelUrl", channelUrl);
        intent.putExtra("thumbnailUrl", thumbnailUrl);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_qr_code;
    }

    @Override
    public final Toolbar findToolbar() {
        return null;
    }

    @Override
    public final void initView() {
        // Injection fills presenter, which getPresenter and several button handlers read.
        presenterHolder.inject(this);
    }

    @Override
    public final LifecycleView getPresenter() {
        return presenter;
    }

    @Override
    public final String getScreenName() {
        return "QRCode";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's binding is a QrScannerBindingBase; the same cast is repeated in onPause and
        // the button handlers.
        final QrScannerBindingBase views = (QrScannerBindingBase) binding;
        views.dismissLayout.addDragListener(new ElasticDragDismissFrameLayout.WindowColorDragListener(this));
        final String channelUrl = getIntent().getStringExtra("channelUrl");
        final String thumbnailUrl = getIntent().getStringExtra("thumbnailUrl");
        // Pages are created on demand. With an item count of 2, position 0 is the profile page and
        // position 1 the reader.
        views.pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? QrCodeProfileFragment.newInstance(channelUrl, thumbnailUrl) : QrCodeReaderFragment.newInstance();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // Selecting page 1 asks for the camera permission rather than opening the camera directly.
        // Any other page stops the preview, so the camera is not held while the profile page
        // shows.
        views.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    QRCodePermissions.requestCameraPermission(QRCodeCodeActivity.this);
                } else {
                    views.cameraPreview.stop();
                }
            }
        });
    }

    /**
     * Stops the preview before the base class pauses, the same as when leaving page 1.
     */
    @Override
    public void onPause() {
        ((QrScannerBindingBase) binding).cameraPreview.stop();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results to the permission helper together with this
        // activity.
        QRCodePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Starts the camera preview with a barcode detector whose results come back in onBarcodeUpdated.
     */
    public final void startCamera() {
        // BarcodeDetector is wrapped in MultiOrientationDetector. BarcodeProcessorFactory is given
        // this listener, so hits come back through onBarcodeUpdated.
        final BarcodeDetector barcodeDetector = new BarcodeDetector();
        final MultiOrientationDetector detector = new MultiOrientationDetector(barcodeDetector);
        detector.setProcessorFactory(new BarcodeProcessorFactory(this));
        cameraSource = new CameraSource(detector);
        final QrScannerBindingBase views = (QrScannerBindingBase) binding;
        views.cameraPreview.cameraSource = cameraSource;
        // The preview is given the source and the start flag before startCameraIfReady is called.
        // If starting throws, a generic error toast is shown and cameraSource stays set.
        views.cameraPreview.startRequested = true;
        try {
            views.cameraPreview.startCameraIfReady();
        } catch (Exception e) {
            Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show();
        }
    }

    public final void openImagePicker() {
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 1 is the one onActivityResult matches.
        startActivityForResult(intent, 1);
    }

    /**
     * Shares the QR code view as an image (the write permission was asked for before).
     */
    public final void showAlreadyOwned() {
        // Shares the pager view with the presenter's channelUrl, so presenter.state must be
        // populated by this time.
        new ShareQrCodeTask(this, ((QrScannerBindingBase) binding).pager, presenter.state.channelUrl).execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and a non-null Uri is decoded, so a cancelled pick
        // does nothing. A failed decode passes null to openCode, which then shows the no-channel
        // message.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            openCode(decodeImage(data.getData()));
        }
    }

    /**
     * Reads the whole image into ARGB ints; a 1080x1080 picture gives 1,166,400 ints. A null
     * bitmap from decodeStream, an unreadable stream, or a failed inverted retry all land in the
     * outer catch and return null.
     */
    private String decodeImage(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            final Bitmap bitmap = BitmapFactory.decodeStream(in);
            final int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            try {
                return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            } catch (NotFoundException e) {
                // the app's own codes are light modules on a dark background
                return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source.invert()))).getText();
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onBarcodeUpdated(BarcodeResult result) {
        // openCode shows toasts and starts an activity, so it is posted to the UI thread. Each
        // non-channel result shows its toast again.
        runOnUiThread(() -> openCode(result.rawValue));
    }

    /**
     * A YouTube channel or user link opens that channel in the main screen; anything else only
     * shows a message.
     */
    private void openCode(String text) {
        // The text is trimmed before parsing. A host such as m.youtube.com passes the suffix test,
        // while a path starting with /watch fails and only shows the message.
        final Uri uri = text != null ? Uri.parse(text.trim()) : null;
        final String path = uri != null ? uri.getPath() : null;
        if (uri != null && uri.getHost() != null && uri.getHost().endsWith("youtube.com") && path != null
                && (path.startsWith("/channel/") || path.startsWith("/user/"))) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri, this, MainActivity.class);
            // With these flags, a MainActivity already in the task is brought forward and given
            // the intent instead of a new one being stacked. finish then closes this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, R.string.qr_no_channel, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCloseButtonClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onFlashButtonClicked(View view) {
        // The presenter's expanded flag serves as the flash state. It is flipped even without a
        // camera and applied to cameraSource once one exists.
        final ChannelProfilePresenter.ChannelProfileState state = presenter.state;
        state.setExpanded(!state.expanded);
        if (cameraSource != null) {
            cameraSource.setFlashOn(state.expanded);
        }
    }

    @Override
    public void onShareButtonClicked(View view) {
        // Only asks for the write permission; the sharing itself happens in showAlreadyOwned.
        QRCodePermissions.requestWriteStoragePermission(this);
    }

    @Override
    public void onQRCodeProfileButtonClicked(View view) {
        ((QrScannerBindingBase) binding).pager.setCurrentItem(0);
    }

    /**
     * Moving to page 1 goes through the page callback, which asks for the camera permission.
     */
    @Override
    public void onQRCodeReaderButtonClicked(View view) {
        ((QrScannerBindingBase) binding).pager.setCurrentItem(1);
    }

    @Override
    public void onImportButtonClicked(View view) {
        // Only asks for the read permission; the picker itself opens in openImagePicker.
        QRCodePermissions.requestReadStoragePermission(this);
    }
}
