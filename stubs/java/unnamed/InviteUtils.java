// Stand-in for the App Invites client (play-services-appinvite), a shut-down sign-in-type service.
// The invite intent goes to Google Play services, which no longer handles it, and no invitation id
// is ever returned, so nothing is recorded as sent.
package unnamed;

import android.content.Intent;

public final class InviteUtils {

    private InviteUtils() {
    }

    public static String[] getInvitationIds(int resultCode, Intent result) {
        return new String[0];
    }

    public static final class InviteBuilder {
        public final Intent intent;
        public String emailSubject;
        public String emailHtmlContent;

        public InviteBuilder(String title) {
            intent = new Intent("com.google.android.gms.appinvite.ACTION_APP_INVITE");
            intent.setPackage("com.google.android.gms");
            intent.putExtra("com.google.android.gms.appinvite.TITLE", title);
        }
    }
}
