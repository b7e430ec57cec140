package H3;

import java.io.IOException;

import okio.BufferedSink;

/** Stand-in for okio.BufferedSink (R8 name H3.z_2): B writeDecimalLong, E writeByte, x writeUtf8. */
public final class z_2 {
    public final BufferedSink sink;

    public z_2(BufferedSink sink) {
        this.sink = sink;
    }

    public void B(long v) {
        try {
            sink.writeDecimalLong(v);
        } catch (IOException e) {
            throw i.sneaky(e);
        }
    }

    public void E(int b) {
        try {
            sink.writeByte(b);
        } catch (IOException e) {
            throw i.sneaky(e);
        }
    }

    public void x(String s) {
        try {
            sink.writeUtf8(s);
        } catch (IOException e) {
            throw i.sneaky(e);
        }
    }
}
