/*
 * A list marker with no fields, so its instances carry no data.
 */
package zendesk.core.ui.android.internal.xml.richtext.lists;

public final class DefaultListMarker implements ListMarker {
}
