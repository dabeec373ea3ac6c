/*
 * Builds a table from each VerificationMode ordinal to a switch case number: STRICT to 1, LOG to 2
 * and QUIET to 3. Each store catches NoSuchFieldError, so a constant absent at run time leaves its
 * slot at 0.
 */
package androidx.window.core;

public abstract class f {
    public static final int[] $SwitchMap$androidx$window$core$VerificationMode;

    static {
        int[] mapping = new int[VerificationMode.values().length];
        try {
            mapping[VerificationMode.STRICT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VerificationMode.LOG.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[VerificationMode.QUIET.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$window$core$VerificationMode = mapping;
    }
}
