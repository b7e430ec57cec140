/*
 * Runs one of two self-rescheduling jobs on the fragment's handler, chosen by kind. Kind 0
 * refreshes now-playing, and any other kind periodically starts a request with the stored user
 * name. Each run posts this same instance again, so one initial post keeps the cycle going.
 */
package app.chat;

import app.auth.AuthStore;
import kotlin.text.StringsKt;

public final class PeriodicTask implements Runnable {
    public final int kind;
    public final ChatFragment owner;

    public PeriodicTask(ChatFragment chatFragment, int i) {
        this.kind = i;
        this.owner = chatFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // каждые 5 секунд обновляем что играет сейчас
                ChatFragment owner = this.owner;

                owner.loadNowPlaying();
                owner.handler.postDelayed(this, 5000L);
                return;
            default:
                // каждые 30 секунд запускаем задачу с именем пользователя, если оно не короче двух символов
                ChatFragment owner2 = this.owner;
                AuthStore authStore = owner2.authStore;

                String string = authStore.prefs
                        .getString("name", null);

                if (string != null) {
                    string = StringsKt.trim(string).toString();
                }

                // A missing name becomes empty. The name is trimmed first, so " A " counts as one
                // character and is skipped, while "Al" passes.
                String usrName = string != null ? string : "";
                if (usrName.length() >= 2 && owner2.p()) {
                    StringRequestTaskKt.stringRequest(owner2, usrName);
                }
                // The next run is scheduled even when the request was skipped.
                owner2.handler.postDelayed(this, 30000L);
                return;
        }
    }
}
