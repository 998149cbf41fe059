// Stand-in for kotlinx.coroutines.flow.Flow.
package unnamed;

public interface DataSource {
}
