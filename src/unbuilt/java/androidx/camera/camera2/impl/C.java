/*
 * Capture pipeline whose pre-capture and post-capture steps each return a future built from an A
 * resolver that runs in the owner's scope e.a and carries three ints fixed at construction.
 */
package androidx.camera.camera2.impl;

import androidx.camera.core.imagecapture.CameraCapturePipeline;

import com.google.common.util.concurrent.ListenableFuture;

public final class C implements CameraCapturePipeline {
    public final Y a_4;
    public final int b;
    public final int c;
    public final int d;

    public C(Y owner, int first, int second, int third) {
        this.a_4 = owner;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final ListenableFuture invokePostCapture() {
        // Kind 0 makes A run body z.
        return io.sentry.config.a.T(new A(this.a_4.e.a, this.a_4, this.b, this.c, this.d, 0));
    }

    @Override
    public final ListenableFuture invokePreCapture() {
        // Kind 1 makes A run body B.
        return io.sentry.config.a.T(new A(this.a_4.e.a, this.a_4, this.b, this.c, this.d, 1));
    }
}
