// Stand-in for GMS DynamiteModule.LoadingException.
package unnamed;

public final class ModuleLoadException extends Exception {
    public ModuleLoadException(Throwable cause) {
        super(cause);
    }
}
