/*
 * Receives broadcasts and reacts only to the audio-becoming-noisy action, posting a kind-0 task to
 * its handler. That task later acts on the player if the shared state's flag is set.
 */
package androidx.media3.common.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.media3.common.util.C;
import androidx.media3.exoplayer.B;

public final class b extends BroadcastReceiver {
    public final com.obneren.obneren.a c;
    public final C b;
    public final B a;

    public b(com.obneren.obneren.a state, C handler, B player) {
        super();
        this.c = state;
        this.b = handler;
        this.a = player;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Other actions are ignored, and the work runs on the handler's thread rather than inside
        // onReceive.
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            a task = new a(this, 0);
            this.b.c(task);
        }
    }
}
