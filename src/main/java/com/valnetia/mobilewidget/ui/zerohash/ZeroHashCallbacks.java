package com.valnetia.mobilewidget.ui.zerohash;

/**
 * The host of the agreement screen: it opens the links of the terms and goes on once they are accepted.
 */
public interface ZeroHashCallbacks {
    void onLinkClicked(String url);

    void onZeroHashStateChanged(ZeroHashState state);
}
