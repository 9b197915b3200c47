package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.eagle.device.ossi.OssiConnection;
import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OpenConnectionInterface;

import java.io.IOException;

/**
 * Simulates open and close a network or serail connection on the PC available.
 * <p>
 * This class works as a target of the Facade pattern.
 * </p>
 * 
 *  
 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.OpenConnectionInterface
 */
public class OpenConnectionImpl extends InterfaceBase
    implements OpenConnectionInterface {

    //
       // *-*-*-*-*-* Confidential named constants starts *-*-*-*-*-*
    //

    private static final String SEP = System.getProperty("file.separator");

    private static final String  PASSWORD = "password";

    private static final String  UNKNOWN = "UNKNOWN";

    private static final String  HOST = "NetworkParameters.host";

    private static final String  PORT = "NetworkParameters.port";

    private static final String  NETWORK = "network";


    //
    // *-*-*-*-*-* Confidential named constants ends *-*-*-*-*-*
    //

    // private data containers
    private OssiConnection m_ossiConnection;


    private String m_login;

    private String m_password;

    private String m_newPwd;

    private String m_ipAddr;           // IP address

    private String m_port;             // Port number

    private String m_varDef;

    private String m_connProp;

    private boolean m_asg;

    private boolean m_chgPwd;

    private boolean m_opened;

    /**
     * Close LAN connection or serial port
     */
    public void close() {

        // Only the open flag is cleared. The stored login and paths remain, and a later init sets
        // the flag again.
        m_opened = false;
    }


    /**
     * Returns the OssiConnection object associated with this object
     * <p>
     * This stub never sets a connection, so the result is null.
     *
     * @return OssiConnection object for this connection
     */
    public OssiConnection getOssiConnection() {

        // Never assigned in this class, so this always returns null. Callers must not dereference
        // it.
        return m_ossiConnection;
    }


    /**
     * Returns the ASG challenge for this connection
     *
      * @return ASG challenge returned from ACP
      */
    public String getASGChallenge() {

        // Fixed value, not read from any connection.
        return "xxxxxxxx";
    }


    /**
     * Returns the Product ID (SID) for this conenction
     *
     * @return Returns Product ID
     */
    public String getProductID() {

        return "zzzzzzzzzz";
    }


    /**
     * Returns pin mode (set/unset) from ACP
     *
     * @return String with pin mode (set/unset)
     */
    public String getPinMode() {

        // Always "set".
        return "set";
    }


    /**
     * Simulates creating a LAN connection
     *
     * @param  login     - OSSI login name
     * @param  password  - OSSI password
     * @param  asg       - is it asg login
     * @param  dataPath  - path to the config file
     */
    public void init(String login, String password,
                    boolean asg,String dataPath)
      throws IOException {

        // Only stores the arguments. No network or file access happens here.
        m_login = login;
        m_password = password;
        m_asg  = asg;

        // dataPath is trimmed before joining. On a system whose file separator is "/", " /cfg "
        // becomes "/cfg/varDefinition.prop". A null dataPath throws NullPointerException here,
        // after the login fields have already been assigned.
        m_varDef = dataPath.trim() + SEP + "varDefinition.prop";
        m_connProp = dataPath.trim() + SEP + "network.prop";

        // Set last, so if the path handling above throws, the flag keeps its previous value.
        m_opened = true;
     }


    /**
     * Simulates creating a LAN connection
     *
     * @param  login    - OSSI login name
     * @param  currPwd  - current OSSI password
     * @param  newPwd   - new OSSI password
     * @param  dataPath - path to the config file
     */
     public void init(String login, String currPwd, String newPwd,
                   String dataPath) throws IOException {

          m_login = login;
          m_password = currPwd;
          m_newPwd = newPwd;
          // This overload never marks the login as ASG.
          m_asg = false;

          m_varDef = dataPath.trim() + SEP + "varDefinition.prop";
          m_connProp = dataPath.trim() + SEP + "network.prop";

          m_opened = true;
          m_chgPwd = false;
        }


    /**
     * Is it a password login? Always true in this stub.
     *
     * @param  login - OSSI login
     * @param  dataPath - Where it locate the varDefinition.prop file
     *
     * @return True or false
     *
     * @throws IOException
     */
    public boolean isPwdLogin(String login, String dataPath) throws IOException {

        // Ignores both arguments and never reads the file.
        return true;
    }


    /**
     * Should change password or not. Always true in this stub.
     *
     * @param  login - OSSI login
     * @param  password - OSSI password
     * @param  dataPath - Where it locate the varDefinition.prop file
     *
     * @return True and false
     *
     * @throws IOException
     */
    public boolean changePwdRequired(String login, String password,
                    String dataPath) throws IOException {

    // Ignores its arguments and always returns true.
    return true;
    }


    /**
     * Checks whether the simulated connection between computer and ACP is
     * still open.
     *
     * @return <code>true</code> if the connection is open (after
     *         <code>init(...)</code> and before <code>close()</code>).
     *         Otherwise, <code>false</code>
     */
    public boolean isOpen() {

        // True between init and close. False before the first init.
        return m_opened;
    }


    /**
     * Returns if the login was done by password or ASG
     *
      * @return  always <code>true</code> (password login) in this stub
     */
    public boolean getLoginTypePwd() {
        return true;

    }


    /**
     * Returns second resolution status
     *
      * @return  always 0
     */
    public  int getsecondResState() {

        // Always 0. setsecondResState stores nothing.
        return 0 ;

    }


    /**
     * Sets second resolution status; ignored in this stub
     *
     * @param no  the second resolution status
     */
    public    void setsecondResState(int no){
    }

}
