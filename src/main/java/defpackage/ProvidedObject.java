/*
 * An empty final class, so its instances differ only by identity.
 */
package defpackage;

public final class ProvidedObject {
}
