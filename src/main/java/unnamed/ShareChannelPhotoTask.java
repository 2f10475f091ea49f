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

public final class ShareChannelPhotoTask extends AsyncTask
{
    private String channelTitle;
    private WeakReference<Context> contextRef;
    private String subscriberCount;
    private WeakReference<View> viewRef;

    public ShareChannelPhotoTask(Context context, View view, String title, String subscribers)
    {
        contextRef = new WeakReference<>(context);
        viewRef = new WeakReference<>(view);
        channelTitle = title;
        subscriberCount = subscribers;
    }

    private File createStatsImage()
    {
        Context context = contextRef.get();
        View view = viewRef.get();
        if (context != null && view != null)
        {
            File file;

            try
            {
                Bitmap bitmap = AppUtils.viewToBitmap(view);
                // The file name is fixed, so each run overwrites the previous image in the
                // external cache directory.
                file = new File(context.getExternalCacheDir(), "channel_stats.png");
                AppUtils.saveBitmapAsPng(bitmap, file.getAbsolutePath());
            }
            catch (Exception e)
            {
                // Any failure while rendering or writing is logged and yields null, which
                // onPostExecute treats as nothing to share.
                Logger3.debugWithThrowable("ShareChannelPhotoTask", "Failed creating channel stats image file", e);
                return null;
            }

            return file;
        }
        else
        {
            Logger3.debug("ShareChannelPhotoTask", "Failed creating channel stats image file, context was null");
            return null;
        }
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return createStatsImage();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        File file = (File)result;
        if (file != null)
        {
            Context context = contextRef.get();
            if (context != null)
            {
                try
                {
                    Intent intent = new Intent("android.intent.action.SEND");
                    StringBuilder authority = new StringBuilder();
                    authority.append(context.getPackageName());
                    // The authority is the package name plus ".provider". It must match the
                    // FileProvider declared for the app, otherwise getUriForFile throws and the
                    // catch below runs.
                    authority.append(".provider");
                    intent = Intent.createChooser(intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, authority.toString(), file)).setType("image/*"), null);
                    if (PermissionUtils.hasPermissions(context, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }))
                    {
                        Intent saveIntent = new Intent("com.cyretra.ytb.intent.action.SAVE_PHOTO", (Uri)null);
                        saveIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
                        saveIntent.putExtra("photoType", "stats");
                        saveIntent.putExtra("channelTitle", channelTitle);
                        saveIntent.putExtra("channelSubscribers", subscriberCount);
                        // The save intent goes in as an initial intent, so it appears in the
                        // chooser alongside the send targets.
                        intent.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[] { saveIntent });
                    }

                    context.startActivity(intent);
                    return;
                }
                catch (Exception e)
                {
                    // Duration 0 is Toast.LENGTH_SHORT. Any failure building or starting the
                    // chooser shows a short toast and logs the error.
                    Toast.makeText(context, 2131886227, 0).show();
                    Logger3.error("ShareChannelPhotoTask", "Failed sharing channel stats image", e);
                    return;
                }
            }
        }
    }
}
