/*
 * Immutable trio of integers named upper, lower and value. It is created only by the deserializer
 * path, which must report every field as read. Equality compares all three fields, and toString
 * lists them in declaration order.
 */
package zendesk.conversationkit.android.model;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class ResponseTimeDto {

    @NotNull
    public static final ResponseTimeCompanion Companion = new ResponseTimeCompanion();
    public final int upper;
    public final int lower;
    public final int value;

    public ResponseTimeDto(int seen, int upper, int lower, int value) {
        // All three low bits are required. For example, seen=5 gives 5&7=5, not 7, so a field is
        // reported missing using ResponseTimeDtoSerializer's descriptor.
        if (7 != (seen & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, ResponseTimeDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.upper = upper;
        this.lower = lower;
        this.value = value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value) + androidx.activity.result.g.b(this.lower, Integer.hashCode(this.upper) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ResponseTimeDto(upper=");
        sb.append(this.upper);
        sb.append(", lower=");
        sb.append(this.lower);
        sb.append(", value=");
        return androidx.activity.result.g.q(this.value, ")", sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseTimeDto)) {
            return false;
        }
        ResponseTimeDto responseTimeDto = (ResponseTimeDto) obj;
        // Any single differing field breaks equality, so upper=1, lower=2, value=3 and upper=1,
        // lower=2, value=4 are unequal.
        if (this.upper != responseTimeDto.upper || this.lower != responseTimeDto.lower || this.value != responseTimeDto.value) {
            return false;
        }
        return true;
    }
}
