/*
 * Sets up the process-wide pieces at launch: it publishes the application object for code without
 * a context, then starts ActivityStack and registers ScanReceiver.
 */
package fenladex.xwms.hd.global;

import android.app.Application;

/**
 * The application class. The instance is kept in a static field from onCreate on, so code without
 * a context of its own (utils, database, hostname verifier) can reach resources, preferences and
 * system services.
 */
public class WmsApplication extends Application {
    /** The application context; it lives as long as the process, so it is safe to keep. */
    public static WmsApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before ActivityStack is touched, because its initializer registers
        // through WmsApplication.instance, which would still be null if the order were swapped.
        instance = this;
        // ActivityStack follows the activity lifecycle from its first use; start it here so it sees every screen.
        unnamed.ActivityStack.INSTANCE.getClass();
        ScanReceiver.register(this);
    }
}
