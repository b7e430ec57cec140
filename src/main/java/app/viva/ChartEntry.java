/*
 * One chart row: track id, position, artist, title, an optional year and cover link, the integer
 * counters votes, delta and playsWeek, and an isNew flag. Equality and hashing cover all ten
 * fields.
 */
package app.viva;

import kotlin.jvm.internal.Intrinsics;

/** Строка чарта. */
public final class ChartEntry {
    public final long id;
    public final int position;

    public final String artist;
    public final String title;
    public final Integer year;
    /**
     * May be null, as may year; each is hashed as 0 when absent.
     */
    public final String coverUrl;
    public final int votes;
    public final int delta;
    public final boolean isNew;
    public final int playsWeek;

    public ChartEntry(long id, int position, String artist, String title, Integer year, String coverUrl, int votes, int delta, boolean isNew, int playsWeek) {
        this.id = id;
        this.position = position;
        this.artist = artist;
        this.title = title;
        this.year = year;
        this.coverUrl = coverUrl;
        this.votes = votes;
        this.delta = delta;
        this.isNew = isNew;
        this.playsWeek = playsWeek;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChartEntry)) {
            return false;
        }
        ChartEntry chartEntry = (ChartEntry) other;
        // Primitive fields are compared with != and nullable ones through areEqual, so two null
        // years count as equal.
        if (this.id != chartEntry.id) {
            return false;
        }
        if (this.position != chartEntry.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artist, chartEntry.artist)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, chartEntry.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, chartEntry.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverUrl, chartEntry.coverUrl)) {
            return false;
        }
        if (this.votes != chartEntry.votes) {
            return false;
        }
        if (this.delta != chartEntry.delta) {
            return false;
        }
        if (this.isNew != chartEntry.isNew) {
            return false;
        }
        return this.playsWeek == chartEntry.playsWeek;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Folds the 64-bit id the way Long.hashCode does: for id = 2^32 + 5, (2^32 + 5) ^ 1
        // truncates to 4, which is then multiplied by 31 and added to position.
        int idHash = (((int) (id ^ (id >>> 32))) * 31) + this.position;
        int hash = B3.b_2.m(B3.b_2.m(idHash * 31, 31, this.artist), 31, this.title);
        Integer year = this.year;
        int yearHash = (hash + (year == null ? 0 : year.hashCode())) * 31;
        String coverUrl = this.coverUrl;
        // The remaining fields chain in the same multiply-by-31 pattern, with isNew adding 1231 or
        // 1237.
        return ((((((((yearHash + (coverUrl != null ? coverUrl.hashCode() : 0)) * 31) + this.votes) * 31) + this.delta) * 31) + (this.isNew ? 1231 : 1237)) * 31) + this.playsWeek;
    }

    @Override
    public final String toString() {
        return "ChartEntry(id=" + this.id + ", position=" + this.position + ", artist=" + this.artist + ", title=" + this.title + ", year=" + this.year + ", coverUrl=" + this.coverUrl + ", votes=" + this.votes + ", delta=" + this.delta + ", isNew=" + this.isNew + ", playsWeek=" + this.playsWeek + ")";
    }
}
