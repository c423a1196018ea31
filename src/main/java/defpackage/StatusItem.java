/*
 * A file path plus a selection flag that starts false; the adapter flips the public field
 * directly.
 */
package defpackage;

public final class StatusItem {
    public final String path;
    public boolean selected;

    public StatusItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }
}
