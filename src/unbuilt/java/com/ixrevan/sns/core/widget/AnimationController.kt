/*
 * Drives the instruction animation as a small state machine over INITIAL, PROGRESS and SUCCESS,
 * building AnimatorSets from the Config views on each request. A state change is either applied at
 * once or handed to the current looping listener as its doOnEnd, so it starts only after the
 * running iteration finishes. currentState, currentAnimator and currentLoopingListener describe
 * what is playing and are replaced together inside that action. cancel clears all three, so the
 * same state can be requested again afterwards.
 */
package com.ixrevan.sns.core.widget

import android.animation.Animator
import android.animation.AnimatorSet

internal class AnimationController(private val config: Config) {

    private var currentAnimator: Animator? = null
    private var currentLoopingListener: Listener? = null
    private var currentState: SNSMrtdInstructionView.State? = null

    /**
     * Each read calls the builder again, so every use gets a separate Animator; the offsets depend
     * on config.type, e.g. translateY -0.1 for Card and 0 for Other.
     */
    private val documentMoveIn: Animator
        get() {
            return when (config.type) {
                SNSMrtdInstructionView.Type.Card -> documentMoveIn(config, translateX = 0f, translateY = -0.1f)
                SNSMrtdInstructionView.Type.Other -> documentMoveIn(config, translateX = 0f, translateY = 0f)
            }
        }

    private val documentMoveOut: Animator
        get() {
            return when (config.type) {
                SNSMrtdInstructionView.Type.Card -> documentMoveOut(config, translateX = 0f, translateY = -0.1f)
                SNSMrtdInstructionView.Type.Other -> documentMoveOut(config, translateX = 0f, translateY = 0f)
            }
        }

    private val phoneMoveIn: Animator
        get() {
            return when (config.type) {
                SNSMrtdInstructionView.Type.Card -> phoneMoveIn(config, translateX = 0f, translateY = 0.2f)
                SNSMrtdInstructionView.Type.Other -> phoneMoveIn(config, translateX = 0f, translateY = 0.42f)
            }
        }

    private val phoneMoveOut: Animator
        get() {
            return when (config.type) {
                SNSMrtdInstructionView.Type.Card -> phoneMoveOut(config, translateX = 0f, translateY = 0.2f)
                SNSMrtdInstructionView.Type.Other -> phoneMoveOut(config, translateX = 0f, translateY = 0.42f)
            }
        }

    /**
     * If a looping listener is current, the switch is stored as its doOnEnd and runs when that
     * animator next ends instead of restarting; otherwise it runs now. The action cancels the old
     * animator before recording and starting the new one.
     */
    private fun startNewAnimationAtTheEnd(
        newState: SNSMrtdInstructionView.State,
        newAnimator: Animator,
        newLoopingListener: Listener?,
    ) {
        val newAnimation = {
            cancel()
            currentState = newState
            currentAnimator = newAnimator
            currentLoopingListener = newLoopingListener
            newAnimator.start()
            Unit
        }
        val loopingListener = currentLoopingListener
        if (loopingListener != null) {
            loopingListener.doOnEnd = newAnimation
        } else {
            newAnimation()
        }
    }

    private fun startNewAnimationImmediately(
        newState: SNSMrtdInstructionView.State,
        newAnimator: Animator,
        newLoopingListener: Listener?,
    ) {
        // Dropping the looping listener first forces the direct path, so the old animation is
        // cancelled at once instead of finishing its iteration.
        currentLoopingListener = null
        startNewAnimationAtTheEnd(newState, newAnimator, newLoopingListener)
    }

    fun cancel() {
        currentState = null
        currentAnimator?.cancelRecursively()
        currentAnimator = null
        currentLoopingListener = null
    }

    fun setAnimationState(newState: SNSMrtdInstructionView.State) {
        val state = currentState
        if (state != newState) {
            when (newState) {
                SNSMrtdInstructionView.State.INITIAL -> {
                    val set = AnimatorSet().apply {
                        playTogether(phoneMoveIn, documentMoveIn)
                    }
                    // This listener serves only as the hand-off point: it is stored as the current
                    // looping listener, so a later state change waits until the move-in set ends.
                    val listener = Listener(set, isLooping = false)
                    val setDefault = AnimatorSet().apply {
                        playTogether(phoneMoveOut, documentMoveOut)
                    }
                    val anim = when {
                        // Coming from a state that left a looping listener, such as PROGRESS, the
                        // loop plays move-out then move-in alongside the icon reset; otherwise
                        // move-in comes first.
                        currentLoopingListener != null -> {
                            val animator = AnimatorSet().apply {
                                playSequentially(setDefault, set)
                            }
                            // The listener registers itself and restarts the animator whenever it ends
                            Listener(animator, isLooping = true)
                            AnimatorSet().apply {
                                playTogether(iconDefaultAndFadeIn(config), animator)
                            }
                        }

                        else -> {
                            AnimatorSet().apply {
                                playSequentially(set, setDefault)
                            }.also { Listener(it, isLooping = true) }
                        }
                    }

                    startNewAnimationAtTheEnd(newState, anim, listener)
                }

                SNSMrtdInstructionView.State.PROGRESS -> {
                    val setMove = AnimatorSet().apply {
                        playTogether(
                            phoneMoveIn.apply {
                                startDelay = 0
                                duration /= 2
                            },
                            documentMoveIn.apply {
                                startDelay = 0
                                duration /= 2
                            },
                        )
                    }
                    val fadeOut = iconFadeOut(config)
                    val progressAndFadeIn = iconProgressAndFadeIn(config)
                    val blink = iconBlink(config)
                    // The blink listener becomes current, so a SUCCESS request waits for a blink
                    // to end before switching.
                    val blinkListener = Listener(blink, isLooping = true)
                    val setProgress = AnimatorSet().apply {
                        playSequentially(
                            setMove,
                            fadeOut,
                            progressAndFadeIn,
                            blink,
                        )
                    }
                    // PROGRESS interrupts whatever is playing instead of waiting for a loop to
                    // end.
                    startNewAnimationImmediately(newState, setProgress, blinkListener)
                }

                SNSMrtdInstructionView.State.SUCCESS -> {
                    // No looping listener is stored, so the next state change after SUCCESS
                    // applies immediately.
                    startNewAnimationAtTheEnd(newState, iconSuccessAndFadeIn(config), null)
                }
            }
        }
    }
}
