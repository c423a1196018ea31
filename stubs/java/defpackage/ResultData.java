package defpackage;

/**
 * Stand-in for the binder's result parcel, named by IStringCallback.
 */
public class ResultData {
}
