/*
 * Stacks a spinner, centred, over a full-width MaterialButton in a FrameLayout. setLoading shows
 * the spinner and hides the title in place. The enabled state and click listeners pass through to
 * the inner button, which takes the clicks.
 */
package com.valnetia.mobilewidget.ui.core

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.google.android.material.button.MaterialButton

/** The widget's main button: a button whose title gives way to a progress spinner while loading. */
class ValnetiaLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val button = MaterialButton(context).apply { text = "Continue" }
    private val progress = ProgressBar(context).apply { visibility = View.GONE }

    init {
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTitle(title: CharSequence?) {
        button.text = title
    }

    fun setLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        // A zero horizontal text scale draws the title with no width while the text stays set, so
        // the button keeps its height and the spinner shows over an empty face.
        button.textScaleX = if (loading) 0f else 1f
        button.isClickable = !loading
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        button.setOnClickListener(listener)
    }
}
