/*
 * Executor adapter whose kind picks how a task is dispatched: through g2's inner executor, through
 * a C target, posted to a Handler, or onto an async queue's executor.
 */
package androidx.camera.camera2.impl;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class f2 implements Executor {
    public final int a;
    public final Object b;

    public f2(Object delegate, int kind) {
        this.a = kind;
        this.b = delegate;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.a) {
            case 0:
                g2 wrapper = (g2) this.b;
                // The task is wrapped together with g2 in an androidx.activity.f of type 6 before
                // being handed to g2.c.
                wrapper.c.execute(new androidx.activity.f(6, wrapper, runnable));
                break;
            case 1:
                androidx.media3.common.util.C target = (androidx.media3.common.util.C) this.b;
                // The runnable is handed unchanged to the target's c.
                target.c(runnable);
                break;
            case 2:
                ((Handler) this.b).post(runnable);
                break;
            default:
                // Reaches the queue through the d_3 and a_4 fields of the wrapped object.
                com.google.firebase.firestore.util.e asyncQueue = ((com.google.firebase.firestore.util.g) ((com.valnetia.mobilewidget.database.dao.e) this.b).d_3).a_4;
                asyncQueue.getClass();
                try {
                    asyncQueue.a.execute(runnable);
                    return;
                } catch (RejectedExecutionException e) {
                    com.google.firebase.firestore.util.w.d(com.google.firebase.firestore.util.g.class.getSimpleName(), "Refused to enqueue task after panic");
                    return;
                }
        }
    }
}
