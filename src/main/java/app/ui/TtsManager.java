/*
 * Keeps one shared instance and reads the speech setting from SharedPreferences.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the speech setting: the boolean "isAudioEnabled" in the app's default SharedPreferences,
 * on until the dashboard's speak icon turns it off.
 */
public final class TtsManager {

    public static TtsManager instance;
    /**
     * The app's SharedPreferences, taken again from the context of each getInstance call.
     */
    public static SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public static TtsManager getInstance(Context context) {
        if (instance == null) {
            instance = new TtsManager();
        }
        // Uses the same file name as the default SharedPreferences. The file is taken again on
        // every call, so the latest caller's context supplies it.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return instance;
    }

    // Reads the preferences of the last getInstance call.
    public static boolean isAudioEnabled() {
        // Needs a prior getInstance call; a missing key reads as true.
        return preferences.getBoolean("isAudioEnabled", true);
    }
}
