/*
 * When invoked, opens one fixed terms link: the kind chosen at construction picks which address is
 * handed to the onLink callback. The callback's result is ignored, and Unit is returned in every
 * case.
 */
package com.valnetia.mobilewidget.ui.zerohash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ZeroHashLinkOpener implements Function0<Unit> {
    public final int kind;
    public final Function1 onLink;

    public ZeroHashLinkOpener(int kind, Function1 onLink) {
        this.kind = kind;
        this.onLink = onLink;
    }

    @Override
    public final Unit invoke() {
        // Kinds 0 and 1 each have their own address. Any other kind, negative ones included, falls
        // to the default address, so another link needs its own case placed before default.
        switch (kind) {
            case 0:
                {
                    onLink.invoke("https://zerohash.example/partner");
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    onLink.invoke("https://seedcx.zendesk.com/hc/en-us/articles/360009900494-Privacy-Policy");
                    return Unit.INSTANCE;
                }
            default:
                {
                    onLink.invoke("https://seedcx.zendesk.com/hc/en-us/articles/360008819314-State-Money-Transmitter-Disclosures");
                    return Unit.INSTANCE;
                }
        }
    }
}
