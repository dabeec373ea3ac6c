/*
 * A marker type with no methods, implemented by the default and indented markers.
 */
package zendesk.core.ui.android.internal.xml.richtext.lists;

public interface ListMarker {
}
