/*
 * Holds one hunt group member as a name and an extension. HuntGroupConfigImpl sends each one to
 * the switch as a name/extension pair and writes it to the install log.
 */
package com.jaltatia.si.aiw.telephony;

import java.io.Serializable;

public class HuntGroupMember implements Serializable {

    private String huntGroupMemberExt = null;

    private String huntGroupMemberName = null;

    /**
     * The name comes first and the extension second, the reverse of the field order.
     */
    public HuntGroupMember(String huntGroupMemberName, String huntGroupMemberExt) {
        this.huntGroupMemberName = huntGroupMemberName;
        this.huntGroupMemberExt = huntGroupMemberExt;
    }

    public String getHuntGroupMemberExt() {
        return huntGroupMemberExt;
    }

    public void setHuntGroupMemberExt(String huntGroupMemberExt) {
        this.huntGroupMemberExt = huntGroupMemberExt;
    }

    public String getHuntGroupMemberName() {
        return huntGroupMemberName;
    }

    public void setHuntGroupMemberName(String huntGroupMemberName) {
        this.huntGroupMemberName = huntGroupMemberName;
    }

}
