/*
 * Reads and writes the customer model as five fields in a fixed index order: externalId (an int),
 * email, address, phone and name. The static descriptor registers the field names in that order,
 * and childSerializers lists one serializer per index. deserialize dispatches on the index the
 * decoder yields, and serialize writes indices 0 to 4 in turn. All four must change together when
 * a field is added or moved.
 */
package com.valnetia.mobilewidget.model.response;

public final class TrustlyCustomerSerializer implements kotlinx.serialization.internal.y {
    public static final TrustlyCustomerSerializer INSTANCE = new TrustlyCustomerSerializer();
    public static final kotlinx.serialization.internal.U descriptor;

    static {
        kotlinx.serialization.internal.U u = new kotlinx.serialization.internal.U("com.valnetia.mobilewidget.model.response.TrustlyCustomer", INSTANCE, 5);
        u.k("externalId", false);
        u.k("email", false);
        u.k("address", false);
        u.k("phone", false);
        u.k("name", false);
        descriptor = u;
    }

    @Override
    public kotlinx.serialization.b[] childSerializers() {
        kotlinx.serialization.internal.g0 stringSerializer = kotlinx.serialization.internal.g0.a;
        return new kotlinx.serialization.b[]{kotlinx.serialization.internal.D.a, stringSerializer, com.google.firebase.firestore.util.a.x(stringSerializer), com.google.firebase.firestore.util.a.x(stringSerializer), com.google.firebase.firestore.util.a.x(stringSerializer)};
    }

    @Override
    public TrustlyCustomer deserialize(kotlinx.serialization.encoding.c decoder) {
        kotlinx.serialization.internal.U u = descriptor;
        kotlinx.serialization.encoding.a composite = decoder.c(u);
        // Bit mask of the fields that were present in the input
        int seenFields = 0;
        String email = null;
        String address = null;
        String phone = null;
        String name = null;
        // A field absent from the input keeps its default here, 0 or null, and its bit stays clear
        // in seenFields, which the constructor receives as its first argument.
        int externalId = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.u(u);
            // -1 ends the loop. Indices arrive in whatever order the input has, and each sets bit
            // 1 << index; e.g. externalId plus name gives 1 | 16 = 17.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                externalId = composite.n(u, 0);
                seenFields |= 1;
            } else if (index == 1) {
                email = composite.s(u, 1);
                seenFields |= 2;
            } else if (index == 2) {
                // Fields 2 to 4 are read through the call that also takes the current value, which
                // is null on the first read.
                address = (String) composite.v(u, 2, kotlinx.serialization.internal.g0.a, address);
                seenFields |= 4;
            } else if (index == 3) {
                phone = (String) composite.v(u, 3, kotlinx.serialization.internal.g0.a, phone);
                seenFields |= 8;
            } else {
                if (index != 4) {
                    // Any index other than -1 or 0 to 4 throws with that index instead of being
                    // skipped.
                    throw new kotlinx.serialization.l(index);
                }
                name = (String) composite.v(u, 4, kotlinx.serialization.internal.g0.a, name);
                seenFields |= 16;
            }
        }
        composite.b(u);
        return new TrustlyCustomer(seenFields, externalId, email, address, phone, name);
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.d encoder, Object value) {
        TrustlyCustomer customer = (TrustlyCustomer) value;
        kotlinx.serialization.internal.U u = descriptor;
        kotlinx.serialization.encoding.b composite = encoder.c(u);
        // All five fields are written on every call, in index order, with address, phone and name
        // passed through the same stringSerializer used when reading.
        composite.n(0, customer.externalId, u);
        composite.t(u, 1, customer.email);
        kotlinx.serialization.internal.g0 stringSerializer = kotlinx.serialization.internal.g0.a;
        composite.u(u, 2, stringSerializer, customer.address);
        composite.u(u, 3, stringSerializer, customer.phone);
        composite.u(u, 4, stringSerializer, customer.name);
        composite.b(u);
    }

    @Override
    public kotlinx.serialization.b[] typeParametersSerializers() {
        return kotlinx.serialization.internal.S.b;
    }

    @Override
    public kotlinx.serialization.descriptors.g getDescriptor() {
        return descriptor;
    }
}
