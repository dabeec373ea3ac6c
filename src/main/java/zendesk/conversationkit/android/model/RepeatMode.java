/*
 * Two-value enum whose entries list is built once from values(), so it keeps the declaration order
 * NEW then REPEAT.
 */
package zendesk.conversationkit.android.model;

import org.jetbrains.annotations.NotNull;

public enum RepeatMode {
    NEW,
    REPEAT;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
