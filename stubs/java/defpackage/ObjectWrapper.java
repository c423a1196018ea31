package defpackage;

/**
 * Stand-in for the binder's object wrapper, named by IStreamCallback.
 */
public class ObjectWrapper {
}
