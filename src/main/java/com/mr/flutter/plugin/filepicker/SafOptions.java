/*
 * An immutable holder for four boolean flags with value equality: equals, hashCode and toString
 * each read all four fields, in the same order, so two instances built from the same flags compare
 * equal, hash alike and print alike.
 */
package com.mr.flutter.plugin.filepicker;

/**
 * The SAF-related flags accepted from the Dart side in addition to the standard picker options.
 */
public final class SafOptions {
  public final boolean requested;
  public final boolean lifetimeGrant;
  public final boolean readWrite;
  public final boolean autoPersist;

  public SafOptions(boolean requested, boolean lifetimeGrant, boolean readWrite, boolean autoPersist) {
    this.requested = requested;
    this.lifetimeGrant = lifetimeGrant;
    this.readWrite = readWrite;
    this.autoPersist = autoPersist;
  }

  @Override
  public final int hashCode() {
    // Each flag is folded in with the multiplier 31, and Boolean.hashCode gives 1231 for true and
    // 1237 for false. Swapping the values of two flags therefore changes the result.
    int result = ((Boolean.hashCode(requested) * 31 + Boolean.hashCode(lifetimeGrant)) * 31
        + Boolean.hashCode(readWrite)) * 31;
    return Boolean.hashCode(autoPersist) + result;
  }

  @Override
  public final String toString() {
    return new StringBuilder("SafOptions(requested=").append(requested)
        .append(", lifetimeGrant=").append(lifetimeGrant).append(", readWrite=").append(readWrite)
        .append(", autoPersist=").append(autoPersist).append(")").toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // This check also rejects null. Because the class is final, it only accepts a SafOptions.
    if (!(o instanceof SafOptions)) {
      return false;
    }
    SafOptions other = (SafOptions) o;
    if (requested != other.requested) {
      return false;
    }
    if (lifetimeGrant != other.lifetimeGrant) {
      return false;
    }
    if (readWrite != other.readWrite) {
      return false;
    }
    return autoPersist == other.autoPersist;
  }
}
