/*
 * Opens a private-mode SharedPreferences file under the caller's name and keeps it for reads and
 * writes.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {
    public SharedPreferences preferences;

    public static PrefsManager instance;

    public PrefsManager(String prefName, Context context) {
        preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }



}
