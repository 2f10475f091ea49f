/*
 * Downloads a channel photo in the background, then opens a share chooser with the image and a
 * link text. execute takes the channel title, channel URL and photo URL in that order;
 * doInBackground stores them and fetches the image to a file through Glide. onPostExecute, on the
 * main thread, renames the file after the URL's last path segment, wraps it in a FileProvider URI
 * and starts the chooser. A null file, from a lost context or a failed download, ends the task
 * without a message.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.cyretra.ytb.R;

import java.io.File;
import java.lang.ref.WeakReference;

public final class ChannelPhotoShareTask extends AsyncTask {

    private static final String TAG = "ShareChannelPhotoTask";

    private WeakReference<Context> contextRef;
    private String photoUrl;
    private String channelTitle;
    private String channelUrl;

    public ChannelPhotoShareTask(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return downloadPhoto((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        File resource = (File) result;
        if (resource == null) {
            return;
        }

        // Example: a URL ending in /photos/abc.jpg gives abc.jpg; a URL with no slash keeps the
        // whole string, since lastIndexOf returns -1.
        String fileName = photoUrl.substring(photoUrl.lastIndexOf('/') + 1);
        File target = new File(resource.getParent(), fileName);
        resource.renameTo(target);

        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        try {
            // The authority must match a FileProvider declared in the manifest; otherwise
            // getUriForFile throws and the error toast is shown.
            String authority = context.getPackageName() + ".provider";

            Uri fileUri = FileProvider.getUriForFile(
                    context,
                    authority,
                    target
            );
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    context.getString(R.string.template_share_profile_link, channelTitle, channelUrl)
            );

            Intent chooserIntent = Intent.createChooser(shareIntent, null);

            // The option to save the photo is only offered with the
            // WRITE_EXTERNAL_STORAGE permission
            if (PermissionUtils.hasPermissions(context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                // Added as an extra chooser entry ahead of the share targets, carrying a plain
                // file URI of the renamed photo and the channel URL.
                Intent downloadIntent = new Intent("com.cyretra.ytb.intent.action.SAVE_PHOTO");
                downloadIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(target));
                downloadIntent.putExtra("photoType", "thumbnail");
                downloadIntent.putExtra("channelUrl", channelUrl);
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{downloadIntent});
            }

            context.startActivity(chooserIntent);
        } catch (Exception e) {
            Toast.makeText(context, R.string.error_sharing, Toast.LENGTH_SHORT).show();
            Logger3.error(TAG, "Failed sharing channel photo", e);
        }
    }

    private File downloadPhoto(String... params) {
        Context context = contextRef.get();

        if (context == null) {
            Logger3.debug(TAG, "Failed creating channel photo, context was null");
            return null;
        }

        // Parameters are positional; fewer than three strings throw here, before the download's
        // try block.
        channelTitle = params[0];
        channelUrl = params[1];
        photoUrl = params[2];

        try {
            RequestManager requests = Glide.with(context);
            // submit().get() blocks this background thread until the file is ready or loading
            // fails; any failure is logged and turns into null.
            return requests.asFile().load(photoUrl).submit().get();
        } catch (Exception e) {
            Logger3.debugWithThrowable(TAG, "Sharing " + photoUrl + " failed", e);
            return null;
        }
    }
}
