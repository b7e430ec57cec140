/*
 * Holds one chart: its slug, title, subtitle, kind and ordered ChartEntry rows, with equality and
 * hashing over all five fields.
 */
package app.viva;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** Чарт с сайта. */
public final class Chart {
    public final String slug;
    public final String title;
    public final String subtitle;
    public final String kind;
    public final List<ChartEntry> entries;

    /**
     * The given list is stored as is, not copied, so later changes the caller makes to it show
     * through entries and change equals and hashCode.
     */
    public Chart(String slug, String title, String subtitle, String kind, ArrayList<ChartEntry> entries) {
        this.slug = slug;
        this.title = title;
        this.subtitle = subtitle;
        this.kind = kind;
        this.entries = entries;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Chart)) {
            return false;
        }
        Chart chart = (Chart) other;
        if (!Intrinsics.areEqual(this.slug, chart.slug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, chart.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, chart.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, chart.kind)) {
            return false;
        }
        // List equality goes element by element in order, so the same rows in a different order
        // make two charts unequal.
        return Intrinsics.areEqual(this.entries, chart.entries);
    }

    @Override
    public final int hashCode() {
        // slug and entries are dereferenced directly and must be non-null to hash.
        int slugHash = this.slug.hashCode();
        int hash = B3.b_2.m(B3.b_2.m(B3.b_2.m(slugHash * 31, 31, this.title), 31, this.subtitle), 31, this.kind);
        return this.entries.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Chart(slug=" + this.slug + ", title=" + this.title + ", subtitle=" + this.subtitle + ", kind=" + this.kind + ", entries=" + this.entries + ")";
    }
}
