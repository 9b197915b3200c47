/*
 * Opens, probes and closes an OSSI connection configured from varDefinition.prop and network.prop
 * in a data directory. Each public entry point builds both paths, then setup() checks that the
 * first exists and reads host and port from the second. init() keeps its connection in
 * m_ossiConnection, setting credentials by mode and recording the ASG challenge, product ID and
 * second-response state. isPwdLogin and changePwdRequired close any open connection and use a
 * short-lived probe instead, and m_opened turns true only after a full successful open.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.eagle.device.ossi.OssiConnection;
import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Properties;

public class OpenConnectionImpl extends InterfaceBase
        implements OpenConnectionInterface
{	
	private static final String SEP = System.getProperty("file.separator");

	private static final String PASSWORD = "password";
	private static final String UNKNOWN = "UNKNOWN";

	private static final String HOST = "NetworkParameters.host";
	private static final String PORT = "NetworkParameters.port";
	
	private static final String NETWORK = "network";
	
	private OssiConnection m_ossiConnection;
	private String m_login;
	private String m_password;
	private String m_newPwd;
	private String m_ipAddr;
	private String m_port;
	private String m_varDef; 
	private String m_connProp;
	private String m_asgChallenge;
	private String m_productId;
	/**
	 * Starts at 0, equal to SECOND_RES_REQUIRED, and only an ASG open() changes it, so until then
	 * a second response reads as required.
	 */
	private int m_secondResState = 0;
	private static final int SECOND_RES_REQUIRED = 0;
	private static final int SECOND_RES_NOT_REQUIRED = 1;

	private boolean m_asg;
	private boolean m_chgPwd;
	private boolean m_opened;
	private boolean m_LoginTypePwd;
	
	public OpenConnectionImpl()
	{
		super();
	}
	
	public void close()
	{
		if (isOpen())
		{
			getLogger().info(this, "Closing OSSI connection...");
			try
			{
				m_ossiConnection.autoLogout();
			}
			catch (Exception e)
			{
				getLogger().error(this, "Autologout exception " + e.getMessage());
			}
			finally
			{
				// Autologout errors are only logged, and the flag is cleared in finally before the
				// close, so the object reports closed even if logout or close throws.
				m_opened = false;
				try
				{
					m_ossiConnection.close();
				}
				catch (Exception e)
				{
					getLogger().error(this, "Close Exp: " + e.toString());
				}
			}
		}
	}

	/**
	 * Closes the connection object after a failed open, logging any error, without touching
	 * m_opened.
	 */
	private void closeFailedConnection()
	{
		try
		{
			m_ossiConnection.close();
		}
		catch (Exception e)
		{
			getLogger().error(this, "Close Exp: " + e.toString());
		}
	}

	public OssiConnection getOssiConnection()
	{
		return m_ossiConnection;
	}
	
	public String getASGChallenge()
	{
	    return m_asgChallenge;
    }

    private void setASGChallenge(String challenge)
    {
        m_asgChallenge = challenge;
    }

    public int getsecondResState()
    {
        return m_secondResState;
    }

    public void setsecondResState(int state)
    {
        m_secondResState = state;
    }

    public String getProductID()
    {
        return m_productId;
    }

    private void setProductID(String productId)
    {
        m_productId = productId;
    }

	/**
	 * Needs the connection object created by init(); before that m_ossiConnection is null.
	 */
	public String getPinMode()
	{
	    return m_ossiConnection.getPinMode();
	}
	
	public void init(String login, String password, boolean asg, String dataPath)
			throws IOException
	{
		m_login = login;
		m_password = password;
		m_asg = asg;
		m_chgPwd = false;
		m_varDef = dataPath.trim() + SEP + "varDefinition.prop";
		m_connProp = dataPath.trim() + SEP + "network.prop";
		// setup() must run first because open() uses the host and port it reads.
		setup();
		open();
	}
	
	public void init(String login, String currPwd, String newPwd, String dataPath)
			throws IOException
	{
		m_login = login;
		m_password = currPwd;
		m_newPwd = newPwd;
		m_asg = false;
		// open() sends the new password only while this flag is set; it is cleared once open()
		// returns normally.
		m_chgPwd = true;
		m_varDef = dataPath.trim() + SEP + "varDefinition.prop";
		m_connProp = dataPath.trim() + SEP + "network.prop";
		setup();
		open();
		m_chgPwd = false;
	}		

	public boolean isPwdLogin(final String login, String dataPath) throws IOException
	{
	    m_varDef = dataPath.trim() + SEP + "varDefinition.prop";
        m_connProp = dataPath.trim() + SEP + "network.prop";
        // Any open main connection is closed first, so isOpen() is false afterwards.
        if (isOpen()) close();
        setup();
        OssiConnection ossiConn = null;
        try
        {
            ossiConn = new OssiConnection(m_connProp, m_varDef);
            // The probe logs in with an empty password; for a non-password (ASG) login the
            // challenge and product ID are stored for the getters.
            ossiConn.setLoginPassword(login, "");
            ossiConn.setNetworkHost(m_ipAddr, m_port);
            ossiConn.open();
            m_LoginTypePwd = ossiConn.isPwdLogin();
            if(!m_LoginTypePwd)
            {
                setASGChallenge(ossiConn.getChallenge());
                setProductID(ossiConn.getProductID());
            }
            ossiConn.close();
        }
        catch (Exception e)
        {
            // On failure m_LoginTypePwd keeps its previous value and the probe is closed before
            // the IOException is thrown.
            String msg = "Failed to verify the login type. " +
                         parseErrMsg(e.getMessage());
            if (ossiConn != null)
                ossiConn.close();
            throw new IOException(msg);
        }
        return m_LoginTypePwd;
	}

	public boolean getLoginTypePwd()
	{
	    return m_LoginTypePwd;
	}
	
	public boolean changePwdRequired(final String login, final String pwd,
	        String dataPath) throws IOException
	{
	    m_varDef = dataPath.trim() + SEP + "varDefinition.prop";
        m_connProp = dataPath.trim() + SEP + "network.prop";
        if (isOpen()) close();
        setup();
        OssiConnection ossiConn = null;
        try 
        {
            ossiConn = new OssiConnection(m_connProp, m_varDef);
            ossiConn.setLoginPassword(login, pwd);
            ossiConn.setNetworkHost(m_ipAddr, m_port);
            ossiConn.open();
            // The result is computed before finally closes the probe, and close errors there are
            // only logged, so they cannot replace the result or the thrown IOException.
            return ossiConn.requiredNewPwd();
        }
        catch (Exception e)
        {
            String msg = "Failed to verify whether to change the password. " +
        	             parseErrMsg(e.getMessage());
            throw new IOException(msg);
        }
        finally
        {
        	try
        	{
	        	if (ossiConn != null)
	        		ossiConn.close();
        	} 
        	catch (Exception e)
			{
				getLogger().error(this, "Change Password " + e.toString());
			}
        }
	}
	
	public boolean isOpen()
	{
		return m_opened;
	}
				
	private String parseErrMsg(String message)
	{
		// Null or blank messages become "UNKNOWN", and line breaks become spaces so the text fits
		// on one line, e.g. "Login failed\r\n" gives "Login failed".
		if (message == null) return UNKNOWN;	
		message = message.replace('\r', ' ');
		message = message.replace('\n', ' ');
		String msg = message.trim();
		return (msg.equals("")) ? UNKNOWN : msg;
	}
	
	private void setup() throws IOException
	{
		File file = new File(m_varDef);    
		// Only varDefinition.prop is checked here; a missing network.prop surfaces through the
		// FileNotFoundException branch with the same "File not found" wording.
		if (file.exists() && file.isFile()) 
		{
			try
			{
				FileInputStream in = new FileInputStream(m_connProp);
				Properties networkProps = new Properties();
				try
				{
					networkProps.load(in);
				}
				finally
				{
					// Closed even when load fails.
					in.close();
				}
				
				// Absent keys leave host or port null, since Properties.getProperty returns null
				// for them.
				m_ipAddr = networkProps.getProperty(HOST);
				m_port = networkProps.getProperty(PORT);
			}
			catch (FileNotFoundException e)
			{
				throw new IOException("File not found: " + m_connProp);
			}				
			catch (Exception e)
			{
				String msg = "Failed to setup connection parameters. " + 
							 e.getMessage();
	    		throw new IOException(msg);
		 	}
	 	}
	 	else 
	 	{
	 		throw new IOException("File not found: " + m_varDef);         
	 	}
	}	

	private void open() throws IOException
	{
		try
		{
			m_ossiConnection = new OssiConnection(m_connProp, m_varDef);
		}
		catch (Exception e)
		{
			String msg = "Failed to create OSSI connection object. " + 
						 e.getMessage();
			throw new IOException(msg);
		} 
						
		try 
		{
			if (m_asg)
			{
				getLogger().info(this, "Making initial ASG login.");
				// ASG mode registers an empty ASG key and then the password for the same login.
				m_ossiConnection.setLoginAsgKey(m_login, "");
				m_ossiConnection.setLoginPassword(m_login, m_password);		
			}
			else
			{
				m_ossiConnection.setLoginPassword(m_login, m_password);
				if (m_chgPwd)
					m_ossiConnection.setLoginNewPassword(m_login, m_newPwd);
			}
			
			m_ossiConnection.setNetworkHost(m_ipAddr, m_port);
			m_ossiConnection.open();

			if (m_asg)
	        {
	        	setASGChallenge(m_ossiConnection.getChallenge());
			    getLogger().debug(this, "Challenge = " + m_asgChallenge);
			    setProductID(m_ossiConnection.getProductID());
		    	getLogger().debug(this, "Product ID = " + m_productId);

			    if (m_ossiConnection.getSecondResponseRequired())
			    {
			    	setsecondResState(SECOND_RES_REQUIRED);
			    }
			    else
		    	{
		    		setsecondResState(SECOND_RES_NOT_REQUIRED);
		    	}
	        }
			getLogger().info(this, "The OSSI connection is open successfully.");
            // Set last, so any exception above leaves the flag as it was.
            m_opened = true;
        }
        catch (InterruptedIOException e)
        {
        	closeFailedConnection();
        	String msg = "Failed to open an OSSI connection: " + 
						 parseErrMsg(e.getMessage());
			throw new IOException(msg);
        }
		catch (IOException e)
		{
			closeFailedConnection();
			String msg = "Failed to open an OSSI connection: " + 
						 parseErrMsg(e.getMessage());				
			throw new IOException(msg);
		}
		catch (Exception e)
		{
			closeFailedConnection();
			String msg = "Failed to open an OSSI connection: " + 
						 parseErrMsg(e.getMessage());				
			throw new IOException(msg);
		}
	}
}
