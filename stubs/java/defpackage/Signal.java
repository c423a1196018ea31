package defpackage;

/**
 * Stand-in for the ads SDK's signal: it writes what it carries into the given target.
 */
public interface Signal<T> {
    void apply(T target);
}
