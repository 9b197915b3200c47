package com.jaltatia.si.aiw.warranty;

/**
 * If the profile cannot be found in the RegistrationInfo store,
 * simply throw this exception instead.
 */
@SuppressWarnings("serial")
public class ProfileNotFoundException extends Exception {

    /**
     * Constructs an <code>ProfileNotFoundException</code> with no detail
     * message.
     */
    public ProfileNotFoundException() {
    }

    /**
     * Constructs an <code>ProfileNotFoundException</code> with the specified
     * detail message.
     *
     * @param msg the detail message.
     */
    public ProfileNotFoundException(String msg) {
        // RegistrationInfo.getProfile passes "Type: " followed by the key it could not find.
        super(msg);
    }

}
