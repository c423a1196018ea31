package defpackage;

/** Stand-in for the ads SDK's collected signals. */
public class SignalData {
}
