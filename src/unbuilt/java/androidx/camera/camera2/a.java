/*
 * Provider that CameraX calls to create the camera device surface manager; each call passes the
 * context, camera manager object and available camera ids unchanged to a new v.
 */
package androidx.camera.camera2;

import android.content.Context;

import androidx.camera.camera2.adapter.v;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class a implements CameraDeviceSurfaceManager.Provider {
    @Override
    public final CameraDeviceSurfaceManager newInstance(Context context, Object cameraManager, Set<String> allAvailableCameraIds) throws InitializationException {
        return new v(context, cameraManager, allAvailableCameraIds);
    }
}
