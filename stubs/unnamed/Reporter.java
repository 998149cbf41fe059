// Stand-in for androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback (diagnostic part).
package unnamed;

public interface Reporter {
    void logCompressedDiagnostic();
}
