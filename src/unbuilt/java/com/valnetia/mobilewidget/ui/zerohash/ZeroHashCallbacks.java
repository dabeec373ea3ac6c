package com.valnetia.mobilewidget.ui.zerohash;

/**
 * Marker interface with no methods; implementers take on no obligations.
 */
public interface ZeroHashCallbacks {
}
