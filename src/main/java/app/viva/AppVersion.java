/*
 * Value pair of a version string and its link, with equality and hashing over both fields.
 */
package app.viva;

import kotlin.jvm.internal.Intrinsics;

/** Версия приложения и ссылка на неё. */
public final class AppVersion {
    public final String version;
    public final String url;

    public AppVersion(String version, String url) {
        this.version = version;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppVersion)) {
            return false;
        }
        AppVersion appVersion = (AppVersion) other;
        if (!Intrinsics.areEqual(this.version, appVersion.version)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, appVersion.url);
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so hashing needs non-null version and url, even
        // though equals accepts nulls.
        int hash = this.version.hashCode();
        return this.url.hashCode() + (hash * 31);
    }

    @Override
    public final String toString() {
        return "AppVersion(version=" + this.version + ", url=" + this.url + ")";
    }
}
