/*
 * Provider CameraX calls to get the use-case config factory; each call builds a new B from the
 * given context.
 */
package androidx.camera.camera2;

import android.content.Context;

import androidx.camera.camera2.adapter.B;
import androidx.camera.core.impl.UseCaseConfigFactory;

public final class b implements UseCaseConfigFactory.Provider {

    @Override
    public final UseCaseConfigFactory newInstance(Context context) {
        return new B(context);
    }
}
