/*
 * Turns the language stored in preferences into a Locale and applies it to the application's base
 * resources. applyLocale resolves lazily and caches the result in the application's locale field.
 * It then copies the incoming configuration with that locale set and pushes the copy into the
 * resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.cyretra.ytb.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocaleUtils {
    public static Locale resolveLocale(Context context) {
        String languageCode = AppPreferences.getLanguage(context);
        Locale localeToSwitchTo = null;

        // For "default", the resources are reset to the system default locale right here and null
        // is returned, so applyLocale resolves again on its next call.
        if (CommonUtils.equalsSafe(languageCode, "default")) {
            // System mode: fall back to the default system locale.
            Configuration configuration = new Configuration();
            configuration.locale = Locale.getDefault();
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        } else {
            // Converts the resource-qualifier form, so "pt-rBR" becomes "pt_BR". If that is among
            // the device locales, the result is Locale("pt", "BR"); otherwise only "pt" is kept.
            languageCode = languageCode.replace("-r", "_");

            List<String> availableLocales = new ArrayList<>();
            for (Locale locale : Locale.getAvailableLocales()) {
                // Cuts the "_#" script suffix so entries compare in plain language_country form,
                // e.g. "sr_RS_#Latn" becomes "sr_RS".
                availableLocales.add(locale.toString().split("_#")[0]);
            }

            if (!availableLocales.contains(languageCode)) languageCode = languageCode.split("_")[0];
            if (languageCode.contains("_")) {
                String[] languageCountryCode = languageCode.split("_");
                localeToSwitchTo = new Locale(languageCountryCode[0], languageCountryCode[1]);
            } else {
                localeToSwitchTo = new Locale(languageCode);
            }
        }

        return localeToSwitchTo;
    }

    public static void applyLocale(BaseApplication app, Configuration newConfig) {
        if (app.locale == null) {
            app.locale = resolveLocale(app);
        }

        // A copy, so the configuration passed in stays unchanged. setLocale exists from API 17;
        // older levels set the field directly.
        Configuration config = new Configuration(newConfig);
        if (Build.VERSION.SDK_INT >= 17) {
            config.setLocale(app.locale);
        } else {
            config.locale = app.locale;
        }

        Resources resources = app.getBaseContext().getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
