package unnamed;

import android.view.View;
import android.widget.SeekBar;

import gmin.app.personalradar.free.R;

/** Kind 0: moves the scan popup's progress_sb to the seconds elapsed since start (max 15). */
public final class ProgressUpdater implements Runnable {
    public final TaskRunner runner;
    public final long start;
    public final int kind;

    public ProgressUpdater(TaskRunner runner, long start, int kind) {
        this.runner = runner;
        this.start = start;
        this.kind = kind;
    }

    @Override
    public void run() {
        SeekBar bar = ((View) runner.first).findViewById(R.id.progress_sb);
        bar.setProgress((int) ((System.currentTimeMillis() - start) / 1000));
    }
}
