/*
 * Builds one ProviderFactory when the class loads and returns that same object from every
 * instance() call.
 */
package defpackage;

public final class ProviderFactoryHolder {
    private static final ProviderFactory INSTANCE = new ProviderFactory();

    public static ProviderFactory instance() {
        return INSTANCE;
    }
}
