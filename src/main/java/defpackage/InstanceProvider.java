package defpackage;

/**
 * Supplies an object on request.
 */
public interface InstanceProvider {
    Object get();
}
