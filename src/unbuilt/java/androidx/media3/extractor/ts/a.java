/*
 * Implements, in one final class, transition callbacks, Tink KMS AEAD and KMS envelope AEAD
 * parameter and key serialization, AEAD primitive construction for several key classes, a
 * transport-context SQLite query with a cursor check, and single-extractor factories. Most methods
 * switch on the kind given to the constructor and send any kind they do not list to their default
 * branch, while g and i do not look at the kind at all. b and f handle the same two type URLs, one
 * parsing templates and the other building them, and g and i do the same for KMS AEAD keys. Only
 * the final kind is stored.
 */
package androidx.media3.extractor.ts;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.compose.ui.platform.X;
import androidx.transition.e0;
import androidx.transition.f0;
import androidx.transition.g0;

import com.google.common.collect.O;
import com.google.common.collect.T;
import com.google.crypto.tink.internal.H;
import com.google.crypto.tink.internal.I;
import com.google.crypto.tink.proto.A0;
import com.google.crypto.tink.proto.P0;
import com.google.crypto.tink.proto.S0;
import com.google.crypto.tink.proto.Y0;
import com.google.crypto.tink.proto.v0;
import com.google.crypto.tink.proto.z0;
import com.google.firestore.v1.h0;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// Shared implementation of several callback interfaces; the behaviour is selected by a_4.
public final class a implements androidx.media3.extractor.r, f0, com.google.android.datatransport.h,
        com.google.android.datatransport.runtime.scheduling.persistence.f, com.google.android.material.textfield.D,
        com.google.crypto.tink.internal.C, com.google.crypto.tink.internal.y, com.google.crypto.tink.internal.w,
        com.google.crypto.tink.internal.h, com.google.crypto.tink.internal.f {

    public final int a_4;

    /**
     * The kind picks the branch of every switching method, so an instance built for one interface
     * still runs the default branch of each other interface it implements.
     */
    public a(int kind) {
        this.a_4 = kind;
    }

    @Override
    public void a(e0 transition, g0 view, boolean enter) {
        // The enter flag is not consulted; kinds 6 to 8 pass the view to one transition method,
        // while 9 and all other kinds call a method without arguments.
        switch (a_4) {
            case 6:
                transition.c(view);
                break;
            case 7:
                transition.e(view);
                break;
            case 8:
                transition.f(view);
                break;
            case 9:
                transition.a();
                break;
            default:
                transition.g();
                break;
        }
    }

    @Override
    public com.google.crypto.tink.j b(I serialization) throws GeneralSecurityException {
        switch (a_4) {
            case 25:
                A0 template = serialization.b;
                // A template for any other key type is rejected with IllegalArgumentException
                // rather than GeneralSecurityException, so callers catching only the latter will
                // see it propagate.
                if (!template.D().equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: " + template.D());
                }
                try {
                    S0 format = S0.C(template.E(), com.google.crypto.tink.shaded.protobuf.q.a());
                    String keyUri = format.A();
                    // The variant comes from the template's output prefix through D.b, which f
                    // pairs with D.a on the writing side.
                    com.google.crypto.tink.aead.i variant = com.google.crypto.tink.aead.D.b(template.C());
                    return new com.google.crypto.tink.aead.B(keyUri, variant);
                } catch (com.google.crypto.tink.shaded.protobuf.I e) {
                    throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e);
                }
            default:
                A0 envelopeTemplate = serialization.b;
                if (!envelopeTemplate.D().equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: " + envelopeTemplate.D());
                }
                Y0 kmsEnvelopeAeadKeyFormat;
                try {
                    kmsEnvelopeAeadKeyFormat = Y0.E(envelopeTemplate.E(), com.google.crypto.tink.shaded.protobuf.q.a());
                } catch (com.google.crypto.tink.shaded.protobuf.I e) {
                    throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e);
                }
                // Building the envelope parameters from the parsed format and the output prefix is
                // left to aead.I.a, the same class f uses when writing envelope templates.
                return com.google.crypto.tink.aead.I.a(kmsEnvelopeAeadKeyFormat, envelopeTemplate.C());
        }
    }

    @Override
    public Object apply_2(Object input) {
        switch (a_4) {
            case 12:
                SQLiteDatabase database = (SQLiteDatabase) input;
                // The join keeps only contexts that have at least one event, and DISTINCT
                // collapses a context with many events into one row; columns 1 to 3 are what the
                // loop reads.
                String sql = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
                Cursor cursor = database.rawQuery(sql, new String[]{});
                try {
                    ArrayList contexts = new ArrayList();
                    while (cursor.moveToNext()) {
                        com.valnetia.mobilewidget.database.dao.c build = com.google.android.datatransport.runtime.i.a();
                        String backend = cursor.getString(1);
                        build.D(backend);
                        // The stored priority integer is mapped through util.a.b before it is set
                        // on the builder.
                        build.d_3 = com.google.android.datatransport.runtime.util.a.b(cursor.getInt(2));
                        String extras = cursor.getString(3);
                        // Extras are stored as Base64 text and decoded with default flags; a null
                        // column gives null extras rather than an empty array.
                        build.c_3 = extras != null ? Base64.decode(extras, 0) : null;
                        contexts.add(build.f());
                    }
                    return contexts;
                } finally {
                    // Closing in finally releases the cursor even when building a context throws
                    // partway through the rows.
                    cursor.close();
                }
            default:
                Cursor result = (Cursor) input;
                // Any other kind treats the input as a Cursor and reports only whether it has at
                // least one row, so an empty result gives false.
                return result.getCount() > 0;
        }
    }

    /**
     * Reported exceptions are dropped; nothing is logged or rethrown.
     */
    @Override
    public void h(Exception exception) {
    }

    @Override
    public androidx.media3.extractor.o[] c() {
        // Each call builds a new extractor in a one-element array, so callers get independent
        // instances; kinds outside 0 to 4 all yield wav.d.
        switch (a_4) {
            case 0:
                return new androidx.media3.extractor.o[] { new Ac3Extractor() };
            case 1:
                return new androidx.media3.extractor.o[] { new d() };
            case 2:
                return new androidx.media3.extractor.o[] { new e() };
            case 3:
                return new androidx.media3.extractor.o[] { new z() };
            case 4:
                io.sentry.hints.k extractorsFactory = androidx.media3.extractor.text.j.l0;
                androidx.media3.common.util.E timestampAdjuster = new androidx.media3.common.util.E(0L);
                O subtitleParserFactories = T.b;
                com.google.common.collect.A0 closedCaptionFormats = com.google.common.collect.A0.e;
                androidx.core.provider.i sessionResult = new androidx.core.provider.i(0, closedCaptionFormats);
                return new androidx.media3.extractor.o[] { new C(1, 1, extractorsFactory, timestampAdjuster, sessionResult) };
            default:
                return new androidx.media3.extractor.o[] { new androidx.media3.extractor.wav.d() };
        }
    }

    @Override
    public I f(com.google.crypto.tink.j params) throws GeneralSecurityException {
        switch (a_4) {
            case 24:
                com.google.crypto.tink.aead.B kmsAeadParameters = (com.google.crypto.tink.aead.B) params;
                z0 templateBuilder = A0.F();
                // The type URL written here is the one b checks for kind 25, so a template built
                // by kind 24 parses back with kind 25.
                templateBuilder.h("type.googleapis.com/google.crypto.tink.KmsAeadKey");
                com.google.crypto.tink.shaded.protobuf.y formatBuilder = S0.B();
                String keyUri = kmsAeadParameters.a;
                formatBuilder.d();
                // Only the key URI goes into the format; the variant travels separately as the
                // template's output prefix.
                S0.y((S0) formatBuilder.b, keyUri);
                templateBuilder.i(((S0) formatBuilder.a()).e());
                templateBuilder.g(com.google.crypto.tink.aead.D.a(kmsAeadParameters.b));
                return I.a((A0) templateBuilder.a());
            default:
                com.google.crypto.tink.aead.F envelopeParameters = (com.google.crypto.tink.aead.F) params;
                z0 envelopeTemplateBuilder = A0.F();
                // This pairs with the default branch of b, which expects this envelope type URL.
                envelopeTemplateBuilder.h("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
                envelopeTemplateBuilder.i(com.google.crypto.tink.aead.I.b(envelopeParameters).e());
                envelopeTemplateBuilder.g(com.google.crypto.tink.aead.I.c(envelopeParameters.a));
                return I.a((A0) envelopeTemplateBuilder.a());
        }
    }

    @Override
    public com.google.android.gms.common.wrappers.b g(H serialization) throws GeneralSecurityException {
        // The type URL is checked before any parsing, and a mismatch throws
        // IllegalArgumentException; this method runs the same way whatever the kind.
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
        }
        try {
            P0 kmsAeadKey = P0.C(serialization.c, com.google.crypto.tink.shaded.protobuf.q.a());
            // Only version 0 keys are accepted; any other version throws with the whole key
            // included in the message.
            if (kmsAeadKey.A() != 0) {
                throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got " + kmsAeadKey);
            }
            String keyUri = kmsAeadKey.z().A();
            com.google.crypto.tink.aead.i variant = com.google.crypto.tink.aead.D.b(serialization.e);
            com.google.crypto.tink.aead.B parameters = new com.google.crypto.tink.aead.B(keyUri, variant);
            com.google.android.gms.common.wrappers.b key = com.google.crypto.tink.aead.A.Z(parameters, serialization.f);
            return key;
        } catch (com.google.crypto.tink.shaded.protobuf.I e) {
            throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", e);
        }
    }

    @Override
    public H i(com.google.android.gms.common.wrappers.b key) throws GeneralSecurityException {
        com.google.crypto.tink.aead.A kmsAeadKey = (com.google.crypto.tink.aead.A) key;
        com.google.crypto.tink.shaded.protobuf.y keyBuilder = P0.B();
        com.google.crypto.tink.shaded.protobuf.y formatBuilder = S0.B();
        com.google.crypto.tink.aead.B parameters = kmsAeadKey.g;
        formatBuilder.d();
        S0.y((S0) formatBuilder.b, parameters.a);
        S0 format = (S0) formatBuilder.a();
        keyBuilder.d();
        P0.y((P0) keyBuilder.b, format);
        // Mirrors g: the key URI goes into a nested format inside the key proto, the material type
        // is REMOTE, and the prefix and i_3 come from the key's own fields, which g reads back
        // from the same serialization fields.
        return H.a("type.googleapis.com/google.crypto.tink.KmsAeadKey", ((P0) keyBuilder.a()).e(), v0.REMOTE,
                com.google.crypto.tink.aead.D.a(kmsAeadKey.g.b), kmsAeadKey.i_3);
    }

    @Override
    public Object e(com.google.android.gms.common.wrappers.b key) throws GeneralSecurityException {
        switch (a_4) {
            case 16: {
                com.google.crypto.tink.internal.l protoKey = (com.google.crypto.tink.internal.l) key;
                H outputKey = protoKey.g;
                com.google.crypto.tink.internal.l.Z(outputKey);
                // The primitive comes from d.d, looked up by the AEAD class and the stored type
                // URL, and is built from the stored value bytes.
                com.google.crypto.tink.a primitive = (com.google.crypto.tink.a) com.google.crypto.tink.internal.d.d.a(com.google.crypto.tink.a.class, outputKey.a).a(outputKey.c);
                byte[] identifier;
                // The identifier depends on the output prefix type: case 1 uses the fixed u.a_4,
                // cases 2 and 3 share u.a with the serialization's f, case 4 uses u.b, and any
                // other type throws.
                switch (com.google.crypto.tink.aead.internal.r.$SwitchMap$com$google$crypto$tink$proto$Z0[outputKey.e.ordinal()]) {
                    case 1:
                        identifier = com.google.crypto.tink.internal.u.a_4.b();
                        break;
                    case 2:
                    case 3: {
                        H outerKey = protoKey.g;
                        identifier = com.google.crypto.tink.internal.u.a(outerKey.f).b();
                        break;
                    }
                    case 4: {
                        H outerKey = protoKey.g;
                        identifier = com.google.crypto.tink.internal.u.b(outerKey.f).b();
                        break;
                    }
                    default:
                        throw new GeneralSecurityException("unknown output prefix type " + outputKey.e);
                }
                return new com.google.crypto.tink.aead.internal.s(primitive, identifier);
            }
            case 17: {
                com.google.crypto.tink.aead.e aesCtrHmacKey = (com.google.crypto.tink.aead.e) key;
                Object aesCtrConstant = com.google.crypto.tink.subtle.a.d;
                byte[] bytes = ((com.google.crypto.tink.util.a) aesCtrHmacKey.h.b_4).b();
                com.google.crypto.tink.aead.j params = aesCtrHmacKey.g;
                int size = params.c;
                com.google.crypto.tink.subtle.a aesCtrJceCipher = new com.google.crypto.tink.subtle.a(bytes, size);
                Object hmacConstant = com.google.crypto.tink.subtle.l.e;
                // The MAC algorithm name is "HMAC" followed by the string form of params.f, and
                // the MAC is cut to params.d bytes, the same tag size that is handed to g.
                String str = "HMAC" + params.f;
                byte[] bytes4 = ((com.google.crypto.tink.util.a) aesCtrHmacKey.i.b_4).b();
                SecretKeySpec keySpec = new SecretKeySpec(bytes4, "HMAC");
                com.google.crypto.tink.subtle.l config = new com.google.crypto.tink.subtle.l(str, keySpec);
                int tagSizeBytes = params.d;
                com.google.crypto.tink.subtle.m truncatedHmac = new com.google.crypto.tink.subtle.m(config, tagSizeBytes);
                byte[] idRequirement = aesCtrHmacKey.j.b();
                return new com.google.crypto.tink.subtle.g(aesCtrJceCipher, truncatedHmac, tagSizeBytes, idRequirement);
            }
            case 18: {
                com.google.crypto.tink.aead.k aesEaxParameters = (com.google.crypto.tink.aead.k) key;
                // EAX is built only when b.e.a() returns true; otherwise the FIPS error at the end
                // of this branch is thrown.
                if (com.google.crypto.tink.subtle.b.e.a()) {
                    com.google.crypto.tink.aead.n fixedEaxKey = aesEaxParameters.g;
                    int size = fixedEaxKey.c;
                    // The tag must be 16 bytes, and any other size throws before the key bytes are
                    // read, while the IV size is passed on as given.
                    if (size != 16) {
                        throw new GeneralSecurityException("AesEaxJce only supports 16 byte tag size, not " + size);
                    }
                    byte[] keyBytes = ((com.google.crypto.tink.util.a) aesEaxParameters.h.b_4).b();
                    byte[] pnRequirement = aesEaxParameters.i.b();
                    int ivSize = fixedEaxKey.b;
                    return new com.google.crypto.tink.subtle.b(keyBytes, ivSize, pnRequirement);
                }
                throw new GeneralSecurityException("Can not use AES-EAX in FIPS-mode.");
            }
            case 19: {
                com.google.crypto.tink.aead.o aesGcmParameters = (com.google.crypto.tink.aead.o) key;
                com.google.crypto.tink.config.internal.c aesGcmConfig = com.google.crypto.tink.subtle.c.c_3;
                com.google.crypto.tink.aead.q gcmParameters = aesGcmParameters.g;
                // Exactly a 12-byte IV and a 16-byte tag are accepted; for example, an 8-byte tag
                // passes the IV check and then fails with "Expected tag Size 16, got 8".
                if (gcmParameters.b != 12) {
                    throw new GeneralSecurityException("Expected IV Size 12, got " + gcmParameters.b);
                }
                int size = gcmParameters.c;
                if (size != 16) {
                    throw new GeneralSecurityException("Expected tag Size 16, got " + size);
                }
                byte[] keyBytes = ((com.google.crypto.tink.util.a) aesGcmParameters.h.b_4).b();
                com.google.crypto.tink.util.a idRequirement = aesGcmParameters.i;
                return new com.google.crypto.tink.subtle.c(keyBytes, idRequirement);
            }
            case 20: {
                com.google.crypto.tink.aead.r aesSivParameters = (com.google.crypto.tink.aead.r) key;
                X aesSivConfig = com.google.crypto.tink.aead.subtle.a.a;
                com.google.crypto.tink.aead.internal.y aesSivCipherFactory = new com.google.crypto.tink.aead.internal.y(2);
                byte[] dummyKey = com.google.crypto.tink.aead.internal.h.d;
                // A failed check on y.c() throws IllegalStateException rather than
                // GeneralSecurityException, so it escapes handlers that catch only the checked
                // exception.
                if (!com.google.crypto.tink.aead.internal.h.c(com.google.crypto.tink.aead.internal.y.c())) {
                    throw new IllegalStateException("Cipher does not implement AES GCM SIV.");
                }
                byte[] siKey = ((com.google.crypto.tink.util.a) aesSivParameters.h.b_4).b();
                byte[] siIdRequirememt = aesSivParameters.i.b();
                return new com.google.crypto.tink.aead.internal.h(siKey, siIdRequirememt, aesSivCipherFactory);
            }
            case 21: {
                com.google.crypto.tink.aead.u chaCha20Poly1305Parameters = (com.google.crypto.tink.aead.u) key;
                try {
                    // k.c() acts as a probe: a throw selects the fallback s built with the
                    // argument 2, while success leads to a second call whose cipher provider is
                    // passed to k.
                    com.google.crypto.tink.aead.internal.k.c();
                } catch (GeneralSecurityException e) {
                    // No cipher available: use the fallback implementation.
                    byte[] chaChaKeyBytes = ((com.google.crypto.tink.util.a) chaCha20Poly1305Parameters.h.b_4).b();
                    byte[] pnRequirement = chaCha20Poly1305Parameters.i_3.b();
                    return new com.google.crypto.tink.aead.internal.s(chaChaKeyBytes, 2, pnRequirement);
                }
                Cipher chaCha20Poly1305Cipher = com.google.crypto.tink.aead.internal.k.c();
                byte[] chaChaKeyBytes = ((com.google.crypto.tink.util.a) chaCha20Poly1305Parameters.h.b_4).b();
                byte[] idRequirement = chaCha20Poly1305Parameters.i_3.b();
                Provider provider = chaCha20Poly1305Cipher.getProvider();
                return new com.google.crypto.tink.aead.internal.k(chaChaKeyBytes, idRequirement, provider);
            }
            case 22: {
                com.google.crypto.tink.aead.A kmsAeadKey = (com.google.crypto.tink.aead.A) key;
                String keyUri = kmsAeadKey.g.a;
                // The client is chosen by the key URI and then asked for that same URI; the key's
                // h bytes are passed to s together with it.
                com.google.crypto.tink.integration.android.b androidClient = com.google.crypto.tink.h.a(keyUri).b(kmsAeadKey.g.a);
                byte[] underlyingBytes = kmsAeadKey.h.b();
                return new com.google.crypto.tink.aead.internal.s(androidClient, underlyingBytes);
            }
            default: {
                // Any kind not listed above lands in this branch, so a key of another class makes
                // the cast throw ClassCastException.
                com.google.crypto.tink.aead.E envelopeKey = (com.google.crypto.tink.aead.E) key;
                com.google.crypto.tink.aead.F envelopeParameters = envelopeKey.g;
                com.google.crypto.tink.aead.c envelopeCipherFactory = envelopeParameters.d;
                String kmsUri = envelopeParameters.b;
                com.google.crypto.tink.integration.android.b androidClient = com.google.crypto.tink.h.a(kmsUri).b(kmsUri);
                byte[] fallback = com.google.crypto.tink.aead.y.d;
                A0 keyTemplate = null;
                try {
                    // Lets the compiler accept the catch below.
                    if (false) {
                        throw (com.google.crypto.tink.shaded.protobuf.I) null;
                    }
                    // The key template is recovered by serializing the cipher factory d and
                    // parsing the result as A0; a parse failure becomes a
                    // GeneralSecurityException.
                    keyTemplate = A0.H(h0.e0(envelopeCipherFactory), com.google.crypto.tink.shaded.protobuf.q.a());
                } catch (com.google.crypto.tink.shaded.protobuf.I e) {
                    throw new GeneralSecurityException(e);
                }
                // y combines that template with the client, and s wraps the result with the key's
                // h bytes, as kind 22 does with its client.
                com.google.crypto.tink.aead.y aead = new com.google.crypto.tink.aead.y(keyTemplate, androidClient);
                byte[] underlyingBytes = envelopeKey.h.b();
                return new com.google.crypto.tink.aead.internal.s(aead, underlyingBytes);
            }
        }
    }
}
