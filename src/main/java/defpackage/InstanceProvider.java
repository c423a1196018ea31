/*
 * Declares a single method returning an Object, with no type parameter.
 */
package defpackage;

public interface InstanceProvider {
    Object get();
}
