// Stand-in for a library's helper for SDK levels below 28.
package legacy;

public final class LegacyHelper {
}
