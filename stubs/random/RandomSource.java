package random;

/** Stand-in for kotlin.random.Random.Default under a readable name. */
public final class RandomSource {
    public static final kotlin.random.Random defaultSource = kotlin.random.Random.Default;
}
