package com.jaltatia.si.aiw.interfaceObjects.server;

/**
 * Marks the classes that work with the server's services. It declares no constants, so it
 * shadows no name in the classes that implement it.
 */
public interface ServerConstants {
}
