package defpackage;

/** Stand-in for the ads SDK's ad error. */
public class AdError {
}
