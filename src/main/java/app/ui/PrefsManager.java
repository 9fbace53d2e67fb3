package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {
    public SharedPreferences prefs;

    public static PrefsManager instance;

    public PrefsManager(String prefName, Context context) {
        // Preferences are private to this app and shared by name across instances.
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }



}
