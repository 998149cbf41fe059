// Stand-in for an unidentified library reflective method lookup.
package unnamed;

import java.lang.reflect.Method;

public class MethodRegistry {
    public boolean initialized;

    public Method findMethod(String className, String methodName) {
        try {
            return Class.forName(className).getDeclaredMethod(methodName);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
