/*
 * Plain record of a track order: artist, title, status and creation time as strings, with equality
 * and hashing over all four.
 */
package app.viva;

import kotlin.jvm.internal.Intrinsics;

/** Заказ трека. */
public final class Order {
    public final String artist;
    public final String title;
    public final String status;
    /**
     * Kept as text; nothing here parses or validates the time.
     */
    public final String createdAt;

    public Order(String artist, String title, String status, String createdAt) {
        this.artist = artist;
        this.title = title;
        this.status = status;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Order)) {
            return false;
        }
        Order order = (Order) other;
        if (!Intrinsics.areEqual(this.artist, order.artist)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, order.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, order.status)) {
            return false;
        }
        return Intrinsics.areEqual(this.createdAt, order.createdAt);
    }

    @Override
    public final int hashCode() {
        int artistHash = this.artist.hashCode();
        int hash = B3.b_2.m(artistHash * 31, 31, this.title);
        // artist and createdAt are dereferenced directly and must be non-null to hash, while title
        // and status pass through B3.b_2.m.
        return this.createdAt.hashCode() + B3.b_2.m(hash, 31, this.status);
    }

    @Override
    public final String toString() {
        return "Order(artist=" + this.artist + ", title=" + this.title + ", status=" + this.status + ", createdAt=" + this.createdAt + ")";
    }
}
