/*
 * LiveData seeded with an initial value; update sets it through setValue, which must run on the
 * main thread.
 */
package com.valnetia.mobilewidget.core.ui;

import androidx.lifecycle.MutableLiveData;

public class MutableValue<T> extends MutableLiveData<T> {
    public MutableValue(T value) {
        super(value);
    }

    public final void update(T value) {
        super.setValue(value);
    }
}
