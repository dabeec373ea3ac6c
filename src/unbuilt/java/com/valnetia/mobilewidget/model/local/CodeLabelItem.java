package com.valnetia.mobilewidget.model.local;

import android.os.Parcelable;

/**
 * Parcelable item that exposes both a code and a label.
 */
public interface CodeLabelItem extends Parcelable {
    String getCode();

    String getLabel();
}
