/*
 * Converts a fingerprint endpoint's region string into the SDK's Configuration.Region enum value.
 */
package com.ixrevan.fisherman.impl.utils;

import com.zalmeza.android.fpjs_pro.Configuration;
import com.ixrevan.fisherman.impl.model.FingerprintMode;

public abstract class RegionKt {

    public static final Configuration.Region toRegion(FingerprintMode.Real.Endpoint.Region region) {
        String value = region.getRegion();
        int hashCode = value.hashCode();
        // The hash comparisons only narrow the candidates, and equals then confirms the exact,
        // case-sensitive string, so "us" or "Us" is rejected.
        if (hashCode != 2095) {
            if (hashCode != 2224) {
                if (hashCode == 2718 && value.equals("US")) {
                    return Configuration.Region.US;
                }
            } else if (value.equals("EU")) {
                return Configuration.Region.EU;
            }
        } else if (value.equals("AP")) {
            return Configuration.Region.AP;
        }
        // Any value other than "US", "EU" or "AP" throws IllegalStateException rather than falling
        // back to a default region.
        throw new IllegalStateException(("Not supported region " + region.getRegion()).toString());
    }
}
