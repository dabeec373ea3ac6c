/*
 * Sets up the fallback enum serializer with every RoutingStatus entry and RoutingStatus.UNKNOWN as
 * the fallback. One static instance of it is shared by all users.
 */
package zendesk.conversationkit.android.model;

import zendesk.core.android.internal.serializer.FallbackEnumSerializer;

public final class UnknownSafeEnumSerializer extends FallbackEnumSerializer {

    public static final UnknownSafeEnumSerializer instance = new UnknownSafeEnumSerializer((Enum[]) RoutingStatus.getEntries().toArray(new RoutingStatus[0]), RoutingStatus.UNKNOWN);

    public UnknownSafeEnumSerializer(Enum[] values, Enum fallback) {
        super(values, fallback);
    }
}
