/*
 * Covers the rest of CompositeHandler's kinds, picked by what its constructor is given. Most tests
 * wrap a small model object in the handler, call one method, and check the model's state instead
 * of the handler's. The timing tests advance the main looper by hand. The spring and scroll tests
 * compare numeric results. The last test checks which target object each kind creates, including
 * one that depends on the SDK level.
 */
package net.dralafen

import activityresult.Result
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.MutableState
import animation.AnimState
import animation.AnimVector
import animation.FloatSpringSpec
import com.google.android.material.behavior.SwipeDismissBehavior
import coroutines.Scope
import density.ScreenDensity
import emoji.EmojiGlyph
import foundation.ResumeScrollJob
import foundation.StartScrollJob
import fragment.FragmentRegistry
import fragment.HostedFragment
import fragment.LaunchInfo
import graphics.ColorValue
import image.ImageStateHolder
import imaging.Image
import legacy.LegacyHelper
import material.ContentLocals
import material.IndicationNode
import material.RippleConfig
import material.RippleLocals
import memory.CacheKey
import memory.WeakCache
import menu.CascadingPopup
import menu.MenuEntry
import menu.MenuItemModel
import menu.MenuModel
import node.LayoutNode
import node.NodeSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import physics.FlingModel
import platform.ModernHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OtherRolesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun depthSortedSetTakesOnlyAttachedNodes() {
        // CompositeHandler(1), with no other argument, acts as the depth-sorted set.
        val set = CompositeHandler(1)
        val deep = LayoutNode(2, true)
        val shallow = LayoutNode(1, true)
        // The deep node goes in first, yet toString lists the shallow one first, so order follows
        // depth, not insertion.
        set.addToDepthSortedSet(deep)
        set.addToDepthSortedSet(shallow)
        assertEquals("[LayoutNode(depth=1), LayoutNode(depth=2)]", set.toString())
        assertTrue(set.removeFromDepthSortedSet(deep))
        // Adding or removing an unattached node throws IllegalStateException.
        val loose = LayoutNode(0, false)
        assertEquals("DepthSortedSet.add called on an unattached node",
            assertThrows(IllegalStateException::class.java) { set.addToDepthSortedSet(loose) }.message)
        assertThrows(IllegalStateException::class.java) { set.removeFromDepthSortedSet(loose) }
    }

    @Test
    fun hoverRunsAfter200msForTheNextShownMenuUnlessLeft() {
        val looper = shadowOf(Looper.getMainLooper())
        val outer = MenuModel().apply { open = true }
        val inner = MenuModel().apply { open = true }
        val popup = CascadingPopup(Handler(Looper.getMainLooper()))
        // Two menus are showing, and the inner one is last.
        popup.showingMenus += listOf(MenuEntry(outer), MenuEntry(inner))
        val hover = CompositeHandler(0, popup)
        val subs = List(3) { MenuModel() }

        // Hovering an item in the outer menu schedules, 200 ms later, closing the menu shown after
        // it and opening the item's submenu.
        hover.onItemHoverEnter(outer, MenuItemModel(subs[0]))
        // Nothing has run at 199 ms; the final millisecond triggers it.
        looper.idleFor(Duration.ofMillis(199))
        assertTrue(inner.open)
        looper.idleFor(Duration.ofMillis(1))
        assertFalse(inner.open)
        assertTrue(subs[0].open)

        // Exiting before the delay cancels the pending open, and hovering in a menu that is not
        // showing schedules nothing; after a full second neither submenu is open.
        hover.onItemHoverEnter(inner, MenuItemModel(subs[1]))
        hover.onItemHoverExit(inner, null)
        hover.onItemHoverEnter(MenuModel(), MenuItemModel(subs[2]))
        looper.idleFor(Duration.ofSeconds(1))
        assertFalse(subs[1].open || subs[2].open)
    }

    @Test
    fun resultsGoToTheOldestLaunchsFragment() {
        val registry = FragmentRegistry()
        val got = mutableListOf<Any?>()
        // Fragment a is active, while the second launch names a fragment that is not.
        registry.fragmentStore.active["a"] = object : HostedFragment("a") {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { got.addAll(listOf(requestCode, resultCode, data)) }
        }
        registry.launchedIntentSenders += listOf(LaunchInfo("a", 7), LaunchInfo("gone", 8))
        val results = CompositeHandler(0, registry)
        val data = Intent("x")
        // Three results use up the launches oldest first. The first reaches a with request code 7,
        // the second is logged as unknown, and the third finds none left.
        repeat(3) { results.onResult(Result(3, data)) }
        assertEquals(listOf(7, 3, data), got)
        assertEquals(listOf("Intent Sender result delivered for unknown Fragment gone", "No IntentSenders were started for $results"),
            ShadowLog.getLogsForTag("FragmentManager").map { it.msg })
    }

    @Test
    fun swipeDismissSlidesTheViewOffByItsWidth() {
        // Returns the view's final left edge if perform succeeded and faded it out fully,
        // otherwise null.
        fun slide(direction: Int, rtl: Boolean, accepts: Boolean = true): Int? {
            val view = object : View(context) {
                override fun getLayoutDirection() = if (rtl) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR
            }
            view.layout(0, 0, 100, 10)
            val behavior = object : SwipeDismissBehavior() { override fun r(view: View) = accepts }.apply { d = direction }
            return if (CompositeHandler(0, behavior).perform(view)) view.left.takeIf { view.alpha == 0f } else null
        }
        // Direction 1 in LTR and 0 in RTL slide left by the 100 px width, while 0 in LTR, 1 in RTL
        // and 2 slide right.
        assertEquals(listOf(-100, -100, 100, 100, 100), listOf(slide(1, false), slide(0, true), slide(0, false), slide(1, true), slide(2, true)))
        // With accepts false, perform returns false, so slide gives null.
        assertNull(slide(1, false, accepts = false))
    }

    @Test
    fun colourComesFromTheNodeThenTheRippleThenTheContent() {
        // Builds an IndicationNode with its own colour, an optional ripple config colour and a
        // content colour of 0x33, then asks for the colour to use.
        fun colour(own: Long, ripple: Long?) = CompositeHandler(0, IndicationNode { own }.apply {
            if (ripple != null) locals[RippleLocals.CONFIG] = RippleConfig(ripple)
            locals[ContentLocals.CONTENT_COLOR] = ColorValue(0x33)
        }).produceColor()
        // A value of 16 is passed over at both the node and the ripple level, so the choice falls
        // through to the next source.
        assertEquals(listOf(0x11L, 0x22L, 0x33L, 0x33L), listOf(colour(0x11, 0x22), colour(16, 0x22), colour(16, 16), colour(16, null)))
    }

    @Test
    fun smallCallbacks() {
        val images = ImageStateHolder()
        val drawable = ColorDrawable()
        // onStart stores the drawable in the holder's state, and null clears the image.
        CompositeHandler(0, images).onStart(drawable)
        assertSame(drawable, images.state.image.drawable)
        CompositeHandler(0, images).onStart(null)
        assertNull(images.state.image)

        // With ":)" as the target, a mismatch at chars 1 to 3 returns true and keeps the flags,
        // and a match returns false and changes them from 11 to 7.
        val emoji = CompositeHandler(0, ":)")
        val glyph = EmojiGlyph().apply { flags = 11 }
        assertTrue(emoji.handleEmoji("a:(", 1, 3, glyph))
        assertEquals(11, glyph.flags)
        assertFalse(emoji.handleEmoji("a:)", 1, 3, glyph))
        assertEquals(7, glyph.flags)

        val weak = WeakCache()
        val image = Image(drawable)
        val cache = CompositeHandler(0, weak)
        // After set, the weak cache holds the image, yet get gives null and remove false through
        // this handler.
        cache.set(CacheKey("k"), image, emptyMap<String, Any>(), 1L)
        assertSame(image, weak.images["k"]!!.get())
        assertNull(cache.get(CacheKey("k")))
        assertFalse(cache.remove(CacheKey("k")))
    }

    @Test
    fun springsRunEachDimensionWithItsOwnOrTheSharedSpec() {
        fun AnimVector.values() = List(size()) { get(it) }
        val start = AnimVector(0f, 10f)
        val end = AnimVector(1f, 0f)
        val still = AnimVector(0f, 0f)
        val shared = CompositeHandler(400f, null)
        val own = CompositeHandler(400f, AnimVector(0.01f, 2f))
        // The vector holds per-dimension visibility thresholds, and get(1) is dimension 1's spec,
        // with threshold 2.
        assertEquals(2f, (CompositeHandler(AnimVector(0.01f, 2f), 400f).get(1) as FloatSpringSpec).visibilityThreshold)
        // At time 0 the value equals the start.
        assertEquals(start.values(), shared.getValueFromNanos(0, start, end, still).values())
        val duration = shared.getDurationNanos(start, end, still)
        // With its own thresholds, the spring settles sooner than the shared one.
        assertTrue(own.getDurationNanos(start, end, still) < duration)
        // At the computed duration, each value is within 0.01 of its target.
        shared.getValueFromNanos(duration, start, end, still).values().zip(end.values()).forEach { (v, e) -> assertEquals(e, v, 0.01f) }
        // A quarter of the way in, dimension 0 moves up toward 1 and dimension 1 moves down toward
        // 0.
        assertTrue(shared.getVelocityFromNanos(duration / 4, start, end, still).values().let { it[0] > 0 && it[1] < 0 })
        assertEquals(listOf(0f, 0f), own.getEndVelocity(start, end, still).values())
        assertFalse(shared.isInfinite)
    }

    @Test
    fun scrollByStartsOrContinuesTheAnimationPastTheThreshold() {
        val jobs = mutableListOf<Runnable>()
        val scope = Scope { jobs += it }
        // Kind 3 keeps an AnimState as its target and replaces it when a scroll is large enough.
        val scroll = CompositeHandler(3)
        val density = ScreenDensity(2f)
        val resting = scroll.target
        // A 2 px scroll at density 2 leaves the resting target unchanged.
        scroll.scrollBy(2f, density, scope)
        assertSame(resting, scroll.target)

        // A 5 px scroll starts a new animation toward −5.
        scroll.scrollBy(5f, density, scope)
        val started = scroll.target as AnimState
        assertEquals(-5f, started.value.value)
        // While it is running, a further 3 px adds to its value (−5 − 3 = −8), keeps it running,
        // and posts a resume job instead of a start job.
        started.running = true
        scroll.scrollBy(3f, density, scope)
        val continued = scroll.target as AnimState
        assertEquals(-8f, continued.value.value)
        assertTrue(continued.running)
        assertEquals(listOf(StartScrollJob::class, ResumeScrollJob::class), jobs.map { it::class })
    }

    @Test
    fun constructorsBuildTheirKindsTarget() {
        // Density 2 gives a fling model with a coefficient of about 103780 and the platform's
        // scroll friction.
        val fling = CompositeHandler(ScreenDensity(2f)).target as FlingModel
        assertEquals(103780f, fling.physicalCoefficient, 1f)
        assertEquals(ViewConfiguration.getScrollFriction(), fling.friction)
        // Kind 2 targets a MutableState holding false, and kind 3 targets a resting AnimState at
        // 0.
        assertEquals(false, (CompositeHandler(2).target as MutableState<*>).value)
        val rest = CompositeHandler(3).target as AnimState
        assertEquals(0f, rest.value.value)
        assertFalse(rest.running)
        // Kind 10 picks its helper by SDK level: ModernHelper at the current level, LegacyHelper
        // at 27.
        assertTrue(CompositeHandler(10).target is ModernHelper)
        assertEquals(HashSet<Any>(), CompositeHandler(12).target)
        assertTrue(CompositeHandler(7).target is NodeSet)
        // SDK_INT is set to 35 in the finally block, so later tests in the class run at 35 even if
        // the assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 27)
        try {
            assertTrue(CompositeHandler(10).target is LegacyHelper)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }
}
