package continuations;

/** Stand-in for kotlin.coroutines.Continuation under a readable name; it is one. */
public interface SuspendCallback extends V2.d_2 {
}
