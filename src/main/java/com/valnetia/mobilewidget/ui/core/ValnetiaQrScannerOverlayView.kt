/*
 * Draws the camera overlay for a QR scanner: a dimmed layer with a rounded square hole, a tinted
 * corner bitmap at each corner of that hole, and, in SUCCESS or ERROR, a status line with an icon
 * below it. onMeasure computes the frame, corner and view rectangles plus the text bounds, and
 * onDraw only reads them. setMode switches the tint and the status line and forces a redraw.
 */
package com.valnetia.mobilewidget.ui.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import xyz.lorvaria.pay.R

internal class ValnetiaQrScannerOverlayView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs) {

    /**
     * All sizes are dp values converted to pixels with the system display density.
     */
    private val sidePadding = Resources.getSystem().displayMetrics.density * 52.0f
    private val cornerRadius = Resources.getSystem().displayMetrics.density * 16.0f
    private val framePadding = Resources.getSystem().displayMetrics.density * 16.0f
    private val textSpacing = Resources.getSystem().displayMetrics.density * 24.0f
    private val iconSize = (Resources.getSystem().displayMetrics.density * 16.0f).toInt()
    private val textGap = Resources.getSystem().displayMetrics.density * 4.0f

    private var centerX = 0f
    private var centerY = 0f

    private var mode: OverlayState = OverlayState.SEARCHING

    /**
     * The corner graphic is rasterised once. A BitmapDrawable's bitmap is reused, or scaled when
     * its size differs from the intrinsic size; any other drawable is drawn into a new ARGB_8888
     * bitmap of its intrinsic size.
     */
    private val iconBitmap: Bitmap? =
        AppCompatResources.getDrawable(context, R.drawable.ic_valnetia_qr_scanner_border)?.let { drawable ->
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            if (drawable is BitmapDrawable) {
                val source = drawable.bitmap
                    ?: throw IllegalArgumentException("bitmap is null")
                if (width == source.width && height == source.height) {
                    source
                } else {
                    Bitmap.createScaledBitmap(source, width, height, true)
                }
            } else {
                val bounds = drawable.bounds
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // Bounds are set to the bitmap size for drawing and then restored, so the
                // drawable's own bounds are left as they were.
                drawable.setBounds(0, 0, width, height)
                drawable.draw(Canvas(bitmap))
                drawable.setBounds(left, top, right, bottom)
                bitmap
            }
        }
    /**
     * With WINDING fill, the clockwise outer rectangle and the counter-clockwise rounded frame
     * cancel inside the frame, leaving that area unfilled as a see-through hole.
     */
    private val cutoutPath = Path().apply {
        fillType = Path.FillType.WINDING
    }
    private val overlayPaint = Paint().apply {
        color = context.getColor(R.color.valnetia_qr_overlay)
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    /**
     * SRC_IN keeps the bitmap's alpha but replaces its colour, so one corner image is tinted per
     * mode.
     */
    private val searchingPaint = Paint().apply {
        colorFilter = PorterDuffColorFilter(
            context.getColor(R.color.valnetia_on_alert),
            PorterDuff.Mode.SRC_IN,
        )
    }
    private val successPaint = Paint().apply {
        colorFilter = PorterDuffColorFilter(
            context.getColor(R.color.valnetia_success),
            PorterDuff.Mode.SRC_IN,
        )
    }
    private val errorPaint = Paint().apply {
        colorFilter = PorterDuffColorFilter(
            context.getColor(R.color.valnetia_danger),
            PorterDuff.Mode.SRC_IN,
        )
    }
    private val successTextBounds = Rect(1, 1, 1, 1)
    /**
     * Status texts are measured only in onMeasure, so they must be set before layout for the icon
     * position to match the text.
     */
    var successText = ""
    private val successIcon = context.getDrawable(R.drawable.ic_valnetia_qr_scan_success)
    /**
     * A TextView is created only to apply the Body2 text appearance to its paint, which is then
     * kept for drawing.
     */
    private val textPaint = TextView(context).apply {
        setTextAppearance(R.style.TextAppearance_Valnetia_Body2)
        paint.apply {
            color = context.getColor(R.color.valnetia_on_alert)
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }

    }.paint
    private val errorTextBounds = Rect(1, 1, 1, 1)
    var errorText = ""
    private val errorIcon = context.getDrawable(R.drawable.ic_valnetia_qr_scan_error)

    private val frameRect = RectF(1f, 1f, 1f, 1f)
    private val viewRect = RectF(1f, 1f, 1f, 1f)
    private val cornerBounds = RectF(1f, 1f, 1f, 1f)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)

