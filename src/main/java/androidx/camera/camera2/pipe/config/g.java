/*
 * Quits the HandlerThread b when run; a value of 0 also waits for the thread to end, and any other
 * value only quits. Any Throwable, including InterruptedException from join, is rethrown unchanged
 * through sneakyThrow.
 */
package androidx.camera.camera2.pipe.config;

import android.os.HandlerThread;

public final class g implements Runnable {
    public final int a;
    public final HandlerThread b;

    public g(HandlerThread handlerThread, int i) {
        this.a = i;
        this.b = handlerThread;
    }

    @Override
    public final void run() {
        try {
            switch (this.a) {
                case 0:
                    HandlerThread handlerThread = this.b;
                    handlerThread.quit();

                    // join returns after at most 1000 ms even if the thread is still alive, so
                    // this branch never blocks much longer than one second.
                    handlerThread.join(1000L);
                    break;
                default:
                    this.b.quit();
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
