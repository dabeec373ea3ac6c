/*
 * Implements the JsonNames annotation interface as an ordinary object, so a descriptor can carry
 * alternative JSON key names. Every method switches on kind, but both branches of each switch do
 * the same thing, so kind never changes a result. Equality and hash depend only on the contents of
 * the names array.
 */
package com.valnetia.mobilewidget.api.data;

import java.util.Arrays;

import kotlinx.serialization.json.JsonNames;

public final class JsonNamesImpl implements JsonNames {
    public final int kind;
    public final String[] names;

    public JsonNamesImpl(String[] names, int kind) {
        this.kind = kind;
        this.names = names;
    }

    @Override // java.lang.annotation.Annotation
    public final Class annotationType() {
        switch (this.kind) {
            case 0:
                return JsonNames.class;
            default:
                return JsonNames.class;
        }
    }

    @Override // java.lang.annotation.Annotation
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Any JsonNames with an equal names array counts as equal, including instances of
                // other classes.
                return (obj instanceof JsonNames) && Arrays.equals(this.names, ((JsonNames) obj).names());
            default:
                return (obj instanceof JsonNames) && Arrays.equals(this.names, ((JsonNames) obj).names());
        }
    }

    @Override // java.lang.annotation.Annotation
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return Arrays.hashCode(this.names) ^ 0x17afccb8;
            default:
                return Arrays.hashCode(this.names) ^ 0x17afccb8;
        }
    }

    @Override // JsonNames
    public final String[] names() {
        switch (this.kind) {
            case 0:
                // Returns the stored array itself, so changing its entries also changes what
                // equals and hashCode report.
                return this.names;
            default:
                return this.names;
        }
    }

    @Override // java.lang.annotation.Annotation
    public final String toString() {
        switch (this.kind) {
            case 0:
                return androidx.activity.result.g.t("@kotlinx.serialization.json.JsonNames(names=", Arrays.toString(this.names), ")");
            default:
                return androidx.activity.result.g.t("@kotlinx.serialization.json.JsonNames(names=", Arrays.toString(this.names), ")");
        }
    }
}
