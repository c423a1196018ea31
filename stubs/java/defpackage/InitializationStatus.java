package defpackage;

/**
 * Stand-in for the ads SDK's initialization status.
 */
public final class InitializationStatus {
}
