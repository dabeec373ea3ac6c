/*
 * A liveness session that does nothing: every frame is refused, every result is accepted without
 * effect, and its state is a fixed value set when the object is created.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;

import kotlin.coroutines.Continuation;

public final class NoOpLivenessSession implements LivenessSession {

    /**
     * Assigned once and never changed here, so getState always returns the same object.
     */
    public final kotlinx.coroutines.flow.j state = kotlinx.coroutines.flow.i.a;

    @Override
    public Object handleResult(Liveness3dFaceRepository.LivenessRepositoryResult livenessRepositoryResult, Continuation continuation) {
        return LivenessSession.LivenessSessionDefaults.onResultDefault(this, livenessRepositoryResult, continuation);
    }

    @Override
    public kotlinx.coroutines.flow.j getState() {
        return this.state;
    }

    @Override
    public boolean onFrame(ImageProxy imageProxy, RectF rectF, float factor) {
        // Always false, because the default never consumes a frame.
        return LivenessSession.LivenessSessionDefaults.onFrameDefault(this, imageProxy, rectF, factor);
    }
}
