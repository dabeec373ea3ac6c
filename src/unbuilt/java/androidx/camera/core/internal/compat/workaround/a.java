/*
 * A single Comparator whose comparison is chosen by kind, with target holding whatever that
 * comparison needs. Kinds 0, 8, 9 and 10 delegate to a static helper, kind 7 to target's own
 * compare, and kinds 2, 3, 5 and 6 call a two-argument invoke on target and unbox the returned
 * Number. Kinds 1, 4 and the default compute the order inline from target.
 */
package androidx.camera.core.internal.compat.workaround;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.impl.SessionConfig;
import androidx.compose.ui.semantics.r;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.b;
import androidx.media3.exoplayer.mediacodec.t;

import com.google.firebase.firestore.local.w;
import com.google.firebase.firestore.pipeline.c;
import com.ixrevan.sns.internal.ml.facedetector.utils.b$a;
import com.ixrevan.sns.internal.ml.facedetector.utils.b$b;

import java.util.Comparator;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class a implements Comparator {

    // Selects which comparison this comparator performs.
    public final int kind;

    /**
     * Holds a Rect for kind 1 and an array of selector functions for the default; for the other
     * kinds it is cast on each compare call to that kind's type.
     */
    public final Object target;

    public a(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                SessionConfig.OutputConfig outputConfig = (SessionConfig.OutputConfig) obj;
                SessionConfig.OutputConfig outputConfig2 = (SessionConfig.OutputConfig) obj2;
                return SurfaceSorter.a((SurfaceSorter) this.target, outputConfig, outputConfig2);
            case 1:
                // Orders sizes by their width and height distance to the rectangle.
                Size size = (Size) obj;
                Size size2 = (Size) obj2;
                Rect rect = (Rect) this.target;
                int widthDiff = Math.abs(size.getWidth() - rect.width());
                int firstDistance = Math.abs(size.getHeight() - rect.height()) + widthDiff;
                int secondWidthDiff = Math.abs(size2.getWidth() - rect.width());
                // A negative result puts the size nearer the rectangle first: with a 100x100 rect,
                // 120x90 scores 20+10=30 and 100x100 scores 0, so compare returns 30 and 100x100
                // sorts first; equal scores give 0.
                return firstDistance - (Math.abs(size2.getHeight() - rect.height()) + secondWidthDiff);
            case 2:
                return ((Number) ((androidx.camera.video.internal.config.a) this.target).invoke(obj, obj2)).intValue();
            case 3:
                return ((Number) ((r) this.target).invoke(obj, obj2)).intValue();
            case 4:
                t ranker = (t) this.target;
                // The arguments are swapped, so a higher ranker.a value sorts first: scores 5 for
                // obj and 3 for obj2 give -2, putting obj ahead, which yields descending order.
                return ranker.a(obj2) - ranker.a(obj);
            case 5:
                return ((Number) ((b) this.target).invoke(obj, obj2)).intValue();
            case 6:
                return ((Number) ((b) this.target).invoke(obj, obj2)).intValue();
            case 7:
                Map.Entry entry = (Map.Entry) obj;
                // Only the entry values are compared, so two entries with equal values compare as
                // 0 whatever their keys.
                return ((w) this.target).compare(entry.getValue(), ((Map.Entry) obj2).getValue());
            case 8:
                return com.ixrevan.sns.internal.features.presentation.country.picker.b.a((com.ixrevan.sns.internal.features.presentation.country.picker.b) this.target, (com.ixrevan.sns.internal.features.presentation.country.a) obj, (com.ixrevan.sns.internal.features.presentation.country.a) obj2);
            case 9:
                return com.ixrevan.sns.internal.ml.facedetector.utils.b.a((b$a) this.target, obj, obj2);
            case 10:
                return com.ixrevan.sns.internal.ml.facedetector.utils.b.b((b$b) this.target, obj, obj2);
            default:
                // The first selector whose values differ decides the order.
                Function1[] selectors = (Function1[]) this.target;
                // An empty selectors array skips the loop and returns 0, so every pair counts as
                // equal.
                for (Function1 selector : selectors) {
                    // Each selector runs once per argument at each step, and its results must be
                    // Comparable or the cast throws.
                    int result = c.K((Comparable) selector.invoke(obj), (Comparable) selector.invoke(obj2));
                    if (result != 0) {
                        return result;
                    }
                }
                return 0;
        }
    }
}
