// Stand-in for a UMP settings entry whose holder a click enables.
package unnamed;

public class SettingsItem {
    public Holder holder;

    public static class Holder {
        public boolean enabled;
    }
}
