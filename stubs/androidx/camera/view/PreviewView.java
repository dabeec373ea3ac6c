// Stand-in for androidx.camera.view.PreviewView of androidx.camera:camera-view (not served by the registry).
// A camera is not rebuilt here: the view is an empty frame where the camera preview would show.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    /**
     * The library also has a Context-only constructor; this stub does not.
     */
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
