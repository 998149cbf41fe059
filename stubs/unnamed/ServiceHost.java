// Stand-in for GMS app-measurement service host (zzhf).
package unnamed;

public class ServiceHost {
}
