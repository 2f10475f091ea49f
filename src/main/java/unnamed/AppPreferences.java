/*
 * Reads and writes app settings in the default SharedPreferences through static methods, each of
 * which opens that store again from the Context it is given. Getters return a fixed default when a
 * key is absent. Numeric settings stored as strings (refresh rate, dark mode, vibration length)
 * are parsed on read, and an empty stored string becomes -1. Writes use apply(), so the getters
 * see a new value at once while the disk write happens in the background. Passing an empty string
 * to setStringPref removes the key, after which the string getters fall back to their defaults.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.cyretra.ytb.R;

public final class AppPreferences {

    public static int getAppStartCount(final Context context) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt("appStartCount", 0);
    }

    public static String getChannelId(final Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("channelId", "YOUR_CHANNEL_ID");
    }

    public static String getLanguage(final Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("language", "default");
    }

    public static boolean isChangeNavColor(final Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("changeNavColor", false);
    }

    /**
     * Devuelve el color primario de la app. Por defecto se utiliza un color del tema.
     *
     * @param context context.
     * @return colorPrimary.
     */
    public static int getPrimaryColor(final Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // theme color attribute
        final int fallbackColor = ThemeUtils.getThemeColor(context, R.attr.colorPrimary);
        return prefs.getInt("primaryColor", fallbackColor);
    }

    /**
     * Devuelve el intervalo de refresco de la app.
     * 3000ms por defecto.
     * -1 si el valor está vacío.
     *
     * @param context context.
     * @return intervalo refresco.
     */
    public static long getAppRefreshRate(final Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The value is stored as a string and parsed with Integer.parseInt, so non-numeric text
        // throws NumberFormatException. The int result is widened to long, and a missing key
        // yields 3000.
        final String appRefreshRate = prefs.getString("appRefreshRate", "3000");
        if (CommonUtils.isNullOrEmpty(appRefreshRate)) {
            return -1;
        }
        return Integer.parseInt(appRefreshRate);
    }

    public static boolean isLiveSearch(final Context ctx) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getBoolean("liveSearch", true);
    }

    public static Uri getNotificationRingtone(final Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // This is null only when no ringtone string is stored; in that case the system's default
        // notification sound URI is returned.
        final String ringToneString = prefs.getString("notificationRingtone", null);
        if (ringToneString != null) {
            return Uri.parse(ringToneString);
        }
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    /**
     * Marca como true el flag indicado.
     *
     * @param context ctx.
     * @param flag    flag.
     */
    public static void setFlagTrue(final Context context, final String flag) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // This only ever writes true; no method in this class sets a flag back to false.
        prefs.edit().putBoolean(flag, true).apply();
    }

    /**
     * Marca el valor para el intPref indicado.
     *
     * @param context ctx.
     * @param pref    intPref.
     * @param value   value.
     */
    public static void setIntPref(final Context context, final String pref, final int value) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putInt(pref, value).apply();
    }

    public static void setStringPref(final Context ctx, final String pref, final String value) {
        // TextUtils.isEmpty covers both null and "", so either one removes the key instead of
        // storing it. Example: setStringPref(ctx, "appRefreshRate", "") deletes the key, and
        // getAppRefreshRate then returns 3000 rather than -1.
        if (TextUtils.isEmpty(value)) {
            removePref(ctx, pref);
        } else {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
            prefs.edit().putString(pref, value).apply();
        }
    }

    private static void removePref(final Context ctx, final String pref) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        prefs.edit().remove(pref).apply();
    }

    public static long[] getNotificationVibratePattern(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final String vibratePatternLength = prefs.getString("notificationVibrateLength", "1");
        // A missing key reads as "1". An empty stored string maps to -1, which, like any number
        // outside 0 to 3, falls to the default pattern; non-numeric text makes parseInt throw
        // before the switch.
        final int length = CommonUtils.isNotNullOrEmpty(vibratePatternLength) ? Integer.parseInt(vibratePatternLength) : -1;
        switch (length) {
            case 0:
                // Length "0" gives a one-element array, the only case that does not have five
                // elements.
                return new long[]{0};
            case 1:
                return new long[]{0, 300, 200, 300, 200};
            case 2:
                return new long[]{0, 150, 100, 150, 100};
            case 3:
                return new long[]{0, 750, 250, 750, 250};
            // invalid string
            default:
                return new long[]{0, 300, 200, 300, 200};
        }
    }

    public static int getNotificationLightColor(final Context ctx) {
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Color.parseColor receives the stored text, such as the default "#FF0000"; text it cannot
        // parse makes it throw IllegalArgumentException.
        return Color.parseColor(pref.getString("notificationLightColor", "#FF0000"));
    }

    public static int getNotificationChannelIndex(final Context ctx) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getInt("notificationChannelIndex", 1);
    }

    public static int getDarkMode(final Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as "1", an empty string gives -1, and any other text is parsed with
        // Integer.parseInt.
        final String mode = prefs.getString("darkMode", "1");
        if (CommonUtils.isNullOrEmpty(mode)) {
            return -1;
        }
        return Integer.parseInt(mode);
    }

    public static int getInterstitialCounter(final Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt("interstitialCounter", 0);
    }

    public static boolean isChangeColor(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("changeColor", true);
    }
}
