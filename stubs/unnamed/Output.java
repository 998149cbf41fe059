// Stand-in for GMS Tasks Task implementation (zzw); completes nothing on its own.
package unnamed;

import java.util.concurrent.Executor;

public class Output {
    public boolean canceled;
    public boolean complete;
    public Exception exception;
    public Object result;

    public void setCanceled() {
        canceled = complete = true;
    }

    public void setException(Exception error) {
        exception = error;
        complete = true;
    }

    public void setResult(Object value) {
        result = value;
        complete = true;
    }

    public Output then(Executor executor, Object continuation) {
        return new Output();
    }

    public Output onComplete(Executor executor, Object listener) {
        return this;
    }
}
