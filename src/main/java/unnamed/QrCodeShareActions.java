package unnamed;

import android.view.View;

/**
 * Actions for showing, hiding and sharing a channel's QR code, given either the channel or its
 * URLs.
 */
public interface QrCodeShareActions extends ViewHost {
    void dismissQrCode(Channel channel, View view);
    void showChannelInfo(String channelUrl, String thumbnailUrl);
    void showQrCode(Channel channel, View view);
    void shareChannel(String channelUrl, String thumbnailUrl, String url, String url2, String description);
}
