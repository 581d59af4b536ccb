package settings

/**
 * The app's screen navigation: a back stack of routes (mainScreen, passcodeScreen).
 */
class WebSettingsHelper {

    class Destination(val route: String)

    class BackStackEntry(val destination: Destination)

    private val backStack = ArrayList<BackStackEntry>()

    /**
     * Null until the first navigate call.
     */
    val currentBackStackEntry: BackStackEntry?
        get() = backStack.lastOrNull()

    /**
     * Every call pushes, even when the route is already on top; nothing removes entries.
     */
    fun navigate(route: String) {
        backStack.add(BackStackEntry(Destination(route)))
    }
}
