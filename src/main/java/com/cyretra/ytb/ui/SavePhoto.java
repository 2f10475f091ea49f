/*
 * Copies a shared image into a fixed folder on external storage under a name built from intent
 * extras, then registers the copy with the media scanner and closes. The name joins the lowercased
 * channel title (or the last segment of the channel URL), the photo type, and the subscriber count
 * (or a timestamp when the count is absent). Each of the first two parts ends in an underscore,
 * and the extension taken from the source URI goes last. The activity shows only a toast and
 * finishes in every branch.
 */
package com.cyretra.ytb.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.cyretra.ytb.R;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.ParseException;

import unnamed.AppUtils;
import unnamed.CommonUtils;

public class SavePhoto extends Activity {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri uri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        if (uri != null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            String photoType = getIntent().getStringExtra("photoType");
            String channelTitle = getIntent().getStringExtra("channelTitle");
            String channelSubscribersCount = getIntent().getStringExtra("channelSubscribers");
            String channelUrl = getIntent().getStringExtra("channelUrl");
            StringBuilder sb = new StringBuilder();
            if(TextUtils.isEmpty(channelTitle)) {
                if(!TextUtils.isEmpty(channelUrl)) {
                    // Without a title, the last path segment of the URL is used instead; with
                    // neither a title nor a URL, this part of the name is left out.
                    channelTitle = channelUrl.substring(channelUrl.lastIndexOf('/') + 1);
                    // Example: "My  Channel " becomes "my_channel", because trim runs before each
                    // run of whitespace turns into one underscore.
                    channelTitle = channelTitle.toLowerCase().trim().replaceAll("\\s+", "_");
                    sb.append(channelTitle).append("_");
                }
            } else {
                channelTitle = channelTitle.toLowerCase().trim().replaceAll("\\s+", "_");
                sb.append(channelTitle).append("_");
            }
            if(!TextUtils.isEmpty(photoType)) {
                sb.append(photoType).append("_");
            }
            if(!TextUtils.isEmpty(channelSubscribersCount)) {
                try {
                    // Parsing drops locale grouping, so "1,234" becomes 1234 in an English locale;
                    // text that fails to parse is kept as given.
                    Number subsCount = NumberFormat.getInstance().parse(channelSubscribersCount);
                    sb.append(subsCount);
                } catch(ParseException exc) {
                    sb.append(channelSubscribersCount);
                }
            } else {
                sb.append(AppUtils.currentTimestampString());
            }

            // Example result: a title "My Channel", type "avatar", count "1,234" and a .png URI
            // give my_channel_avatar_1234.png.
            sb.append(".").append(ext);


            String uriPath = uri.getPath();
            File inFile = new File(uriPath);
            String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ZAPPs/SubsCount";
            File dirs = new File(baseDir);
            if (!dirs.exists()) {
                dirs.mkdirs();
            }
            // the name is built from outside text, so keep it a single file name
            String destFileName = sb.toString().replace('/', '_');
            File destFile = new File(dirs, destFileName);
            try {
                CommonUtils.copyFile(inFile, destFile);
                // Scanning adds the new file to the media store, so gallery apps can see it.
                MediaScannerConnection.scanFile(this, new String[]{destFile.getAbsolutePath()}, null, null);

                Toast toast = Toast.makeText(this, R.string.photo_saved, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } catch (IOException e) {
                Toast.makeText(this, R.string.save_photo_failed, Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, R.string.save_photo_failed, Toast.LENGTH_SHORT).show();
        }


        // Finishing in every case keeps this activity from staying on screen after the toast.
        finish();
    }

}
