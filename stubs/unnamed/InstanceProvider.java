// Stand-in for UMP/ads DI provider.
package unnamed;

public interface InstanceProvider {
    Object get();
}
