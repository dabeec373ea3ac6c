/*
 * Describes a source that reports a version name, headers and an HTTP method, and turns a
 * CertificateHolder into a map.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

public interface CertificateInfoSource {
    String getVersionName();

    Map getHeaders();

    HttpMethod getMethod();
    Map parseCertificates(CertificateHolder certs);
}
