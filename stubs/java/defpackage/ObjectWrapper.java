package defpackage;

/** Stand-in for the binder's object wrapper. */
public class ObjectWrapper {
}
