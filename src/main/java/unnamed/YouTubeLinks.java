/*
 * Builds channel web addresses and opens a channel's subscribe page, trying the YouTube app first
 * and then any app that handles the link.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class YouTubeLinks
{
	public static String buildChannelUrl(String channelId, String channelUri) 
	{
		// A non-empty channelUri goes right after the site root; otherwise, null or empty, the ID
		// goes under the channel path.
		String baseUrl = !TextUtils.isEmpty(channelUri) ? "https://www.youtube.com/"
		: "https://www.youtube.com/channel/";
		String slug = !TextUtils.isEmpty(channelUri) ? channelUri : channelId;
		return baseUrl + slug;
	}
	
	public static void openSubscribePage(Context context, String channelId) 
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("https://www.youtube.com/channel/"
							+ channelId + "?sub_confirmation=1"));
		try 
		{
			intent.setPackage("com.google.android.youtube");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} 
		catch (ActivityNotFoundException e) 
		{
			try 
			{
				// Clearing the package lets any handler such as a browser open the link; the
				// new-task flag is kept, and a second failure is only printed.
				intent.setPackage(null);
				context.startActivity(intent);
			} 
			catch (ActivityNotFoundException e2) 
			{
				e2.printStackTrace();
			}
		}
	}
}
