/*
 * Draws each MrtdLayoutActions.State onto nullable views bound from the fragment layout, so every
 * update is skipped when a view is absent. renderState first handles the intro animation, then
 * dispatches to one renderer per state. Listening and Reading share the reading title, subtitle
 * and progress bar, while Complete and Error share the result icon, title and subtitle. The
 * animate flag gates one-time work such as starting the animation, resetting progress and swapping
 * the result icon. Texts and progress values are rewritten on every call.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import android.graphics.Color
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import android.widget.ImageView
import android.widget.TextView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.widget.SNSHorizontalProgressBarView
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.internal.core.common.SdkGlobals
import com.ixrevan.sns.internal.core.common.applyText
import com.ixrevan.sns.internal.core.common.parseMarkdown
import com.ixrevan.sns.internal.core.common.setClickableText
import com.ixrevan.sns.internal.core.common.showAnimated
import com.ixrevan.sns.internal.core.presentation.common.BaseFragment
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState

internal class MrtdLayoutStateHandler(
    baseFragment: BaseFragment,
    private val onMoreClick: () -> Unit,
    private val configProvider: () -> Config,
) : BaseFragment(baseFragment) {

    data class Config(
        val instructionRes: Int,
    )

    override val name: String = "MrtdLayoutStateHandler"

    val introAnimation by bindView<LottieAnimationView?>(R.id.sns_intro_animation)
    val introTitle by bindView<TextView?>(R.id.sns_intro_title)
    val introHint by bindView<TextView?>(R.id.sns_intro_hint)
    val introAction by bindView<TextView?>(R.id.sns_intro_action)

    val readingTitle by bindView<TextView?>(R.id.sns_reading_title)
    val readingSubtitle by bindView<TextView?>(R.id.sns_reading_subtitle)
    val readingProgress by bindView<SNSHorizontalProgressBarView?>(R.id.sns_reading_progress)

    val resultIcon by bindView<ImageView?>(R.id.sns_result_status)
    val resultTitle by bindView<TextView?>(R.id.sns_result_title)
    val resultSubtitle by bindView<TextView?>(R.id.sns_result_subtitle)

    /**
     * Read through configProvider on each access, so the Intro animation uses whatever
     * instructionRes the provider returns at render time.
     */
    private val config: Config
        get() = configProvider()

    /**
     * The content color is applied once at view creation. The chip and phone hint texts are set
     * each time collectStrings delivers a strings object.
     */
    override fun afterCreateView() {
        introAnimation?.let(MrtdHintBinder::applyContentColor)
        collectStrings { strings ->
            introAnimation?.let { animation ->
                MrtdHintBinder.setHints(
                    animation,
                    animationChip = strings.getString("sns_mrtdscan2_animation_chip"),
                    animationPhone = strings.getString("sns_mrtdscan2_animation_phone"),
                )
            }
        }
    }

    /**
     * When animate is false, the animation is neither started nor cancelled. Only the state's
     * texts and progress are written.
     */
    fun renderState(state: MrtdLayoutActions.State, animate: Boolean) {
        if (animate) {
            if (state is MrtdLayoutActions.State.Intro) {
                // The animation resource is set again before every play, so a changed
                // instructionRes takes effect on the next animated Intro.
                introAnimation?.setAnimation(config.instructionRes)
                introAnimation?.playAnimation()
            } else {
                introAnimation?.cancelAnimation()
            }
        }

        when (state) {
            is MrtdLayoutActions.State.Intro -> renderIntro(state)
            is MrtdLayoutActions.State.Listening -> renderListening(state)
            is MrtdLayoutActions.State.Reading -> renderReading(state, animate)
            is MrtdLayoutActions.State.Complete -> renderComplete(state, animate)
            is MrtdLayoutActions.State.Error -> renderError(state, animate)
        }
    }

    private fun renderIntro(state: MrtdLayoutActions.State.Intro) {
        introTitle?.text = state.title
        introHint?.text = state.bodyMarkdown?.parseMarkdown(context)

        // A null actionMore hides the link view entirely. Otherwise the text becomes clickable and
        // calls onMoreClick, and the transparent highlight stops the tapped span from being
        // tinted.
        val action = state.actionMore
        if (action != null) {
            introAction?.highlightColor = Color.TRANSPARENT
            introAction?.setClickableText(action) { onMoreClick() }
        } else {
            introAction?.visibility = View.GONE
        }
    }

    private fun renderListening(state: MrtdLayoutActions.State.Listening) {
        readingTitle?.text = state.title
        readingSubtitle?.text = state.subtitle
        // Listening carries no progress value, so the shared bar switches to indeterminate mode.
        readingProgress?.isIndeterminate = true
    }

    private fun renderReading(state: MrtdLayoutActions.State.Reading, animate: Boolean) {
        // On an animated entry from Listening, the bar becomes determinate and starts at 0.
        // setProgressCompat with true then animates it, for example from 0 to 40. Later
        // non-animated updates move it from its current value.
        if (animate) {
            readingProgress?.isIndeterminate = false
            readingProgress?.progress = 0
        }

        readingTitle?.text = state.title
        readingSubtitle?.text = state.subtitle
        readingProgress?.setProgressCompat(state.progress, true)
    }

    private fun renderComplete(state: MrtdLayoutActions.State.Complete, animate: Boolean) {
        if (animate) {
            resultIcon?.setSnsStepState(SNSStepState.APPROVED)
            resultIcon?.setImageDrawable(SdkGlobals.iconHandler.onResolveIcon(context, SNSIconHandler.SNSResultIcons.SUCCESS.imageName))
            // The icon is made invisible first so that showAnimated can reveal it.
            resultIcon?.visibility = View.INVISIBLE
            resultIcon?.showAnimated()
        }

        resultTitle?.text = state.title
        resultSubtitle?.applyText(state.subtitle)
    }

    private fun renderError(state: MrtdLayoutActions.State.Error, animate: Boolean) {
        if (animate) {
            // The icon gets the rejected state and failure image, but unlike Complete it is not
            // hidden and re-shown with an animation.
            resultIcon?.setSnsStepState(SNSStepState.REJECTED)
            resultIcon?.setImageDrawable(SdkGlobals.iconHandler.onResolveIcon(context, SNSIconHandler.SNSResultIcons.FAILURE.imageName))
        }

        resultTitle?.text = state.title
        resultSubtitle?.applyText(state.subtitle)
    }
}
