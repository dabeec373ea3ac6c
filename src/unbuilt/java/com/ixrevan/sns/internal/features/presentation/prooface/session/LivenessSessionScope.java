/*
 * Builds the parts of one liveness session from the values the factory captured: the scope, the
 * state flow, the session id, the callback and the tracker. Only createSession reaches back into
 * the factory for the ServiceLocator, repository and face detector. It assembles a request, an
 * environment and a sender into a FaceSessionCore, then wraps that core in an
 * ImageGatheringSession.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import com.ixrevan.sns.internal.core.common.TimeSource;
import com.ixrevan.sns.internal.features.data.model.prooface.ProofaceResult;
import com.ixrevan.sns.internal.features.data.network.prooface.ProofaceRequest;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.presentation.prooface.utils.ProofaceHelper;
import com.ixrevan.sns.internal.features.presentation.prooface.utils.ProofaceTracker;
import com.ixrevan.sns.internal.fingerprint.Fingerprinter;
import com.ixrevan.sns.internal.util.camera.CameraInfoProvider;

import kotlinx.coroutines.E;

public final class LivenessSessionScope implements LivenessSessionDelegates {

    public final ProofaceCallback callback;

    public final LivenessSessionFactory factory;

    public final String sessionId;

    public final kotlinx.coroutines.flow.j stateFlow;

    public final E scope;

    public final ProofaceTracker tracker;

    public LivenessSessionScope(E scope, kotlinx.coroutines.flow.j stateFlow, LivenessSessionFactory livenessSessionFactory, String sessionId, ProofaceCallback proofaceCallback, ProofaceTracker proofaceTracker) {
        this.scope = scope;
        this.stateFlow = stateFlow;
        this.factory = livenessSessionFactory;
        this.sessionId = sessionId;
        this.callback = proofaceCallback;
        this.tracker = proofaceTracker;
    }

    @Override
    public LivenessEngine createEngine(SessionParams sessionParams) {
        return new LivenessEngine(this.scope, sessionParams, this.stateFlow, new LivenessEngineConfig(), new LivenessEngineState());
    }

    @Override
    public LivenessStateObserver createStateObserver() {
        return new LivenessStateObserver();
    }

    @Override
    public StateFlowLivenessSession createAnalyzer() {
        return new StateFlowLivenessSession();
    }

    @Override
    public ImageGatheringSession createSession(SessionParams sessionParams, ProofaceResult proofaceResult) {
        ProofaceRequest proofaceRequest = new ProofaceRequest();
        proofaceRequest.setToken(sessionParams.getToken());
        Fingerprinter fingerprinter = LivenessSessionFactory.getCoreDomain(this.factory).getFingerprinter();
        CameraInfoProvider cameraInfoProvider = LivenessSessionFactory.getCoreDomain(this.factory).getCameraInfoProvider();
        CommonRepository commonRepository = LivenessSessionFactory.getCoreDomain(this.factory).getCommonRepository();
        ProofaceEnvironment environment = new ProofaceEnvironment(fingerprinter, commonRepository, cameraInfoProvider);
        ProofaceSessionSender sender = new ProofaceSessionSender(LivenessSessionFactory.getCoreDomain(this.factory).getLivenessApi(), proofaceRequest, this.sessionId, sessionParams.getToken(), this.callback, environment);
        // Mask 64: the seventh argument takes its default value.
        FaceSessionCore faceSessionCore = new FaceSessionCore(this.scope, new TimeSource(), LivenessSessionFactory.getRepository(this.factory), sender, proofaceResult, sessionParams.getSettings(), null, 64, null);
        // The same callback goes both to ProofaceHelper and directly to the session. The state
        // flow is the one handed to createSession on the factory.
        return new ImageGatheringSession(this.scope, this.tracker, LivenessSessionFactory.getFaceDetector(this.factory), faceSessionCore, new ProofaceHelper(this.callback), this.callback, this.stateFlow);
    }

    @Override
    public NoOpLivenessSession createDetector() {
        return new NoOpLivenessSession();
    }
}
