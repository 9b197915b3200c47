package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.eagle.device.ossi.OssiConnection;

import java.io.IOException;

/**
 * Opens and closes the OSSI connection that the admin objects use.
 */
public interface OpenConnectionInterface
{
	public abstract void close();
	public abstract OssiConnection getOssiConnection();
	public abstract void init(String login, String password, boolean asg, String dataPath) throws IOException;
	/**
	 * Logs in with currPwd and sets newPwd during the same open.
	 */
	public abstract void init(String login, String currPwd, String newPwd, String dataPath) throws IOException;
    /**
     * Uses a temporary connection. When it returns false, getASGChallenge() and getProductID()
     * hold the values it received.
     */
    public abstract boolean isPwdLogin(String login, String dataPath) throws IOException;
	/**
	 * Returns whether the switch demands a new password for this login; that connection is always
	 * closed.
	 */
	public abstract boolean changePwdRequired(String login, String pwd, String dataPath) throws IOException;
	public abstract boolean isOpen();
	/**
	 * @return String - ASG challenge received from the connection
	 */
	public String getASGChallenge();
	/**
	 * @param state 0 - second response required
	 *              1 - second response not required
	 */
	public void setsecondResState(int state);
	/**
	 * @return 0 - second response required
	 *         1 - second response not required
	 */
	public int getsecondResState();
	/**
	 * @return String - Product ID received from the connection
	 */
	public String getProductID();
	/**
	 * @return User login type
	 *         true - password based login
	 *         false - ASG login
	 */
	public boolean getLoginTypePwd();
	/**
	 * @return PIN mode of the connection
	 */
	public String getPinMode();
}
