// Stand-in for an unidentified library session context.
package unnamed;

public class SessionContext {
}
