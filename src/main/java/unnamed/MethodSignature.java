/*
 * Holds a method's name, signature string and parameter types in final fields, stored exactly as
 * given.
 */
package unnamed;

public final class MethodSignature {
    public final String name;
    public final Class[] parameterTypes;
    public final String signature;

    public MethodSignature(String name, String signature, Class... parameterTypes) {
        this.name = name;
        this.signature = signature;
        this.parameterTypes = parameterTypes;
    }
}
