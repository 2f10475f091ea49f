/*
 * Declares thirteen inject overloads, one for each activity class imported here. Java picks the
 * overload from the argument's static type at compile time, so an activity must be passed as its
 * own class and not as a plain Activity, or no overload matches. ActivityComponentFactory.create
 * returns instances of this interface.
 */
package unnamed;

import com.cyretra.ytb.ui.channelphoto.ViewChannelPhotoActivity;
import com.cyretra.ytb.ui.colorpicker.ColorPickerActivity;
import com.cyretra.ytb.ui.confetti.ConfettiActivity;
import com.cyretra.ytb.ui.feedback.FeedbackActivity;
import com.cyretra.ytb.ui.licenses.LicensesActivity;
import com.cyretra.ytb.ui.main.MainActivity;
import com.cyretra.ytb.ui.premium.PremiumActivity;
import com.cyretra.ytb.ui.qr.QRCodeCodeActivity;
import com.cyretra.ytb.ui.quickchannel.QuickChannelActivity;
import com.cyretra.ytb.ui.settings.SettingsActivity;
import com.cyretra.ytb.ui.shareimage.ShareImageActivity;
import com.cyretra.ytb.ui.update.UpdateActivity;
import com.cyretra.ytb.ui.widget.WidgetActivity;

public interface ActivityInjector {

    void inject(ViewChannelPhotoActivity view);

    void inject(ColorPickerActivity view);

    void inject(ConfettiActivity view);

    void inject(FeedbackActivity view);

    void inject(LicensesActivity view);

    void inject(MainActivity view);

    void inject(PremiumActivity view);

    void inject(QRCodeCodeActivity view);

    void inject(QuickChannelActivity view);

    void inject(SettingsActivity view);

    void inject(ShareImageActivity view);

    void inject(UpdateActivity view);

    void inject(WidgetActivity view);
}
