package com.valnetia.mobilewidget.ui.payments.apmpayout;

/**
 * Marker type; the event collector casts it to the sell activity before navigating.
 */
public interface PayoutOptionItem {
}
