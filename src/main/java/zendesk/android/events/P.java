/*
 * Declares an empty abstract class with no fields or methods.
 */
package zendesk.android.events;

public abstract class P {
}
