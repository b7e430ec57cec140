/*
 * Coroutine body that keeps a server-sent-events connection to the live events endpoint open and
 * forwards each parsed state update to state.api.f. It sets state.running and then loops: it
 * builds and runs the request, keeps the call in state.call, and reads lines until the stream ends
 * or running turns false. After that it clears the call, waits two seconds and reconnects. f makes
 * a fresh instance through g and starts it with j.
 */
package app.chat;


import app.viva.ClipVote;
import app.viva.LiveNow;
import app.viva.LiveNowClient;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class EventStreamLoop extends X2.h_2 implements d3.p_2 {
    public final LiveNowClient state;

    public EventStreamLoop(LiveNowClient state, V2.d_2 completion) {
        super(completion);
        this.state = state;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((EventStreamLoop) g((m3.u_2) scope, (V2.d_2) continuation)).j(Unit.INSTANCE);
    }

    @Override
    public final V2.d_2 g(Object scope, V2.d_2 completion) {
        return new EventStreamLoop(state, completion);
    }

    @Override
    public final Object j(Object obj) {
        String call;
        String readUtf8Line;
        ResultKt.throwOnFailure(obj);
        LiveNowClient loop = state;
        // running is checked before each connection, after each line read and after each attempt,
        // so clearing it from elsewhere stops the loop at the next of these checks.
        loop.running = true;
        while (loop.running) {
            try {
                try {
                    D1.b_2 builder = new D1.b_2();
                    builder.h(StringsKt.trimEnd("https://media-site.example/ultra", '/') + "/api/live/events?chat=0");
                    builder.f("Accept", "text/event-stream");
                    builder.e();
                    // The call is kept in state.call while it runs. It is set back to null after
                    // every attempt, including when a Throwable escapes to the outer catch.
                    u3.w_2 execute = (loop.call = loop.httpClient.a(builder.c())).e();
                    try {
                        E1.o_2 body = execute.t;
                        if (body != null) {
                            H3.i source = body.k();
                            // call holds the most recent event name and is reset for each
                            // connection, so data lines that come before any event line are
                            // ignored.
                            call = "";
                            while (loop.running && (readUtf8Line = source.h()) != null) {
                                if (StringsKt.startsWith(readUtf8Line, "event:", false)) {
                                    String rest = StringsKt.removePrefix(readUtf8Line, "event:");
                                    call = StringsKt.trim(rest).toString();
                                } else if (StringsKt.startsWith(readUtf8Line, "data:", false) && Intrinsics.areEqual(call, "state")) {
                                    S2.d_2 liveNow = LiveNowClient.parseLiveNow(StringsKt.trim(StringsKt.removePrefix(readUtf8Line, "data:")).toString());
                                    if (liveNow != null) {
                                        loop.api.f((LiveNow) liveNow.n, (ClipVote) liveNow.o);
                                    }
                                }
                            }
                        }
                        CloseableKt.closeFinally(execute, null);
                    } catch (Throwable e2) {
                        try {
                            throw e2;
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(execute, e2);
                            throw th;
                        }
                    }
                } catch (Exception e3) {
                    // A failed connection is retried after a pause.
                }
                loop.call = null;
                if (!loop.running) {
                    break;
                }
                try {
                    // The two-second pause also follows a stream that ended normally. An interrupt
                    // during the pause ends the loop, and j returns Unit.
                    Thread.sleep(2000L);
                } catch (InterruptedException unused) {
                    break;
                }
            } catch (Throwable th2) {
                loop.call = null;
                throw th2;
            }
        }
        return Unit.INSTANCE;
    }
}
