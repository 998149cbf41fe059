package unnamed;

public final class MethodSignature {
    public final String name;
    public final Class[] parameterTypes;
    public final String signature;

    public MethodSignature(String str, String str2, Class... clsArr) {
        this.name = str;
        this.signature = str2;
        this.parameterTypes = clsArr;
    }
}
