/*
 * A liveness session that keeps a state holder seeded with LivenessIdleState but delegates frames
 * and results to the inert defaults. Nothing in this class ever moves the state away from idle.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.G0;

public final class StateFlowLivenessSession implements LivenessSession {

    /**
     * Created with LivenessIdleState.INSTANCE as its starting value. No method in this class
     * writes to it again.
     */
    public final G0 state = kotlinx.coroutines.flow.u.c(LivenessIdleState.INSTANCE);

    @Override
    public Object handleResult(Liveness3dFaceRepository.LivenessRepositoryResult livenessRepositoryResult, Continuation continuation) {
        return LivenessSession.LivenessSessionDefaults.onResultDefault(this, livenessRepositoryResult, continuation);
    }

    @Override
    public boolean onFrame(ImageProxy imageProxy, RectF rectF, float factor) {
        return LivenessSession.LivenessSessionDefaults.onFrameDefault(this, imageProxy, rectF, factor);
    }

    @Override
    public G0 getState() {
        return this.state;
    }
}
