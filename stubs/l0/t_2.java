package l0;

import android.os.Handler;
import android.os.Message;

/** Stand-in for Media3's SystemHandlerWrapper (R8 name l0.t_2) and its message (a, then b). */
public final class t_2 {
    public final Handler a;
    private Message message;

    public t_2(Handler handler) {
        a = handler;
    }

    /** obtainMessage. */
    public t_2 a(int what, Object obj) {
        t_2 wrapper = new t_2(a);
        wrapper.message = a.obtainMessage(what, obj);
        return wrapper;
    }

    /** sendToTarget. */
    public void b() {
        message.sendToTarget();
    }

    /** post. */
    public void c(Runnable runnable) {
        a.post(runnable);
    }
}
