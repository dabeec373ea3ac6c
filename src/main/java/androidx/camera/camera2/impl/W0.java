/*
 * Holds one shared 640 by 480 Size constant.
 */
package androidx.camera.camera2.impl;

import android.util.Size;

public abstract class W0 {
    public static final Size a = new Size(640, 480);
}
