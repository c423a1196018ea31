package defpackage;

/** Stand-in for the ads SDK's load error. */
public final class LoadAdError extends AdError {
}
