/*
 * Provider that serves one of two values built from an h holder, chosen by the kind fixed at
 * construction.
 */
package androidx.camera.camera2.config;

import androidx.camera.camera2.impl.m;

import javax.inject.Provider;

public final class f implements Provider {
    public final int a;
    public final h b;

    public f(h holder, int kind) {
        this.a = kind;
        this.b = holder;
    }

    @Override
    public final Object get() {
        // Kind 0 calls the function in holder.a with the a value of the m read from holder.e and
        // returns the result as a graph c. Any other kind returns that same m's b value instead.
        int i = this.a;
        androidx.camera.camera2.pipe.graph.c graph;
        h holder = this.b;
        switch (i) {
            case 0:
                graph = (androidx.camera.camera2.pipe.graph.c) holder.a.invoke(((m) holder.e.getValue()).a);
                return graph;
            default:
                return ((m) holder.e.getValue()).b;
        }
    }
}
