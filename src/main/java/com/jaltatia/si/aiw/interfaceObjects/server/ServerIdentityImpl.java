/*
 * Reads this server's IP address from the ip_address entry of servers.conf, found under
 * ServerUtil's command root, and gives "" when the file cannot be read or has no such entry.
 */
package com.jaltatia.si.aiw.interfaceObjects.server;

import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.util.log.AiwLogger;

/**
 * This server's identity, read from /etc/opt/ecs/servers.conf.
 */
public class ServerIdentityImpl extends InterfaceBase implements ServerIdentityInterface {

    private final String SERVERS_CONF = "/etc/opt/ecs/servers.conf";

    /**
     * Implements the ServerIdentityInterface method.
     */
    public String getServerIPAddr() {
        try {
            // Properties keeps trailing spaces in a value, so trim drops them.
            return ServerUtil.readConf(SERVERS_CONF).getProperty("ip_address", "").trim();
        } catch (Exception e) {
            // A read failure is logged and answered with "", as for an absent entry.
            AiwLogger.error("ServerIdentityImpl", "Cannot read " + SERVERS_CONF + ": " + e.getMessage());
            return "";
        }
    }
}
