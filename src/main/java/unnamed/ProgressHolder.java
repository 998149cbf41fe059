package unnamed;

/** A popup whose activity shows the running_circle_progress_rl indicator (UiTask 16 hides it). */
public final class ProgressHolder {
    public DialogHolder dialog;
}
