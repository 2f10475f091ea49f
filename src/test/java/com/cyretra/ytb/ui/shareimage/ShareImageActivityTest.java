/*
 * Robolectric tests for the share-image editor opened from the quick channel card, the colour
 * picker it starts, and SavePhoto, which copies the shared PNG to storage. openEditor builds the
 * card with QuickChannelActivityTest.cardIntent, waits until its title has loaded, taps share and
 * builds the editor from the intent that tap starts. Tests then edit text, undo, pick a fill
 * colour, share and save, reading results from views, presenter state, toasts and files. NATIVE
 * graphics mode makes bitmaps hold real pixels, so the shared PNG decodes with a non-zero width.
 */
package com.cyretra.ytb.ui.shareimage;

import static com.cyretra.ytb.ui.quickchannel.QuickChannelActivityTest.nextStarted;
import static com.cyretra.ytb.ui.quickchannel.QuickChannelActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretra.ytb.ApiServerRule;
import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.SavePhoto;
import com.cyretra.ytb.ui.colorpicker.ColorPickerActivity;
import com.cyretra.ytb.ui.quickchannel.QuickChannelActivity;
import com.cyretra.ytb.ui.quickchannel.QuickChannelActivityTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.ChannelActionsBaseBinding;
import unnamed.ShareLayoutBase;
import unnamed.TabbedViewPagerBinding;

