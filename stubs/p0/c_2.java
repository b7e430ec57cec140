package p0;

/** Stand-in for Media3's AudioFocusManager (R8 name p0.c_2): no focus is taken, g the volume factor. */
public final class c_2 {
    public Object c;
    public final float g = 1.0F;

    /** abandonAudioFocus. */
    public void a() {
    }

    /** setAudioFocusState. */
    public void b(int state) {
    }
}
