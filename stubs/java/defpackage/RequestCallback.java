package defpackage;

/** Stand-in for the ads SDK's request callback. */
public class RequestCallback {
}
