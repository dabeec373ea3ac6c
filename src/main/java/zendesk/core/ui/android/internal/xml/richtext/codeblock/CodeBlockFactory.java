/*
 * Holds one shared instance and has no state or methods.
 */
package zendesk.core.ui.android.internal.xml.richtext.codeblock;

public final class CodeBlockFactory {
    public static final CodeBlockFactory INSTANCE = new CodeBlockFactory();
}
