/*
 * Declares the parameter keys and the operations for hunt group setup.
 * HuntGroupConfigImpl.getValue looks up each of these nine keys in a ParameterFactory. Group
 * number, COR and queue length must parse as integers, and queue and primary count as true only
 * for "y" or "Y".
 */
package com.jaltatia.si.aiw.telephony;

public interface HuntGroupConfigInterface {

    public final static String HUNT_GROUP_NUMBER_AUDIX = "HuntGroup.AUDIX.GroupNumber";

    public final static String HUNT_GROUP_NAME_AUDIX = "HuntGroup.AUDIX.GroupName";

    public final static String HUNT_GROUP_QUEUE_AUDIX = "HuntGroup.AUDIX.Queue";

    public final static String HUNT_GROUP_COR_AUDIX = "HuntGroup.AUDIX.COR";

    public final static String HUNT_GROUP_QUEUE_LENGTH_AUDIX = "HuntGroup.AUDIX.QueueLength";

    public final static String HUNT_GROUP_MESSAGE_CENTER_AUDIX = "HuntGroup.AUDIX.MessageCenter";

    public final static String HUNT_GROUP_MESSAGE_CENTER_AUDIX_NAME_AUDIX = "HuntGroup.AUDIX.MessageCenterAudixName";

    public final static String HUNT_GROUP_PRIMARY_AUDIX = "HuntGroup.AUDIX.Primary";

    public final static String HUNT_GROUP_AUDIX_NAME = "HuntGroup.AUDIX.AudixName";

    public void config() throws TelephonyException;

    public void removeHuntGroup() throws TelephonyException;

    public void addHuntGroupMembers() throws TelephonyException;

    public void removeHuntGroupMembers() throws TelephonyException;

    public void changeHuntGroupNumber() throws TelephonyException;

}
