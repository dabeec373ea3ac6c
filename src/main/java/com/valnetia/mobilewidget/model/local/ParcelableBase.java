/*
 * Abstract Parcelable root extended by the marker and value types in this package.
 */
package com.valnetia.mobilewidget.model.local;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
}
