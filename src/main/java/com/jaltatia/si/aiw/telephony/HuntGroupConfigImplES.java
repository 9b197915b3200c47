/*
 * Adds no behaviour of its own. The constructor passes all seven arguments unchanged to the full
 * HuntGroupConfigImpl constructor, with the member vector as the member list, so every hunt group
 * operation runs as inherited.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.HuntGroupInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Vector;

public class HuntGroupConfigImplES extends HuntGroupConfigImpl {

    public HuntGroupConfigImplES(ParameterFactory paramFactory,
            ParameterFactory customParamFactory, String audixExt,
            HuntGroupInterface huntGroup,
            Vector configuredHuntGroup,
            Vector huntGroupMember,
            AiwLogWriter logger) {
        super(paramFactory, customParamFactory, audixExt,
                huntGroup, configuredHuntGroup,
                huntGroupMember, logger);

    }

}
