/*
 * One shared Function0 whose invoke always returns null, for places that need a null result
 * supplied lazily.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

import kotlin.jvm.functions.Function0;

public final class NullResultSupplier implements Function0 {
    public static final NullResultSupplier INSTANCE = new NullResultSupplier();

    @Override
    public final Object invoke() {
        return null;
    }
}
