// Stand-in for GMS app-measurement service host.
package unnamed;

public class ServiceHost {
}
