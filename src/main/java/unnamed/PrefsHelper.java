/*
 * Wraps private SharedPreferences files. The constructor opens a file named "sp_prefs" and one
 * editor for it, while the get and put methods take a file name and open that file on each call.
 * Each put method creates its own editor and applies it, so writes made through these methods
 * never go through the shared editor field.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * {@link android.content.SharedPreferences} management.
 */
public final class PrefsHelper {
    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PrefsHelper(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("sp_prefs", Context.MODE_PRIVATE);
        // This editor is created once; changes made through it take effect only when a caller
        // commits or applies it.
        editor = prefs.edit();
    }

    public long getLong2(final String key,final String fileName, final long defaultValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public String getString2(final String key, final String fileName, final String defaultValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public void putLong(final String key, final long value,final String fileName) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putBoolean(final String key, final boolean value,final String fileName) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean2(final String key,final String fileName) {
        // A missing key reads as false.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
