/*
 * Compares lastModified values in reverse through Long.compare, so ties compare equal and no
 * subtraction can overflow.
 */
package defpackage;

import java.io.File;
import java.util.Comparator;

public final class FileComparators {
    /** Newest first. */
    public static final Comparator<File> SORT_ORDER = (first, second) -> Long.compare(second.lastModified(), first.lastModified());
}
