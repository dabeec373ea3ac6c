/*
 * Forwards each value a LiveData Observer receives to one destination picked by kind: kind 0 hands
 * target and value to MappingRedirectableLiveData.c, kinds 1 and 2 call i on the target with the
 * value, and every other kind passes target and value to CameraX.a.
 */
package androidx.camera.core.impl.utils;

import androidx.camera.camera2.adapter.I;
import androidx.camera.view.k;
import androidx.lifecycle.Observer;

import com.ixrevan.sns.internal.core.presentation.camera.CameraX;

import kotlinx.coroutines.channels.B;
import kotlinx.coroutines.channels.l;
import kotlinx.coroutines.channels.q;

public final class a implements Observer {

    // Selects which target the observed value is forwarded to.
    public final int kind;

    /**
     * Not checked at construction; onChanged casts it to the type its kind needs, so a mismatch
     * throws ClassCastException there and not when the observer is built.
     */
    public final Object target;

    public a(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MappingRedirectableLiveData.c((I) this.target, obj);
                return;
            case 1:
                B channel = (B) this.target;
                ((q) channel).i(obj);
                return;
            case 2:
                l sendChannel = (l) this.target;
                sendChannel.i(obj);
                return;
            default:
                CameraX.a((CameraX) this.target, (k) obj);
                return;
        }
    }
}
