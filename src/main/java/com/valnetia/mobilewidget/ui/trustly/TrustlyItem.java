/*
 * Base for bank list rows, holding a type string set by each subclass, e.g. "add".
 */
package com.valnetia.mobilewidget.ui.trustly;

public abstract class TrustlyItem {
    public final String type;

    public TrustlyItem(String str) {
        this.type = str;
    }

    public String getType() {
        return this.type;
    }
}
