/*
 * Lets the user edit a channel image card (title, subscriber count, thumbnail, banner and
 * background fill) and then share it. Edits are written to presenter.state, and the fill color and
 * non-numeric subscriber edits first push the old value with presenter.addEvent, so
 * onUndoButtonClicked can pop the newest event and write its payload back. Picking an image runs
 * ACTION_GET_CONTENT and then, when the pick resolves to a file path, the system crop action; both
 * come back through onActivityResult keyed by request code. Storage permission requests go through
 * ShareImagePermissionHelper, and crop files written to the external cache are deleted in
 * onDestroy.
 */
package com.cyretra.ytb.ui.shareimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.colorpicker.ColorPickerActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.AnalyticsEvent;
import unnamed.ChannelEvent;
import unnamed.ChannelPresenter3;
import unnamed.ChannelView;
import unnamed.FileUtils;
import unnamed.LifecycleView;
import unnamed.MvpActivity;
import unnamed.ShareChannelPhotoTask;
import unnamed.ShareImagePermissionHelper;
import unnamed.ShareLayoutBase;
import unnamed.TextInputDialogFragment;

public class ShareImageActivity extends MvpActivity implements TextInputDialogFragment.TextInputListener, ChannelView {
    // Stores crop output images to delete them later
    private ArrayList<File> cropOutputFiles = new ArrayList<>();
    public ChannelPresenter3 presenter;
    @Override
    public final Toolbar findToolbar() {
        // The binding is cast to ShareLayoutBase here and throughout to reach the toolbar,
        // undoRow, shareContent and the bound item.
        return ((ShareLayoutBase)binding).toolbar;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_share_image;
    }

    @Override
    public final void initView() {
        presenterHolder.inject(this);
    }

    @Override
    public final String getScreenName() {
        return "ShareImage";
    }

    /**
     * Packs the channel fields under the extra keys used by both start and
     * ShareImageReceiver.createIntent; the subscriber count is stored as a long under
     * "subscribersCount".
     */
    public static Bundle buildArguments(String channelTitle, String thumbnailUrl, String bannerUrl, long count) {
        Bundle args = new Bundle();
        args.putString("channelTitle", channelTitle);
        args.putString("thumbnailUrl", thumbnailUrl);
        args.putString("bannerUrl", bannerUrl);
        args.putLong("subscribersCount", count);
        return args;
    }

    public static void start(Context context, String channelTitle, String thumbnailUrl, String bannerUrl, long subscriberCount) {
        final Intent i = new Intent(context, ShareImageActivity.class);
        final Bundle args = buildArguments(channelTitle, thumbnailUrl, bannerUrl, subscriberCount);
        i.putExtras(args);
        context.startActivity(i);
    }

    @Override
    public final LifecycleView getPresenter() {
        return presenter;
    }

