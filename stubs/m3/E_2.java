package m3;

/** Stand-in for kotlinx.coroutines' Dispatchers (R8 name m3.E_2): b is the IO dispatcher. */
public final class E_2 {
    public static final kotlinx.coroutines.CoroutineDispatcher b = kotlinx.coroutines.Dispatchers.getIO();
}