/** The share-image editor from the quick card, the colour picker it opens, and saving the shared PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareImageActivityTest {
    /**
     * Class-level rule: one ApiServerRule instance applies to every test here.
     */
    @ClassRule public static final ApiServerRule server = new ApiServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    private static ShareImageActivity openEditor() throws Exception {
        QuickChannelActivity card = Robolectric.buildActivity(QuickChannelActivity.class, QuickChannelActivityTest.cardIntent()).setup().get();
        // A non-empty title shows that the card has finished loading the channel, so the share
        // intent carries real data.
        waitFor(() -> ((ChannelActionsBaseBinding) card.binding).titleText.length() > 0);
        ((ChannelActionsBaseBinding) card.binding).shareButton.performClick();
        ShareImageActivity editor = Robolectric.buildActivity(ShareImageActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        waitFor(() -> false);
        return editor;
    }

    private static ShareLayoutBase views(ShareImageActivity editor) {
        return (ShareLayoutBase) editor.binding;
    }

    @Test public void editsTitleAndCountThenUndoesTheLastEdit() throws Exception {
        ShareImageActivity editor = openEditor();
        ShareLayoutBase b = views(editor);
        // The card's data opens the editor with the channel name as subtitle and 153,200 as the
        // count, and undo is disabled while there are no edits.
        assertEquals("Alpha Cooking", b.shareContent.subtitleView.getText().toString());
        assertEquals("153,200", b.shareContent.titleView.getText().toString());
        assertFalse(b.undoRow.isEnabled());

        b.shareContent.subtitleView.performClick();
        waitFor(() -> false);
        assertTrue(editor.getSupportFragmentManager().findFragmentByTag("EditTextDialogFragment") != null);
        // The text-input callback is driven directly: id 5 sets the subtitle and id 6 the count,
        // and 2000000 is shown grouped as 2,000,000.
        editor.onTextInput("My kitchen", 5);
        editor.onTextInput("2000000", 6);
        waitFor(() -> false);
        assertEquals("My kitchen", b.shareContent.subtitleView.getText().toString());
        assertEquals("2,000,000", b.shareContent.titleView.getText().toString());

        // Undo reverts only the latest edit, the count, and stays enabled while the name edit
        // remains; the second undo restores the name and disables the row.
        b.undoRow.performClick();
        waitFor(() -> false);
        assertEquals("153,200", b.shareContent.titleView.getText().toString());
        assertEquals("My kitchen", b.shareContent.subtitleView.getText().toString());
        assertTrue(b.undoRow.isEnabled());
        b.undoRow.performClick();
        waitFor(() -> false);
        assertEquals("Alpha Cooking", b.shareContent.subtitleView.getText().toString());
        assertFalse(b.undoRow.isEnabled());
    }

    @Test public void fillColourComesFromTheColourPicker() throws Exception {
        ShareImageActivity editor = openEditor();
        // The action row starts ColorPickerActivity for a result.
        views(editor).actionRow.performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(ColorPickerActivity.class.getName(), pick.getComponent().getClassName());

        ColorPickerActivity picker = Robolectric.buildActivity(ColorPickerActivity.class, pick).setup().get();
        ((TabbedViewPagerBinding) picker.binding).viewPager.setCurrentItem(1, false);
        RecyclerView[] grid = new RecyclerView[1];
        waitFor(() -> (grid[0] = visibleGrid(picker)) != null && grid[0].getChildCount() > 0);
        // Taps the third cell, index 2, whose colour must equal entry 2 of basic_colors; the
        // picker returns it as the "color" extra with RESULT_OK.
        grid[0].getChildAt(2).findViewById(R.id.click_target).performClick();
        int basic = app.getResources().obtainTypedArray(R.array.basic_colors).getColor(2, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(basic, shadowOf(picker).getResultIntent().getIntExtra("color", 0));
        // Colour history then holds just this colour, written as a decimal string.
        assertEquals(String.valueOf(basic), app.getSharedPreferences("sp_prefs", 0).getString("colorHistory", ""));

        // Passing the picker's result back sets the presenter's background colour and counts as an
        // undoable edit.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(basic, editor.presenter.state.backgroundColor);
        assertTrue(views(editor).undoRow.isEnabled());
    }

    /**
     * Returns the first fragment root that is a shown RecyclerView with items, or null, so waitFor
     * keeps polling until the picker page is laid out.
     */
    private static RecyclerView visibleGrid(ColorPickerActivity picker) {
        for (androidx.fragment.app.Fragment f : picker.getSupportFragmentManager().getFragments()) {
            View v = f.getView();
            if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter().getItemCount() > 0) return (RecyclerView) v;
        }
        return null;
    }

    @Test public void sharesThePngThroughTheFileProviderAndSavePhotoCopiesIt() throws Exception {
        ShareImageActivity editor = openEditor();
        views(editor).headerRow.performClick();
        // Tapping the header asks for storage access with request code 4; the started activity
        // read next is discarded so nextStarted later returns the chooser.
        assertEquals(4, shadowOf(editor).getLastRequestedPermission().requestCode);
        shadowOf(editor).getNextStartedActivity();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // Grant result 0 is PackageManager.PERMISSION_GRANTED; the permission is also granted on
        // the shadow so the editor's own check passes.
        editor.onRequestPermissionsResult(4, new String[0], new int[] {0});
        Intent chooser = nextStarted(editor);
        // The stream URI inside the chooser's EXTRA_INTENT uses the content scheme, and decoding
        // it must give a bitmap.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertTrue(BitmapFactory.decodeStream(app.getContentResolver().openInputStream(shared)).getWidth() > 0);

        // The chooser's first initial intent is the save action, and it must resolve to SavePhoto.
        Intent save = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(SavePhoto.class.getName(), app.getPackageManager().resolveActivity(save, 0).activityInfo.name);
        // Only create() is run; SavePhoto copies the file, shows a toast and finishes within it.
        SavePhoto saver = Robolectric.buildActivity(SavePhoto.class, save.setClass(app, SavePhoto.class)).create().get();
        // The file name is the lowercased channel name with underscores plus the count without
        // separators: Alpha Cooking and 153,200 give alpha_cooking_stats_153200.png.
        File saved = new File(Environment.getExternalStorageDirectory(), "ZAPPs/SubsCount/alpha_cooking_stats_153200.png");
        assertTrue(saved.isFile());
        assertEquals(app.getString(R.string.photo_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(saver.isFinishing());
    }

    @Test public void savePhotoReportsAFileThatCannotBeCopied() {
        // The stream points at a cache file that the test never creates, so the copy fails.
        Intent save = new Intent("com.cyretra.ytb.intent.action.SAVE_PHOTO").setClass(app, SavePhoto.class)
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(app.getCacheDir(), "missing.png")));
        SavePhoto saver = Robolectric.buildActivity(SavePhoto.class, save).create().get();
        assertEquals(app.getString(R.string.save_photo_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(saver.isFinishing());
    }

    @Test public void withoutArgumentsItToastsAndFinishes() {
        // With no extras the editor shows the mgs_already_owned toast and finishes.
        ShareImageActivity editor = Robolectric.buildActivity(ShareImageActivity.class, new Intent(app, ShareImageActivity.class)).setup().get();
        assertEquals(app.getString(R.string.mgs_already_owned), ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    @Test public void goalNotificationActionOpensTheEditor() {
        // The broadcast carries the channel name, two strings, the count 1000 and the id 7.
        app.sendBroadcast(ShareImageReceiver.createIntent(app, "Alpha Cooking", "t", "b", 1000L, 7));
        waitForMain();
        Intent started;
        // the editor goes on top of its parent stack
        do started = shadowOf(app).getNextStartedActivity();
        while (started != null && !ShareImageActivity.class.getName().equals(started.getComponent().getClassName()));
        // The count reaches the editor as subscribersCount, but the notification id does not; the
        // loop above skips other started activities, and started is null if the editor was never
        // started.
        assertEquals(1000L, started.getLongExtra("subscribersCount", 0));
        assertFalse(started.hasExtra("notificationId"));
    }

    /**
     * Runs every task queued on the main looper once, so the receiver's start reaches the shadow.
     */
    private static void waitForMain() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
