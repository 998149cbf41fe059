package unnamed;

import android.app.Fragment;

/** Stand-in for androidx.fragment.app.FragmentFactory: creates a fragment from its class name. */
public class FragmentFactory {
    public Fragment instantiate(String className) {
        try {
            return (Fragment) Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
    }
}
