// Stand-in for androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback (result part).
package unnamed;

public interface ProfileResultListener {
    void onResultReceived(int code, Object data);
}
