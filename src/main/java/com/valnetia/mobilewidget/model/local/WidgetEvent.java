/*
 * Abstract event whose name defaults to the widget price-will-update event string.
 */
package com.valnetia.mobilewidget.model.local;

public abstract class WidgetEvent {
    public String getEventName() {
        return "mobsdk.widget_price_will_update";
    }
}
