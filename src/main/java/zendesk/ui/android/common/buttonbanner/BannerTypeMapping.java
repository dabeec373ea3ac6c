/*
 * Builds a table from each BannerType ordinal to a 1-based case number, so a switch can branch on
 * banner kind. For example, SEE_LATEST has ordinal 1 and gets case 2.
 */
package zendesk.ui.android.common.buttonbanner;

public abstract class BannerTypeMapping {

    // Maps BannerType ordinals to switch case indices.
    public static final int[] $SwitchMap$zendesk$ui$android$common$buttonbanner$BannerType;

    static {
        int[] mapping = new int[BannerType.values().length];
        // Each store is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class initialization.
        try {
            mapping[BannerType.NEW_MESSAGES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BannerType.SEE_LATEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BannerType.FAILED_BANNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$zendesk$ui$android$common$buttonbanner$BannerType = mapping;
    }
}
