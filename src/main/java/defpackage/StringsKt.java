package defpackage;

/**
 * The short name under which the app calls kotlin-stdlib's StringsKt.replace with Kotlin's
 * default-argument mask: bit 4 set means ignoreCase takes its default, false.
 */
public final class StringsKt {
    private StringsKt() {
    }

    public static String g(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
