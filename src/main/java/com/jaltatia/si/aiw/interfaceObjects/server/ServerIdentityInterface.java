package com.jaltatia.si.aiw.interfaceObjects.server;

/**
 * Who this server is on the network.
 */
public interface ServerIdentityInterface {

    /** This server's IP address, or "" when it is not known. */
    String getServerIPAddr();
}
