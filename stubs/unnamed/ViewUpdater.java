package unnamed;

/**
 * Stand-in for androidx.fragment.app.FragmentManager: its host and fragment factory; update(boolean)
 * (execPendingActions) runs the pending transactions of the host activity's platform
 * FragmentManager.
 */
public final class ViewUpdater {
    public final HostActivity host;
    public final FragmentFactory factory = new FragmentFactory();

    public ViewUpdater(HostActivity host) {
        this.host = host;
    }

    public boolean update(boolean allowStateLoss) {
        return host.activity.getFragmentManager().executePendingTransactions();
    }
}
