package fenladex.xwms.hd.global;

import android.app.Application;
import android.content.Context;

/**
 * The application class. The instance is kept in a static field from onCreate on, so code without
 * a context of its own (utils, database, hostname verifier) can reach resources, preferences and
 * system services.
 */
public class WmsApplication extends Application {
    public static WmsApplication instance;

    public static final Companion companion = new Companion();

    public static WmsApplication getInstance() {
        return instance;
    }

    /**
     * The application context; it lives as long as the process, so it is safe to keep (Room,
     * content resolver, locale).
     */
    public static Context getAppForeground() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // ActivityStack follows the activity lifecycle from its first use; start it here so it sees every screen.
        unnamed.ActivityStack.INSTANCE.getClass();
        ScanReceiver.register(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public Context getAppForeground() {
            return WmsApplication.getAppForeground();
        }
    }
}
