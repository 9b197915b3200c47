package com.jaltatia.si.aiw.interfaceObjects.server.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.interfaceObjects.server.InstallInterface;

/**
 * PC Stubs version of software installation: there is no install to make permanent.
 */
public class InstallImpl extends InterfaceBase implements InstallInterface
{
    /**
     * Implements the InstallInterface method.
     */
    public void makeInstallPermanent()
    {
    }
}
