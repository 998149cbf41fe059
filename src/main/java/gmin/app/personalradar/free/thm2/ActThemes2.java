/*
 * Activity that applies the saved theme, inflates its layout and, only on a fresh start, adds a
 * ThemePickerFragment to the fragment container through a transaction built on the host's fragment
 * manager.
 */
package gmin.app.personalradar.free.thm2;

import android.os.Bundle;

import gmin.app.personalradar.free.R;
import unnamed.FragmentActivity;
import unnamed.ComponentFactory;
import unnamed.FragmentFactory;
import unnamed.FragmentTransaction;
import unnamed.HostCallbacks;
import unnamed.ThemePickerFragment;
import unnamed.ThemeUtils;
import unnamed.FragmentManager;

public class ActThemes2 extends FragmentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views pick it up.
        ThemeUtils.applyActivityTheme(this);
        setContentView(R.layout.thm_act_main2);
        ThemeUtils.applyEdgeToEdge(this);
        // Skipped when state is being restored, so no second picker is added on recreation.
        if (savedInstanceState == null) {
            FragmentManager fm = ((HostCallbacks) fragmentController.host).fragmentManager;
            FragmentTransaction ft = new FragmentTransaction(fm);
            ft.reorderingAllowed = true;
            FragmentFactory factory = ft.factory;
            if (factory != null) {
                if (ft.classLoader != null) {
                    ft.addOperation(R.id.fragment_container, factory.instantiate(ThemePickerFragment.class.getName()), null, 1);
                    ft.commit(false);
                    return;
                }
                // Both a factory and a class loader must be present or the transaction cannot
                // build the fragment and an IllegalStateException is thrown.
                ComponentFactory.throwIllegalState("The FragmentManager must be attached to itshost to create a Fragment");
                return;
            }
            ComponentFactory.throwIllegalState("Creating a Fragment requires that this FragmentTransaction was built with FragmentManager.beginTransaction()");
        }
    }
}
