/*
 * Draws a six-digit code entry as a row of rounded boxes on top of an EditText, one character per
 * box. onMeasure sizes the boxes from the available width. onDraw paints each digit and picks a
 * box outline from mode, the text length and focus. onTextChanged submits the code once all six
 * digits are typed. mode is shared by setMode, onFocusChanged and onTextChanged: any edit returns
 * it to ENABLED, and ERROR clears the text.
 */
package com.valnetia.mobilewidget.ui.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.InputFilter
import android.text.InputType
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatEditText

import com.google.android.material.color.MaterialColors
import com.valnetia.mobilewidget.core.ui.hideKeyboard
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeFragment
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeViewModel
import com.valnetia.mobilewidget.ui.emailcode.EmailWithCode

import xyz.lorvaria.pay.R

class ValnetiaPinView(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs, R.attr.editTextStyle) {

    private val baseHeight = Resources.getSystem().displayMetrics.density * 48.0f
    private val activeHeight = Resources.getSystem().displayMetrics.density * 56.0f
    /**
     * Both sizes are recomputed by onMeasure, so these initial values apply only before the first
     * measure pass.
     */
    private var boxHeight = activeHeight
    private var boxWidth = baseHeight
    private val spacing = Resources.getSystem().displayMetrics.density * 8.0f
    private val verticalPadding = Resources.getSystem().displayMetrics.density * 2.0f
    private val strokeWidth = Resources.getSystem().displayMetrics.density * 2.0f
    private val cornerRadius = Resources.getSystem().displayMetrics.density * 6.0f


    private var mode = InputState.ENABLED

    /**
     * Reused by onDraw, so painting a digit allocates no new array each frame.
     */
    private val charBuffer = CharArray(1)

    private var textPaint: TextPaint

    private val borderPaint: Paint
    private val filledPaint: Paint
    private val focusedPaint: Paint
    private val errorPaint: Paint
    private var listener: ValnetiaCallback? = null
    /**
     * Shared by the length filter, the box count in onDraw and the completion check in
     * onTextChanged.
     */
    private val maxLength = 6
    private val textPrimary = MaterialColors.getColor(context, R.attr.valnetiaColorTextPrimary, 0)
    /**
     * TypedValue.data holds the resolved colour as a packed int when the theme attribute is a
     * plain colour.
     */
    private val border = TypedValue().also {
        context.theme.resolveAttribute(R.attr.valnetiaColorBorderOnBg, it, true)
    }.data
    private val filled = TypedValue().also {
        context.theme.resolveAttribute(R.attr.valnetiaColorIconPrimary, it, true)
    }.data
    private val focused = TypedValue().also {
        context.theme.resolveAttribute(R.attr.valnetiaColorInputBorder, it, true)
    }.data
    private val error = TypedValue().also {
        context.theme.resolveAttribute(R.attr.valnetiaColorDanger, it, true)
    }.data
    private val success = TypedValue().also {
        context.theme.resolveAttribute(R.attr.valnetiaColorSuccess, it, true)
    }.data
    init {
        textPaint = TextPaint()
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
        maxLines = 1
        clipToOutline = false
        clipBounds
        isCursorVisible = true
        setTextIsSelectable(false)
        inputType = InputType.TYPE_CLASS_NUMBER
        setBackgroundResource(android.R.color.transparent)
        setTextAppearance(R.style.TextAppearance_Valnetia_Headline3)
        borderPaint = Paint().apply {
            color = border
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@ValnetiaPinView.strokeWidth
        }

        filledPaint = Paint().apply {
            color = filled
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@ValnetiaPinView.strokeWidth
        }

        focusedPaint = Paint().apply {
            color = focused
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@ValnetiaPinView.strokeWidth
        }

        errorPaint = Paint().apply {
            color = error
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@ValnetiaPinView.strokeWidth
        }

        val successPaint = Paint().apply {
            color = success
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@ValnetiaPinView.strokeWidth
        }
        // Uses the view's own paint, so the headline text size applies. Centred alignment lets
        // onDraw place each digit at its box's centre X.
        textPaint = paint.apply {
            color = textPrimary
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }
    }

    /**
     * super.onDraw is not called, so only the glyphs and boxes drawn here appear. At density 1
     * with boxWidth ≈ 52.7, box 1 starts at 52.7 + 8 + 2 = 62.7.
     */
    override fun onDraw(canvas: Canvas) {
        repeat(maxLength) { i ->
            val left = i * (boxWidth + spacing) + strokeWidth
            val centerX = left + boxWidth / 2
            // Adding a third of the text size to the vertical centre lowers the baseline so the
            // glyph sits roughly centred in the box.
            val centerY = boxHeight / 2 + textPaint.textSize / 3

            val currentText = text ?: return@repeat
            val char = currentText.getOrNull(i)
            char?.let {
                charBuffer[0] = it
                canvas.drawText(charBuffer, 0, 1, centerX.toFloat(), centerY, textPaint)
            }

            // ERROR outlines every box in the error colour. Otherwise, for text "12" while
            // focused, boxes 0 and 1 are filled, box 2 gets the focus colour and boxes 3 to 5 the
            // plain border.
            val paint = when {
                mode == InputState.ERROR -> errorPaint
                i < currentText.length -> filledPaint
                i == currentText.length && isFocused -> focusedPaint
                else -> borderPaint
            }

            canvas.drawRoundRect(
                centerX - boxWidth / 2f, verticalPadding,
                centerX + boxWidth / 2f, boxHeight - verticalPadding,
                cornerRadius, cornerRadius, paint
            )
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Refocusing after an error clears the old code, so the user starts over in ENABLED mode.
        if (focused && mode == InputState.ERROR) {
            mode = InputState.ENABLED
            setText("")
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fullWidth = MeasureSpec.getSize(widthMeasureSpec)
        // The width left after two stroke widths and five gaps is split evenly over six boxes. At
        // density 1 and 360 px: 360 − (4 + 40) = 316, and 316 / 6 ≈ 52.7.
        boxWidth = (fullWidth - (2 * strokeWidth + spacing * (maxLength - 1))) / maxLength
        // Boxes keep the 56:48 height-to-width ratio
        boxHeight = activeHeight / baseHeight * boxWidth
        setMeasuredDimension(fullWidth, boxHeight.toInt())
    }

    override fun onTextChanged(sequence: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(sequence, start, lengthBefore, lengthAfter)
        // Any edit drops an ERROR state, so the error outlines go away as soon as the user types.
        mode = InputState.ENABLED
        if (sequence.length == maxLength) {
            // Only a listener that is an EmailCodeFragment works here; any other ValnetiaCallback
            // makes the cast throw ClassCastException.
            listener?.let { callback ->
                val pin = sequence.toString()
                // The listener is the e-mail code screen: submit the complete code together with its e-mail
                val fragment = callback as EmailCodeFragment
                val viewModel: EmailCodeViewModel = fragment.viewModelLazy.value
                val email: String = fragment.email
                viewModel.codeInput.value = EmailWithCode(email, pin)
            }
            // The keyboard is hidden on completion whether or not a listener is set.
            hideKeyboard(this)
        }
    }

    fun setListener(listener: ValnetiaCallback) {
        this.listener = listener
    }

    fun setMode(mode: InputState) {
        // Text is cleared before mode is assigned because setText runs onTextChanged, which resets
        // mode to ENABLED; the reverse order would lose ERROR.
        if (mode == InputState.ERROR) {
            setText("")
        }
        this.mode = mode
        invalidate()
    }
}
