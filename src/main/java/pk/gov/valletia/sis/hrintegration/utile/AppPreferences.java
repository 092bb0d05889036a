package pk.gov.valletia.sis.hrintegration.utile;

import android.content.Context;

/**
 * Reads the signed-in user's stored values, which live in the app's preferences.
 */
public class AppPreferences {

    /**
     * The stored text under key, or "" when there is none.
     */
    public static String getValue(Context context, String key) {
        return pk.gov.valletia.sis.utils.AppPreferences.getString(key, "");
    }
}
