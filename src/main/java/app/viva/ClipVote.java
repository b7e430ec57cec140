/*
 * Clip vote state built by LiveNowClient.parseLiveNow: the clip id, an optional entry id and the
 * voted flag, compared and hashed over all three fields.
 */
package app.viva;

import kotlin.jvm.internal.Intrinsics;

/** Состояние голосования за клип. */
public final class ClipVote {
    /**
     * Always positive when built by parseLiveNow, which skips a clip_id of 0 or less.
     */
    public final long clipId;

    /** {@code null}, если сервер не прислал entry_id. */
    public final Long entryId;

    public final boolean voted;

    public ClipVote(long clipId, Long entryId, boolean voted) {
        this.clipId = clipId;
        this.entryId = entryId;
        this.voted = voted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClipVote)) {
            return false;
        }
        ClipVote clipVote = (ClipVote) other;
        if (this.clipId != clipVote.clipId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entryId, clipVote.entryId)) {
            return false;
        }
        return this.voted == clipVote.voted;
    }

    @Override
    public final int hashCode() {
        long clipId = this.clipId;
        // Worked example: clipId 3 with entryId null and voted true hashes to ((3*31 + 0) * 31) +
        // 1231 = 4114.
        int hash = ((int) (clipId ^ (clipId >>> 32))) * 31;
        Long entryId = this.entryId;
        return ((hash + (entryId == null ? 0 : entryId.hashCode())) * 31) + (this.voted ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ClipVote(clipId=" + this.clipId + ", entryId=" + this.entryId + ", voted=" + this.voted + ")";
    }
}
