// Stand-in for Gson TypeToken.
package unnamed;

import java.lang.reflect.Type;

public final class TypeInfo {
    public final Type type;

    public TypeInfo(Type type) {
        // Stored uncanonicalized, unlike Gson's TypeToken.
        this.type = type;
    }

    @Override
    public String toString() {
        return TypeUtils.typeToString(type);
    }
}
