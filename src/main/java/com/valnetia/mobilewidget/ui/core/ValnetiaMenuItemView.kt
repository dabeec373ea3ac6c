/*
 * Lays out a menu row horizontally: the title stretches over the free width, followed by an
 * optional value text, a value icon and a spinner, each hidden until set. Loading shows the
 * spinner and stops the row from taking clicks, and item clicks are set on the row itself.
 */
package com.valnetia.mobilewidget.ui.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.google.android.material.textview.MaterialTextView

/** A menu row: its title, an optional value (text and icon) at the end, and a spinner while its work runs. */
class ValnetiaMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val title = MaterialTextView(context)
    private val valueTitle = MaterialTextView(context).apply { visibility = View.GONE }
    private val valueIcon = ImageView(context).apply { visibility = View.GONE }
    private val progress = ProgressBar(context).apply { visibility = View.GONE }

    init {
        gravity = Gravity.CENTER_VERTICAL
        // Zero width with weight 1 lets the title take all the width the value views leave, so
        // those views stay at the end.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(valueTitle)
        addView(valueIcon)
        addView(progress)
    }

    fun setTitle(text: CharSequence?) {
        title.text = text
    }

    fun setTitleColor(color: Int) {
        title.setTextColor(color)
    }

    fun setValueTitle(text: CharSequence?) {
        valueTitle.text = text
        // Both null and empty text hide the value, so an empty string takes no room in the row.
        valueTitle.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setValueIcon(icon: Drawable?) {
        valueIcon.setImageDrawable(icon)
        valueIcon.visibility = if (icon == null) View.GONE else View.VISIBLE
    }

    fun setIsLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        isClickable = !loading
    }

    fun setOnItemClick(action: () -> Any?) {
        setOnClickListener { action() }
    }
}
