/*
 * Comparator for Size objects that ranks them by width times height, smallest first.
 */
package androidx.camera.camera2.impl;

import android.util.Size;

import java.util.Comparator;

public final class V0 implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Size size = (Size) second;
        // Widths are widened to long before multiplying, so a large width times height cannot
        // overflow int. For example, 640x480 gives 307200, which is below 1280x720's 921600, so
        // compare returns a negative value.
        long width = (long) ((Size) first).getWidth();
        long width2 = ((long) size.getWidth());
        // Orders sizes by their pixel area.
        return Long.compare(width * ((long) ((Size) first).getHeight()), width2 * ((long) size.getHeight()));
    }
}
