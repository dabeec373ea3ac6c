/*
 * Data-binding adapters turn boolean or theme-attribute flags into view visibility and clickable
 * styling. Alongside them are helpers that hide or show the soft keyboard and fade a view in.
 * @Keep stops code shrinking from removing the adapters.
 */
package com.valnetia.mobilewidget.core.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.Keep
import androidx.databinding.BindingAdapter

@BindingAdapter("invisible")
@Keep
fun View.setInvisible(invisible: Boolean) {
    // INVISIBLE keeps the view's layout space, unlike the GONE used by the visible adapters.
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("visible")
@Keep
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("visibleAttr")
@Keep
fun View.setVisible(attr: Int) {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, false)
    // An attribute that does not resolve leaves data at 0, which hides the view with GONE.
    val visible = value.data != 0
    visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("valnetiaClickable")
@Keep
fun View.setValnetiaClickable(enabled: Boolean) {
    if (enabled) {
        val value = TypedValue()
        // Passing true resolves references, so resourceId holds the theme's selectable background
        // drawable.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        setBackgroundResource(value.resourceId)
        isClickable = true
        isFocusable = true
    } else {
        background = null
        isClickable = false
        isFocusable = false
    }
}

fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
    view.clearFocus()
}

fun showKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    view.requestFocus()
}

fun fadeIn(action: (() -> Any?)?, view: View) {
    // Cancels any running animation first, so an earlier fade cannot keep changing alpha. A view
    // that is already visible returns without running action.
    view.animate().cancel()

    if (view.visibility == View.VISIBLE) {
        // already visible
        return
    }

    view.alpha = 0f
    view.visibility = View.VISIBLE
    // The action runs only after the 300 ms fade has finished.
    view.animate().alpha(1f).setDuration(300L).withEndAction { action?.invoke() }.start()
}
