package e3;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for Kotlin's Intrinsics (R8 name e3.g_2); hands on to kotlin.jvm.internal.Intrinsics. */
public final class g_2 {
    public static boolean a(Object x, Object y) {
        return Intrinsics.areEqual(x, y);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void h(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
