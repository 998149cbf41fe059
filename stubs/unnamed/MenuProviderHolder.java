// Stand-in for an androidx.core.view.MenuHostHelper entry (MenuProvider).
package unnamed;

public class MenuProviderHolder {
    public Provider provider;

    public interface Provider {
        void refreshMenu();
    }
}
