/*
 * VariantHolder takes many roles, chosen by constructor overload. Each constructor stores a
 * role-specific object in value or binds the holder to a collaborator, and the matching methods
 * then act on it. These tests build one holder per role: a system service, a thread pool, a
 * connection pool, content info accessors, SDK-dependent insets controllers, arc segments from
 * mode codes, fragment result routing, cache lookups under a lock, pointer history, snapping decay
 * and index dispatch.
 */
package app.wire

import activityresult.ActivityResultData
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.view.ContentInfo
import androidx.compose.runtime.MonotonicFrameClock
import animation.ArcSegment
import animation.DecaySpec
import caching.CacheKey
import caching.EntryCache
import com.google.android.gms.internal.clearcut.c_2
import connection.ConnectionPoolState
import coroutines.CoroutineMarker
import fragments.FragmentRegistry
import fragments.HostedFragment
import fragments.LaunchedFragmentRecord
import host.IndexReceiver
import http.NamedThreadFactory
import input.PointerChange
import input.RawPointerData
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine
import loading.LoadRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import snapping.AnimateContinuation
import snapping.AnimationOutcome
import tasks.TaskScheduler
import viewcompat.InsetsControllerApi26
import viewcompat.InsetsControllerApi30
import viewcompat.InsetsControllerApi35
import viewcompat.InsetsControllerBase

@RunWith(RobolectricTestRunner::class)
class VariantHolderRolesTest {

    @Test
    fun constructorsBuildTheirRoles() {
        val context = RuntimeEnvironment.getApplication()
        // A holder built from a Context holds its ConnectivityManager service in value.
        assertSame(context.getSystemService(ConnectivityManager::class.java), VariantHolder(context).value)

        // From a thread factory the holder builds a pool with no core threads, an Int.MAX_VALUE
        // maximum, a 60 second keep-alive and a SynchronousQueue, so each task is handed straight
        // to a thread named by the factory.
        val executor = VariantHolder(NamedThreadFactory("worker", true)).value as ThreadPoolExecutor
        assertEquals(listOf(0, Int.MAX_VALUE, 60L), listOf(executor.corePoolSize, executor.maximumPoolSize, executor.getKeepAliveTime(TimeUnit.SECONDS)))
        assertTrue(executor.queue is SynchronousQueue)
        assertEquals("worker", executor.submit<String> { Thread.currentThread().name }.get())

        // The integer argument picks the role: 3 gives a connection pool state with a five-minute
        // keep-alive, a named cleanup task on the shared TaskScheduler and no connections, while
        // 25 below gives a pointer producer.
        val pool = VariantHolder(3).value as ConnectionPoolState
        assertEquals(TimeUnit.MINUTES.toNanos(5), pool.keepAliveNanos)
        assertEquals("OkHttp ConnectionPool", pool.cleanupTask!!.name)
        assertSame(TaskScheduler.INSTANCE, pool.taskQueue!!.scheduler)
        assertTrue(pool.connections!!.isEmpty())

        val info = ContentInfo.Builder(ClipData.newPlainText("label", "text"), ContentInfo.SOURCE_CLIPBOARD)
            .setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build()
        // A wrapped ContentInfo exposes its source, flags and clip through the accessors ending in
        // 2, and toString wraps the platform string in ContentInfoCompat{...}.
        val content = VariantHolder(info)
        assertEquals(listOf(ContentInfo.SOURCE_CLIPBOARD, ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT), listOf(content.getSource2(), content.getFlags2()))
        assertSame(info.clip, content.getClip2())
        assertEquals("ContentInfoCompat{$info}", content.toString())
    }

    @Test
    fun windowConstructorPicksTheControllerBySdk() {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        val sdk = Build.VERSION.SDK_INT
        try {
            // SDK_INT is overwritten by reflection to walk the branches: 35 picks the Api35
            // controller, 34 still picks Api30, 29 picks Api26 and 25 the base class.
            val picked = listOf(35, 34, 29, 25).map {
                ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", it)
                VariantHolder(window, window.decorView).value!!.javaClass
            }
            assertEquals(listOf(InsetsControllerApi35::class.java, InsetsControllerApi30::class.java, InsetsControllerApi26::class.java, InsetsControllerBase::class.java), picked)
        } finally {
            // Restores the real SDK level so later code does not see the forged value.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun arcsFollowTheModes() {
        // Codes 1 and 2 set the start, 3 flips the last start, 0, 4 and 5 are modes of their own,
        // and any other code keeps the mode before.
        val codes = intArrayOf(2, 3, 0, 3, 4, 7, 5, 1)
        // Nine rows of four floats, with row i holding i, i + 0.5, 10i and 10i + 0.5; the times
        // run i/8.
        val points = Array(9) { floatArrayOf(it * 1f, it + 0.5f, it * 10f, it * 10f + 0.5f) }
        @Suppress("UNCHECKED_CAST")
        val arcs = VariantHolder(codes, FloatArray(9) { it / 8f }, points).value as Array<Array<ArcSegment>>
        // Trace of the codes: 2 gives 2, 3 flips it to 1, 0 gives 3, the next 3 flips the last
        // start 1 back to 2, 4 gives 4, 7 keeps 4, 5 gives 5 and 1 gives 1.
        assertEquals(listOf(2, 1, 3, 2, 4, 4, 5, 1), arcs.map { it[0].mode })
        val arc = arcs[1][1]
        assertEquals(listOf(2, 2), arcs.take(2).map { it.size })
        // Each of the first two arcs has two segments. Segment 1 of arc 1 runs from time 0.125 to
        // 0.25 using columns 2 and 3 of rows 1 and 2, so it goes from (10, 10.5) to (20, 20.5).
        assertEquals(listOf(0.125f, 0.25f, 10f, 10.5f, 20f, 20.5f), listOf(arc.startTime, arc.endTime, arc.startX, arc.startY, arc.endX, arc.endY))
    }

    @Test
    fun resultsGoToTheOldestLaunchOrTheLog() {
        val registry = FragmentRegistry()
        var delivered: List<Any?>? = null
        registry.fragmentStore.active["f"] = object : HostedFragment("f") {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                delivered = listOf(requestCode, resultCode, data)
            }
        }
        // Records are taken oldest first, so f with request code 7 receives the first result.
        registry.launchedFragments.add(LaunchedFragmentRecord("f", 7))
        registry.launchedFragments.add(LaunchedFragmentRecord("gone", 8))
        val holder = VariantHolder(0, registry)
        val data = Intent("done")
        holder.onResult(ActivityResultData(Activity.RESULT_OK, data))
        assertEquals(listOf(7, Activity.RESULT_OK, data), delivered)
        // The second result finds no active fragment for "gone" and is logged; the third finds no
        // launches left and logs that nothing was started.
        holder.onResult(ActivityResultData(Activity.RESULT_OK, data))
        holder.onResult(ActivityResultData(Activity.RESULT_OK, data))
        val logs = ShadowLog.getLogsForTag("FragmentManager").map { it.msg }
        assertEquals(listOf("Activity result delivered for unknown Fragment gone", "No Activities were started for result for $holder"), logs)
    }

