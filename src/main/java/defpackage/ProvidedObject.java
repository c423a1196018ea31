package defpackage;

/**
 * The object that ProviderFactory builds on each get().
 */
public final class ProvidedObject {
}
