/*
 * Holds an empty tag-to-layout-id map, so getLayoutId always answers 0.
 */
package xyz.lorvaria.pay;

import java.util.HashMap;

public abstract class LayoutIdMap {

  public static final HashMap<String, Integer> layoutIds;

  static {
    layoutIds = new HashMap<String, Integer>(0);
  }
}
