/*
 * Immutable clip record of id, artist, title, optional year, cover link and coverHash, compared
 * and hashed over all six fields. ApiClient.fetchClips creates these with coverHash set to null.
 */
package app.viva;

import kotlin.jvm.internal.Intrinsics;

public final class Clip {
    public final long id;
    public final String artist;
    public final String title;
    /**
     * Null when the source JSON had no year or an explicit null.
     */
    public final Integer year;
    /**
     * Null when fetchClips got a blank or missing cover.
     */
    public final String cover;
    public final String coverHash;

    public Clip(long id, String artist, String title, Integer year, String cover, String coverHash) {
        this.id = id;
        this.artist = artist;
        this.title = title;
        this.year = year;
        this.cover = cover;
        this.coverHash = coverHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Clip)) {
            return false;
        }
        Clip clip = (Clip) other;
        if (this.id != clip.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artist, clip.artist)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, clip.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, clip.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, clip.cover)) {
            return false;
        }
        return Intrinsics.areEqual(this.coverHash, clip.coverHash);
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // The long id is folded into an int as id ^ (id >>> 32); for example, id 7 stays 7 before
        // the multiply by 31.
        int hash = B3.b_2.m(B3.b_2.m(((int) (id ^ (id >>> 32))) * 31, 31, this.artist), 31, this.title);
        Integer year = this.year;
        int yearHash = (hash + (year == null ? 0 : year.hashCode())) * 31;
        String cover = this.cover;
        // year, cover and coverHash may be null and then add 0 before the next multiply by 31.
        int coverHashCode = (yearHash + (cover == null ? 0 : cover.hashCode())) * 31;
        String coverHash = this.coverHash;
        return coverHashCode + (coverHash != null ? coverHash.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Clip(id=" + this.id + ", artist=" + this.artist + ", title=" + this.title + ", year=" + this.year + ", cover=" + this.cover + ", coverHash=" + this.coverHash + ")";
    }
}
