/*
 * Drives the MRTD reading screen by observing a controller's state stream, mapping each state to
 * one of four layout phases and toggling view groups and buttons accordingly. Phase changes alone
 * trigger the heavy work: swapping the custom scene view, hiding all three groups, showing the
 * phase's group unless a custom view is shown, and rewiring button listeners. Every state,
 * including repeats of the same phase, then updates button texts, and the button controller
 * renders only while no custom view is shown. The controller is created on first getController
 * call, after view creation.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.Group
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.core.widget.SNSSecondaryButton
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.common.ButtonStyler
import com.ixrevan.sns.internal.core.presentation.common.BaseFragment
import com.ixrevan.sns.internal.core.presentation.intro.IntroScene

/**
 * Роль: координатор экрана NFC/(MRTD): выбирает состояние, переключает view визибилити и вешает листенеры. Обрабатывает переходы этапов сканирования и выбор/вызов CustomUI.
 *
 * Ключевые методы: resolveState, onState, applyLayoutState.
 */
internal class MrtdLayoutHandler(
    fragment: BaseScreen,
    controllerProvider: () -> MrtdLayoutController,
    private val configProvider: () -> Config,
) : BaseFragment(fragment) {

    data class Config(
        val instructionRes: Int,
        val idDocType: String,
        val country: String,
    ) {
        /**
         * These sub-configs are computed once per Config instance, when it is constructed, and
         * handed to the child handlers through their providers.
         */
        val buttonConfig = MrtdButtonController.MrtdButtonConfig(instructionRes)
        val controllerConfig = MrtdInstructionsHandler.MrtdControllerConfig(instructionRes, idDocType)
        val customConfig = MrtdCustomLayoutHandler.Config(
            idDocType = idDocType,
            country = country,
        )
    }

    /**
     * Reading and ReadingHint both map to READING, so moving between them is not a phase change.
     */
    private enum class LayoutState { INTRO, READING, RESULT_SUCCESS, RESULT_ERROR }

    override val name: String = "MrtdLayoutHandler"

    private val controllerLazy: Lazy<MrtdLayoutController> = lazy(controllerProvider)

    private val groupIntro: View? by bindView(R.id.sns_intro_group)
    private val groupReading: Group? by bindView(R.id.sns_reading_group)
    private val groupResult: Group? by bindView(R.id.sns_result_group)

    private val btnPrimary: Button? by bindView(R.id.sns_primary_button)
    private val btnSecondary: SNSSecondaryButton? by bindView(R.id.sns_secondary_button)

    /**
     * Each child gets this handler as parent and reads its config through getConfig, so it sees
     * whatever the provider returns at call time.
     */
    private val controller = MrtdInstructionsHandler(this, configProvider = { getConfig().controllerConfig })
    private val actionHandler = MrtdButtonController(
        fragment = this,
        onShowCancelDialog = { controller.showDialog() },
        configProvider = { getConfig().buttonConfig },
    )
    private val customLayout = MrtdCustomLayoutHandler(
        parent = this,
        configProvider = { getConfig().customConfig },
    )

    /**
     * Null means no phase has been applied to the current view, so the next state always counts as
     * a change.
     */
    private var state: LayoutState? = null

    internal fun getController(): MrtdLayoutController = controllerLazy.value

    private fun getConfig(): Config = configProvider()

    override fun afterCreateView() {
        observeState(getController(), ::onState)
    }

    override fun beforeDestroyView() {
        // Recreated views have no listeners or group visibility set, so clearing the phase forces
        // the first state after recreation to run the full layout again.
        state = null
    }

    private fun applyLayoutState() {
        when (state ?: return) {
            LayoutState.INTRO -> {
                btnPrimary?.visibility = View.VISIBLE
                btnSecondary?.visibility = View.VISIBLE
                // The outline is drawn only in READING, where the secondary button acts as cancel.
                btnSecondary?.setDrawOutline(false)
                btnPrimary?.setOnClickListener {
                    getController().primary()
                }
                btnSecondary?.setOnClickListener {
                    analytics.trackEvent(fragment.screen, fragment.idDocSetType, Control.SkipButton)
                    getController().skip()
                }
            }

            LayoutState.READING -> {
                btnPrimary?.visibility = View.GONE
                btnSecondary?.visibility = View.VISIBLE
                btnSecondary?.setDrawOutline(true)
                btnSecondary?.setOnClickListener {
                    analytics.trackEvent(fragment.screen, fragment.idDocSetType, Control.CancelButton)
                    getController().cancel()
                }
            }

            LayoutState.RESULT_SUCCESS -> {
                btnPrimary?.visibility = View.GONE
                btnSecondary?.visibility = View.GONE
            }

            // The retry listener set here can be replaced by renderState, which runs afterwards,
            // when the error carries retry args.
            LayoutState.RESULT_ERROR -> {
                btnPrimary?.visibility = View.VISIBLE
                btnSecondary?.visibility = View.VISIBLE
                btnSecondary?.setDrawOutline(false)
                btnPrimary?.setOnClickListener {
                    analytics.trackEvent(fragment.screen, fragment.idDocSetType, Control.RetryButton)
                    getController().retry()
                }
                btnSecondary?.setOnClickListener {
                    analytics.trackEvent(fragment.screen, fragment.idDocSetType, Control.SkipButton)
                    getController().skip()
                }
            }
        }
    }

    private fun onState(state: MrtdLayoutController.State) {
        val newState = resolveState(state)
        // Example: Reading followed by ReadingHint resolves to READING both times, so reveal is
        // false. Only the texts update, and renderButtons gets reveal false.
        val reveal = newState != this.state
        if (reveal) {
            this.state = newState
            // The scene must be applied before the group checks below, because isShown is read
            // from its result.
            customLayout.applyScene(sceneFor(newState))

            groupIntro?.visibility = View.GONE
            groupReading?.visibility = View.GONE
            groupResult?.visibility = View.GONE

            // A shown custom view takes the whole area, so all three groups stay hidden.
            if (!customLayout.isShown) {
                when (newState) {
                    LayoutState.INTRO -> groupIntro?.visibility = View.VISIBLE
                    LayoutState.READING -> groupReading?.visibility = View.VISIBLE
                    LayoutState.RESULT_SUCCESS,
                    LayoutState.RESULT_ERROR,
                    -> groupResult?.visibility = View.VISIBLE
                }
            }

            applyLayoutState()
        }

        // Runs on every state and after applyLayoutState, so per-state text and listeners override
        // the phase defaults.
        renderState(state)

        if (!customLayout.isShown) {
            // The reveal flag tells the button controller whether this state began a new phase.
            actionHandler.renderButtons(state, reveal)
        }
    }

    private fun resolveState(state: MrtdLayoutController.State): LayoutState {
        return when (state) {
            is MrtdLayoutController.State.Intro -> LayoutState.INTRO
            is MrtdLayoutController.State.Reading -> LayoutState.READING
            is MrtdLayoutController.State.ReadingHint -> LayoutState.READING
            is MrtdLayoutController.State.Success -> LayoutState.RESULT_SUCCESS
            is MrtdLayoutController.State.Error -> LayoutState.RESULT_ERROR
        }
    }

    private fun renderState(state: MrtdLayoutController.State) {
        when (state) {
            is MrtdLayoutController.State.Intro -> {
                btnPrimary?.text = state.title
                btnSecondary?.let { ButtonStyler.styleText(it, state.secondaryText) }
            }

            is MrtdLayoutController.State.Reading -> {
                btnSecondary?.text = state.hint
            }

            is MrtdLayoutController.State.ReadingHint -> {
                btnSecondary?.text = state.hint
            }

            is MrtdLayoutController.State.Error -> {
                btnPrimary?.let { ButtonStyler.styleText(it, state.primaryText) }
                btnSecondary?.let { ButtonStyler.styleText(it, state.secondaryText) }
                val retryArgs = state.retryArgs
                // Without retry args, the primary button keeps the listener that calls the
                // controller's retry.
                if (retryArgs != null) {
                    btnPrimary?.setOnClickListener {
                        analytics.trackEvent(fragment.screen, fragment.idDocSetType, Control.RetryButton)
                        fragment.appListener?.onRetry(retryArgs)
                    }
                }
            }

            is MrtdLayoutController.State.Success -> Unit
        }
    }

    /**
     * Maps each phase to the scene name passed to the external handler: INTRO to preparing,
     * READING to scanning, success to scanned, error to failed.
     */
    private fun sceneFor(state: LayoutState): IntroScene {
        return when (state) {
            LayoutState.INTRO -> IntroScene.MRTD_PREPARING
            LayoutState.READING -> IntroScene.MRTD_SCANNING
            LayoutState.RESULT_SUCCESS -> IntroScene.MRTD_SCANNED
            LayoutState.RESULT_ERROR -> IntroScene.MRTD_FAILED
        }
    }
}
