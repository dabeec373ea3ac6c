/*
 * Static helpers that wrap single platform calls. Two build camera2 stream and session
 * configurations from their arguments unchanged, one reads process start history, and one sets a
 * text layout builder flag.
 */
package androidx.camera.camera2.adapter;

import android.app.ActivityManager;
import android.app.ApplicationStartInfo;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.text.StaticLayout;
import android.util.Size;

import java.util.List;

public abstract class Q {

    public static OutputConfiguration i(int format, Size surfaceSize) {
        return new OutputConfiguration(format, surfaceSize);
    }

    public static SessionConfiguration j(int type, List<OutputConfiguration> outputs) {
        return new SessionConfiguration(type, outputs);
    }

    public static List<ApplicationStartInfo> l(ActivityManager manager) {
        // Passing 1 limits the returned history to at most one start record.
        List<ApplicationStartInfo> history = manager.getHistoricalProcessStartReasons(1);
        return history;
    }

    public static void r(StaticLayout.Builder builder) {
        // Passing false keeps the builder's width measurement from using drawing bounds.
        builder.setUseBoundsForWidth(false);
    }
}
