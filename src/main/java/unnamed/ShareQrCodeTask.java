/*
 * Shares a QR code by rendering a view to a PNG in the external cache directory and then opening a
 * share chooser for that image. doInBackground creates the file and passes it, or null, to
 * onPostExecute, which builds the chooser. When WRITE_EXTERNAL_STORAGE is granted, the chooser
 * also offers a save-photo intent. Context and view are held weakly so a pending task does not
 * keep them alive.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.ref.WeakReference;

public final class ShareQrCodeTask extends AsyncTask {
    private WeakReference<Context> contextRef;
    private String channelUrl;
    private WeakReference<View> viewRef;

    public ShareQrCodeTask(Context context, View view, String str) {
        this.contextRef = new WeakReference<>(context);
        this.viewRef = new WeakReference<>(view);
        this.channelUrl = str;
    }

    /**
     * Returns null, after logging, when either reference has been cleared or rendering or saving
     * throws. The fixed file name means each share overwrites the previous image.
     */
    private File createQrCodeFile() {
        Context context = this.contextRef.get();
        View view = this.viewRef.get();
        if (context == null || view == null) {
            Logger3.debug("ShareQRCodeTask", "Failed creating QRCode file, context was null");
            return null;
        }
        try {
            Bitmap viewToBitmap = AppUtils.viewToBitmap(view);
            File file = new File(context.getExternalCacheDir(), "channel_qr_code.png");
            AppUtils.saveBitmapAsPng(viewToBitmap, file.getAbsolutePath());
            return file;
        } catch (Exception e) {
            Logger3.debugWithThrowable("ShareQRCodeTask", "Failed creating QRCode file", e);
            return null;
        }
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        return createQrCodeFile();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        File file = (File) obj;
        // A null result means creation failed and was already logged, so nothing is shown.
        if (file == null) {
            return;
        }
        Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        try {
            // The authority is the package name plus ".provider", and it must match a FileProvider
            // declared by the app, otherwise getUriForFile throws and the catch shows the toast.
            Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            Intent chooserIntent = Intent.createChooser(new Intent("android.intent.action.SEND").putExtra("android.intent.extra.STREAM", uriForFile).setType("image/*"), null);
            // INITIAL_INTENTS places the save action ahead of the share targets in the chooser,
            // carrying the file, the photo type and the channel URL.
            if (PermissionUtils.hasPermissions(context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                Intent action = new Intent("com.cyretra.ytb.intent.action.SAVE_PHOTO", null);
                action.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
                action.putExtra("photoType", "qr_code");
                action.putExtra("channelUrl", this.channelUrl);
                chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[]{action});
            }
            context.startActivity(chooserIntent);
        } catch (Exception e) {
            // The duration argument 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, 2131886227, 0).show();
            Logger3.error("ShareQRCodeTask", "Failed sharing QRCode", e);
        }
    }
}
