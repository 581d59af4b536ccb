// Stand-in for the fragment library's manager, its store of active fragments and its launch records.
package fragments

import android.content.Intent
import java.util.ArrayDeque

open class HostedFragment(val who: String) {
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    open fun onOptionsItemSelected() = false

    open fun onPrepareOptionsMenu() {}
}

class FragmentStore {
    val active = LinkedHashMap<String, HostedFragment>()

    fun findFragmentByWho(who: String): HostedFragment? = active[who]
}

class LaunchedFragmentRecord(val who: String, val requestCode: Int)

class FragmentRegistry {
    val launchedFragments = ArrayDeque<LaunchedFragmentRecord>()
    val fragmentStore = FragmentStore()

    // The first fragment that handles the selection ends the dispatch.
    fun onOptionsItemSelected() = fragmentStore.active.values.any { it.onOptionsItemSelected() }

    fun onPrepareOptionsMenu() {
        fragmentStore.active.values.forEach { it.onPrepareOptionsMenu() }
    }
}

// The menu provider a fragment manager registers with its host.
class FragmentMenuProvider(val fragmentManager: FragmentRegistry)
