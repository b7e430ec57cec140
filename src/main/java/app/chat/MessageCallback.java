package app.chat;

import app.viva.ChartEntry;
import kotlin.Unit;

/**
 * The app's one-argument callbacks, chosen by id. 0: a chart row's like votes for its entry.
 */
public final class MessageCallback implements d3.l_2 {
    public final int id;
    public final Object owner;

    public MessageCallback(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object c(Object obj) {
        switch (this.id) {
            case 0:
                ChoiceLambdaKt.onVoteClick((ChartFragment) this.owner, (ChartEntry) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
