package com.jaltatia.si.aiw.interfaceObjects.server;

/**
 * Puts uploaded firmware into the server's TFTP directory (/tftpboot). Each method returns the
 * command's output (for tar, the names it extracted).
 */
public interface FirmwareUploadInterface {

    /** Moves the uploaded file of this name from the upload directory into /tftpboot. */
    String mvToTftpboot(String fileName);

    /** Unzips the .gz file at this path in place. */
    String unzip(String path);

    /** Extracts the .tar file at this path into /tftpboot; returns the extracted names. */
    String tar(String path);
}
