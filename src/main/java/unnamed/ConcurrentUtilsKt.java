/*
 * Holds two named Sentinel constants, each exposed through a getter, and converts between
 * nanoseconds and milliseconds. The conversion to milliseconds truncates, while the conversion to
 * nanoseconds saturates instead of overflowing.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ConcurrentUtilsKt {

    @NotNull
    public static final Sentinel REMOVED_TASK = new Sentinel("REMOVED_TASK");

    @NotNull
    public static final Sentinel getRemovedTask() {
        return REMOVED_TASK;
    }

    /**
     * Converts nanoseconds to milliseconds
     */
    public static final long nanosToMillis(long nanos) {
        return nanos / 1000000;
    }

    @NotNull
    public static final Sentinel CLOSED_EMPTY = new Sentinel("CLOSED_EMPTY");

    @NotNull
    public static final Sentinel getClosedEmpty() {
        return CLOSED_EMPTY;
    }

    /**
     * Converts milliseconds to nanoseconds, saturating at Long.MAX_VALUE and returning 0 for non-positive input
     */
    public static final long millisToNanos(long millis) {
        // The input is compared with Long.MAX_VALUE / 1000000, which is 9223372036854, before
        // multiplying, so the product cannot overflow; 9223372036854 itself also maps to
        // Long.MAX_VALUE.
        return millis > 0L ? (millis >= (Long.MAX_VALUE / 1000000L) ? Long.MAX_VALUE : millis * 1_000_000) : 0L;
    }
}
