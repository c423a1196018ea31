package defpackage;

/** kotlin-stdlib's StringsKt.replace; mask bit 4 leaves ignoreCase at its default, false. */
public final class StringsKt {
    public static String g(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
