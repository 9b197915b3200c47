package com.jaltatia.si.aiw.interfaceObjects.server;

/**
 * Software installation on the server.
 */
public interface InstallInterface {

    /** Makes the installed software release permanent (after an upgrade). */
    void makeInstallPermanent() throws ServerException;
}
