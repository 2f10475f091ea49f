/*
 * Starts an app-invite flow for a feature named in the launching intent and stores the invitation
 * ids that come back as Invite rows. The launch method puts the feature into an extra. onCreate
 * reads it and builds the invite intent: a deep link, a message of at most 100 chars, and an email
 * subject with an HTML body from the email.html asset of at most 512000 bytes. It then starts that
 * intent with request code 0. onActivityResult inserts the rows, sets the activity result and
 * always finishes. A setup exception shows a toast and finishes, leaving RESULT_CANCELED.
 */
package com.cyretra.ytb.ui.invites;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import unnamed.CommonUtils;
import unnamed.DatabaseSetup;
import unnamed.Invite;
import unnamed.InviteUtils;
import unnamed.Logger3;
import unnamed.Preconditions2;

/**
 * Activity which sends app invites for a feature and records the sent invitation ids.
 */
public class GoogleAppInvitesActivity extends AppCompatActivity
{
    private static String EXTRA_FEATURE = "feature";

    /**
     * Set from the launching intent in onCreate and read in onActivityResult; if it is null or
     * empty, no rows are stored and the activity finishes without a new result.
     */
    private String feature;

    /**
     * The feature may be null, in which case the deep link gets no path segment.
     */
    public static void launch(Context context, String feature)
    {
        Intent i = new Intent(context, GoogleAppInvitesActivity.class);
        i.putExtra(EXTRA_FEATURE, feature);
        context.startActivity(i);
    }

    /**
     * Joins the asset's lines with no separator, because readLine drops line ends, so
     * "<p>a</p>\n<b>" becomes "<p>a</p><b>"; the finally block also closes the reader when reading
     * fails.
     */
    private String readEmailHtml()
    {
        BufferedReader bufferedReader = null;
        try
        {
            bufferedReader = new BufferedReader(
                    new InputStreamReader(getResources().getAssets().open("email.html")));

            StringBuilder sb = new StringBuilder();

            String line;
            while ((line = bufferedReader.readLine()) != null)
            {
                sb.append(line);
            }
            bufferedReader.close();
            return sb.toString();

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (bufferedReader != null)
            {
                try
                {
                    bufferedReader.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an IOException; onCreate skips the size check for a null body.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent)
    {
        super.onActivityResult(requestCode, resultCode, resultIntent);

        if (CommonUtils.isNotNullOrEmpty(feature))
        {
            // Zero matches the request code passed to startActivityForResult in onCreate.
            if (requestCode == 0)
            {
                if (resultCode == RESULT_OK)
                {
                    // Ids are read only for RESULT_OK, so a cancelled invite stores nothing.
                    String[] ids = InviteUtils.getInvitationIds(resultCode, resultIntent);

                    if (CommonUtils.hasElements(ids))
                    {
                        // If the database has no adapter for Invite, the loop inserts nothing, but
                        // the result is still RESULT_OK.
                        ModelAdapter adapter = FlowManager.getDatabase(DatabaseSetup.class).getModelAdapterForTable(Invite.class);

                        // One Invite object serves every id; featureName and invitationId are set
                        // again before each insert.
                        Invite invite = new Invite();
                        for (String id : ids)
                        {
                            if (adapter != null)
                            {
                                invite.featureName = feature;
                                invite.invitationId = id;
                                adapter.insert(invite);
                            }
                        }
                    }

                    // Hands the invite screen's result intent back to whoever started this
                    // activity.
                    setResult(RESULT_OK, resultIntent);
                }
                else
                {
                    setResult(RESULT_CANCELED, resultIntent);
                }
            }
        }

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED); // make sure on crash this is canceled

        feature = getIntent().getStringExtra(EXTRA_FEATURE);

        try
        {
            InviteUtils.InviteBuilder inviteBuilder = new InviteUtils.InviteBuilder(getString(2131886264));

            StringBuilder sb = new StringBuilder();
            sb.append("subscount://appinvite");
            if (CommonUtils.isNotNullOrEmpty(feature))
            {
                sb.append("/");
                sb.append(feature);
            }
            Uri uri = Uri.parse(sb.toString());

            if (uri != null)
            {
                inviteBuilder.intent.putExtra("com.google.android.gms.appinvite.DEEP_LINK_URL", uri);
            }
            else
            {
                inviteBuilder.intent.removeExtra("com.google.android.gms.appinvite.DEEP_LINK_URL");
            }

            // A formatted message longer than 100 chars throws, which the catch below turns into a
            // toast and finish.
            CharSequence message = getString(2131886263, getString(2131886142));
            if (message != null && message.length() > 100)
            {
                throw new IllegalArgumentException(String.format("Message must be %d chars or less.", 100));
            }
            inviteBuilder.intent.putExtra("com.google.android.gms.appinvite.MESSAGE", message);

            inviteBuilder.emailSubject = getString(2131886262, getString(2131886142));
            String emailHtml = readEmailHtml();
            // The limit counts bytes in the default charset, so a multi-byte character counts for
            // more than one.
            if (emailHtml != null && emailHtml.getBytes().length > 512000)
            {
                throw new IllegalArgumentException(String.format("Email html content must be %d bytes or less.", 512000));
            }
            inviteBuilder.emailHtmlContent = emailHtml;

            // email subject and html content go together and exclude a custom image or call to action text
            if (!TextUtils.isEmpty(inviteBuilder.emailSubject))
            {
                // A subject requires HTML content, no intent data as a custom image, and no button
                // text; only then are subject and content added as extras.
                Preconditions2.checkNotNull(inviteBuilder.emailHtmlContent, "Email html content must be set when email subject is set.");
                Preconditions2.checkArgument(inviteBuilder.intent.getData() == null,
                        "Custom image must not be set when email html content is set.");
                Preconditions2.checkArgument(TextUtils.isEmpty(inviteBuilder.intent.getCharSequenceExtra("com.google.android.gms.appinvite.BUTTON_TEXT")),
                        "Call to action text must not be set when email html content is set.");
                inviteBuilder.intent.putExtra("com.google.android.gms.appinvite.EMAIL_SUBJECT", inviteBuilder.emailSubject);
                inviteBuilder.intent.putExtra("com.google.android.gms.appinvite.EMAIL_CONTENT", inviteBuilder.emailHtmlContent);
            }
            else if (!TextUtils.isEmpty(inviteBuilder.emailHtmlContent))
            {
                // HTML content without a subject is rejected rather than sent alone.
                throw new IllegalArgumentException("Email subject must be set when email html content is set.");
            }

            startActivityForResult(inviteBuilder.intent, 0);
        }
        catch (Exception e)
        {
            // This also catches the IllegalArgumentExceptions thrown above; the result stays at
            // the RESULT_CANCELED set at the top of onCreate.
            e.printStackTrace();
            Logger3.debug("GoogleAppInvitesActivity", "Error while trying to start app invites activity: " + e.getMessage());
            Toast.makeText(this, 2131886227, Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
