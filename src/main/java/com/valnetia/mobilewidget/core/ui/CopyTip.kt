/*
 * Clipboard copy with a timed confirmation, for rows built from ItemBaseBinding.
 */
package com.valnetia.mobilewidget.core.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.valnetia.mobilewidget.databinding.ItemBaseBinding

/** Copies [text] to the clipboard and shows [message] in the row's [tip] for two seconds. */
fun copyWithTip(context: Context, text: CharSequence, tip: ItemBaseBinding, message: String) {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, text))
    tip.titleView.text = message
    tip.root.visibility = View.VISIBLE
    // The hide is posted on the tip's root view, so it runs on the main thread 2000 ms later.
    tip.root.postDelayed({ tip.root.visibility = View.GONE }, 2000)
}
