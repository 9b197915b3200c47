package com.jaltatia.si.aiw.interfaceObjects.server.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerIdentityInterface;

/**
 * PC Stubs version of the server's identity: the server is this PC.
 */
public class ServerIdentityImpl extends InterfaceBase implements ServerIdentityInterface
{
    /**
     * Implements the ServerIdentityInterface method.
     */
    public String getServerIPAddr()
    {
        return "127.0.0.1";
    }
}
