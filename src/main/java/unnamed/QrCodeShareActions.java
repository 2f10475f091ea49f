package unnamed;

import android.view.View;

/**
 * Actions of the quick channel card, as its binding (ChannelActionsBinding) calls them: open the
 * photo, add an alert, confirm removing a favourite and share the channel image.
 */
public interface QrCodeShareActions extends ViewHost {
    void showChannelInfo(String channelId, String title, String thumbnailUrl, String customUrl, String transitionName);
    void showQrCode(Channel channel, View view);
    void confirmUnsubscribe(Channel channel, String title);
    void shareChannel(Channel channel, View view);
}
