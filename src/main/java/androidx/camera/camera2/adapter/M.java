/*
 * Static pass-through helpers: one returns every encoder profile for a camera id and quality
 * level, the other gives an audio record builder its context.
 */
package androidx.camera.camera2.adapter;

import android.content.Context;
import android.media.AudioRecord;
import android.media.CamcorderProfile;
import android.media.EncoderProfiles;

public abstract class M {

    public static EncoderProfiles a(int quality, String cameraId) {
        return CamcorderProfile.getAll(cameraId, quality);
    }

    public static void b(AudioRecord.Builder builder, Context context) {
        builder.setContext(context);
    }
}
