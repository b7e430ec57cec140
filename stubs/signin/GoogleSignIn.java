/* Stand-in for the Google sign-in service (play-services-auth's GoogleSignIn): nobody is ever signed in. */
package signin;

import android.content.Context;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    /** The signed-in account; always none here. */
    public static Object getLastSignedInAccount(Context context) {
        return null;
    }
}
