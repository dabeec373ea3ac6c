/*
 * Adds no members to k0, so an implementation only has to satisfy k0.
 */
package androidx.camera.camera2.compat;

import androidx.camera.camera2.pipe.k0;

public interface b extends k0 {
}
