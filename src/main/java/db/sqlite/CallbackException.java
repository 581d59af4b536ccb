/*
 * A runtime exception that pairs a callback number, checked through Support.checkParameter, with
 * the wrapped cause, which getCause returns from its own field.
 */
package db.sqlite;

import util.Support;

/**
 * Wraps an exception thrown from a database callback.
 */
public final class CallbackException extends RuntimeException {

	public final int callbackName;
	public final Throwable cause;

	public CallbackException(int callbackName, Throwable cause) {
		super(cause);
		Support.checkParameter(callbackName, "callbackName");
		this.callbackName = callbackName;
		this.cause = cause;
	}

	public final Throwable getCause() {
		return this.cause;
	}

}
