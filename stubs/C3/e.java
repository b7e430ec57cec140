package C3;

/** Stand-in for androidx.core's WindowInsetsControllerCompat.Impl (R8 name C3.e): Y shows the given bars. */
public abstract class e {
    /** show(types): 1 status bars, 2 navigation bars, 4 caption bar. */
    public abstract void Y(int types);
}
