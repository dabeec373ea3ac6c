/*
 * Builds a material text input in code. The edit text sits inside the TextInputLayout, which fills
 * this frame's width. The setters forward to one of the two views, and when the flag is on, typing
 * clears the shown error.
 */
package com.valnetia.mobilewidget.ui.core

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.widget.doOnTextChanged
import coil.request.ImageRequest
import com.google.firebase.firestore.pipeline.requireWidget
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The widget's text field: a material input layout around its edit text. */
class ValnetiaInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val inputLayout = TextInputLayout(context)
    val editText = TextInputEditText(inputLayout.context)

    // Whether typing clears the shown error.
    private var shouldClearErrorOnInput = false

    init {
        inputLayout.addView(editText)
        addView(inputLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // This listener is registered once and checks the flag on every change, so toggling the
        // flag later takes effect at once.
        editText.doOnTextChanged { _, _, _, _ -> if (shouldClearErrorOnInput) inputLayout.error = null }
    }

    fun setShouldClearErrorOnInput(clear: Boolean) {
        shouldClearErrorOnInput = clear
    }

    /** The sample shown in the empty field. */
    fun setInputHint(hint: String?) {
        inputLayout.placeholderText = hint
    }

    /** The field's label. */
    fun setInputTitle(title: String?) {
        inputLayout.hint = title
    }

    fun setInputText(text: String?) {
        editText.setText(text)
    }

    fun setInputEnabled(enabled: Boolean) {
        editText.isEnabled = enabled
    }

    fun setOnTextChangedListener(listener: (CharSequence) -> Unit) {
        // Each call adds another listener rather than replacing the previous one, and a null text
        // arrives as an empty string.
        editText.doOnTextChanged { text, _, _, _ -> listener(text ?: "") }
    }

    fun setInputMaxLength(maxLength: Int) {
        // Replaces all existing input filters with this single length limit.
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun setInputType(type: Int) {
        editText.inputType = type
    }

    /**
     * Never null: a field with no editable text reads as empty.
     */
    fun getInput(): CharSequence = editText.text ?: ""

    /** The message under the field; hidden when [visible] is false. */
    fun setErrorText(text: String?, visible: Boolean) {
        // Passing visible=false clears any error, whatever text is given.
        inputLayout.error = if (visible) text else null
    }

    /** The icon at the field's start, loaded from [url]. */
    fun setStartIconUrl(url: String?) {
        // Loads asynchronously; the start icon changes only when the request completes and hands
        // over a drawable.
        requireWidget().svgImageLoader.enqueue(ImageRequest.Builder(context).data(url).target { inputLayout.startIconDrawable = it }.build())
    }
}
