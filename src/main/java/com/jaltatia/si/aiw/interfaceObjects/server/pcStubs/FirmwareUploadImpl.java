package com.jaltatia.si.aiw.interfaceObjects.server.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.interfaceObjects.server.FirmwareUploadInterface;

/**
 * PC Stubs version of the firmware upload: reports each step without a TFTP directory.
 */
public class FirmwareUploadImpl extends InterfaceBase implements FirmwareUploadInterface
{
    /**
     * Implements the FirmwareUploadInterface method.
     */
    public String mvToTftpboot(String fileName)
    {
        return "PCStubs Version Of mvToTftpboot: " + fileName;
    }

    /**
     * Implements the FirmwareUploadInterface method.
     */
    public String unzip(String path)
    {
        return "PCStubs Version Of unzip: " + path;
    }

    /**
     * Implements the FirmwareUploadInterface method.
     */
    public String tar(String path)
    {
        return "PCStubs Version Of tar: " + path;
    }
}
