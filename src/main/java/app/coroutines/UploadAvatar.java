/*
 * Sends an Upload as the avatar for the given session and returns an ApiResult with the server's
 * verdict and the parsed profile. j first assembles a one-part multipart body in memory, then
 * posts it with the session token and reads the JSON reply. Errors while building the body escape
 * as exceptions; only errors from the request and the reply become a failed ApiResult.
 */
package app.coroutines;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.viva.ApiClient;
import app.viva.ApiResult;
import app.viva.UserProfile;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;

public final class UploadAvatar extends X2.h_2 implements d3.p_2 {

    public final String $session;
    public final Upload $upload;

    public UploadAvatar(String str, Upload upload, V2.d_2 completion) {
        super(completion);
        this.$session = str;
        this.$upload = upload;
    }

    @Override
    public final V2.d_2 g(Object obj, V2.d_2 completion) {
        return new app.coroutines.UploadAvatar(this.$session, this.$upload, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((app.coroutines.UploadAvatar) g((m3.u_2) obj, (V2.d_2) obj2)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object obj) {
        ApiResult apiResult;
        ResultKt.throwOnFailure(obj);
        u3.o_2 jsonMediaType = ApiClient.jsonMediaType;
        Upload upload = this.$upload;
        byte[] bArr = upload.bytes;
        String str = this.$session;
        Intrinsics.checkNotNullParameter(str, "token");
        Intrinsics.checkNotNullParameter(bArr, "bytes");
        String str2 = upload.mime;
        Intrinsics.checkNotNullParameter(str2, "mime");
        String str3 = upload.fileName;
        Intrinsics.checkNotNullParameter(str3, "fileName");
        Pattern pattern = u3.o_2.d;
        u3.o_2 mediaType = j.e.j(str2);
        // A fresh random UUID on each call serves as the multipart boundary, so each request gets
        // its own.
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "randomUUID().toString()");
        H3.j_2 byteString = H3.j_2.q;
        H3.j_2 boundary = q2.e.u(string);
        u3.o_2 defaultType = u3.q_2.k;
        ArrayList arrayList = new ArrayList();
        u3.o_2 multipartType = u3.q_2.k;
        Intrinsics.checkNotNullParameter(multipartType, "type");
        // The type in u3.q_2.k must have b equal to "multipart"; otherwise building fails before
        // any request, outside the try.
        if (!Intrinsics.areEqual(multipartType.b, "multipart")) {
            throw new IllegalArgumentException(("multipart != " + multipartType).toString());
        }
        int length = bArr.length;
        v3.b_2.c(bArr.length, 0, length);
        u3.u_2 body = new u3.u_2(mediaType, length, bArr, 0);
        // The Content-Disposition value joins "form-data; name=", the name avatar, "; filename="
        // and upload.fileName, with each value passed through j1.g_2.a; for a file named a.png the
        // two values are avatar and a.png.
        StringBuilder sb = new StringBuilder();
        sb.append("form-data; name=");
        j1.g_2.a(sb, "avatar");
        sb.append("; filename=");
        j1.g_2.a(sb, str3);
        String string2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string2, "StringBuilder().apply(builderAction).toString()");
        B0.e headersBuilder = new B0.e(1);
        headersBuilder.g("Content-Disposition", string2);
        u3.k_2 headers = headersBuilder.h();
        // The part may not carry Content-Type or Content-Length headers; either one throws
        // IllegalArgumentException to the caller, not a failed result.
        if (headers.f("Content-Type") != null) {
            throw new IllegalArgumentException("Unexpected header: Content-Type".toString());
        }
        if (headers.f("Content-Length") != null) {
            throw new IllegalArgumentException("Unexpected header: Content-Length".toString());
        }
        arrayList.add(new u3.p_2(headers, body));
        // The list holds the one part added just above, so this check passes here.
        if (!(!arrayList.isEmpty())) {
            throw new IllegalStateException("Multipart body must have at least one part.".toString());
        }
        List partList = v3.b_2.x(arrayList);
        u3.q_2 multipartBody = new u3.q_2(boundary, multipartType, partList);
        try {
            // The session is passed as the token here, while the version check passes null.
            D1.b_2 httpRequest = ApiClient.buildRequest("/api/profile/avatar", str);
            httpRequest.g("POST", multipartBody);
            JSONObject jSONObject = new JSONObject((String) ApiClient.readResponse(httpRequest.c()).o);
            // ok defaults to false and message to empty when missing. The profile is parsed even
            // when ok is false, and the result keeps the server's ok as given.
            boolean ok = jSONObject.optBoolean("ok", false);
            String message = jSONObject.optString("message", "");
            Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
            UserProfile profile = ApiClient.parseProfile(jSONObject);
            apiResult = new ApiResult(ok, message, profile, 8, 0);
        } catch (Exception e) {
            String message = e.getMessage();
            apiResult = new ApiResult(false, message == null ? "Сеть недоступна" : message, null, 12, 0);
        }
        return apiResult;
    }
}
