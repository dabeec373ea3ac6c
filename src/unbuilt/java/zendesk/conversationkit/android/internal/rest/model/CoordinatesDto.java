/*
 * Holds a latitude and longitude pair as doubles. The constructor rejects the object unless both
 * fields were seen. Equality and hashing use both values in the same order.
 */
package zendesk.conversationkit.android.internal.rest.model;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class CoordinatesDto {

    @NotNull
    public static final CoordinatesDtoCompanion Companion = new CoordinatesDtoCompanion();
    public final double lat;
    public final double lng;

    // Both fields are required; seenMask must have both bits set.
    public CoordinatesDto(double lat, double lng, int seenMask) {
        // The mask 3 covers bits 0 and 1; for example, seenMask 1 (lat only) gives 1 & 3 = 1,
        // which is not 3, so the S.i call is reached with the LabelDtoSerializer descriptor.
        if (3 != (seenMask & 3)) {
            kotlinx.serialization.internal.S.i(seenMask, 3, LabelDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoordinatesDto)) {
            return false;
        }
        CoordinatesDto coordinatesDto = (CoordinatesDto) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Double.hashCode.
        if (Double.compare(this.lat, coordinatesDto.lat) != 0 || Double.compare(this.lng, coordinatesDto.lng) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 * hash(lat) + hash(lng), so swapping lat and lng usually
        // changes the hash.
        return Double.hashCode(this.lng) + (Double.hashCode(this.lat) * 31);
    }

    @NotNull
    @Override
    public final String toString() {
        return "CoordinatesDto(lat=" + this.lat + ", long=" + this.lng + ")";
    }
}
