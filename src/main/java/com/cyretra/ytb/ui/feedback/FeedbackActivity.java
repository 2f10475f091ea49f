/*
 * Collects a feedback message and up to three screenshots, then hands everything to an email app.
 * Screenshot slots 0 to 2 live in the presenter's screenshots array and screenshotList. The
 * activity picks, shows and removes screenshots slot by slot, using the slot number both as the
 * request code and as the thumbnail's tag. showSubmitting copies the list, adds the logs when
 * asked, sends, and closes the screen.
 */
package com.cyretra.ytb.ui.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.cyretra.ytb.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;

import unnamed.BaseFormBinding;
import unnamed.FeedbackPermissionHelper;
import unnamed.FeedbackPresenter;
import unnamed.FeedbackView;
import unnamed.LifecycleView;
import unnamed.Logger3;
import unnamed.MvpActivity;

/**
 * Feedback form: a message, up to three screenshots (behind the storage permission) and, when the
 * box is checked, the exported logs, sent as an email. The extra "email_title" sets the subject.
 */
public class FeedbackActivity extends MvpActivity implements FeedbackView {
    public FeedbackPresenter feedbackPresenter;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public final Toolbar findToolbar() {
        final Toolbar toolbar = ((BaseFormBinding) binding).toolbar;
        toolbar.setTitle(R.string.feedback_title);
        return toolbar;
    }

    @Override
    public final void initView() {
        presenterHolder.inject(this);
    }

    @Override
    public final LifecycleView getPresenter() {
        return feedbackPresenter;
    }

    @Override
    public final String getScreenName() {
        return "Feedback";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final BaseFormBinding form = (BaseFormBinding) binding;
        // Tapping the form area starts a pick for the next empty slot; the save button sends the
        // email.
        form.formContainer.setOnClickListener(v -> showAttachmentPicker());
        form.saveButton.setOnClickListener(v -> showSubmitting());
    }

    /**
     * The request code is the screenshot slot, 0 to 2.
     */
    public final void pickScreenshot(int requestCode) {
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The slot comes back as requestCode in onActivityResult, which passes it on to the
        // presenter with the picked URI.
        startActivityForResult(intent, requestCode);
    }

    public final void showPermissionDenied() {
        Snackbar.make(((BaseFormBinding) binding).rootLayout, R.string.feedback_permission_denied, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored. A result without data still reaches
        // the presenter, with a null URI.
        if (requestCode >= 0 && requestCode < 3 && resultCode == RESULT_OK) {
            feedbackPresenter.setScreenshot(data != null ? data.getData() : null, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FeedbackPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private ImageView screenshotView(int index) {
        final LinearLayout container = ((BaseFormBinding) binding).formContainer;
        // Tags are boxed Integers and findViewWithTag compares them with equals, so the slot
        // number finds its thumbnail. A missing thumbnail is created and appended, so repeated
        // calls for one slot reuse the same view.
        ImageView view = container.findViewWithTag(index);
        if (view == null) {
            final int size = getResources().getDimensionPixelSize(R.dimen.feedback_screenshot_size);
            view = new ImageView(this);
            view.setTag(index);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A long press empties this slot.
            view.setOnLongClickListener(v -> {
                removeScreenshot(index);
                return true;
            });
            container.addView(view, new LinearLayout.LayoutParams(size, size));
        }
        return view;
    }

    @Override
    public void setScreenshot(int index, Uri uri) {
        screenshotView(index).setImageURI(uri);
    }

    @Override
    public void setScreenshots(ArrayList<Uri> uris, boolean showAdapter) {
        // Only the first three URIs are shown, one per slot.
        for (int i = 0; i < uris.size() && i < 3; i++) {
            setScreenshot(i, uris.get(i));
        }
    }

    /**
     * Builds the email: subject from "email_title", the typed message, the screenshots and the
     * exported logs when the box is checked.
     */
    @Override
    public void showSubmitting() {
        final BaseFormBinding form = (BaseFormBinding) binding;
        final String title = getIntent().getStringExtra("email_title");
        // This is a copy, so adding the log file does not change the presenter's list.
        final ArrayList<Uri> attachments = new ArrayList<>(feedbackPresenter.screenshotList);
        if (form.checkBox.isChecked()) {
            final File logs = Logger3.exportLogs(this);
            if (logs != null) {
                // The authority must match the FileProvider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException.
                attachments.add(FileProvider.getUriForFile(this, getPackageName() + ".provider", logs));
            }
        }
        final Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // message/rfc822 narrows the chooser to email apps.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, title != null ? title : getString(R.string.feedback_title));
        intent.putExtra(Intent.EXTRA_TEXT, form.editText.getText() != null ? form.editText.getText().toString() : "");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
        // Lets the chosen app read the content URIs of the screenshots and the log file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.feedback_title)));
        // The screen closes as soon as the chooser opens, whether or not anything is sent.
        finish();
    }

    @Override
    public void showAttachmentPicker() {
        for (int i = 0; i < 3; i++) {
            // Picks into the first empty slot; when all three slots are full, the tap does
            // nothing.
            if (feedbackPresenter.screenshots[i] == null) {
                FeedbackPermissionHelper.checkPermissionAndPick(this, i);
                return;
            }
        }
    }

    @Override
    public void removeScreenshot(int index) {
        ((BaseFormBinding) binding).formContainer.removeView(screenshotView(index));
        feedbackPresenter.screenshotList.remove(feedbackPresenter.screenshots[index]);
        // Emptying the slot lets showAttachmentPicker fill it again.
        feedbackPresenter.screenshots[index] = null;
    }

    @Override
    public void showPickError() {
        Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show();
    }
}
