package unnamed;

import android.app.Fragment;

import java.util.ArrayList;

/**
 * Stand-in for androidx.fragment.app.BackStackRecord (a FragmentTransaction): collects add
 * operations (op 1) and commits them through the host activity's platform FragmentManager.
 */
public final class FragmentTransaction {
    public final FragmentManager manager;
    public final FragmentFactory factory;
    public final ClassLoader classLoader;
    public boolean reorderingAllowed;
    private final ArrayList<Object[]> adds = new ArrayList<>();

    public FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
        this.factory = manager.factory;
        this.classLoader = manager.host != null ? manager.host.activity.getClassLoader() : null;
    }

    public void addOperation(int containerViewId, Fragment fragment, String tag, int op) {
        // Only add is kept; BackStackRecord also accepts replace, remove, hide and others.
        if (op != 1) {
            throw new IllegalArgumentException("Only add (1) is supported, got " + op);
        }
        adds.add(new Object[]{containerViewId, fragment, tag});
    }

    public int commit(boolean allowStateLoss) {
        android.app.FragmentTransaction transaction = manager.host.activity.getFragmentManager().beginTransaction();
        transaction.setReorderingAllowed(reorderingAllowed);
        for (Object[] add : adds) {
            transaction.add((Integer) add[0], (Fragment) add[1], (String) add[2]);
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
