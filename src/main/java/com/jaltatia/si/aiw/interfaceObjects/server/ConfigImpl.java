package com.jaltatia.si.aiw.interfaceObjects.server;

import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;

import java.io.IOException;

/**
 * The server's configuration, read from /etc/opt/ecs/ecs.conf.
 */
public class ConfigImpl extends InterfaceBase implements ConfigInterface {

    private final String ECS_CONF = "/etc/opt/ecs/ecs.conf";

    /**
     * Implements the ConfigInterface method: fails when ecs.conf cannot be read or records
     * another platform than the given one.
     */
    public void init(String platform) throws ServerException {
        String configured;
        try {
            configured = ServerUtil.readConf(ECS_CONF).getProperty("platform", "").trim();
        } catch (IOException e) {
            throw new ServerException("Cannot read " + ECS_CONF + ": " + e.getMessage());
        }
        if (platform != null && platform.length() > 0 && !platform.equalsIgnoreCase(configured)) {
            throw new ServerException("The server is configured for platform '" + configured
                + "', not '" + platform + "'");
        }
    }
}
