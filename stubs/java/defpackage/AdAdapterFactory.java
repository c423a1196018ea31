package defpackage;

/** Stand-in for the ads SDK's adapter factory. */
public class AdAdapterFactory {
}
