package V2;

/** Stand-in for kotlin.coroutines.Continuation (R8 name V2.d_2); it is one. */
public interface d_2 extends kotlin.coroutines.Continuation<Object> {
}
