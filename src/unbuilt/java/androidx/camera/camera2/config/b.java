/*
 * Wraps a Q0 holder and hands out the component reached through its d_3 field.
 */
package androidx.camera.camera2.config;

import androidx.camera.camera2.pipe.z;

import com.caverock.androidsvg.Q0;

public final class b {
    public final Q0 a_4;

    /**
     * Points back at this same instance.
     */
    public final b b = this;

    public b(Q0 componentHolder) {
        this.a_4 = componentHolder;
    }

    /**
     * Reads d_3 as z and passes it to util.a.j, then passes the result of its b() through util.a.j
     * as well before returning that component.
     */
    public final androidx.camera.camera2.pipe.internal.c a() {
        z holder = (z) this.a_4.d_3;
        com.google.firebase.firestore.util.a.j(holder);
        androidx.camera.camera2.pipe.internal.c component = holder.b();
        com.google.firebase.firestore.util.a.j(component);
        return component;
    }
}
