package gmin.app.personalradar.free.thm2;

import android.os.Bundle;

import gmin.app.personalradar.free.R;
import unnamed.BaseThemeActivity;
import unnamed.ComponentFactory;
import unnamed.FragmentFactory;
import unnamed.FragmentTransaction;
import unnamed.HostActivity;
import unnamed.ThemePickerFragment;
import unnamed.ThemeUtils;
import unnamed.ViewUpdater;

public class ActThemes2 extends BaseThemeActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyActivityTheme(this);
        setContentView(R.layout.thm_act_main2);
        ThemeUtils.applyEdgeToEdge(this);
        if (savedInstanceState == null) {
            ViewUpdater fm = ((HostActivity) fragmentController.host).fragmentManager;
            FragmentTransaction ft = new FragmentTransaction(fm);
            ft.reorderingAllowed = true;
            FragmentFactory factory = ft.factory;
            if (factory != null) {
                if (ft.classLoader != null) {
                    ft.addOperation(R.id.fragment_container, factory.instantiate(ThemePickerFragment.class.getName()), null, 1);
                    ft.commit(false);
                    return;
                }
                ComponentFactory.throwIllegalState("The FragmentManager must be attached to itshost to create a Fragment");
                return;
            }
            ComponentFactory.throwIllegalState("Creating a Fragment requires that this FragmentTransaction was built with FragmentManager.beginTransaction()");
        }
    }
}
