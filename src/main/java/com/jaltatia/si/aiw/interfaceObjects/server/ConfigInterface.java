package com.jaltatia.si.aiw.interfaceObjects.server;

/**
 * The server's configuration.
 */
public interface ConfigInterface {

    /** Reads the server's configuration and checks that it is set up for this platform. */
    void init(String platform) throws ServerException;
}
