/*
 * Tests the future helpers and the pieces of numeric math. Immediate futures come back already
 * done, either with their value or with their failure, and `getDone` requires a done future.
 * `transformAsync` runs its function on the given executor once the input is set, and
 * `PendingFuture` can be completed from its own initializer. The last two tests work through
 * `LinearTransformation` line building and `DoubleMathUtils` range and bit checks with concrete
 * numbers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class FuturesTest {

    @Test
    public void immediateFuturesAreDoneWithTheirValueOrFailure() throws Exception {
        assertEquals("v", FutureUtils.immediateFuture("v").get());
        // A null value always gives the single shared `NULL` future.
        assertSame(ImmediateFutures.ImmediateFuture.NULL, FutureUtils.immediateFuture(null));
        assertNull(FutureUtils.immediateFuture(null).get(1, TimeUnit.SECONDS));

        IllegalStateException failure = new IllegalStateException("boom");
        ListenableFuture<Object> failed = FutureUtils.immediateFailedFuture(failure);
        assertTrue(failed.isDone());
        assertSame(failure, assertThrows(ExecutionException.class, failed::get).getCause());
        // A null failure is refused with a `NullPointerException` when the future is created, not
        // when it is read.
        assertThrows(NullPointerException.class, () -> FutureUtils.immediateFailedFuture(null));
    }

    @Test
    public void getDoneChecksThatTheFutureIsDone() throws Exception {
        assertEquals(Integer.valueOf(3), FutureUtils.getDone(FutureUtils.immediateFuture(3)));
        IllegalStateException pending = assertThrows(IllegalStateException.class,
                () -> FutureUtils.getDone(SettableFuture.create()));
        // An unset future makes `getDone` throw `IllegalStateException`, whose message starts with
        // "Future was expected to be done".
        assertTrue(pending.getMessage().startsWith("Future was expected to be done"));
    }

    @Test
    public void transformAsyncChainsOnTheExecutor() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            SettableFuture<Integer> input = SettableFuture.create();
            String[] thread = new String[1];
            ListenableFuture<String> output = FutureUtils.transformAsync(input, value -> {
                thread[0] = Thread.currentThread().getName();
                return FutureUtils.immediateFuture("#" + value);
            }, executor);
            // The output stays pending until the input is set, because the function needs the
            // input value.
            assertFalse(output.isDone());
            input.set(7);
            assertEquals("#7", output.get(5, TimeUnit.SECONDS));
            // The function ran on the executor's thread, not on the test thread.
            assertFalse(Thread.currentThread().getName().equals(thread[0]));
        } finally {
            executor.shutdown();
        }
    }

    @Test
    public void pendingFutureCompletesLikeAFuture() throws Exception {
        PendingFuture<String, Integer> future = new PendingFuture<String, Integer>() {
            {
                set(42);
            }
        };
        assertTrue(future.isDone());
        assertEquals(Integer.valueOf(42), future.get());
    }

    @Test
    public void linearTransformations() {
        LinearTransformation.SlopeTransformation horizontal =
                (LinearTransformation.SlopeTransformation) LinearTransformation.horizontal(5);
        assertEquals(0, horizontal.slope, 0);
        assertEquals(5, horizontal.intercept, 0);
        assertEquals(2, ((LinearTransformation.VerticalTransformation) LinearTransformation.vertical(2)).value, 0);

        LinearTransformation.SlopeTransformation line =
                (LinearTransformation.SlopeTransformation) LinearTransformation.through(1, 3).withSlope(2);
        assertEquals(2, line.slope, 0);
        assertEquals(1, line.intercept, 0);
        // `toString` prints slope and intercept with five decimal places.
        assertEquals("y = 2.00000 * x + 1.00000", line.toString());
        // An infinite slope turns into a vertical line at the point's x value, 4.
        LinearTransformation steep = LinearTransformation.through(4, 0).withSlope(Double.POSITIVE_INFINITY);
        assertEquals(4, ((LinearTransformation.VerticalTransformation) steep).value, 0);
        // The identity transformation prints as "NaN".
        assertEquals("NaN", LinearTransformation.identity().toString());

        // NaN and infinite inputs are refused with `IllegalArgumentException` by every builder
        // step.
        assertThrows(IllegalArgumentException.class, () -> LinearTransformation.horizontal(Double.NaN));
        assertThrows(IllegalArgumentException.class, () -> LinearTransformation.vertical(Double.POSITIVE_INFINITY));
        assertThrows(IllegalArgumentException.class, () -> LinearTransformation.through(0, Double.NaN));
        assertThrows(IllegalArgumentException.class, () -> LinearTransformation.through(0, 0).withSlope(Double.NaN));
    }

    @Test
    public void doubleMath() {
        // Negative values clamp to 0 and positive values pass through unchanged, while NaN is
        // refused.
        assertEquals(0, DoubleMathUtils.clampNonNegative(-3), 0);
        assertEquals(2.5, DoubleMathUtils.clampNonNegative(2.5), 0);
        assertThrows(IllegalArgumentException.class, () -> DoubleMathUtils.clampNonNegative(Double.NaN));

        assertTrue(DoubleMathUtils.isNormal(1e300));
        assertFalse(DoubleMathUtils.isNormal(Double.NEGATIVE_INFINITY));
        // For 1.0 all 52 fraction bits are zero, and only the implicit leading bit 1 << 52 is set.
        assertEquals(1L << 52, DoubleMathUtils.mantissa(1.0));
        // 3.0 is 1.1 in binary times 2, so the top fraction bit 1 << 51 is added to the leading
        // bit.
        assertEquals((1L << 52) | (1L << 51), DoubleMathUtils.mantissa(3.0));
        // `Double.MIN_VALUE` has only its lowest fraction bit set, and the result 2 is that bit
        // shifted left by one with no leading bit added.
        assertEquals(2L, DoubleMathUtils.mantissa(Double.MIN_VALUE));
        IllegalArgumentException notNormal = assertThrows(IllegalArgumentException.class,
                () -> DoubleMathUtils.mantissa(Double.NaN));
        // NaN is refused with the message "not a normal value".
        assertEquals("not a normal value", notNormal.getMessage());
    }
}
