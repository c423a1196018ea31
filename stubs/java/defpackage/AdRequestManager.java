package defpackage;

/** Stand-in for the ads SDK's request manager. */
public class AdRequestManager {
}
