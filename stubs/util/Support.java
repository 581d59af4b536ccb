// Stand-in for the Kotlin compiler's runtime support calls: string joins and parameter checks.
package util;

public final class Support {
    private Support() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Rejects a negative value and names the parameter in the message: an int parameter of this kind
     * is a code counted from 0.
     */
    public static void checkParameter(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException("Parameter " + name + " is negative: " + value);
        }
    }
}
