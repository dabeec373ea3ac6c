/*
 * Carries an array of certificates, set once in the constructor, as the argument to
 * CertificateInfoSource.parseCertificates.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.security.cert.Certificate;

public final class CertificateHolder {
    public final Certificate[] certificates;

    public CertificateHolder(Certificate[] certificates) {
        this.certificates = certificates;
    }
}
