package u3;

import java.util.List;

import okhttp3.MultipartBody;

/** Stand-in for okhttp3.MultipartBody (R8 name u3.q_2; k is FORM), built into the real one. */
public final class q_2 extends u_2 {
    public static final o_2 k = new o_2(MultipartBody.FORM);

    public q_2(H3.j_2 boundary, o_2 type, List<p_2> parts) {
        super(build(boundary, type, parts));
    }

    private static MultipartBody build(H3.j_2 boundary, o_2 type, List<p_2> parts) {
        MultipartBody.Builder builder = new MultipartBody.Builder(boundary.bytes.utf8()).setType(type.m);
        for (p_2 part : parts) {
            builder.addPart(part.part);
        }
        return builder.build();
    }
}
