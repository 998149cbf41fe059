package unnamed;

/**
 * Stand-in for androidx.fragment.app.FragmentManager: its host and fragment factory;
 * execPendingActions(boolean) runs the pending transactions of the host activity's platform
 * FragmentManager.
 */
public final class FragmentManager {
    public final HostCallbacks host;
    public final FragmentFactory factory = new FragmentFactory();

    public FragmentManager(HostCallbacks host) {
        this.host = host;
    }

    public boolean execPendingActions(boolean allowStateLoss) {
        return host.activity.getFragmentManager().executePendingTransactions();
    }
}
