package z0;

/** Stand-in for Media3's MediaSource (R8 name z0.a_2): the media item it plays. */
public final class a_2 {
    public final i0.E_2 item;

    public a_2(i0.E_2 item) {
        this.item = item;
    }
}
