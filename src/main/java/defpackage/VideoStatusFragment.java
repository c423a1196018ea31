/*
 * Its constructor body runs after StatusFragment's, so Videos overrides whatever folder the base
 * constructor set.
 */
package defpackage;

/** The Videos page: StatusFragment over Download/<app_name>/Videos. */
public final class VideoStatusFragment extends StatusFragment {
    public VideoStatusFragment() {
        folder = "Videos";
    }
}
