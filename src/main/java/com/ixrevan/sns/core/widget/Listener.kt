/*
 * Animator listener that attaches itself when constructed, can restart its animator each time it
 * ends, and can run a one-shot doOnEnd action in place of the next restart.
 */
package com.ixrevan.sns.core.widget

import android.animation.Animator

internal class Listener(private val animator: Animator, private var isLooping: Boolean) : Animator.AnimatorListener {

    var doOnEnd: (() -> Unit)? = null

    init {
        animator.addListener(this)
    }

    override fun onAnimationStart(animator: Animator) = Unit

    override fun onAnimationEnd(animator: Animator) {
        val action = doOnEnd
        if (action != null) {
            action()
            doOnEnd = null
        } else if (isLooping) {
            animator.start()
        }
    }

    /**
     * Cancelling ends the looping and detaches the listener, so no restart follows.
     */
    override fun onAnimationCancel(animator: Animator) {
        isLooping = false
        animator.removeListener(this)
    }

    override fun onAnimationRepeat(animator: Animator) = Unit
}
