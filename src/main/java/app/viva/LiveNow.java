/*
 * Snapshot of what is on air: artist, track title and program title as strings, with equality and
 * hashing over all three.
 */
package app.viva;

import kotlin.jvm.internal.Intrinsics;

/** Текущий эфир: исполнитель, название трека и передача. */
public final class LiveNow {
    public final String artist;
    public final String title;
    public final String program;

    public LiveNow(String artist, String title, String program) {
        this.artist = artist;
        this.title = title;
        this.program = program;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveNow)) {
            return false;
        }
        LiveNow liveNow = (LiveNow) other;
        if (!Intrinsics.areEqual(this.artist, liveNow.artist)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, liveNow.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.program, liveNow.program);
    }

    @Override
    public final int hashCode() {
        // All three fields are dereferenced, so hashing needs them non-null; parseLiveNow
        // substitutes "" for missing values, which meets this.
        int artistHash = this.artist.hashCode();
        int hash = B3.b_2.m(artistHash * 31, 31, this.title);
        return this.program.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "LiveNow(artist=" + this.artist + ", title=" + this.title + ", program=" + this.program + ")";
    }
}
