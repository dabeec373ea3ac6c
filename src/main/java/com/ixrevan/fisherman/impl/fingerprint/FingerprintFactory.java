/*
 * Declares how a fingerprint source is built from a Real fingerprint mode.
 */
package com.ixrevan.fisherman.impl.fingerprint;

import com.ixrevan.fisherman.impl.model.FingerprintMode;

public interface FingerprintFactory {
    FingerprintSource create(FingerprintMode.Real real);
}
