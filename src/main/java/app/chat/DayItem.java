/*
 * A chat list item carrying a day label; it equals another DayItem exactly when their labels are
 * equal.
 */
package app.chat;

import java.util.Objects;


public final class DayItem extends ChatItem {

    public final String label;

    public DayItem(String label) {
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayItem)) {
            return false;
        }
        DayItem dayItem = (DayItem) obj;
        return Objects.equals(this.label, dayItem.label);
    }

    /**
     * label must be non-null for hashing, although equals accepts null labels.
     */
    @Override
    public final int hashCode() {
        return this.label.hashCode();
    }

    @Override
    public final String toString() {
        return "Day(label=" + this.label + ")";
    }
}
