/*
 * A single chat message as plain data: id, sender name, text, time and date strings, avatar link,
 * verified, onAir and online flags, and a source string. Equality and hashing cover all ten
 * fields.
 */
package app.viva;

import kotlin.jvm.internal.Intrinsics;

/** Сообщение чата. */
public final class ChatMessage {
    public final String id;
    public final String name;
    public final String text;
    /**
     * Stored as text; no parsing of time or date happens here.
     */
    public final String time;
    public final String date;

    /** Ссылка на аватар отправителя. */
    public final String avatar;

    public final boolean verified;
    public final boolean onAir;
    public final String source;
    public final boolean online;

    /**
     * Values are stored unchanged; no field is checked for null here.
     */
    public ChatMessage(String id, String name, String text, String time, String date, String avatar, boolean verified, boolean onAir, String source, boolean online) {
        this.id = id;
        this.name = name;
        this.text = text;
        this.time = time;
        this.date = date;
        this.avatar = avatar;
        this.verified = verified;
        this.onAir = onAir;
        this.source = source;
        this.online = online;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatMessage)) {
            return false;
        }
        ChatMessage chatMessage = (ChatMessage) other;
        // All ten fields must match for two messages to be equal, not only id.
        if (!Intrinsics.areEqual(this.id, chatMessage.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, chatMessage.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, chatMessage.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, chatMessage.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, chatMessage.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, chatMessage.avatar)) {
            return false;
        }
        if (this.verified != chatMessage.verified) {
            return false;
        }
        if (this.onAir != chatMessage.onAir) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, chatMessage.source)) {
            return false;
        }
        return this.online == chatMessage.online;
    }

    @Override
    public final int hashCode() {
        // id is dereferenced directly, so hashing needs a non-null id; name, text, time, date and
        // source pass through B3.b_2.m.
        int hash = B3.b_2.m(B3.b_2.m(B3.b_2.m(B3.b_2.m(this.id.hashCode() * 31, 31, this.name), 31, this.text), 31, this.time), 31, this.date);
        String avatar = this.avatar;
        // avatar is the only field hashed with an explicit null check and adds 0 when absent; each
        // boolean adds 1231 or 1237.
        return B3.b_2.m((((((hash + (avatar == null ? 0 : avatar.hashCode())) * 31) + (this.verified ? 1231 : 1237)) * 31) + (this.onAir ? 1231 : 1237)) * 31, 31, this.source) + (this.online ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ChatMessage(id=" + this.id + ", name=" + this.name + ", text=" + this.text + ", time=" + this.time + ", date=" + this.date + ", avatar=" + this.avatar + ", verified=" + this.verified + ", onAir=" + this.onAir + ", source=" + this.source + ", online=" + this.online + ")";
    }
}
