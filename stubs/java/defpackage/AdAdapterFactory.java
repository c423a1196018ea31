package defpackage;

/**
 * Stand-in for the ads SDK's adapter factory, handed on and not used.
 */
public class AdAdapterFactory {
}
