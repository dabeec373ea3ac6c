/*
 * Holds the view type, the views to animate, the parent's size and both icon drawables that
 * AnimationController builds its animators from.
 */
package com.ixrevan.sns.core.widget

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

internal data class Config(
    val type: SNSMrtdInstructionView.Type,
    val phone: View,
    val icon: ImageView,
    val document: View,
    val parentWidth: Int,
    val parentHeight: Int,
    val iconDrawable: Drawable?,
    val iconSuccessDrawable: Drawable?,
)
