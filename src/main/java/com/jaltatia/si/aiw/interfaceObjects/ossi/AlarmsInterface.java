package com.jaltatia.si.aiw.interfaceObjects.ossi;

import java.util.Vector;

/**
 * An AIW object that allows the administration of alarm screens.
 */
public interface AlarmsInterface extends OssiUpdatableInterface {
    /**
     * Clears the modified status of all options that have been set.
     */
    public void resetDefaultOptions();

    /**
     * Sets the option "Only Show Active or Alerting Alarms?"
     *
     * @param opt
     *            A value of true sets the "y" value, while any other value sets
     *            "n".
     */
    public void setActive(boolean opt);

    /**
     * Sets the option "Show Resolved Alarms?"
     *
     * @param opt
     *            A value of true sets the "y" value, while any other value sets
     *            "n".
     */
    public void setResolved(boolean opt);

    /**
     * Sets the option "Show Major Alarms?"
     *
     * @param opt
     *            A value of true sets the "y" value, while any other value sets
     *            "n".
     */
    public void setMajor(boolean opt);

    /**
     * Sets the option "Show Minor Alarms?"
     *
     * @param opt
     *            A value of true sets the "y" value, while any other value sets
     *            "n".
     */
    public void setMinor(boolean opt);

    /**
     * Sets the option "Show Warning Alarms?"
     *
     * @param opt
     *            A value of true sets the "y" value, while any other value sets
     *            "n".
     */
    public void setWarning(boolean opt);

    /**
     * Sets the media gateway option.
     *
     * @param num
     *            The media gateway number.
     */
    public void setMediaGateway(String num);

    /**
     * Sets the board number option.
     *
     * @param num
     *            The board number.
     */
    public void setBoardNumber(String num);

    /**
     * Sets the option "Port"
     *
     * @param loc
     *            The port name.
     */
    public void setPort(String loc);

    /**
     * Sets the option "Category"
     *
     * @param cat
     *            The category name.
     */
    public void setCategory(String cat);

    /**
     *
     * @param grp
     *            The trunk group.
     * @param mem
     *            The trunk member.
     */
    public void setTrunk(int grp, String mem);

    /**
     * Returns the list of alarms.
     *
     * @return A Vector containing DisplayAlarmsResult objects.
     * @throws OssiNullPointerException
     */
    public Vector getResult() throws OssiNullPointerException;
}
