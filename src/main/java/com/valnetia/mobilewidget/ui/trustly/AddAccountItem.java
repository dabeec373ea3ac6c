/*
 * Bank list row for adding a new bank account; ADD is the shared instance appended after the
 * sessions.
 */
package com.valnetia.mobilewidget.ui.trustly;

public final class AddAccountItem extends TrustlyItem {
    public static final AddAccountItem ADD = new AddAccountItem("add");

    public AddAccountItem(String str) {
        super(str);
    }
}
