package com.valnetia.mobilewidget.ui.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The root of a saved-card row: the delete action lies under the row's content. */
class ValnetiaSwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
