/*
 * Three levels, declared in rising order: LOW, NORMAL, HIGH.
 */
package com.squareup.picasso;

public enum z {
  LOW,
  NORMAL,
  HIGH,
}