    /**
     * Launches the system crop action on a FileProvider URI with read and write grants and the
     * given aspect ratio, such as {4, 1} for a banner. Output goes to a file in the external cache
     * named after the source file's last path segment, and that file is added to cropOutputFiles
     * before launching, so onDestroy removes it even if the crop never completes. If no app
     * handles the action, the exception is swallowed and the uncropped pick stays as already set.
     */
    private void startCrop(@NonNull final Activity owner, @NonNull final Uri sourceUri,@NonNull final int[] ratio, final int requestCode) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cropIntent.setDataAndType(sourceUri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX",  ratio[0]);
        cropIntent.putExtra("aspectY",  ratio[1]);
        cropIntent.putExtra("return-data", true);
        final File path = new File(sourceUri.getPath());
        final File cropped = new File(getExternalCacheDir(), path.getName());
        cropOutputFiles.add(cropped);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropped));
        try {
            owner.startActivityForResult(cropIntent, requestCode);
        } catch (Exception ignored) {
        }
    }

    // Request codes: 0 fill color, 1 pick thumbnail, 2 pick banner, 3 crop thumbnail, 4 crop banner
    @Override
    @SuppressWarnings("ConstantConditions")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 0 the fill color applies only with RESULT_OK and non-null data; the old
        // color is recorded as event 4 first so undo can restore it, and a missing "color" extra
        // falls back to white. Every other result needs data, a data URI and RESULT_OK, so a
        // cancelled pick is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int color = data.getIntExtra("color", Color.WHITE);
                presenter.addEvent(4, Integer.valueOf(presenter.state.backgroundColor));
                presenter.state.setBackgroundColor(color);
                return;
            }
        }
        if (data != null) {
            final Uri uri = data.getData();
            if (uri != null && resultCode == Activity.RESULT_OK)
                switch (requestCode) {
                    case 1:
                        // If the content URI resolves to a file path, the thumbnail is set from
                        // that path at once and a 1:1 crop is started under request 3; otherwise
                        // the raw URI string is used and no crop runs.
                        final String thumbPath = FileUtils.getPath(this, uri);
                        if (thumbPath != null) {
                            presenter.setThumbnailUrl(thumbPath, true);
                            final Uri thumbUri = FileProvider.getUriForFile(
                                    this,
                                    getPackageName() + ".provider",
                                    new File(thumbPath));
                            if (thumbUri != null) {
                                startCrop(this, thumbUri, new int[] {1, 1}, 3);
                            }
                        } else {
                            presenter.setThumbnailUrl(uri.toString(), true);
                        }
                        break;
                    case 2:
                        // Same flow as the thumbnail, with a 4:1 crop under request 4.
                        String realPath = FileUtils.getPath(this, uri);
                        boolean b = realPath != null;
                        final ShareImageActivity owner = this;
                        if (b) {
                            presenter.setBannerUrl(realPath, true);
                            final Uri bannerUri = FileProvider.getUriForFile(
                                    owner,
                                    getPackageName() + ".provider",
                                    new File(realPath));
                            if (bannerUri != null) {
                                startCrop(owner, bannerUri, new int[] {4, 1}, 4);
                            }
                            break;
                        } else {
                            presenter.setBannerUrl(uri.toString(), true);
                        }
                        break;
                    // Crop results write the returned URI's path onto the bound item directly
                    // rather than through the presenter.
                    case 3:
                        ((ShareLayoutBase)binding).getItem().setThumbnailUrl(uri.getPath());
                        break;
                    case 4:
                        ((ShareLayoutBase)binding).getItem().setBannerUrl(uri.getPath());
                }
            }
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Delete the crop output files
        for(File file : cropOutputFiles) {
            // Null entries are skipped and the result of delete is ignored, so a file the crop
            // never wrote does no harm.
            if (file != null) {
                file.delete();
            }
        }
        // From here the list is null, so nothing may add to it once the activity is destroyed.
        cropOutputFiles = null;
        super.onDestroy();
    }

    @Override
    public void onFillButtonClicked(View view) {
        AnalyticsEvent.logClick("fillColorShareActivity");
        ColorPickerActivity.startForResult(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper receives the request code and grant results after the framework's own
        // handling; what runs on a grant is decided there.
        ShareImagePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onShareButtonClicked(View view) {
        // Sharing starts with a write-storage request; this handler does not call share itself.
        ShareImagePermissionHelper.requestWriteStorage(this);
    }

    @Override
    public void onThumbnailClicked(View view) {
        // The 1 here and the 2 in onBannerClicked match the pick request codes handled in
        // onActivityResult.
        ShareImagePermissionHelper.requestReadStorage(this, 1);
    }

    public final void share() {
        // Logs the click and the share, then gives ShareChannelPhotoTask the shareContent root
        // view along with the current title and subscriber text, and runs it.
        AnalyticsEvent.logClick("shareFromShareActivity");
        AnalyticsEvent.logShare(((ShareLayoutBase)binding).getItem().title, "custom_image", "shareFromShareActivity");
        new ShareChannelPhotoTask(this, ((ShareLayoutBase)binding).shareContent.getRoot(),
                ((ShareLayoutBase)binding).getItem().title, ((ShareLayoutBase)binding).getItem().subscribersText).execute();
    }

    @Override
    public void onChannelTitleClicked(View view) {
        // The dialog gets the current title, input type 1 (InputType.TYPE_CLASS_TEXT) and id 5,
        // which onTextInput routes to setTitle.
        TextInputDialogFragment.newInstance(((ShareLayoutBase)binding).getItem().title, 1, 5)
                .show(getSupportFragmentManager(), "EditTextDialogFragment");
    }

    @Override
    public void onChannelSubscribersClicked(View view) {
        // Subscriber edits open with a numeric keyboard and id 6.
        TextInputDialogFragment.newInstance(
                ((ShareLayoutBase)binding).getItem().subscribersText, InputType.TYPE_CLASS_NUMBER,
                6)
                .show(getSupportFragmentManager(), "EditTextDialogFragment");
    }

    @Override
    public void onBannerClicked(View view) {
        ShareImagePermissionHelper.requestReadStorage(this, 2);
    }

    /**
     * Opens a content picker for any image type; the result returns to onActivityResult under the
     * given requestCode.
     */
    public final void pickImage(int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, requestCode);
    }

    // Input types: 5 channel title, 6 subscribers count
    @Override
    public final void onTextInput(String input, int type) {
        // Routes dialog text by the id passed to newInstance; any other id is ignored.
        switch (type) {
            case 5:
                presenter.setTitle(input, true);
                break;
            case 6:
                // Input that parses as a long, such as "1500", becomes a count via
                // setSubscribersCount; text such as "1.5M" throws, so the old text is recorded as
                // event 1 and the raw input is shown exactly as typed.
                try {
                    long countValue = Long.parseLong(input);
                    presenter.setSubscribersCount(countValue, true);
                } catch (NumberFormatException e) {
                    presenter.addEvent(1, presenter.state.subscribersText);
                    presenter.state.setSubscribersText(input);
                }
                break;
        }
    }

    // Event types: 0 title, 1 subscribers, 2 thumbnail, 3 banner, 4 fill color
    @Override
    public void onUndoButtonClicked(View view) {
        // Undo pops only the newest event and restores its payload when the payload has the class
        // its type expects; a mismatched payload is still removed.
        if (presenter.events.size() > 0) {
            int last = presenter.events.size() - 1;
            ChannelEvent event = presenter.events.get(last);
            int type = event.type;
            Object value = event.payload;
            switch (type) {
                case 0:
                    if (value instanceof String) {
                        presenter.state.setTitle((String) value);
                    }
                    break;
                case 1:
                    if (value instanceof String) {
                        presenter.state.setSubscribersText((String) value);
                    }
                    break;
                case 2:
                    if (value instanceof String) {
                        presenter.state.setThumbnailUrl((String) value);
                    }
                    break;
                case 3:
                    if (value instanceof String) {
                        presenter.state.setBannerUrl((String) value);
                    }
                    break;
                case 4:
                    if (value instanceof Integer) {
                        presenter.state.setBackgroundColor(((Integer) value).intValue());
                    }
                    break;
            }
            presenter.events.remove(last);
        }
        // This check also runs when the history was already empty. setSubscribed(false) goes to
        // the presenter's view, and this activity's setSubscribed disables and dims the undo row.
        if (presenter.events.size() == 0) {
            presenter.view.setSubscribed(false);
        }
    }

    @Override
    public final void setSubscribed(boolean subscribed) {
        // The row is changed only when its enabled state differs; enabled shows at full alpha,
        // disabled at half.
        if (((ShareLayoutBase)binding).undoRow.isEnabled() != subscribed) {
            ((ShareLayoutBase)binding).undoRow.setEnabled(subscribed);
            ((ShareLayoutBase)binding).undoRow.setAlpha(subscribed ? 1.0f : 0.5f);
        }
    }

    @Override
    public final void showAlreadyOwned() {
        // Shows the already-owned message and closes this screen.
        Toast.makeText(this, R.string.mgs_already_owned, Toast.LENGTH_LONG).show();
        finish();
    }
}
