package unnamed;

import com.google.common.base.Preconditions;

/** Argument, state and null checks of the helpers: Guava's {@link Preconditions}. */
final class Checks {

    private Checks() {
    }

    static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    static void checkArgument(boolean expression, Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }

    static void checkState(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        Preconditions.checkState(expression, errorMessageTemplate, errorMessageArgs);
    }

    static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
