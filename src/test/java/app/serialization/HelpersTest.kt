/*
 * Covers three small helpers. PredicateAdapter serves as the Predicate of a Java stream filter,
 * ShortcutHelper builds shortcuts and applies them through the platform ShortcutManager, and
 * BaseConstraintLayout keeps the context it was built with.
 */
package app.serialization

import android.content.Intent
import android.content.pm.ShortcutManager
import com.web2native.MainActivity
import conditions.ItemCondition
import filters.ElementFilter
import java.util.stream.Collectors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.layout.BaseConstraintLayout

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    /**
     * Runs the adapter as the stream's filter predicate over 1 to 4 and collects what passes.
     */
    private fun filter(adapter: PredicateAdapter): List<Any?> =
        listOf(1, 2, 3, 4).stream().filter(adapter).collect(Collectors.toList())

    @Test
    fun predicateAdapterTestsThroughTheFunctionOfItsVariant() {
        // The int picks which interface the wrapped object is cast to: 0 expects an ElementFilter
        // and 1 an ItemCondition. A mismatch, or variant 2, which matches neither here, throws
        // ClassCastException when tested.
        assertEquals(listOf(3, 4), filter(PredicateAdapter(ElementFilter { it as Int > 2 }, 0)))
        assertEquals(listOf(2, 4), filter(PredicateAdapter(ItemCondition { it as Int % 2 == 0 }, 1)))
        assertThrows(ClassCastException::class.java) { filter(PredicateAdapter(ItemCondition { true }, 0)) }
        assertThrows(ClassCastException::class.java) { filter(PredicateAdapter(ElementFilter { true }, 2)) }
    }

    @Test
    fun dynamicShortcutsAreSetThroughTheShortcutManager() {
        // The activity is only built, not set up, because its system services are enough.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val manager = activity.getSystemService(ShortcutManager::class.java)!!
        val shortcuts = listOf("home", "cart").map {
            ShortcutHelper.newShortcutBuilder(activity, it).setShortLabel(it).setIntent(Intent(Intent.ACTION_VIEW)).build()
        }
        // Both ids must end up among the manager's dynamic shortcuts.
        ShortcutHelper.applyDynamicShortcuts(manager, ArrayList(shortcuts))
        assertEquals(setOf("home", "cart"), manager.dynamicShortcuts.map { it.id }.toSet())
    }

    @Test
    fun aConstraintLayoutIsMadeWithItsContext() {
        val context = RuntimeEnvironment.getApplication()
        // Built as an anonymous subclass; its context must be the very object passed in.
        assertSame(context, object : BaseConstraintLayout(context) {}.context)
    }
}
