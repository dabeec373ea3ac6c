/*
 * Maps each data-binding property id, 0 through 30, to its property name so a numeric id can be
 * turned back into a name. The table is filled once in the static initializer and read afterwards
 * by DataBinderMapperImpl.convertBrIdToString.
 */
package xyz.lorvaria.pay;

import android.util.SparseArray;

public abstract class BindingIdMap {

  /**
   * Raw SparseArray, so readers must cast each value to String; any key outside 0 to 30 yields
   * null.
   */
  public static final SparseArray propertyNames;

  static {
    // Capacity 31 matches the 31 puts below, so the array never has to grow.
    propertyNames = new SparseArray(31);
    propertyNames.put(0, "_all");
    propertyNames.put(1, "amountReceived");
    propertyNames.put(2, "bankDetails");
    propertyNames.put(3, "bindingVm");
    propertyNames.put(4, "currency");
    propertyNames.put(5, "dataSource");
    propertyNames.put(6, "fees");
    propertyNames.put(7, "firstText");
    propertyNames.put(8, "hasConnection");
    propertyNames.put(9, "isConfirmDetails");
    propertyNames.put(10, "isError");
    propertyNames.put(11, "isLoading");
    propertyNames.put(12, "isQuoteCreation");
    propertyNames.put(13, "isUserBanned");
    propertyNames.put(14, "isZeroHash");
    propertyNames.put(15, "item");
    propertyNames.put(16, "listSubmitted");
    propertyNames.put(17, "loading");
    propertyNames.put(18, "maxLines");
    propertyNames.put(19, "name");
    propertyNames.put(20, "payPressed");
    propertyNames.put(21, "promoText");
    propertyNames.put(22, "receiveEnabled");
    propertyNames.put(23, "secondText");
    propertyNames.put(24, "selected");
    propertyNames.put(25, "showFooterLogo");
    propertyNames.put(26, "success");
    propertyNames.put(27, "text");
    propertyNames.put(28, "txHistoryLoading");
    propertyNames.put(29, "viewModel");
    propertyNames.put(30, "vm");
  }
}
