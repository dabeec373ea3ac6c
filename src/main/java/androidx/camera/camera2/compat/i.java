/*
 * Holds one shared constant Range whose lower and upper bounds are both 0.
 */
package androidx.camera.camera2.compat;

import android.util.Range;

public abstract class i {
    public static final Range a = new Range(Integer.valueOf(0), Integer.valueOf(0));
}
