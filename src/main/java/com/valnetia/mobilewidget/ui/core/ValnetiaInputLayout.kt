package com.valnetia.mobilewidget.ui.core

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.widget.doOnTextChanged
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
        editText.doOnTextChanged { _, _, _, _ -> if (shouldClearErrorOnInput) inputLayout.error = null }
    }

    /** Shows [text] as the field's error when [show], else no error. */
    fun setErrorText(text: String?, show: Boolean) {
        inputLayout.error = if (show) text else null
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
        editText.doOnTextChanged { text, _, _, _ -> listener(text ?: "") }
    }

    fun setInputMaxLength(maxLength: Int) {
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun setInputType(type: Int) {
        editText.inputType = type
    }
}
