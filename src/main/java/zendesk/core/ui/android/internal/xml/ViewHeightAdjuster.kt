package zendesk.core.ui.android.internal.xml

import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

/**
 * [ViewTreeObserver.OnGlobalLayoutListener] that resizes the target view to a fraction of the
 * visible display height whenever that height changes.
 *
 * @param targetView the view for which the adjustment should be made.
 * @param heightRatio the multiplier for the height when resizing (e.g. 0.5 would make the view
 * 1/2 of the visible display height).
 */
internal class ViewHeightAdjuster(
    private val targetView: ViewGroup?,
    private val lastHeight: Ref.IntRef,
    private val heightRatio: Double,
    private val maxWidth: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val newDisplayRect = Rect()
        targetView?.rootView?.getWindowVisibleDisplayFrame(newDisplayRect)
        // If targetView or its root view is null, the Rect stays empty and newHeight is 0.
        val newHeight = newDisplayRect.bottom - newDisplayRect.top

        // Only resize when the visible height differs from the last one
        if (newHeight != lastHeight.element) {
            // The shared IntRef lets the caller see and keep the last applied height.
            lastHeight.element = newHeight
            targetView?.let {
                val layoutParams = it.layoutParams
                // For example, 1800 px visible at a ratio of 0.5 gives 900. toInt truncates any
                // fraction.
                val desiredHeight = (newHeight * heightRatio).toInt()
                layoutParams.height = desiredHeight
                if (newDisplayRect.width() <= maxWidth) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    layoutParams.width = maxWidth
                }
                // Setting layoutParams requests a layout, which fires onGlobalLayout again. The
                // height check above stops this from looping.
                it.layoutParams = layoutParams
            }
        }
    }
}
