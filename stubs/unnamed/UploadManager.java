// Stand-in for GMS app-measurement service that wires the upload components; uploads nothing.
package unnamed;

public class UploadManager {
    public UploadContext uploadContext;
    public UploadDatabase database;
    public ScheduleSettings settings;
    public UploadPrefs prefs;
    public NetworkMonitor network;
    public BundleStore bundles;
    public UploadQueue queue;
    public Uploader uploader;
    public int registeredCount;
    public int initializedCount;
    public boolean initialized;
    private final Worker worker = new Worker();
    private final ConfigHolder config = new ConfigHolder();
    private final Log log = new Log();

    public Worker worker() {
        return worker;
    }

    public ConfigHolder config() {
        return config;
    }

    public Log logger() {
        return log;
    }

    public Object clock() {
        return this;
    }

    public static void checkRegistered(Object component) {
    }

    public void onComponentsReady() {
    }

    public static final class Worker {
        public void checkOnThread() {
        }
    }

    public static final class Log {
        public final Channel error = new Channel();
    }

    public static final class Channel {
        public void log(String message, Object a, Object b) {
        }
    }
}
