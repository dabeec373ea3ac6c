/*
 * Holds an environment paired with a singleUser flag, and derives equality, hashing and the text
 * form from both fields.
 */
package com.valnetia.mobilewidget;

import com.valnetia.mobilewidget.api.ValnetiaEnvironment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValnetiaConfiguration {

    public final ValnetiaEnvironment environment;
    public final boolean singleUser;

    public ValnetiaConfiguration(ValnetiaEnvironment environment, boolean singleUser) {
        this.environment = environment;
        this.singleUser = singleUser;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ValnetiaConfiguration)) {
            return false;
        } else {
            ValnetiaConfiguration otherConfiguration = (ValnetiaConfiguration) other;
            // Environments are compared by reference, not by equals, so two distinct environment
            // instances make the configurations unequal.
            if (this.environment != otherConfiguration.environment) {
                return false;
            } else {
                return this.singleUser == otherConfiguration.singleUser;
            }
        }
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if environment is null. Example: with singleUser true the
        // result is the environment hash times 31 plus 1231, and with false it is plus 1237.
        int environmentHash = this.environment.hashCode();
        return environmentHash * 31 + Boolean.hashCode(this.singleUser);
    }

    @NotNull
    @Override
    public String toString() {
        return "ValnetiaConfiguration(environment=" + this.environment + ", singleUser=" + this.singleUser + ")";
    }
}
