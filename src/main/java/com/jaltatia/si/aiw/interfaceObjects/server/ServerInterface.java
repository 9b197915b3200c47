package com.jaltatia.si.aiw.interfaceObjects.server;

/**
 * The server's own services as the pages use them: the call server software (stop, start,
 * restart, save or delete translations, version), the platform, the licence and authentication
 * files, the dadmin login and the licensed voice-mail limits.
 */
public interface ServerInterface {

    /** Saves the translations; true when the save succeeded. */
    boolean saveTrans();

    /** Deletes the translations, so the next restart comes up with the factory ones. */
    void deleteTranslations();

    /** Stops the call server software; true on success. */
    boolean stopMv();

    /** Starts the call server software; true on success. */
    boolean startMv();

    /** Restarts the call server software at the given level (e.g. "4"); true on success. */
    boolean restartMv(String level);

    /** The software version, as shown to the user. */
    String getMultiVantageVersion();

    /** The server platform, e.g. "S8300". */
    String getPlatform();

    /** True when a valid licence is installed. */
    boolean isLicenseInstalled();

    /** True when an authentication (password) file is installed. */
    boolean isPasswordFileInstalled();

    /** True when the dadmin login is enabled. */
    boolean isDadminEnabled();

    /** The licensed number of voice mailboxes; 0 without a licence. */
    int getMaxVoiceMailBox();

    /** The licensed number of voice-mail ports; 0 without a licence. */
    int getMaxVoiceMailPort();
}
