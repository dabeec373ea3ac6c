/*
 * Hides the system bars and lets the activity window draw behind them while the host's view
 * exists, then shows them again when the view goes away. Both steps run only when the scoped
 * CAMERA_FULL_SCREEN argument is true.
 */
package com.ixrevan.sns.internal.core.presentation.common

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.internal.ff.FeatureFlags

internal class TransparentStatusBarFragment : BaseFragment {

    constructor(fragment: BaseScreen) : super(fragment)

    constructor(owner: BaseFragment) : super(owner)

    override val name = "TransparentStatusBar"

    /**
     * The feature flag supplies the value when the host has no arguments or nothing is stored
     * under the scoped key.
     */
    private val isEnabled by booleanArgument("CAMERA_FULL_SCREEN", FeatureFlags.cameraFullscreen.isEnabled())

    override fun afterCreateView() {
        if (isEnabled) {
            makeStatusBarTransparent()
        }
    }

    override fun beforeDestroyView() {
        if (isEnabled) {
            restoreStatusBar()
        }
    }

    fun makeStatusBarTransparent() {
        val window = getActivity().window
        // Passing false lets content lay out behind the system bars; restoreStatusBar sets it back
        // to true.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        WindowInsetsControllerCompat(window, getFragment().requireView()).apply {
            // system bar inset types
            hide(519)
            // Hidden bars come back temporarily when the user swipes from the screen edge.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    fun restoreStatusBar() {
        val window = getActivity().window
        WindowCompat.setDecorFitsSystemWindows(window, true)

        WindowInsetsControllerCompat(window, getFragment().requireView()).apply {
            // system bar inset types
            show(519)
        }
    }

    private companion object {
    }
}
