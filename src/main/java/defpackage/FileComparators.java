package defpackage;

import java.io.File;
import java.util.Comparator;

public final class FileComparators {
    /**
     * Newest first, by last-modified time.
     */
    public static final Comparator<File> SORT_ORDER = (first, second) -> Long.compare(second.lastModified(), first.lastModified());

    private FileComparators() {
    }
}
