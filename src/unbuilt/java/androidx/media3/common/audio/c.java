/*
 * Listens for audio focus changes and dispatches on a kind code. Kind 0 maps each platform focus
 * value to calls on a focus manager; any other kind forwards the value to a static handler of its
 * target.
 */
package androidx.media3.common.audio;

import android.media.AudioManager;

import androidx.datastore.preferences.protobuf.i0;

import com.ixrevan.sns.internal.features.presentation.videoident.chat.SNSVideoChatController;

public final class c implements AudioManager.OnAudioFocusChangeListener {

    public final int a;

    public final Object b;

    public c(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        switch (this.a) {
            case 0:
                e manager = (e) this.b;
                manager.getClass();
                // A transient loss with ducking allowed (-3) only gets c(4), unless attributes are
                // present with a equal to 1. In that case it is handled like a transient loss
                // (-2): b(0) then c(3).
                if (i == -3 || i == -2) {
                    if (i != -2) {
                        androidx.media3.common.d attributes = manager.d_3;
                        if (attributes == null || attributes.a != 1) {
                            manager.c(4);
                            return;
                        }
                    }
                    manager.b(0);
                    manager.c(3);
                    return;
                }
                // Permanent loss (-1) calls b(-1) and a() before c(1). Gain (1) calls c(2) before
                // b(1). Any other value is only logged.
                if (i == -1) {
                    manager.b(-1);
                    manager.a();
                    manager.c(1);
                } else if (i == 1) {
                    manager.c(2);
                    manager.b(1);
                } else {
                    i0.r(i, "Unknown focus change type: ", "AudioFocusManager");
                }
                return;
            default:
                SNSVideoChatController.a((SNSVideoChatController) this.b, i);
                return;
        }
    }
}
