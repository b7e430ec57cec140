package prefs;

import android.content.Context;

/** Stand-in for EncryptedSharedPreferences under the code's readable name (same as u1.c_2). */
public final class SecurePreferences extends u1.c_2 {
    private SecurePreferences(Context context, String file) {
        super(context, file);
    }

    public static SecurePreferences create(Context context, String file) {
        return new SecurePreferences(context, file);
    }
}