    @Test
    fun cachedEntryIsLookedUpUnderTheCacheLock() {
        val cache = EntryCache().apply { put("key", "entry") }
        var locked = false
        // prepare runs while the holder holds the cache's monitor, which the override records with
        // holdsLock.
        val hit = VariantHolder(0, object : LoadRequest(cache, CacheKey("key")) {
            override fun prepare(prepared: Boolean) {
                locked = Thread.holdsLock(cache)
            }
        }).lookupCachedEntry()
        assertTrue(locked)
        // A hit returns kind 1 with the stored value, and a missing key returns null.
        assertEquals(listOf(1, "entry"), listOf(hit!!.kind, hit.value))
        assertNull(VariantHolder(0, LoadRequest(cache, CacheKey("other"))).lookupCachedEntry())
    }

    @Test
    fun pointerChangesKeepThePreviousStateWhileDown() {
        // Keeps per-pointer state between produce calls, so each change can report the one before
        // it.
        val holder = VariantHolder(25)
        // Screen positions are 1000 past local ones.
        fun change(uptime: Long, position: Long, down: Boolean): PointerChange {
            val event = c_2().apply { j = listOf(RawPointerData(4L, uptime, position + 1000, position, down, 1f, 1)) }
            // The lambda maps screen positions back to local ones, and the batch keeps the event
            // it came from.
            val batch = holder.produce(event) { it - 1000 }
            assertSame(event, batch.event)
            return batch.changes.get(4L) as PointerChange
        }
        val first = change(10, 5, true)
        // The first down has no history, so its previous values are its own time and position,
        // with previousDown false.
        assertEquals(listOf(10L, 5L, false), listOf(first.previousUptime, first.previousPosition, first.previousDown))
        val moved = change(20, 7, true)
        // A move while down reports the earlier down event as its previous state.
        assertEquals(listOf(10L, 5L, true), listOf(moved.previousUptime, moved.previousPosition, moved.previousDown))
        change(30, 9, false)
        val again = change(40, 2, true)
        // After the pointer went up, the next down starts fresh, so 40 and 2 are its own values.
        assertEquals(listOf(40L, 2L, false), listOf(again.previousUptime, again.previousPosition, again.previousDown))
    }

    /**
     * Serves as both the frame clock and the continuation given to animateValue. Its context is
     * itself, so the clock is found in the coroutine context. Each frame advances 16 ms, and with
     * suspends set the first frame never resumes.
     */
    private class Frames(val suspends: Boolean) : MonotonicFrameClock, AnimateContinuation {
        var now = 0L
        override val context get() = this
        override fun resumeWith(result: Result<Any?>) {}
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
            if (suspends) suspendCoroutine { } else onFrame(now).also { now += 16_000_000 }
    }

    @Test
    fun snapDecayEndsAtTheOffsetOrPassesTheMarkerOn() {
        val holder = VariantHolder(0, DecaySpec())
        var scrolled = 0f
        val steps = mutableListOf<Float>()
        // Decaying toward 100 at velocity 2000, the scroll lambda consumes every delta it is
        // offered. The scrolled total reaches 100, no offset remains, and the last reported step
        // is 0.
        val outcome = holder.animateValue({ scrolled += it; it }, 100f, 2000f, { steps += it }, Frames(false))
        assertEquals(0f, (outcome as AnimationOutcome).remainingOffset, 0.001f)
        assertEquals(100f, scrolled, 0.001f)
        assertEquals(0f, steps.last(), 0.001f)
        // When the clock suspends, animateValue returns the suspension marker instead of an
        // outcome.
        assertSame(CoroutineMarker.COROUTINE_SUSPENDED, holder.animateValue({ it }, 100f, 2000f, null, Frames(true)))
    }

    @Test
    fun indexIsDispatched() {
        val received = mutableListOf<Int>()
        // dispatchIndex hands the index to the wrapped receiver unchanged.
        VariantHolder(0, IndexReceiver { received += it }).dispatchIndex(3)
        assertEquals(listOf(3), received)
    }
}
