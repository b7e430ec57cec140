/*
 * A coroutine body that searches clips. It trims the query, URL-encodes it as UTF-8 and fetches
 * the result through ApiClient.fetchClips with page=1 and per=3.
 */
package app.chat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.viva.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SearchClipsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String query;

    public SearchClipsContinuation(String str, Continuation callback) {
        super(2, callback);
        this.query = str;
    }

    /**
     * Each invocation builds a fresh copy through create and runs it with Unit, so the same
     * instance can be invoked more than once.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation callback = (Continuation) obj2;
        return ((SearchClipsContinuation) create(obj, callback)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation callback) {
        return new SearchClipsContinuation(this.query, callback);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // Example: the query "  rock & roll " becomes "rock+%26+roll", giving
            // /api/chart/clips/search?q=rock+%26+roll&page=1&per=3.
            String strTrim = StringsKt.trim(this.query).toString();
            String strEncode = URLEncoder.encode(strTrim, "UTF-8");
            return ApiClient.fetchClips("/api/chart/clips/search?q=" + strEncode + "&page=1&per=3");
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
