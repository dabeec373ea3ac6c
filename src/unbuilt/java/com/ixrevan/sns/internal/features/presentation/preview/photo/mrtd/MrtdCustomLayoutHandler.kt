/*
 * Asks the globally registered instructions view handler for a fullscreen view for a given intro
 * scene and places it in a container, hiding the container when no view comes back. Each
 * applyScene call replaces the previous view and records in isShown whether a view was built. The
 * flag is reset when the view is destroyed.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import android.view.View
import android.widget.FrameLayout
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSInstructionsViewHandler
import com.ixrevan.sns.internal.core.common.SdkGlobals
import com.ixrevan.sns.internal.core.presentation.common.BaseFragment
import com.ixrevan.sns.internal.core.presentation.intro.IntroScene

/**
 * Роль: обеспечивает отображение кастомной вью из [SdkGlobals.instructionsViewHandler] для сцены. Контролирует «shown/visibility».
 */
internal class MrtdCustomLayoutHandler(
    parent: BaseFragment,
    private val configProvider: () -> Config,
) : BaseFragment(parent) {

    data class Config(
        val idDocType: String,
        val country: String,
    )

    override val name: String = "MrtdCustomLayoutState"

    /**
     * Callers read this right after applyScene to decide whether to show their own layout. It
     * depends only on whether a view was built, so it can be true even when the container binding
     * is null.
     */
    var isShown: Boolean = false
        private set

    private val customViewContainer: FrameLayout? by bindView(R.id.sns_custom_view_container)

    override fun beforeDestroyView() {
        isShown = false
    }

    fun applyScene(scene: IntroScene) {
        // Clearing first keeps at most one custom view in the container; without it, successive
        // scenes would stack views.
        customViewContainer?.removeAllViews()
        val customView = buildView(scene)
        isShown = if (customView != null) {
            customViewContainer?.addView(
                customView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                ),
            )
            true
        } else {
            false
        }
        customViewContainer?.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    private fun getConfig(): Config = configProvider()

    /**
     * Returns null when no handler is registered or the handler returns null. The config provider
     * is invoked once for each of the two fields it supplies.
     */
    fun buildView(scene: IntroScene): View? {
        return SdkGlobals.instructionsViewHandler?.onVerificationStep(
            context,
            "IDENTITY",
            getConfig().idDocType,
            scene.sceneName,
            SNSInstructionsViewHandler.Position.FULLSCREEN.value,
            getConfig().country,
        )
    }
}
