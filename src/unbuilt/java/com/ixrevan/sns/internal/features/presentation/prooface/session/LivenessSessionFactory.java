/*
 * Holds the shared liveness dependencies (repository, face detector, ServiceLocator, detector
 * options) and builds one LivenessFaceSession per createSession call. Each call wraps the caller's
 * arguments in a new LivenessSessionScope with its own ProofaceTracker. That scope reads the
 * factory's dependencies back through the static accessors below when it builds its parts.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetector;
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetectorSettings;
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;
import com.ixrevan.sns.internal.features.presentation.prooface.utils.ProofaceTracker;

import kotlinx.coroutines.E;

public final class LivenessSessionFactory {

    public final ServiceLocator coreDomain;

    public final FaceDetector faceDetector;

    /**
     * Used only to build each session's ProofaceTracker.
     */
    public final FaceDetectorSettings.Options options;

    public final Liveness3dFaceRepository repository;

    public LivenessSessionFactory(Liveness3dFaceRepository liveness3dFaceRepository, FaceDetector faceDetector, ServiceLocator serviceLocator, FaceDetectorSettings.Options options) {
        this.repository = liveness3dFaceRepository;
        this.faceDetector = faceDetector;
        this.coreDomain = serviceLocator;
        this.options = options;
    }

    /**
     * The same scope goes both to the session implementation and into the LivenessSessionScope.
     * The callback is shared by the scope and its tracker.
     */
    public final LivenessFaceSession createSession(E scope, String sessionId, kotlinx.coroutines.flow.j stateFlow, ProofaceCallback proofaceCallback) {
        LivenessSessionScope livenessSessionScope = new LivenessSessionScope(scope, stateFlow, this, sessionId, proofaceCallback, new ProofaceTracker(this.options, proofaceCallback));
        return new LivenessFaceSessionImpl(scope, this.repository, this.faceDetector, livenessSessionScope);
    }

    /**
     * These three accessors are how LivenessSessionScope reaches the factory's repository,
     * detector and locator.
     */
    public static final FaceDetector getFaceDetector(LivenessSessionFactory livenessSessionFactory) {
        return livenessSessionFactory.faceDetector;
    }

    public static final Liveness3dFaceRepository getRepository(LivenessSessionFactory livenessSessionFactory) {
        return livenessSessionFactory.repository;
    }

    public static final ServiceLocator getCoreDomain(LivenessSessionFactory livenessSessionFactory) {
        return livenessSessionFactory.coreDomain;
    }
}
