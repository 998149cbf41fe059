// Stand-in for androidx.loader.content.AsyncTaskLoader: its task slots and LiveData.
package unnamed;

public class AsyncLoader {
    public Object task;
    public Object cancellingTask;
    public boolean abandoned;
    public androidx.lifecycle.LiveData liveData;

    public void executePendingTask() {
    }
}
