/*
 * Keeps a process-wide handle to the Application object, set in onCreate, and one slot for the
 * ProgressListener currently registered, so a background service can reach whichever screen is
 * listening. It also reports whether a given service class is among the running services.
 */
package midea.woop.halloween.video.maker;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import videomaker.view.ProgressListener;

/**
 * Holds the listener of the progress screen in front, through which CreateVideoService reports.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private ProgressListener progressListener;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Compares the class's full name with each running service's component class name;
     * Integer.MAX_VALUE asks for the whole list rather than a capped count.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        for (ActivityManager.RunningServiceInfo info : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
