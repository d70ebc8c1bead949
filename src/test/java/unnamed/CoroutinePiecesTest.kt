/*
 * Tests the Kotlin top-level coroutine helpers exposed as `CoroutineJobsKt`, and the
 * default-argument bridge of `SendChannel`, by calling them the way Java code would. This includes
 * the `$default` variants, whose int mask marks which arguments take their defaults and whose last
 * argument must be null. The helpers cover cancelling a job, a context and a `CompletableFuture`,
 * checking that a context is active, and obtaining completion handles.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonDisposableHandle
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(InternalCoroutinesApi::class)
class CoroutinePiecesTest {

    @Test
    fun cancelsAJobAContextAndAFuture() = runBlocking {
        val job = Job()
        CoroutineJobsKt.cancelJob(job)
        assertTrue(job.isCancelled)

        val contextJob = Job()
        // `plusContext` puts the new job into the context, so `getJob` finds that exact job.
        val context = CoroutineJobsKt.plusContext(contextJob, coroutineContext)
        assertSame(contextJob, CoroutineJobsKt.getJob(context))
        CoroutineJobsKt.ensureActive(context)
        CoroutineJobsKt.cancelContext(context, CancellationException("stop"))
        assertTrue(contextJob.isCancelled)
        // `ensureActive` passes while the job is active and throws `CancellationException` once
        // the job is cancelled.
        assertThrows(CancellationException::class.java) { CoroutineJobsKt.ensureActive(context) }

        val defaultCause = Job()
        // Mask 1 marks the cause as defaulted, so the exception passed in is ignored and the job
        // is cancelled anyway.
        CoroutineJobsKt.`cancelContext$default`(defaultCause, CancellationException("ignored"), 1, null)
        assertTrue(defaultCause.isCancelled)

        val future = CompletableFuture<String>()
        // `UNDISPATCHED` runs the block at once, so `cancelFuture` has been attached to the
        // continuation before `cancel` is called.
        val waiting = launch(start = CoroutineStart.UNDISPATCHED) {
            suspendCancellableCoroutine<Unit> { continuation -> CoroutineJobsKt.cancelFuture(continuation, future) }
        }
        waiting.cancel()
        // Yielding lets the cancellation reach the continuation, which then cancels the future.
        yield()
        assertTrue(future.isCancelled)
    }

    @Test
    fun completionHandles() {
        // A null job gives the shared `NonDisposableHandle` instead of a real registration.
        assertSame(NonDisposableHandle, CoroutineJobsKt.invokeOnCompletion(null))
        val job = Job()
        // With mask 1, the defaulted call also gives `NonDisposableHandle`, while the explicit
        // call below gives a handle that can be disposed.
        assertSame(NonDisposableHandle, CoroutineJobsKt.`invokeOnCompletion$default`(job, 1, null))
        val handle = CoroutineJobsKt.invokeOnCompletion(job)
        assertFalse(handle === NonDisposableHandle)
        // The handle is disposed before the job completes, and the job still completes normally.
        handle.dispose()
        job.complete()
        assertTrue(job.isCompleted)
    }

    @Test
    fun sendChannelCloseWithTheDefaultCause() {
        val causes = mutableListOf<Throwable?>()
        val channel = object : SendChannel<String> {
            override fun offer(e: String) = false
            override suspend fun send(e: String): Unit? = null
            override fun close(e: Throwable?): Boolean = causes.add(e)
            override fun invokeOnClose(handler: (Throwable?) -> Unit) {}
        }
        val cause = IllegalStateException("closed")
        // Mask 1 replaces the cause with null and mask 0 passes it through, which gives the
        // recorded order of null then the cause.
        assertTrue(SendChannel.DefaultImpls.close(channel, cause, 1, null))
        assertTrue(SendChannel.DefaultImpls.close(channel, cause, 0, null))
        assertEquals(listOf(null, cause), causes)
        // A non-null final argument is refused with `UnsupportedOperationException`.
        assertThrows(UnsupportedOperationException::class.java) { SendChannel.DefaultImpls.close(channel, cause, 1, Any()) }
    }
}
