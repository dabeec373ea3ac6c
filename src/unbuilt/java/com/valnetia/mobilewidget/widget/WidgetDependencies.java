package com.valnetia.mobilewidget.widget;

import coil.f;

import com.valnetia.mobilewidget.core.SessionTracker;
import com.valnetia.mobilewidget.SumsubLauncher;

// The rest of WidgetDependencies (src/main/java, in Kotlin): the members whose classes are not built (the identity
// SDK launcher, the activity tracker, the SVG image loader).
public interface WidgetDependencies {

    SumsubLauncher sumSubManager();

    SessionTracker widgetAliveObserver();

    f getSvgImageLoader();
}