        val centerY = h / 2
        // This is half the side of the square frame. At density 1 with width 360 px: (360 − 104) /
        // 2 = 128, giving a 256 px square centred vertically.
        val frameSize = (w - 2 * sidePadding) / 2

        this.centerY = centerY.toFloat()
        centerX = w / 2f

        frameRect.set(
            sidePadding,
            centerY - frameSize,
            w - sidePadding,
            centerY + frameSize,
        )
        // The corner graphic's box extends framePadding beyond the frame on every side.
        cornerBounds.set(
            frameRect.left - framePadding,
            frameRect.top - framePadding,
            frameRect.right + framePadding,
            frameRect.bottom + framePadding,
        )
        viewRect.set(
            0f, 0f,
            w.toFloat(),
            h.toFloat(),
        )

        textPaint.getTextBounds(
            successText, 0,
            successText.length, successTextBounds,
        )
        textPaint.getTextBounds(
            errorText, 0,
            errorText.length, errorTextBounds,
        )

        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        cutoutPath.reset()
        cutoutPath.addRect(viewRect, Path.Direction.CW)
        // Both shapes share one path, so the single drawPath leaves the frame area clear.
        cutoutPath.addRoundRect(
            frameRect, cornerRadius, cornerRadius,
            Path.Direction.CCW)
        canvas.drawPath(cutoutPath, overlayPaint)
        iconBitmap?.let { bitmap ->
            val paint = when (mode) {
                OverlayState.SEARCHING -> searchingPaint
                OverlayState.SUCCESS -> successPaint
                OverlayState.ERROR -> errorPaint
            }
            // The same corner bitmap is drawn once per corner by rotating around the view centre
            canvas.save()
            // Rotations accumulate within the save: 0, 90, 90 + 180 = 270 and 270 + 270 = 540 ≡
            // 180 degrees. The top-left image therefore lands on all four corners of the square
            // around the centre.
            canvas.rotate(0f, centerX, centerY)
            canvas.drawBitmap(
                bitmap,
                cornerBounds.left,
                cornerBounds.top, paint,
            )
            canvas.rotate(90f, centerX, centerY)
            canvas.drawBitmap(
                bitmap,
                cornerBounds.left,
                cornerBounds.top, paint,
            )
            canvas.rotate(180f, centerX, centerY)
            canvas.drawBitmap(
                bitmap,
                cornerBounds.left,
                cornerBounds.top, paint,
            )
            canvas.rotate(270f, centerX, centerY)
            canvas.drawBitmap(
                bitmap,
                cornerBounds.left,
                cornerBounds.top, paint,
            )
            canvas.restore()
        }
        if (mode == OverlayState.SUCCESS ||
            mode == OverlayState.ERROR
        ) {
            val isSuccess = mode == OverlayState.SUCCESS
            val text = if (isSuccess) successText else errorText
            // Centre alignment plus a shift left by half of the icon size and gap keeps the text
            // and icon together near the middle. At density 1, with 16 and 4 px, the text centre
            // moves 10 px left.
            canvas.drawText(
                text,
                (viewRect.width() / 2 -
                        (iconSize + textGap) / 2),
                cornerBounds.bottom + textSpacing + textPaint.textSize,
                textPaint
            )
            val bounds = if (isSuccess) successTextBounds else errorTextBounds
            val icon = if (isSuccess)successIcon else errorIcon
            // The icon starts one gap after the right half of the measured text. Its top uses 70%
            // of the text height minus half the icon size below the status line's top offset.
            val iconStart = (viewRect.width() / 2 +
                    bounds.width() / 2 + textGap).toInt()
            val iconTop = (cornerBounds.bottom + textSpacing +
                    bounds.height() * 0.7 - iconSize / 2).toInt()
            icon?.setBounds(
                iconStart,
                iconTop,
                iconStart + iconSize,
                iconTop + iconSize,
            )
            icon?.draw(canvas)
        }
    }

    fun setMode(mode: OverlayState) {
        // invalidate is needed because onDraw reads mode for the tint and the status line.
        this.mode = mode
        invalidate()
    }
}
