package coroutines;

/** Stand-in for kotlinx.coroutines' Dispatchers.IO under a readable name. */
public final class CoroutineDispatchers {
    public static final kotlinx.coroutines.CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getIO();
}
