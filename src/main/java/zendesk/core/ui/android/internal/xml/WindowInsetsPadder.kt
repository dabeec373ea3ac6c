/*
 * Pads a view so its content clears the system bars, the keyboard and display cutouts. On every
 * insets dispatch, each side named in the placements array has its padding replaced with a value
 * read from the incoming insets, and the other padding sides keep their current values. The same
 * insets object is then returned, so views further down still receive it.
 */
package zendesk.core.ui.android.internal.xml

import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.annotation.RequiresApi

internal class WindowInsetsPadder(private val sides: Array<Placement>) : View.OnApplyWindowInsetsListener {

    /**
     * The WindowInsets.Type and isVisible calls used below need API 30, and the annotation passes
     * that requirement on to callers.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val isKeyboardVisible = windowInsets.isVisible(WindowInsets.Type.ime())

        sides.forEach {
            when (it) {
                Placement.TOP -> {
                    val statusBarDimension = windowInsets.getInsets(WindowInsets.Type.statusBars()).top

                    view.setPadding(
                        view.paddingLeft,
                        statusBarDimension,
                        view.paddingRight,
                        view.paddingBottom
                    )
                }
                Placement.BOTTOM -> {
                    // While the keyboard is shown, its inset replaces the system bar inset, so the
                    // bottom padding lifts content above the keyboard instead of only above the
                    // navigation bar.
                    val bottomBarDimension = if (isKeyboardVisible) {
                        windowInsets.getInsets(WindowInsets.Type.ime())
                    } else {
                        windowInsets.getInsets(WindowInsets.Type.systemBars())
                    }.bottom

                    view.setPadding(
                        view.paddingLeft,
                        view.paddingTop,
                        view.paddingRight,
                        bottomBarDimension
                    )
                }
                Placement.HORIZONTAL -> {
                    // The largest of the four side insets becomes the padding for both sides. For
                    // example, a left cutout of 80 and a right bar of 0 give 80 on both sides.
                    val sideBarDimension = windowInsets.getInsets(WindowInsets.Type.systemBars()).let { insets ->
                        windowInsets.getInsets(WindowInsets.Type.displayCutout()).let { cutout ->
                            maxOf(
                                insets.right,
                                cutout.right,
                                insets.left,
                                cutout.left,
                            )
                        }
                    }
                    // Start and end get the same value, so the result is the same in right-to-left
                    // layouts.
                    view.setPaddingRelative(
                        sideBarDimension,
                        view.paddingTop,
                        sideBarDimension,
                        view.paddingBottom
                    )
                }
            }
        }
        return windowInsets
    }
}
