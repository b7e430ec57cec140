/*
 * Player event listener bound to one PlayerFragment; most callbacks are empty and only L, M and c
 * act. L handles playback errors: it logs and calls cancelPendingTask. On the first error it
 * switches the fragment to a fixed fallback stream, while later errors show an info message chosen
 * from the error code. c schedules a delayed task on state 2 and hides the info panel on state 3,
 * and M hides the panel when passed true. The state they share lives on the fragment: loaded,
 * pendingTask, infoPanel and mainHandler.
 */
package app.chat;

import android.util.Log;
import android.view.View;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LivePlayerListener implements i0.Q_2 {
    /**
     * The fragment whose views, handler and flags every acting callback reads and changes; it is
     * set once in the constructor.
     */
    public final PlayerFragment fragment;

    public LivePlayerListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    /**
     * This callback and the ones after it up to z have empty bodies, so those player events are
     * received and ignored.
     */
    @Override
    public final void A(boolean z) {
    }

    @Override
    public final void D(List list) {
    }

    @Override
    public final void E(i0.O_2 value) {
    }

    @Override
    public final void F(i0.N_2 value) {
    }

    @Override
    public final void G(int i, boolean z) {
    }

    @Override
    public final void H(i0.H_2 value) {
    }

    @Override
    public final void I(int i, boolean z) {
    }

    @Override
    public final void K(float f) {
    }

    @Override
    public final void a(int i) {
    }

    @Override
    public final void b(i0.d0_2 value) {
    }

    @Override
    public final void d(int i) {
    }

    @Override
    public final void f(k0.c_2 value) {
    }

    @Override
    public final void g(i0.J_2 value) {
    }

    @Override
    public final void h(boolean z) {
    }

    @Override
    public final void i(i0.E_2 value, int i) {
    }

    @Override
    public final void j(int i, int i2) {
    }

    @Override
    public final void m(int i) {
    }

    @Override
    public final void p(int i, i0.S_2 oldValue, i0.S_2 newValue) {
    }

    @Override
    public final void s(i0.M_2 error) {
    }

    @Override
    public final void t(boolean z) {
    }

    @Override
    public final void u(i0.f0_2 value) {
    }

    @Override
    public final void w() {
    }

    @Override
    public final void y(i0.P_2 value) {
    }

    @Override
    public final void z(i0.i0_2 value) {
    }

    @Override
    public final void L(i0.M_2 error) {
        // The error must be non-null; a null argument throws before anything is logged.
        Intrinsics.checkNotNullParameter(error, "error");
        PlayerFragment fragment = this.fragment;
        // The log line adds titleView through string concatenation and attaches the error itself,
        // so its stack trace is logged too.
        Log.e("LiveFragment", "playback error: " + fragment.titleView, error);
        // cancelPendingTask is called on every error before any branch is chosen, the same first
        // step c takes on each state change.
        fragment.cancelPendingTask();
        // The first failure switches once to the fallback stream.
        if (!fragment.loaded) {
            // loaded is set before the reload and is not reset here. Any later error, including
            // one from the fallback stream itself, skips this branch and is reported by its code
            // instead.
            fragment.loaded = true;
            // Title and body come from two string resources. The same title resource is used again
            // for the generic message further down.
            String string = fragment.l(2131886227);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = fragment.l(2131886226);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            PlayerFragment.showInfo(fragment, string, string2);
            // loadTracks is given the fixed fallback playlist URL, and the method returns without
            // looking at the error code.
            PlayerFragment.loadTracks(fragment, "https://hls.goodgame.ru/hls/180805.m3u8");
            return;
        }
        // The value read from error.n picks the remaining branch; the switch below shows the name
        // given to each value.
        int i = error.n;
        // The switch below names these five codes IO_UNSPECIFIED, IO_NETWORK_CONNECTION_FAILED,
        // IO_NETWORK_CONNECTION_TIMEOUT, IO_INVALID_HTTP_CONTENT_TYPE and IO_BAD_HTTP_STATUS. They
        // get their own pair of string resources and return here. For example, 2002 shows that
        // pair, while 2005 goes on to the generic message.
        if (i == 2001 || i == 2002 || i == 2004 || i == 2003 || i == 2000) {
            String string3 = fragment.l(2131886224);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String string4 = fragment.l(2131886225);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            PlayerFragment.showInfo(fragment, string3, string4);
            return;
        }
        // The generic message uses the same title resource as the fallback switch, with a body
        // formatted from the symbolic name of the code.
        String string5 = fragment.l(2131886227);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        String str;
        // The nested switches turn the code into a symbolic name, and each inner switch is reached
        // only from the default of the one around it. For example, 1003 matches no case here or in
        // the -110 to -102 switch and is named ERROR_CODE_TIMEOUT by the third level.
        switch (i) {
            // The first level holds the scattered values: -100, -6, -4, -3, -2 and the two codes
            // in the 7000 range.
            case -100:
                str = "ERROR_CODE_DISCONNECTED";
                break;
            case -6:
                str = "ERROR_CODE_NOT_SUPPORTED";
                break;
            case -4:
                str = "ERROR_CODE_PERMISSION_DENIED";
                break;
            case -3:
                str = "ERROR_CODE_BAD_VALUE";
                break;
            case -2:
                str = "ERROR_CODE_INVALID_STATE";
                break;
            case 7000:
                str = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
                break;
            case 7001:
                str = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
                break;
            default:
                // Consecutive codes from -110 to -102 are matched here; -101 has no label at any
                // level.
                switch (i) {
                    case -110:
                        str = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
                        break;
                    case -109:
                        str = "ERROR_CODE_END_OF_PLAYLIST";
                        break;
                    case -108:
                        str = "ERROR_CODE_SETUP_REQUIRED";
                        break;
                    case -107:
                        str = "ERROR_CODE_SKIP_LIMIT_REACHED";
                        break;
                    case -106:
                        str = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
                        break;
                    case -105:
                        str = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
                        break;
                    case -104:
                        str = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
                        break;
                    case -103:
                        str = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
                        break;
                    case -102:
                        str = "ERROR_CODE_AUTHENTICATION_EXPIRED";
                        break;
                    default:
                        // The 1000 range covers 1000 through 1004, so 1005 falls through to the
                        // final default.
                        switch (i) {
                            case 1000:
                                str = "ERROR_CODE_UNSPECIFIED";
                                break;
                            case 1001:
                                str = "ERROR_CODE_REMOTE_ERROR";
                                break;
                            case 1002:
                                str = "ERROR_CODE_BEHIND_LIVE_WINDOW";
                                break;
                            case 1003:
                                str = "ERROR_CODE_TIMEOUT";
                                break;
                            case 1004:
                                str = "ERROR_CODE_FAILED_RUNTIME_CHECK";
                                break;
                            default:
                                // The 2000 range runs from 2000 to 2008, so 2009 falls through to
                                // the final default.
                                switch (i) {
                                    case 2000:
                                        str = "ERROR_CODE_IO_UNSPECIFIED";
                                        break;
                                    case 2001:
                                        str = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
                                        break;
                                    case 2002:
                                        str = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
                                        break;
                                    case 2003:
                                        str = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
                                        break;
                                    case 2004:
                                        str = "ERROR_CODE_IO_BAD_HTTP_STATUS";
                                        break;
                                    case 2005:
                                        str = "ERROR_CODE_IO_FILE_NOT_FOUND";
                                        break;
                                    case 2006:
                                        str = "ERROR_CODE_IO_NO_PERMISSION";
                                        break;
                                    case 2007:
                                        str = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
                                        break;
                                    case 2008:
                                        str = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
                                        break;
                                    default:
                                        // Codes 3001 to 3004 are matched here; 3000 has no label
                                        // and ends as 'invalid error code'.
                                        switch (i) {
                                            case 3001:
                                                str = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
                                                break;
                                            case 3002:
                                                str = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
                                                break;
                                            case 3003:
                                                str = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
                                                break;
                                            case 3004:
                                                str = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
                                                break;
                                            default:
                                                // Codes 4001 to 4006 are matched here.
                                                switch (i) {
                                                    case 4001:
                                                        str = "ERROR_CODE_DECODER_INIT_FAILED";
                                                        break;
                                                    case 4002:
                                                        str = "ERROR_CODE_DECODER_QUERY_FAILED";
                                                        break;
                                                    case 4003:
                                                        str = "ERROR_CODE_DECODING_FAILED";
                                                        break;
                                                    case 4004:
                                                        str = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
                                                        break;
                                                    case 4005:
                                                        str = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
                                                        break;
                                                    case 4006:
                                                        str = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
                                                        break;
                                                    default:
                                                        // Codes 5001 to 5004 are matched here.
                                                        switch (i) {
                                                            case 5001:
                                                                str = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
                                                                break;
                                                            case 5002:
                                                                str = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
                                                                break;
                                                            case 5003:
                                                                str = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
                                                                break;
                                                            case 5004:
                                                                str = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
                                                                break;
                                                            default:
                                                                // The last level matches 6000 to 6008 before the
                                                                // final default.
                                                                switch (i) {
                                                                    case 6000:
                                                                        str = "ERROR_CODE_DRM_UNSPECIFIED";
                                                                        break;
                                                                    case 6001:
                                                                        str = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
                                                                        break;
                                                                    case 6002:
                                                                        str = "ERROR_CODE_DRM_PROVISIONING_FAILED";
                                                                        break;
                                                                    case 6003:
                                                                        str = "ERROR_CODE_DRM_CONTENT_ERROR";
                                                                        break;
                                                                    case 6004:
                                                                        str = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
                                                                        break;
                                                                    case 6005:
                                                                        str = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
                                                                        break;
                                                                    case 6006:
                                                                        str = "ERROR_CODE_DRM_SYSTEM_ERROR";
                                                                        break;
                                                                    case 6007:
                                                                        str = "ERROR_CODE_DRM_DEVICE_REVOKED";
                                                                        break;
                                                                    case 6008:
                                                                        str = "ERROR_CODE_DRM_LICENSE_EXPIRED";
                                                                        break;
                                                                    default:
                                                                        // Any code left unmatched is labelled by size. A
                                                                        // code of 1000000 or more gives 'custom error code',
                                                                        // and anything smaller, such as -101 or 3000, gives
                                                                        // 'invalid error code'.
                                                                        str = i >= 1000000 ? "custom error code" : "invalid error code";
                                                                        break;
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
        }
        Object[] objArr = {str};
        // The name is passed as the single format argument to getString on fragment.k() with a
        // further string resource, and the result becomes the message body.
        String string6 = fragment.k().getString(2131886228, objArr);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        PlayerFragment.showInfo(fragment, string5, string6);
    }

    @Override
    public final void M(boolean z) {
        // Only a true argument acts; false leaves the panel as it is. Visibility 8 is View.GONE,
        // so the panel is hidden and takes no layout space.
        if (z) {
            View view = this.fragment.infoPanel;
            if (view != null) {
                view.setVisibility(8);
            }
        }
    }

    @Override
    public final void c(int i) {
        PlayerFragment fragment = this.fragment;
        // Every state value first calls cancelPendingTask. A value of 2 then stores a new task, so
        // each repeated report of 2 replaces pendingTask with a fresh one.
        fragment.cancelPendingTask();
        // Only states 2 and 3 act further: 3 hides the info panel when it exists, and any other
        // value returns right after the cancel.
        if (i != 2) {
            if (i == 3) {
                View view = fragment.infoPanel;
                if (view != null) {
                    view.setVisibility(8);
                    return;
                }
                return;
            }
            return;
        }
        // Buffering: schedule a delayed task that runs if playback does not resume in time.
        PlayerRunnable bufferingTask = new PlayerRunnable(4, fragment);
        // The task is stored in pendingTask before it is posted, so it is on the fragment when the
        // next state change or error calls cancelPendingTask.
        fragment.pendingTask = bufferingTask;
        // The delay is 8000 ms, so the task runs eight seconds later on mainHandler's thread
        // unless it is removed first.
        fragment.mainHandler.postDelayed(bufferingTask, 8000L);
    }
}
