package u3;

/** Stand-in for OkHttpClient.Builder (R8 name u3.r_2): r connect, s read, t write timeout in ms; f retry. */
public final class r_2 {
    public int r = 10000;
    public int s = 10000;
    public int t = 10000;
    public boolean f = true;
}
