// Stands in for the runtime support helpers that compiled code calls to check its parameters.
package util;

public final class Support {

	private Support() {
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
