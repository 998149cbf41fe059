package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {

    public final Type componentType;

    /**
     * Constructs a new instance of {@code GenericArrayType}.
     *
     * @param componentType {@code GenericArrayType}'s component type.
     */
    public GenericArrayTypeImpl(Type componentType) {
        super();
        this.componentType = TypeUtils.canonicalize(componentType);
    }

    /**
     * Tests the specified object for equality with this object.
     *
     * @param obj the {@code GenericArrayType} to test for equality.
     * @return boolean {@code true} if the object is the same as this
     *         object; {@code false} otherwise.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GenericArrayType) {
            GenericArrayType that = (GenericArrayType) obj;

            return TypeUtils.equalsGenericArray(this, that);
        }

        return false;
    }

    /**
     * Gets the component type of this {@code GenericArrayType}.
     *
     * @return the component type of this {@code GenericArrayType}.
     */
    @Override
    public final Type getGenericComponentType() {
        return componentType;
    }

    /**
     * Returns the hash code for this {@code GenericArrayTypeImpl} object.
     *
     * @return the hash code for this {@code GenericArrayTypeImpl} object.
     */
    @Override
    public final int hashCode() {
        return componentType.hashCode();
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(this.componentType) + "[]";
    }
}
