// Stand-in for GMS GmsClientSupervisor connection config.
package unnamed;

public final class ServiceConfig {
    public String packageName;
}
