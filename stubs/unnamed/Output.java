// Stand-in for GMS Tasks Task implementation; completes nothing on its own.
package unnamed;

import java.util.concurrent.Executor;

public class Output {
    public boolean canceled;

    public void setCanceled() {
        canceled = true;
    }

    public void setException(Exception error) {
    }

    public void setResult(Object value) {
    }

    public Output then(Executor executor, Object continuation) {
        return new Output();
    }

    public Output onComplete(Executor executor, Object listener) {
        return this;
    }
}
