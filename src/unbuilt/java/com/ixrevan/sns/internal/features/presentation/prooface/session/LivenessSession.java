/*
 * Contract for liveness sessions that take camera frames and repository results and expose state.
 * LivenessSessionDefaults supplies inert behaviour that implementations can delegate to.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LivenessSession {

    // Default behaviour: results are ignored and frames are never consumed.
    abstract class LivenessSessionDefaults {
        /**
         * Returns Unit.INSTANCE right away, so a caller's continuation resumes at once and the
         * result has no effect.
         */
        public static Object onResultDefault(LivenessSession livenessSession, Liveness3dFaceRepository.LivenessRepositoryResult livenessRepositoryResult, Continuation continuation) {
            return Unit.INSTANCE;
        }

        /**
         * Always returns false, whatever the image, rectangle or factor.
         */
        public static boolean onFrameDefault(LivenessSession livenessSession, ImageProxy imageProxy, RectF rectF, float factor) {
            return false;
        }
    }

    /**
     * Takes a Continuation, so it is called from a coroutine. The defaults show that returning
     * Unit.INSTANCE is an accepted outcome.
     */
    Object handleResult(Liveness3dFaceRepository.LivenessRepositoryResult livenessRepositoryResult, Continuation continuation);

    kotlinx.coroutines.flow.j getState();

    boolean onFrame(ImageProxy imageProxy, RectF rectF, float factor);
}
