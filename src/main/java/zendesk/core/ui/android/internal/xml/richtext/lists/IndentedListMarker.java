/*
 * A list marker that carries a nesting level, fixed when it is constructed.
 */
package zendesk.core.ui.android.internal.xml.richtext.lists;

public final class IndentedListMarker implements ListMarker {
    public final int level;

    public IndentedListMarker(int level) {
        this.level = level;
    }
}
