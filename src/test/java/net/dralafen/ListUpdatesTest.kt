/*
 * Drives CompositeHandler over a RecyclerView and its parts. The handler shifts holder positions
 * on insert and move, marks a range changed, dispatches update ops to the layout, finds a holder
 * by position and measures child bounds. shown() attaches a real child view whose layout params
 * point at its holder, and can mark it hidden. cached() only puts a holder in the list's cache.
 * Each test then reads holder positions and flags, or state on the list.
 */
package net.dralafen

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fragment.ContainerHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import recycler.ItemHolder
import recycler.ItemLayout
import recycler.ItemLayoutParams
import recycler.UpdateOp

@RunWith(RobolectricTestRunner::class)
class ListUpdatesTest {
    private val list = RecyclerView(RuntimeEnvironment.getApplication())
    private val handler = CompositeHandler(0, list)

    private fun shown(position: Int, flags: Int = 0, hidden: Boolean = false): ItemHolder {
        val view = View(list.context)
        // Flags are a bit set; the values 8 and 128 used below change how a holder is treated.
        val holder = ItemHolder(view, position).apply { addFlags(flags) }
        list.addView(view, ItemLayoutParams(10, 10).apply { this.holder = holder })
        // A hidden view stays a child of the list but is listed in hiddenViews.
        if (hidden) list.m.hiddenViews.add(view)
        return holder
    }

    private fun cached(position: Int) = ItemHolder(View(list.context), position).also { list.j.cachedViews.add(it) }

    @Test
    fun anInsertMovesLaterAttachedAndCachedHolders() {
        val before = shown(1)
        val at = shown(2)
        val cache = cached(3)
        // Inserts 3 items at 2: holders at 2 or later gain 3 (2→5, 3→6), and the one at 1 stays.
        handler.offsetPositionsForInsert(2, 3)
        assertEquals(listOf(1, 5, 6), listOf(before.position, at.position, cache.position))
        // Attached holders keep their pre-layout position; cached ones move it too.
        assertEquals(listOf(2, 6), listOf(at.preLayoutPosition, cache.preLayoutPosition))
        assertTrue(list.k0.structureChanged)
        assertTrue(list.n0)
        // A handler over ContainerHost counts the list's attached children, here the two shown
        // views; the cached holder has no attached view.
        assertEquals(2, CompositeHandler(0, ContainerHost(list)).childCount)
    }

    @Test
    fun updatesGoToTheLayoutByCommand() {
        val calls = mutableListOf<String>()
        // Records every layout callback, so the mapping from command to callback can be checked.
        list.t = object : ItemLayout(list) {
            override fun onItemsAdded(positionStart: Int, itemCount: Int) { calls += "add $positionStart $itemCount" }
            override fun onItemsRemoved(positionStart: Int, itemCount: Int) { calls += "remove $positionStart" }
            override fun onItemsUpdated(positionStart: Int, itemCount: Int) { calls += "update $positionStart" }
            override fun onItemsMoved(positionStart: Int, itemCount: Int) { calls += "move $positionStart $itemCount" }
        }
        // Commands 1, 2, 4 and 8 give add, remove, update and move, while 3 and 16 call nothing.
        // positionStart equals the command, so each recorded call shows which op got through.
        for (command in listOf(1, 2, 3, 4, 8, 16)) handler.dispatchUpdate(UpdateOp(command, command, 7))
        assertEquals(listOf("add 1 7", "remove 2", "update 4", "move 8 7"), calls)
    }

    @Test
    fun findViewHolderPrefersAShownHolderAndRefusesAHiddenOne() {
        // Two holders claim position 1, and the shown one wins over the hidden one.
        shown(1, hidden = true)
        val visible = shown(1)
        shown(2, hidden = true)
        shown(3, flags = 8)
        assertSame(visible, handler.findViewHolder(1))
        // A holder that is only hidden is not returned, and neither is one flagged 8.
        assertNull(handler.findViewHolder(2))
        assertNull(handler.findViewHolder(3))
    }

    @Test
    fun markRangeChangedFlagsTheRangeAndRecyclesItsCachedHolders() {
        val holders = listOf(shown(4), shown(5), shown(6, flags = 128), shown(7), shown(8))
        val inside = cached(5)
        val outside = cached(8)
        // Marks positions 5 to 7 (start 5, count 3).
        handler.markRangeChanged(5, 3)
        // Holders in range gain 1026 (bits 2 and 1024) and dirty insets, except the one flagged
        // 128, which is skipped; 4 and 8 lie outside.
        assertEquals(listOf(0, 1026, 128, 1026, 0), holders.map { it.flags })
        assertEquals(listOf(false, true, false, true, false),
            holders.map { (it.itemView.layoutParams as ItemLayoutParams).insetsDirty })
        // The cached holder in range gains flag 2 and leaves the cache, while the one at 8 stays.
        assertEquals(2, inside.flags)
        assertEquals(listOf(outside), list.j.cachedViews)
        assertTrue(list.o0)
    }

    @Test
    fun moveShiftsTheItemsBetweenInEitherDirection() {
        val holders = listOf(shown(1), shown(2), shown(3), shown(5), shown(6))
        val cache = listOf(cached(2), cached(4))
        // Moves 2 to 5: the item at 2 goes to 5, and those at 3 to 5 shift down one (3→2, 5→4).
        // Positions 1 and 6 stay put, and cached holders follow the same rule.
        handler.offsetPositionsForMove(2, 5)
        assertEquals(listOf(1, 5, 2, 4, 6), holders.map { it.position })
        assertEquals(listOf(5, 3), cache.map { it.position })
        // Moving 5 back to 2 shifts positions 2 to 4 up one, which restores every position.
        handler.offsetPositionsForMove(5, 2)
        assertEquals(listOf(1, 2, 3, 5, 6), holders.map { it.position })
        assertEquals(listOf(2, 4), cache.map { it.position })
        assertTrue(list.n0)
    }

    @Test
    fun boundsCountPaddingInsetsAndMargins() {
        list.setPadding(0, 4, 0, 6)
        // With height 100, top padding 4 and bottom padding 6, the parent runs from 4 to 94.
        val layout = ItemLayout(list).apply { height = 100 }
        val bounds = CompositeHandler(0, layout)
        val child = shown(0).itemView
        child.layout(0, 20, 10, 50)
        (child.layoutParams as ItemLayoutParams).apply {
            decorInsets.set(0, 2, 0, 3)
            topMargin = 5
            bottomMargin = 7
        }
        // The child starts at top 20 − inset 2 − margin 5 = 13 and ends at bottom 50 + inset 3 +
        // margin 7 = 60.
        assertEquals(listOf(4, 94, 13, 60), listOf(bounds.parentStart, bounds.parentEnd,
            bounds.getChildStart(child), bounds.getChildEnd(child)))
        assertSame(child, bounds.getChildAt(0))
    }
}
