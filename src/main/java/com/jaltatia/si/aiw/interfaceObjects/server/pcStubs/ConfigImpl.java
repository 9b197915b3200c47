package com.jaltatia.si.aiw.interfaceObjects.server.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.interfaceObjects.server.ConfigInterface;

/**
 * PC Stubs version of the server's configuration: a PC has no server configuration to check.
 */
public class ConfigImpl extends InterfaceBase implements ConfigInterface
{
    /**
     * Implements the ConfigInterface method.
     */
    public void init(String platform)
    {
    }
}
