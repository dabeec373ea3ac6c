/*
 * Runnable that closes the held image reader proxy through safeClose when run.
 */
package androidx.camera.camera2.adapter;

import androidx.camera.core.SafeCloseImageReaderProxy;

public final class o0 implements Runnable {
    public final int a;
    public final SafeCloseImageReaderProxy b;

    public o0(SafeCloseImageReaderProxy proxy, int type) {
        this.a = type;
        this.b = proxy;
    }

    @Override
    public final void run() {
        // Type 0 and every other type take the same path, so each run makes exactly one safeClose
        // call whatever the type.
        switch (this.a) {
            case 0:
                b.safeClose();
                break;
            default:
                b.safeClose();
                break;
        }
    }
}
