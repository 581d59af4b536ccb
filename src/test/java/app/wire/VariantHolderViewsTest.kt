/*
 * Covers the VariantHolder roles that bind to views. It routes menu selection and mode changes
 * through a toolbar's fragment menu providers and applies window insets to a CoordinatorLayout and
 * its child behaviors. It reads RecyclerView bounds and removes children, applies drawing
 * transforms to a canvas target, and reads optional dimensions from a TypedArray. Each test builds
 * a holder around a real view under Robolectric and then checks that view.
 */
package app.wire

import android.graphics.Canvas
import android.graphics.Insets
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowInsets
import android.view.animation.AlphaAnimation
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import coordinator.Behavior
import coordinator.CoordinatorParams
import drawing.DrawTarget
import fragments.FragmentMenuProvider
import fragments.FragmentRegistry
import fragments.HostedFragment
import menu.MenuModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import recycler.ItemLayoutParams
import recycler.ListLayoutManager
import support.ToolbarItemClickListener
import viewcompat.WindowInsetsState

@RunWith(RobolectricTestRunner::class)
class VariantHolderViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Its answer to item selection is fixed, and it counts how often its menu is prepared.
     */
    private class Fragment(val handles: Boolean) : HostedFragment("f") {
        var prepared = 0
        override fun onOptionsItemSelected() = handles
        override fun onPrepareOptionsMenu() {
            prepared++
        }
    }

    /**
     * Registers the fragment under key f so the provider can reach it.
     */
    private fun provider(fragment: Fragment) =
        FragmentMenuProvider(FragmentRegistry().apply { fragmentStore.active["f"] = fragment })

    @Test
    fun menuCallbacksGoThroughTheToolbarsProviders() {
        val toolbar = Toolbar(context)
        val skipping = Fragment(false)
        toolbar.O.providers.add(provider(skipping))
        val menuView = ActionMenuView(context)
        val onMenu = VariantHolder(16, menuView)
        // With no click listener set on the menu view, selection returns false.
        assertFalse(onMenu.onMenuItemSelected(null, null))
        menuView.H = ToolbarItemClickListener(toolbar)
        // With the toolbar listener set but only a declining fragment, selection is still false;
        // adding a handling fragment makes it true.
        assertFalse(onMenu.onMenuItemSelected(null, null))
        toolbar.O.providers.add(provider(Fragment(true)))
        assertTrue(onMenu.onMenuItemSelected(null, null))
        // A holder built on the toolbar itself returns false here.
        assertFalse(VariantHolder(0, toolbar).onMenuItemSelected(null, null))

        // The menu view hands mode changes to the toolbar's callback, which prepares the menus
        // unless the overflow is showing.
        menuView.C = VariantHolder(0, toolbar)
        onMenu.onMenuModeChange(MenuModel())
        toolbar.i.B = ActionMenuView.Presenter()
        onMenu.onMenuModeChange(MenuModel())
        toolbar.i.B.overflowShowing = true
        onMenu.onMenuModeChange(MenuModel())
        // The first two mode changes prepare the fragment's menu, once with no presenter and once
        // with the overflow hidden, and the third is skipped, giving 2.
        assertEquals(2, skipping.prepared)
    }

    @Test
    fun insetsAreAppliedOnlyWhenTheyChange() {
        val layout = CoordinatorLayout(context)
        layout.addView(View(context).apply { fitsSystemWindows = true }, CoordinatorParams(10, 10))
        val holder = VariantHolder(0, layout)
        fun insets(top: Int) = WindowInsetsState(WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build())
        val top = insets(24)
        // The same insets object comes back. A non-zero top inset leaves the layout drawing.
        assertSame(top, holder.onApplyWindowInsets(layout, top))
        assertEquals(listOf(top, true, false), listOf(layout.v, layout.w, layout.willNotDraw()))
        // A zero inset turns drawing off again.
        holder.onApplyWindowInsets(layout, insets(0))
        assertEquals(listOf(false, true), listOf(layout.w, layout.willNotDraw()))
        layout.background = ColorDrawable(0)
        // Equal insets are not applied again, so even with a background willNotDraw stays true
        // until the inset changes to 1.
        holder.onApplyWindowInsets(layout, insets(0))
        assertTrue(layout.willNotDraw())
        holder.onApplyWindowInsets(layout, insets(1))
        assertFalse(layout.willNotDraw())

        // Behaviors of children that fit system windows take the insets in turn, until one
        // consumes them.
        val taken = ArrayList<WindowInsetsState>()
        fun child(consumes: Boolean) = View(context).apply { fitsSystemWindows = true }.also {
            layout.addView(it, CoordinatorParams(10, 10).apply {
                attachedBehavior = object : Behavior() {
                    override fun onApplyWindowInsets(parent: CoordinatorLayout, child: View, insets: WindowInsetsState) =
                        insets.also { taken.add(it) }.let { if (consumes) WindowInsetsState(WindowInsets.CONSUMED) else it }
                }
            })
        }
        // Children are asked in order. The first passes the insets on and the second consumes
        // them, so the third is never asked and taken holds the same insets twice.
        child(false); child(true); child(false)
        val next = insets(2)
        // The consumed result from the second child is what the layout returns.
        assertTrue(holder.onApplyWindowInsets(layout, next).impl.isConsumed())
        assertEquals(listOf(next, next), taken)
    }

    @Test
    fun listBoundsAndChildRemoval() {
        val list = RecyclerView(context).apply { setPadding(5, 0, 7, 0) }
        val child = View(context).apply { animation = AlphaAnimation(0f, 1f) }
        list.addView(child, ItemLayoutParams(40, 10).apply { leftMargin = 3; rightMargin = 6; decorInsets.set(2, 0, 4, 0) })
        list.addView(View(context), ItemLayoutParams(10, 10))
        child.layout(10, 0, 50, 10)
        val bounds = VariantHolder(0, ListLayoutManager(list, 100))
        // Parent start is the left padding 5, and the end is the given 100 minus the right padding
        // 7, or 93. The child start is its left 10 minus margin 3 and decor inset 2, giving 5. The
        // child end is 50 plus margin 6 and decor 4, giving 60.
        assertEquals(listOf(5, 93, 5, 60), listOf(bounds.getParentStart(), bounds.getParentEnd(), bounds.getChildStart(child), bounds.getChildEnd(child)))
        assertSame(child, bounds.getChildAt(0))

        // Removing through the holder also clears the child's animation.
        VariantHolder(0, list).removeViewAt(0)
        assertEquals(1, list.childCount)
        assertNull(child.animation)
    }

    /**
     * Records only translate and scale calls, as text, in the order they arrive.
     */
    private class Recording : Canvas() {
        val calls = mutableListOf<String>()
        override fun translate(dx: Float, dy: Float) {
            calls += "translate $dx $dy"
        }
        override fun scale(sx: Float, sy: Float) {
            calls += "scale $sx $sy"
        }
    }

    /**
     * Packs width and height as raw float bits into one long, width in the high 32 bits and height
     * in the low.
     */
    private fun size(width: Float, height: Float) = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

    @Test
    fun drawingInsetsScalesAndTranslates() {
        val canvas = Recording()
        val target = DrawTarget(canvas, size(100f, 50f))
        val holder = VariantHolder(0, target)
        holder.inset(10f, 5f, 10f, 5f)
        // Insetting 100 by 50 by 10 at each side and 5 at top and bottom translates by (10, 5) and
        // leaves 80 by 40.
        assertEquals(size(80f, 40f), target.size())
        holder.scale(2f, 3f, size(4f, 6f))
        holder.translate(1f, 2f)
        // Scaling about the pivot (4, 6) translates to the pivot, scales, and translates back,
        // before the plain translate.
        assertEquals(listOf("translate 10.0 5.0", "translate 4.0 6.0", "scale 2.0 3.0", "translate -4.0 -6.0", "translate 1.0 2.0"), canvas.calls)
        // From the current width of 80, insets of 50 on each side would leave -20, so inset
        // throws.
        val failure = assertThrows(IllegalArgumentException::class.java) { holder.inset(50f, 0f, 50f, 0f) }
        assertEquals("Width and height must be greater than or equal to zero", failure.message)
    }

    @Test
    fun missingDimensionIsNull() {
        val attributes = Robolectric.buildAttributeSet().addAttribute(android.R.attr.layout_width, "12px").build()
        val array = context.obtainStyledAttributes(attributes, intArrayOf(android.R.attr.layout_width, android.R.attr.layout_height))
        val holder = VariantHolder(0, null)
        // Only layout_width is set: index 0 gives 12 from 12px, and the missing height at index 1
        // gives null. The static helper takes the holder explicitly.
        assertEquals(listOf(12, null), listOf(0, 1).map { VariantHolder.getDimensionPixelSizeOrNull(holder, array, it) })
    }
}
