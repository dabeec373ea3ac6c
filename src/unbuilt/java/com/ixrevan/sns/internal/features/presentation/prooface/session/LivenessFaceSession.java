/*
 * Contract for a face liveness session: camera frames arrive through onFrame with a RectF and a
 * float, getState exposes state, and awaitResult takes a Continuation.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import kotlin.coroutines.Continuation;

public interface LivenessFaceSession {
    Object awaitResult(Continuation continuation);

    boolean onFrame(ImageProxy imageProxy, RectF rectF, float factor);

    kotlinx.coroutines.flow.j getState();
}
