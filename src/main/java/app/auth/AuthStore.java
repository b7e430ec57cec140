package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;

/**
 * The signed-in session: the token and the display name under the keys "token" and "name", kept in
 * encrypted preferences.
 */
public final class AuthStore {
    public final SharedPreferences prefs;

    public AuthStore(Context context) {
        this.prefs = EncryptedSharedPreferences.create(context, "viva_auth");
    }

    public final String getToken() {
        return this.prefs.getString("token", null);
    }

    public final String token() {
        return getToken();
    }

    /** Signed in while a non-blank token is stored. */
    public final boolean isLoggedIn() {
        String token = getToken();
        return token != null && !token.trim().isEmpty();
    }

    /** The user is known to the chat by the stored display name. */
    public final String getUserId() {
        return this.prefs.getString("name", null);
    }

    public final void clear() {
        this.prefs.edit().remove("token").remove("name").apply();
    }
}
