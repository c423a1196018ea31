package defpackage;

/**
 * Holds the one shared ProviderFactory.
 */
public final class ProviderFactoryHolder {
    private static final ProviderFactory INSTANCE = new ProviderFactory();

    private ProviderFactoryHolder() {
    }

    public static ProviderFactory instance() {
        return INSTANCE;
    }
}
