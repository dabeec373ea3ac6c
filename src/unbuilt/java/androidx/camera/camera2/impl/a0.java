/*
 * Runnable that forwards a request, a timestamp and a listener to one of two k0 methods chosen by
 * kind.
 */
package androidx.camera.camera2.impl;

public final class a0 implements Runnable {
    public final int a;
    public final androidx.camera.camera2.pipe.k0 b;
    public final androidx.camera.camera2.pipe.n0 c;
    public final long d;
    public final androidx.camera.camera2.pipe.compat.q e;

    public a0(androidx.camera.camera2.pipe.k0 pipeline, androidx.camera.camera2.pipe.n0 request, long timestamp,
            androidx.camera.camera2.pipe.compat.q listener, int kind) {
        this.a = kind;
        this.b = pipeline;
        this.c = request;
        this.d = timestamp;
        this.e = listener;
    }

    @Override
    public final void run() {
        int i = this.a;
        androidx.camera.camera2.pipe.k0 pipeline = this.b;
        androidx.camera.camera2.pipe.n0 request = this.c;
        // Kind 0 calls k and any other value calls I, both with the same request, timestamp and
        // listener.
        switch (i) {
            case 0:
                pipeline.k(request, this.d, this.e);
                break;
            default:
                pipeline.I(request, this.d, this.e);
                break;
        }
    }
}
