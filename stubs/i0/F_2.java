package i0;

import java.util.HashSet;

/** Stand-in for Media3's MediaLibraryInfo (R8 name i0.F_2): the registered modules and their names. */
public final class F_2 {
    public static final HashSet<String> a = new HashSet<>();
    public static String b = "media3.common";
}
