package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;

/**
 * Utility for calculating elapsed time.
 *
 */
public final class ElapsedTime {

  public static final double NANOS_TO_MILLIS =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? 1 / Math.pow(10, 6) : 1;

  /**
   * Calculates how many milliseconds have elapsed since a start time in nanos received through
   * {@link #currentElapsedTime()}.
   *
   * @param startTime The start time used to calculate elapsed time.
   * @return The number of milliseconds which have elapsed since the start time.
   */
  public static double elapsedMillisSince(long startTime) {
    return (currentElapsedTime() - startTime) * NANOS_TO_MILLIS;
  }

  /**
   * Returns the current nanoseconds from an arbitrary point. The value changes with each call but is
   * only useful to use for relative comparison. Always returns {@link SystemClock#uptimeMillis()}
   * for sdk versions earlier than {@linkplain Build.VERSION_CODES#JELLY_BEAN_MR1}.
   *
   * @return An arbitrary clock value.
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  public static long currentElapsedTime() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
        ? SystemClock.elapsedRealtimeNanos()
        : SystemClock.uptimeMillis();
  }
}
