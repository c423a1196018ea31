package defpackage;

/**
 * Stand-in for the ads SDK's ad request configuration.
 */
public class RequestConfig {
}
