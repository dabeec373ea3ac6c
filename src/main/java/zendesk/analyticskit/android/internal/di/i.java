/*
 * Declares an empty final class with no fields or methods.
 */
package zendesk.analyticskit.android.internal.di;

public final class i {
}
