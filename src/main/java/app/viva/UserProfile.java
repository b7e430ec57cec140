package app.viva;

/** Профиль пользователя: имя, аватар, аватар на модерации и её статус. */
public final class UserProfile {
    public final String name;
    public final String avatarUrl;
    public final String photoUrl;
    public final String status;

    public UserProfile(String name, String avatarUrl, String photoUrl, String status) {
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.photoUrl = photoUrl;
        this.status = status;
    }
}
