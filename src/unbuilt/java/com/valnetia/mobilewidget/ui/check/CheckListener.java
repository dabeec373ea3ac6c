package com.valnetia.mobilewidget.ui.check;

public interface CheckListener {
}
