// Stand-in for kotlinx/Guava future-to-continuation sink and ads result sink; does nothing.
package unnamed;

public class ResultSink {
    public void deliver(ResultEvent event) {
    }

    public void complete(Object value) {
    }

    public void onCancelled(Throwable cause) {
    }
}
