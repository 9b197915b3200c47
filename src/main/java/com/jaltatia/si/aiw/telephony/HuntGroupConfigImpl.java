/*
 * Configures one hunt group on the switch through a HuntGroupInterface. config reads the settings
 * from the parameter factories, sends them with add() or, if that fails, change(), and then
 * assigns members. Each group number written successfully is appended to the shared
 * configuredHuntGroup vector. The member methods read that vector, and removeHuntGroup empties it.
 * Each successful switch write is recorded in the install log, and each admin failure is rethrown
 * as a TelephonyException. The settings live in instance fields, so getValue must fill them before
 * addHuntGroup copies them into huntGroup.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.HuntGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.NameExtension;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Vector;

public class HuntGroupConfigImpl implements HuntGroupConfigInterface {

    /**
     * Number of member slots that removeHuntGroupMembers blanks, numbered 1 through 8.
     */
    private final int MAX_HUNT_GROUP_MEMBER = 8;

    /**
     * ADD and CHANGE only choose the header line that writeInstallLog writes.
     */
    private final int ADD = 0;

    private final int CHANGE = 1;

    /**
     * Set by getValue, then overwritten by the member methods with the first number recorded in
     * configuredHuntGroup.
     */
    private int groupNumber;

    private String groupName = null;

    private String audixExt = null;

    private boolean queue;

    private int cor;

    private int queueLength;

    private String messageCenter = null;

    private String messageCenterAudixName = null;

    private boolean primary;

    private String audixName = null;

    private HuntGroupInterface huntGroup = null;

    private ParameterFactory customParamFactory = null;

    private ParameterFactory paramFactory = null;

    private AiwLogWriter logger = null;

    /**
     * Integer group numbers shared with the caller: addHuntGroup appends to it, removeHuntGroup
     * drains it, and the member methods read element 0.
     */
    private Vector configuredHuntGroup = null;

    /**
     * HuntGroupMember entries in slot order. The three-argument constructor leaves this null, and
     * then config skips members and the install log lists none.
     */
    private Vector huntGroupMembers = null;

    public HuntGroupConfigImpl(ParameterFactory paramFactory,
            ParameterFactory customParamFactory, String audixExt,
            HuntGroupInterface huntGroup, Vector configuredHuntGroup,
            Vector huntGroupMembers, AiwLogWriter logger) {
        this.paramFactory = paramFactory;
        this.customParamFactory = customParamFactory;
        this.audixExt = audixExt;
        this.huntGroup = huntGroup;
        this.configuredHuntGroup = configuredHuntGroup;
        this.huntGroupMembers = huntGroupMembers;
        this.logger = logger;
    }

    /**
     * Leaves audixExt and both parameter factories unset.
     */
    public HuntGroupConfigImpl(HuntGroupInterface huntGroup,
            Vector configuredHuntGroup,
            Vector huntGroupMembers, AiwLogWriter logger) {
        this.huntGroup = huntGroup;
        this.configuredHuntGroup = configuredHuntGroup;
        this.huntGroupMembers = huntGroupMembers;
        this.logger = logger;
    }

    public HuntGroupConfigImpl(HuntGroupInterface huntGroup,
            Vector configuredHuntGroup,
            AiwLogWriter logger) {
        this.huntGroup = huntGroup;
        this.configuredHuntGroup = configuredHuntGroup;
        this.logger = logger;
    }

    public void config() throws TelephonyException {

        // An empty extension means nothing is read from the parameters or sent to the switch.
        if (audixExt.length() == 0) {
            return;
        }
        // getValue must come before addHuntGroup, which copies the fields it fills. addHuntGroup
        // must come before addHuntGroupMembers, which reads the number it records.
        getValue();
        addHuntGroup();
        if (huntGroupMembers != null) {
            addHuntGroupMembers();
        }
    }

    public void removeHuntGroup() throws TelephonyException {

        // size is taken before the loop because each pass shrinks the vector. remove(0) takes the
        // numbers oldest first: for example, [5, 7] removes 5, then 7, and leaves the vector
        // empty.
        int size = configuredHuntGroup.size();
        Integer number = null;
        if (size == 0) {
            logger.debug(this, "Hunt group is not configured yet");
            return;
        } else {
            for (int i = 0; i < size; i++) {
                number = (Integer)configuredHuntGroup.remove(0);
                int removeHuntGroupNumber = number.intValue();
                huntGroup.setGroupNumber(removeHuntGroupNumber);
                try {
                    huntGroup.remove();
                    AiwInstallLogger.log("Remove Hunt group "
                        + removeHuntGroupNumber);
                }
                catch (OssiAdminException e) {
                    // The failing number has already left the vector while later numbers stay in
                    // it, so a second call starts with the next number.
                    logger.error(this, "Failed to remove hunt group "
                            + removeHuntGroupNumber);
                    throw new TelephonyException(
                            TelephonyResultCode.REMOVE_HUNT_GROUP_ERROR, e.getMessage());
                }
            }
        }
        logger.debug(this, "Successfully remove a Hunt group.");
        return;
    }

    public void addHuntGroupMembers() throws TelephonyException {

        Integer huntGroupNumber = null;
        int numMember = -1;
        if (configuredHuntGroup.size() == 0) {
            logger.debug(this, "Hunt group has not been configured yet.");
            return;
        }

        // Members always go to the first recorded group, which is not necessarily the one config
        // just added.
        huntGroupNumber = (Integer)configuredHuntGroup.elementAt(0);
        groupNumber = huntGroupNumber.intValue();
        huntGroup.setGroupNumber(groupNumber);

        numMember = huntGroupMembers.size();

        HuntGroupMember huntGroupMember = null;
        // Slots are 1-based, so the member at index 0 goes to slot 1. Three members fill slots 1
        // to 3, and this loop does not set the higher slots.
        for (int i = 1; i <= numMember; i++) {
            huntGroupMember = (HuntGroupMember)huntGroupMembers.elementAt(i - 1);
            huntGroup.setGrpMemAssg(i, new NameExtension(huntGroupMember.getHuntGroupMemberName(),
                            huntGroupMember.getHuntGroupMemberExt()));
        }

        try {
            // The slot assignments reach the switch only through this change() call. A failure is
            // reported with the add error code.
            huntGroup.change();
            writeInstallLog(CHANGE);
        }
        catch (OssiAdminException e) {
            logger.error(this, "Failed to add/change hunt group.");
            throw new TelephonyException(
                    TelephonyResultCode.ADD_HUNT_GROUP_ERROR, e.getMessage());
        }
        return;
    }

    public void removeHuntGroupMembers() throws TelephonyException {

        Integer huntGroupNumber = null;
        if (configuredHuntGroup.size() == 0) {
            logger.debug(this, "Hunt group has not been configured yet.");
            return;
        }

        huntGroupNumber = (Integer)configuredHuntGroup.elementAt(0);
        groupNumber = huntGroupNumber.intValue();
        huntGroup.setGroupNumber(groupNumber);

        // Every slot up to the maximum gets a single-space name and extension, whatever the
        // current member count.
        for (int i = 1; i <= MAX_HUNT_GROUP_MEMBER; i++) {
            huntGroup.setGrpMemAssg(i, new NameExtension(" ", " "));
        }

        try {
            huntGroup.change();
            writeInstallLog(CHANGE);
        }
        catch (OssiAdminException e) {
            logger.error(this, "Failed to add/change hunt group.");
            throw new TelephonyException(
                    TelephonyResultCode.ADD_HUNT_GROUP_ERROR, e.getMessage());
        }
        return;
    }

    /**
     * Removes every recorded group, then runs config, which rereads the parameters and adds the
     * group under whatever number they now give. If a removal fails, the exception stops config
     * from running.
     */
    public void changeHuntGroupNumber() throws TelephonyException {
        removeHuntGroup();
        config();
    }

    /**
     * Only the group number may come from customParamFactory, which replaces paramFactory when it
     * is present; every other key comes from paramFactory. A value that is not a plain decimal
     * integer, such as "12a", raises a NumberFormatException that becomes an add-error
     * TelephonyException. Fields read before that point keep their new values.
     */
    private void getValue() throws TelephonyException {
        try {
            if (customParamFactory == null) {
                groupNumber = new Integer(paramFactory
                        .get(HuntGroupConfigInterface.HUNT_GROUP_NUMBER_AUDIX))
                        .intValue();
            } else {
                groupNumber = new Integer(customParamFactory
                        .get(HuntGroupConfigInterface.HUNT_GROUP_NUMBER_AUDIX))
                    .intValue();
            }

            groupName = paramFactory
                    .get(HuntGroupConfigInterface.HUNT_GROUP_NAME_AUDIX);

            // Only "y" or "Y" give true, so "yes" or "N" give false.
            queue = getBooleanValue(paramFactory
                    .get(HuntGroupConfigInterface.HUNT_GROUP_QUEUE_AUDIX));
            cor = new Integer(paramFactory
                    .get(HuntGroupConfigInterface.HUNT_GROUP_COR_AUDIX))
                    .intValue();

            queueLength = new Integer(paramFactory
                    .get(HuntGroupConfigInterface.HUNT_GROUP_QUEUE_LENGTH_AUDIX))
                    .intValue();

            messageCenter = paramFactory
                    .get(HuntGroupConfigInterface.HUNT_GROUP_MESSAGE_CENTER_AUDIX);
            messageCenterAudixName = paramFactory
                    .get(HuntGroupConfigInterface.HUNT_GROUP_MESSAGE_CENTER_AUDIX_NAME_AUDIX);

            primary = getBooleanValue(paramFactory
                    .get(HuntGroupConfigInterface.HUNT_GROUP_PRIMARY_AUDIX));

            audixName = paramFactory
                    .get(HuntGroupConfigInterface.HUNT_GROUP_AUDIX_NAME);
        }
        catch (java.lang.NumberFormatException e) {
            logger.error(this, "String does not contain a parsable integer");
            throw new TelephonyException(TelephonyResultCode.ADD_HUNT_GROUP_ERROR, e.getMessage());
        }
        return;
    }

    /**
     * Tries add() first and falls back to change() with the same fields. Either success records
     * the number, so addHuntGroupMembers and removeHuntGroup find the group.
     */
    private void addHuntGroup() throws TelephonyException {

        huntGroup.setGroupNumber(groupNumber);
        huntGroup.setGroupName(groupName);
        huntGroup.setGroupExtension(audixExt);
        huntGroup.setQueue(queue);
        huntGroup.setCOR(cor);
        huntGroup.setQueueLength(queueLength);
        huntGroup.setMessageCenter(messageCenter);
        huntGroup.setMessageCenterAUDIXName(messageCenterAudixName);
        huntGroup.setPrimary(primary);
        huntGroup.setAudixName(audixName);

        try {
            huntGroup.add();
            configuredHuntGroup.addElement(new Integer(groupNumber));
            writeInstallLog(ADD);
        }
        catch (OssiAdminException e) {
            // Any admin failure from add(), whatever its cause, leads to change() with the same
            // fields. Only when that also fails is an error thrown, carrying e1's message and
            // dropping e's.
            try {
                huntGroup.change();
                configuredHuntGroup.addElement(new Integer(groupNumber));
                writeInstallLog(CHANGE);
            }

            catch (OssiAdminException e1) {
                logger.error(this, "Failed to add/change hunt group.");
                throw new TelephonyException(
                        TelephonyResultCode.ADD_HUNT_GROUP_ERROR, e1.getMessage());
            }
        }

        return;
    }

    /**
     * Reads the values back from huntGroup rather than from the fields, so the log shows what the
     * interface object holds after the call. If any getter throws OssiNullPointerException,
     * nothing is logged for that call.
     */
    private void writeInstallLog(int commandType) {
        StringBuffer installLog = new StringBuffer();
        if (commandType == ADD) {
            installLog.append("Add Hunt Group");
        } else {
            installLog.append("Change Hunt Group");
        }
        try {
            installLog.append("\n\t Group Number:");
            installLog.append(huntGroup.getGroupNumber());
            installLog.append("\n\t Group Name:");
            installLog.append(huntGroup.getGroupName());
            installLog.append("\n\t Queue?:");
            installLog.append(huntGroup.getQueue());
            installLog.append("\n\t Group Extension:");
            installLog.append(huntGroup.getGroupExtension());
            installLog.append("\n\t COR:");
            installLog.append(huntGroup.getCOR());
            installLog.append("\n\t Queue Length:");
            installLog.append(huntGroup.getQueueLength());
            installLog.append("\n\t Message Center:");
            installLog.append(huntGroup.getMessageCenter());
            installLog.append("\n\t Message Center AUDIX Name:");
            installLog.append(huntGroup.getMessageCenterAUDIXName());
            installLog.append("\n\t Primary?:");
            installLog.append(huntGroup.getPrimary());
            installLog.append("\n\t AUDIX Name:");
            installLog.append(huntGroup.getAudixName());
            installLog.append("\n");

            // Members are numbered from 1, matching the slots used by addHuntGroupMembers. The
            // list comes from huntGroupMembers, not from the switch, so after
            // removeHuntGroupMembers it still shows the vector's entries.
            if (huntGroupMembers != null) {
                HuntGroupMember huntGroupMember = null;
                int numHuntGroupMemeber = 0;
                numHuntGroupMemeber = huntGroupMembers.size();
                int num = 0;
                for (int i = 0; i < numHuntGroupMemeber; i++) {
                    huntGroupMember = (HuntGroupMember)huntGroupMembers.
                            elementAt(i);
                    num = i + 1;
                    installLog.append("\n\t Group Member Assignments:");
                    installLog.append(num);
                    installLog.append(":Ext:");
                    installLog.append(huntGroupMember.getHuntGroupMemberExt());
                    installLog.append(":Name:");
                    installLog.append(huntGroupMember.getHuntGroupMemberName());

                }
            }

            AiwInstallLogger.log(installLog.toString());
        } catch (OssiNullPointerException ignore) {
            // do nothing if value is null
        }
    }

    /**
     * A null value throws NullPointerException from equals.
     */
    private boolean getBooleanValue(String value) {
        if (value.equals("y") || value.equals("Y")) {
            return true;
        }
    return false;

}

/**
 * Inverse of getBooleanValue: true gives "y" and false gives "n".
 */
private String getStringValue(boolean value) {
        if (value) {
            return "y";
        }
        return "n";

    }
}
