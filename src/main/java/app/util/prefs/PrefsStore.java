/*
 * Reads the app's settings as strings by key from the context's default shared preferences. Each
 * getInstance call builds a new wrapper around them, and nothing is cached between calls.
 */
package app.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings: its default shared preferences (file "com.cyvinex.mapmodbenalien_preferences").
 */
public class PrefsStore {
    private final SharedPreferences preferences;

    private PrefsStore(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PrefsStore getInstance(Context context) {
        return new PrefsStore(context);
    }

    public String getString(String key, String defaultValue) {
        // Gives defaultValue when the key is absent; SharedPreferences throws ClassCastException
        // if the key holds a non-string value.
        return preferences.getString(key, defaultValue);
    }
}
