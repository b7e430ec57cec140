package androidx.lifecycle;

/** Stand-in for lifecycle-runtime-ktx's lifecycleScope (R8 name H_2.d): the owner's real scope. */
public final class H_2 {
    public static m3.u_2 d(LifecycleOwner owner) {
        return new m3.u_2(LifecycleOwnerKt.getLifecycleScope(owner));
    }
}
