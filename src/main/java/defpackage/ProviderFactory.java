/*
 * Provider whose create returns the instance kept by ProviderFactoryHolder, while get builds a new
 * ProvidedObject on every call.
 */
package defpackage;

public final class ProviderFactory implements InstanceProvider {
    public static ProviderFactory create() {
        return ProviderFactoryHolder.instance();
    }

    @Override
    public final Object get() {
        return new ProvidedObject();
    }
}
