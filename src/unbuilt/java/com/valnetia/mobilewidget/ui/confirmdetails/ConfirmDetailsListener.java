package com.valnetia.mobilewidget.ui.confirmdetails;

public interface ConfirmDetailsListener {
}
