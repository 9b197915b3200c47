package com.jaltatia.si.aiw.interfaceObjects.server;

/**
 * A server command or file failed.
 */
public class ServerException extends Exception {

    public ServerException(String msg) {
        super(msg);
    }
}
