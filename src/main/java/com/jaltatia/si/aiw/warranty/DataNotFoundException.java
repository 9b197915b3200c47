package com.jaltatia.si.aiw.warranty;

/**
 * Signals that a certain datum was not found and will not fail validation if
 * omitted from the registration file. Throw this instead of other exceptions if
 * the error encountered is recoverable.
 */
public class DataNotFoundException extends java.lang.Exception {

	/**
	 * Trivial constructor.
	 */
	public DataNotFoundException() {
		// No message is set, so getMessage() on this exception returns null.
		super();
	}
	
	/**
	 * Construct with message.
	 * @param msg The message to pass up through the stack trace.
	 */
	public DataNotFoundException(String msg) {
		// The message is passed to Exception unchanged and becomes getMessage().
		super(msg);
	}

}
