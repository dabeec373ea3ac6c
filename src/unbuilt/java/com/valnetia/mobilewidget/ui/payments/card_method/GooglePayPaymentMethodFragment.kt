package com.valnetia.mobilewidget.ui.payments.card_method

// A line of GooglePayPaymentMethodFragment.onBindingCreated (src/main/java) left out: the merged suspend lambda
// kind it launches (SuspendBlock 19) is absent and no caller says what it does.

        d.I(this, SuspendBlock(this, null, 19))
