/*
 * Immutable holder for one file to upload: MIME type, raw bytes and file name, with value-style
 * equals, hashCode and toString.
 */
package app.coroutines;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class Upload {
    public final String mime;
    public final byte[] bytes;
    public final String fileName;

    public Upload(String str, String str2, byte[] bArr) {
        Intrinsics.checkNotNullParameter(str2, "fileName");
        this.mime = str;
        this.bytes = bArr;
        this.fileName = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof app.coroutines.Upload)) {
            return false;
        }
        app.coroutines.Upload upload = (app.coroutines.Upload) obj;
        if (!Intrinsics.areEqual(this.mime, upload.mime)) {
            return false;
        }
        // Intrinsics.areEqual falls back to the array's own equals, which is identity, so two
        // uploads with equal but separate byte arrays compare unequal.
        if (!Intrinsics.areEqual(this.bytes, upload.bytes)) {
            return false;
        }
        return Intrinsics.areEqual(this.fileName, upload.fileName);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.mime.hashCode() * 31;
        byte[] bArr = this.bytes;
        // Combines as (mime hash * 31 + content hash of bytes) * 31 + fileName hash; hashes 1, 2
        // and 3 give (31 + 2) * 31 + 3 = 1026.
        return this.fileName.hashCode() + ((Arrays.hashCode(bArr) + iHashCode) * 31);
    }

    @Override
    public final String toString() {
        String str = this.mime;
        // Arrays.toString writes out every byte, so the text grows with the file size.
        String strArrays = Arrays.toString(this.bytes);
        String str2 = this.fileName;
        return B3.b_2.t(new StringBuilder("Upload(mime=").append(str).append(", bytes=").append(strArrays).append(", fileName="), str2, ")");
    }
}
