/*
 * Zoom contract exposing the minimum and maximum ratios, a Rect, and two calls that take a z1
 * target and return a K, one of which also takes a ratio.
 */
package androidx.camera.camera2.compat;

import android.graphics.Rect;

import androidx.camera.camera2.impl.z1;

import kotlinx.coroutines.K;

public interface o {
    float getMaxZoomRatio();

    float getMinZoomRatio();

    Rect b();

    K c(z1 target);

    K a(float zoomRatio, z1 target);
}
