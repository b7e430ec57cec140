package checks;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for Kotlin's Intrinsics under readable names; hands on to kotlin.jvm.internal.Intrinsics. */
public final class NullChecks {
    public static boolean areEqual(Object x, Object y) {
        return Intrinsics.areEqual(x, y);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
