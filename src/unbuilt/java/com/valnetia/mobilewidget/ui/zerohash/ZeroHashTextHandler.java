/*
 * Takes a link string from the agreement text and passes it, with the fragment, to y.l. The kind
 * selects a case, but every kind takes the same path.
 */
package com.valnetia.mobilewidget.ui.zerohash;

import com.google.firebase.firestore.util.y;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ZeroHashTextHandler implements Function1 {
    public final int kind;
    public final ZeroHashAgreementFragment fragment;

    public ZeroHashTextHandler(ZeroHashAgreementFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        // The argument is cast to String, so a non-string input throws ClassCastException before
        // any call is made.
        String link = (String) p1;
        switch (kind) {
            case 0:
                y.l(fragment, link);
                return Unit.INSTANCE;
            default:
                y.l(fragment, link);
                return Unit.INSTANCE;
        }
    }
}
