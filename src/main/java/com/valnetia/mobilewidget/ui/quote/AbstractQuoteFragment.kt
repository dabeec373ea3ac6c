package com.valnetia.mobilewidget.ui.quote

import androidx.viewbinding.ViewBinding
import com.valnetia.mobilewidget.core.base.BaseScreenFragment

/** Base of the quote screens; while one is open, the quote poller refreshes the plain quote. */
abstract class AbstractQuoteFragment<B : ViewBinding> : BaseScreenFragment<B>()
