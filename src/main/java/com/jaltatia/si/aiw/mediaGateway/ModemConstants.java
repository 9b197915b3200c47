package com.jaltatia.si.aiw.mediaGateway;

/**
 * Marks the modem selection and configuration pages and the modem description.
 */
public interface ModemConstants {
}
