package defpackage;

/**
 * Stand-in for the ads SDK's request manager, handed on and not used.
 */
public class AdRequestManager {
}
