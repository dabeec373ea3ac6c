/*
 * Contract for dynamic-range queries: the platform DynamicRangeProfiles, the supported set, and a
 * set derived from one given DynamicRange.
 */
package androidx.camera.camera2.compat;

import android.hardware.camera2.params.DynamicRangeProfiles;

import androidx.camera.core.DynamicRange;

import java.util.Set;

public interface e {
    DynamicRangeProfiles a();

    Set getSupportedDynamicRanges();

    Set b(DynamicRange dynamicRange);
}
