// Stand-in for Gson $Gson$Types (canonicalize, equals, typeToString).
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class TypeUtils {
    public static Type canonicalize(Type type) {
        if (type instanceof Class && ((Class) type).isArray()) {
            return new GenericArrayTypeImpl(canonicalize(((Class) type).getComponentType()));
        }
        // Gson also canonicalizes parameterized, generic-array and wildcard types.
        return type;
    }

    public static boolean equalsGenericArray(GenericArrayType a, GenericArrayType b) {
        return a.getGenericComponentType().equals(b.getGenericComponentType());
    }

    public static String typeToString(Type type) {
        return type instanceof Class ? ((Class) type).getName() : type.toString();
    }
}
