package com.valnetia.mobilewidget.ui.check
