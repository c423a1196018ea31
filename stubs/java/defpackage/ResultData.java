package defpackage;

/** Stand-in for the binder's result parcel. */
public class ResultData {
}
