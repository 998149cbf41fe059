// Stand-in for UMP/ads DI provider (zzcs).
package unnamed;

public interface InstanceProvider {
    Object get();
}
