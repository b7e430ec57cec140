/*
 * Reads the content behind a Uri fully into memory and packages it, with its MIME type and a file
 * name, as an Upload. g copies the activity and the Uri into a new instance, and f returns j's
 * value. j returns null instead of throwing when the stream cannot be opened or reading fails.
 */
package app.coroutines;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import ru.ixnoria.ultra.ProfileActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.Unit;

public final class ReadImageUpload extends X2.h_2 implements d3.p_2 {

    public final ProfileActivity $this_readProfileAvatarUpload;
    public final Uri $uri;

    public ReadImageUpload(ProfileActivity profileActivity, Uri uri, V2.d_2 completion) {
        super(completion);
        this.$this_readProfileAvatarUpload = profileActivity;
        this.$uri = uri;
    }

    @Override
    public final V2.d_2 g(Object obj, V2.d_2 completion) {
        return new app.coroutines.ReadImageUpload(this.$this_readProfileAvatarUpload, this.$uri, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((app.coroutines.ReadImageUpload) g((m3.u_2) obj, (V2.d_2) obj2)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object obj) {
        Uri uri = this.$uri;
        ProfileActivity profileActivity = this.$this_readProfileAvatarUpload;
        ResultKt.throwOnFailure(obj);
        try {
            String type = profileActivity.getContentResolver().getType(uri);
            // getType returns null when the provider reports no type; image/jpeg is then assumed.
            if (type == null) {
                type = "image/jpeg";
            }
            InputStream inputStreamOpenInputStream = profileActivity.getContentResolver().openInputStream(uri);
            if (inputStreamOpenInputStream == null) {
                return null;
            }
            try {
                // The initial capacity is the larger of 8192 and available(): 20000 available
                // bytes start at 20000, and 0 start at 8192. The buffer grows as needed either
                // way.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStreamOpenInputStream.available()));
                byte[] bArr = new byte[8192];
                while (true) {
                    int i = inputStreamOpenInputStream.read(bArr);
                    // A negative count from read marks the end of the stream and ends the loop.
                    if (i < 0) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, i);
                }
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
                // Closing here, before the Upload is built, releases the stream on the normal
                // path; the catch below closes it when anything throws.
                CloseableKt.closeFinally(inputStreamOpenInputStream, null);
                return new Upload(type, ProfileActivity.resolveAvatarFileName(profileActivity, uri, type), byteArray);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // closeFinally with the caught Throwable attaches any close failure as
                    // suppressed, so the original error is the one that reaches the outer catch.
                    CloseableKt.closeFinally(inputStreamOpenInputStream, th);
                }
            }
        } catch (Exception unused) {
            return null;
        }
    }
}
