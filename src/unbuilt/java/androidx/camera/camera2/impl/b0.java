/*
 * Runnable that passes one request to one of three k0 methods, chosen by kind.
 */
package androidx.camera.camera2.impl;

public final class b0 implements Runnable {
    public final androidx.camera.camera2.pipe.k0 b;
    public final androidx.camera.camera2.pipe.n0 c;
    public final int a;

    public b0(androidx.camera.camera2.pipe.k0 pipeline, androidx.camera.camera2.pipe.n0 request, int kind) {
        this.a = kind;
        this.b = pipeline;
        this.c = request;
    }

    @Override
    public final void run() {
        int i = this.a;
        // Kind 0 calls D, kind 1 calls x and any other value calls w.
        switch (i) {
            case 0:
                this.b.D(this.c);
                break;
            case 1:
                this.b.x(this.c);
                break;
            default:
                this.b.w(this.c);
                break;
        }
    }
}
