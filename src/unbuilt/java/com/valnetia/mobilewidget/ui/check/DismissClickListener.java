package com.valnetia.mobilewidget.ui.check;

import android.content.DialogInterface;

import com.valnetia.mobilewidget.ui.payments.bridgerpay.BridgerPayPaymentActivity;

// Lines of DismissClickListener (src/main/java) that need classes not in the build: the reads of
// kinds 0 and 2 and the default kind, which delegates to the identity SDK, as they stand in the
// first commit.

                int resultCode = WebSumSubActivity.RESULT_CODE;
                int initialState = BridgerPayPaymentActivity.initialState;
            default:
                // Any kind other than 0 to 4 lands here, including unexpected values.
                com.ixrevan.sns.internal.core.presentation.android.g.a(dialogInterface, i);
                return;
