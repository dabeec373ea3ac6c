/*
 * Daemon thread at background priority that polls the reference queue. It forwards each dequeued
 * reference's a field to handler w as message 3.
 */
package com.squareup.picasso;

import android.os.Message;
import android.os.Process;

import androidx.appcompat.app.Q;

import java.lang.ref.ReferenceQueue;

public final class x extends Thread {
    public final ReferenceQueue a;
    public final w b;

    public x(ReferenceQueue referenceQueue, w handler) {
        this.a = referenceQueue;
        this.b = handler;
        this.setDaemon(true);
        this.setName("Picasso-refQueue");
    }

    @Override public final void run() {
        final w handler = this.b;
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        try {
            while (true) {
                a remove;
                // Waits at most 1000 ms; a timeout returns null, and the already obtained message
                // is recycled.
                remove = (a) a.remove(1000L);
                Message message = handler.obtainMessage();
                if (remove != null) {
                    message.what = 3;
                    message.obj = remove.a;
                    handler.sendMessage(message);
                } else {
                    message.recycle();
                }

            }
        } catch (InterruptedException ignored) {

        } catch (final Exception e) {
            // Interruption ends the loop quietly, while any other exception is posted to the
            // handler's thread wrapped in Q.
            handler.post(new Q(e, 25));
        }
    }
}
