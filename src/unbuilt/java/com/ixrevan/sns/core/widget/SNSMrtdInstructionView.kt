/*
 * Shows a phone-and-document instruction animation in one of two layouts. init picks the layout
 * for a Type, inflates it into this view and sets images resolved through the icon handler.
 * startAnimation builds an AnimationController from a Config on first use, which needs init to
 * have run and a non-zero size. Until then the requested State waits in pendingState and is
 * retried after each layout pass. stopAnimation, also run on detach, drops the controller and puts
 * the views back at rest.
 */
package com.ixrevan.sns.core.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.internal.core.common.F
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState

class SNSMrtdInstructionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up on each read, so they are null before init has inflated the layout and follow the
     * layout that init inflates.
     */
    private val phone get() = findViewById<ImageView?>(R.id.sns_phone)
    private val phoneContainer get() = findViewById<Group?>(R.id.sns_phone_container)
    private val icon get() = findViewById<ImageView?>(R.id.sns_icon)
    private val document get() = findViewById<ImageView?>(R.id.sns_document)

    private var animationController: AnimationController? = null
    private var iconDrawable: Drawable? = null
    private var iconSuccessDrawable: Drawable? = null
    private var pendingState: State? = null
    private var type: Type? = null

    init {
        // In the layout editor, inflate the Other layout so the preview has content.
        if (isInEditMode) {
            init(Type.Other)
        }
    }

    /**
     * Returns null while any view is missing or the view has not yet been measured to a non-zero
     * size; startAnimation then defers the request.
     */
    private fun getConfig(): Config? {
        val type = type
        val phone = phone
        val phoneContainer = phoneContainer
        val icon = icon
        val document = document
        val width = width
        val height = height
        return if (type == null || phone == null || phoneContainer == null || icon == null || document == null || width == 0 || height == 0) {
            null
        } else {
            Config(type, phone, icon, document, width, height, iconDrawable, iconSuccessDrawable)
        }
    }

    /**
     * Undoes the translations and icon changes left by animations; called after the controller has
     * been cancelled.
     */
    private fun resetAnimationState() {
        icon?.let { icon ->
            icon.setImageDrawable(iconDrawable)
            icon.setSnsStepState(SNSStepState.INIT)
            icon.translationX = 0f
            icon.translationY = 0f
        }
        phone?.translationX = 0f
        phone?.translationY = 0f
        document?.translationX = 0f
        document?.translationY = 0f
    }

    fun init(type: Type) {
        // Repeating the current type keeps the layout and any running animation.
        if (this.type == type) {
            return
        }
        this.type = type
        // A new type replaces the previous layout, and the controller built on its views is dropped.
        animationController?.cancel()
        animationController = null
        removeAllViews()

        LayoutInflater.from(context).inflate(
            when (type) {
                Type.Card -> R.layout.sns_layout_mrtd_instructions_id_card
                Type.Other -> R.layout.sns_layout_mrtd_instructions_passport
            },
            this,
            true
        )

        document?.also {
            it.setImageDrawable(
                F.a.iconHandler.onResolveIcon(
                    context, when (type) {
                        Type.Card -> SNSIconHandler.SNSCommonIcons.MRTD_IDCARD.imageName
                        Type.Other -> SNSIconHandler.SNSCommonIcons.MRTD_PASSPORT.imageName
                    }
                )
            )
        }

        phone?.also {
            it.setImageDrawable(F.a.iconHandler.onResolveIcon(context, SNSIconHandler.SNSCommonIcons.MRTD_PHONE.imageName))
        }

        // Kept for resetAnimationState and Config; when resolving returns null, the icon keeps its
        // inflated image and its step state is left unchanged.
        iconDrawable =
            F.a.iconHandler.onResolveIcon(context, SNSIconHandler.SNSCommonIcons.MRTD_NFC.imageName)?.also { drawable ->
                icon?.also { icon ->
                    icon.setImageDrawable(drawable)
                }
                icon?.setSnsStepState(SNSStepState.INIT)
            }

        iconSuccessDrawable =
            F.a.iconHandler.onResolveIcon(context, SNSIconHandler.SNSCommonIcons.MRTD_NFC_SUCCESS.imageName)
    }

    override fun onDetachedFromWindow() {
        // Stop first so no animator keeps running on views that have left the window.
        stopAnimation()
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Retries a deferred request: startAnimation(INITIAL) before the first layout finds width
        // 0 and stores the state; once layout gives a non-zero size, the controller is built and
        // pendingState is cleared.
        pendingState?.also(::startAnimation)
    }

    fun startAnimation(state: State) {
        // The Config, including parent size, is captured once when the controller is built; later
        // size changes keep the old controller until stopAnimation or a new type clears it.
        var animationController = animationController
        if (animationController == null) {
            animationController = getConfig()
                ?.let { AnimationController(it) }
                ?.also { this.animationController = it }
            if (animationController == null) {
                pendingState = state
                return
            }
        }
        pendingState = null
        animationController.setAnimationState(state)
    }

    fun stopAnimation() {
        animationController?.cancel()
        animationController = null
        pendingState = null
        resetAnimationState()
    }

    enum class State {
        INITIAL, PROGRESS, SUCCESS
    }

    enum class Type {
        Card, Other
    }
}
