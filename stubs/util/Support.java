// Stand-in for the Kotlin compiler's runtime support calls.
package util;

public final class Support {
    private Support() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
