/*
 * A callback pair that adds a list item at an offset in editable text and removes an item.
 */
package zendesk.core.ui.android.internal.xml.richtext.lists;

import android.text.Editable;

public interface ListSpanHandler {
    void insertItem(Editable text, int start);

    void removeItem(Editable text);
}
