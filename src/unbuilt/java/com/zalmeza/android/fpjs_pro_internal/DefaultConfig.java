/*
 * Empty ConfigProvider; neither constructor stores anything, and the int argument is ignored.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class DefaultConfig implements ConfigProvider {
    public DefaultConfig() {}

    public DefaultConfig(int variant) {}
}
