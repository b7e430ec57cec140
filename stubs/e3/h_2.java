package e3;

/** Stand-in for Kotlin's Lambda base class (R8 name e3.h_2); hands on to kotlin.jvm.internal.Lambda. */
public abstract class h_2 extends kotlin.jvm.internal.Lambda<Object> {
    public h_2(int arity) {
        super(arity);
    }
}
