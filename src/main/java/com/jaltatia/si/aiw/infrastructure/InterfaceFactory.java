/*
 * Builds the program's interface objects by loading an implementation class by name through
 * reflection and handing each object the session's logger. When the stub flag given to the
 * constructor is set, it loads the class from the pcStubs package instead. OSSI admin objects
 * share one connection held in static fields, so every factory instance sees the same connection.
 * The login progress toward that connection is tracked per instance in m_connectionState.
 * createAdminInterface opens the connection and, on later calls, finishes an ASG challenge or PIN
 * step by sending the session password; invalidateOssiConnection tears it down. Media gateway
 * objects are filled with credentials read from session attributes.
 */
package com.jaltatia.si.aiw.infrastructure;

import com.jaltatia.eagle.connection.protocol.SshProtocol;
import com.jaltatia.eagle.device.ossi.OssiConnection;
import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OpenConnectionInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminInterface;
import com.jaltatia.si.aiw.interfaceObjects.voiceMail.VoiceMailInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;

/**
 * In addition to supporting the basic creation of the requested interface
 * object, this class also manages the caching of the Open Connection object.
 */
public class InterfaceFactory {

    /**
     * Each real implementation class name below is paired with a pcStubs variant of the same
     * simple name, and the create methods pick one of the pair by m_pcStubs.
     */
    private final String MGP_INTERFACE_PATH = "com.jaltatia.si.aiw." +
    	"interfaceObjects.mediaGateway.MgpImpl";
    private final String PC_STUBS_MGP_INTERFACE_PATH = "com.jaltatia.si.aiw." +
    	"interfaceObjects.mediaGateway.pcStubs.MgpImpl";
    private final String STACK_INTERFACE_PATH = "com.jaltatia.si.aiw." +
    	"interfaceObjects.mediaGateway.StackImpl";
    private final String PC_STUBS_STACK_INTERFACE_PATH = "com.jaltatia.si.aiw." +
    	"interfaceObjects.mediaGateway.pcStubs.StackImpl";
    private final String PMI_INTERFACE_PATH = "com.jaltatia.si.aiw." +
    	"interfaceObjects.mediaGateway.PmiImpl";
    private final String PC_STUBS_PMI_INTERFACE_PATH = "com.jaltatia.si.aiw." +
    	"interfaceObjects.mediaGateway.pcStubs.PmiImpl";
    private final String G250_INTERFACE_PATH = "com.jaltatia.si.aiw." +
    	"interfaceObjects.mediaGateway.G250Impl";
    private final String PC_STUBS_G250_INTERFACE_PATH = "com.jaltatia.si.aiw." +
      	"interfaceObjects.mediaGateway.pcStubs.G250Impl";
    private final String G450_INTERFACE_PATH = "com.jaltatia.si.aiw." +
        "interfaceObjects.mediaGateway.G450Impl";
    private final String PC_STUBS_G450_INTERFACE_PATH = "com.jaltatia.si.aiw." +
        "interfaceObjects.mediaGateway.pcStubs.G450Impl";
    private final String G430_INTERFACE_PATH = "com.jaltatia.si.aiw." +
        "interfaceObjects.mediaGateway.G430Impl";
    private final String PC_STUBS_G430_INTERFACE_PATH = "com.jaltatia.si.aiw." +
        "interfaceObjects.mediaGateway.pcStubs.G430Impl";
    private final String CHIA_INTERFACE_PATH = "com.jaltatia.si.aiw." +
    	"interfaceObjects.chia.ChiaImpl";
    private final String PC_STUBS_CHIA_INTERFACE_PATH = "com.jaltatia.si.aiw." +
    	"interfaceObjects.chia.pcStubs.ChiaImpl";

    /**
     * Prefixes that createAdminInterface and createServerInterface join with a caller-given name,
     * an optional PCSTUBS segment and IMPL_SUFFIX to form a full class name.
     */
    private final static String INTF_OBJS_PATH =
        "com.jaltatia.si.aiw.interfaceObjects.";
    private final static String OSSI_INTF_PATH =
        INTF_OBJS_PATH + "ossi.";
    private final static String SRV_INTF_PATH =
        INTF_OBJS_PATH + "server.";
    private final static String PCSTUBS = "pcStubs.";
    private final static String IMPL_SUFFIX = "Impl";
    private final static String OPEN_CONNECTION = "OpenConnection";

    /**
     * Login progress of the shared OSSI connection; at CHALLANGE_RECEIVED and PIN_REQUIRED the
     * connection object exists but still waits for an answer that a later createAdminInterface
     * call sends.
     */
    private final static int NOT_CONNECTED = 0;
    private final static int CHALLANGE_RECEIVED = 1;
    private final static int PIN_REQUIRED = 2;
    private final static int CONNECTED = 3;

    /**
     * Kept per instance, unlike the static connection fields, so a new factory starts at
     * NOT_CONNECTED even while another instance holds an open shared connection;
     * invalidateOssiConnection reads it to choose how to close.
     */
    private int m_connectionState = NOT_CONNECTED;

    private SessionManager m_sessMgr;
    private AiwLogWriter m_logger;
    private boolean m_pcStubs;
    /**
     * Upper bound in milliseconds for the poll loops in connectUsingResponse and connectUsingPIN.
     */
    private int timeout = 60000;

    /**
     * Static, so the connection and its wrapper are shared by every InterfaceFactory loaded by the
     * same class loader, and replacing or clearing them through one instance does so for all.
     */
    private static OssiConnection m_ossiConnection = null;
    private static OpenConnectionInterface m_connIf = null;

    /**
     * The logger is read from sessMgr once here, so sessMgr must not be null; pcStubs fixes for
     * the life of the factory whether stub classes are loaded.
     */
    public InterfaceFactory(SessionManager sessMgr, boolean pcStubs) {
        m_sessMgr = sessMgr;
        m_logger = sessMgr.getLogger();
        m_pcStubs = pcStubs;
    }

    /**
     * Once fully connected the wrapper is asked to close; otherwise the raw connection is closed
     * directly and a failure there is only logged. Either way the shared connection reference is
     * dropped and the CM login flag cleared, while m_connIf itself is kept.
     */
    public void invalidateOssiConnection() {
        if (m_connectionState == CONNECTED) {
            if (m_connIf != null) {
                m_connIf.close();
            }
        } else {
            if (m_ossiConnection != null) {
                try {
                    m_ossiConnection.close();
                } catch (Exception ex) {
                    m_logger.error(this,"Failed to close the connection");
                }
            }
        }
        // The null test at the top of createAdminInterface relies on this to open a new connection
        // on its next call.
        m_ossiConnection = null;
        m_connectionState = NOT_CONNECTED;
        m_sessMgr.setCMLoggedIn(false);
    }

    //This method will used to create open connection for Change password opeartion
    public void changePwdOssiConnection(String newPwd1, String newPwd2) throws Exception {
    	// Both new passwords must be non-null; they are compared after trimming, so "abc " and
    	// "abc" count as equal, but the untrimmed newPwd1 is the value sent and stored. Any
    	// existing connection is torn down first. If init throws, the session keeps the old
    	// password and the state stays NOT_CONNECTED.
    	m_logger.debug(this, "changePwdOssiConnection");

    	if (!newPwd1.trim().equals(newPwd2.trim())) {
    		throw new Exception("The new passwords provided are not the same.");
    	}
    	invalidateOssiConnection();

    	m_connIf = createOpenConnectionInterface();

    	// This init takes the login, the current password and newPwd1 as its first three
    	// arguments, where createAdminInterface passes the ASG flag in the third place.
    	m_connIf.init(m_sessMgr.getUserLogin(), m_sessMgr.getPassword(),
    			newPwd1 ,m_sessMgr.getDataPath());
        m_ossiConnection = m_connIf.getOssiConnection();
        m_connectionState = CONNECTED;
        // Stored so that later reconnects in createAdminInterface log in with the new password.
        m_sessMgr.setPassword(newPwd1);
        m_sessMgr.setCMLoggedIn(true);
    }


    /**
     * Loads the OSSI connection wrapper by class name; the class needs a no-argument constructor
     * and must implement both InterfaceBase and OpenConnectionInterface. Each failure is logged
     * with the class name and rethrown unchanged, and a failed cast lands in the last catch.
     */
    public OpenConnectionInterface createOpenConnectionInterface() throws Exception {
        String path = "com.jaltatia.si.aiw.interfaceObjects.ossi.OpenConnectionImpl";
        if (m_pcStubs) {
            path = "com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs.OpenConnectionImpl";
        }
        try {

            Class object = Class.forName(path);
            InterfaceBase newObj = (InterfaceBase) object.newInstance();
            newObj.setLogger(m_logger);
            return (OpenConnectionInterface) newObj;
        }
        catch (ClassNotFoundException e) {
            m_logger.error(this,"Class Not Found: " + path);
            throw e;
        }
        catch (InstantiationException e) {
            m_logger.error(this,"Instantiation Exception: " + path);
            throw e;
        }
        catch (IllegalAccessException e) {
            m_logger.error(this,"Illegal Access: " + path);
            throw e;
        } catch (Exception e) {
            m_logger.error(this,"Exception: " + path, e);
            throw e;
        } //catch
    } //method: createOpenConnectionInterface

    /**
     * Returns an OSSI admin object for name, first making sure the shared connection exists. With
     * no connection or a closed one, it opens and logs in, then records whether an ASG challenge
     * or a PIN is still owed. With an open connection stuck at one of those steps, it sends the
     * session password as the answer. The admin object is built and handed the connection even
     * while a step is still owed.
     */
    public OssiAdminInterface createAdminInterface(String name) throws IOException {

        m_logger.debug(this,"Create OssiAdminInterface for: " + name);

        try {
            // The null test comes first and short-circuits, so isOpen is only asked of the wrapper
            // when a connection is stored.
            if (m_ossiConnection == null || !m_connIf.isOpen()) {
                try {
                    m_connIf = createOpenConnectionInterface();
                    m_connIf.init(m_sessMgr.getUserLogin(), m_sessMgr.getPassword(),
                            m_sessMgr.isAsgLogin(), m_sessMgr.getDataPath());
                    m_ossiConnection = m_connIf.getOssiConnection();
                    String pinMode = m_connIf.getPinMode();
                    // For an ASG login the challenge, second response state and product id are
                    // saved in the session under login.* keys, and the CM is not yet marked logged
                    // in; the next call answers the challenge.
                    if (m_sessMgr.isAsgLogin()) {
                        m_sessMgr.storeObject("login.asgChallenge",
                                    m_connIf.getASGChallenge());
                        m_sessMgr.storeObject("login.asgSndChallenge",
                                    new Integer(m_connIf.getsecondResState()));
                        m_sessMgr.storeObject("login.productId",
                                    m_connIf.getProductID());
                        m_connectionState = CHALLANGE_RECEIVED;
                    } else if (pinMode == null
                            || pinMode.equalsIgnoreCase("none")) {
                        // A null pin mode or "none" in any letter case means no PIN is asked, so
                        // the login is complete here.
                        m_connectionState = CONNECTED;
                        m_sessMgr.setCMLoggedIn(true);
                    } else { //PBX requesting a PIN
                        // The pin mode is kept in the session and the PIN itself is sent on the
                        // next call through connectUsingPIN.
                        m_sessMgr.setPinMode(pinMode);
                        m_connectionState = PIN_REQUIRED;
                    }
                } catch (Exception e) {
                    m_logger.error(this,"Failed to open an OSSI connection for: " + name, e);
                    throw e;
                } //catch
            } else {
                // Reached only when the connection is open; the session password now holds the
                // answer to the pending challenge or PIN, and in any other state nothing is sent.
                if (m_sessMgr.isAsgLogin() && m_connectionState == CHALLANGE_RECEIVED) {
                    connectUsingResponse(m_sessMgr.getPassword());
                } else if (m_connectionState == PIN_REQUIRED) {
                    connectUsingPIN(m_sessMgr.getPassword());
                }
            }
            String path = OSSI_INTF_PATH;
            if (m_pcStubs) {
                path += PCSTUBS;
            }
            // For example, name "Xyz" gives "com.jaltatia.si.aiw.interfaceObjects.ossi.XyzImpl", or
            // "...ossi.pcStubs.XyzImpl" when PC stubs are on.
            path += name + IMPL_SUFFIX;
            try {
                Class object = Class.forName(path);
                OssiAdminBase newObj = (OssiAdminBase) object.newInstance();
                // Every admin object is given the one shared connection, so they all work over it.
                newObj.setOssiConnection(m_ossiConnection);
                newObj.setLogger(m_logger);
                return (OssiAdminInterface) newObj;
            } catch (ClassNotFoundException e) {
                m_logger.error(this,"Class Not Found: " + path);
                throw e;
            } catch (InstantiationException e) {
                m_logger.error(this,"Instantiation Exception: " + path);
                throw e;
            } catch (IllegalAccessException e) {
                m_logger.error(this,"Illegal Access: " + path);
                throw e;
            } catch (Exception e) {
                m_logger.error(this,"Exception: " + path, e);
                throw e;
            } //catch
        } catch (Exception e) {
            // Wrapping keeps only the message, so callers cannot tell a missing class from a
            // failed login by exception type.
            throw new IOException(e.getMessage());
        }
    } //method:createAdminInterface

    //-----------------------------private helper methods ----------------------

    private void connectUsingResponse(String response) throws Exception {
        // Sends the ASG response through the SSH protocol of the shared connection and polls its
        // response state every 100 ms. The wait ends with success at a state of 3 or more other
        // than 4, and with failure at 4 or on timeout. It ends early if the CM starts asking for a
        // PIN; the pin mode is then saved and the state set to PIN_REQUIRED, so the next
        // createAdminInterface sends the PIN. Every failure drops the shared connection and is
        // rethrown as a plain Exception prefixed "Failed to login to CM: ".
        SshProtocol scrPro = m_ossiConnection.getConnectionManager().getSshProtocol();
        scrPro.setManualResponse(response);

        try {
            long msTotal = 0;
            long msStart = System.currentTimeMillis();
            String pinMode;
            do  {
                // State 3 or above ends the wait and 4 means the response was rejected; reaching
                // the timeout also takes this branch, and fails unless the state has reached 3.
                if (scrPro.getResponseState() >= 3 || msTotal >= timeout) {
                    if (scrPro.getResponseState() == 4) {
                        SshProtocol.setinstanceexist(false);
                        throw new Exception("Incorrect Second Response.");
                    }
                    if (scrPro.getResponseState() < 3) {
                        throw new Exception("No answer to the response before the time limit.");
                    }
                    m_connectionState = CONNECTED;
                    m_sessMgr.setCMLoggedIn(true);
                    m_logger.debug(this,"Successfully logged in to the CM");
                    return;
                }
                Thread.sleep(100);
                // Elapsed time is measured from the start rather than summed from sleeps, so the
                // loop ends at roughly timeout plus one 100 ms sleep.
                msTotal = System.currentTimeMillis() - msStart;
                // A pin mode other than null or "none" ends the loop without a success check,
                // handing the login over to the PIN step below.
                pinMode = m_connIf.getPinMode();
            } while (pinMode == null || pinMode.equalsIgnoreCase("none"));
            // PBX requesting a PIN
            m_sessMgr.setPinMode(pinMode);
            m_connectionState = PIN_REQUIRED;
        } catch (Exception ex) {
            // Run before rethrowing so that a rejected or timed-out answer leaves no
            // half-logged-in connection for the next call. For example, a state of 4 reaches the
            // caller as "Failed to login to CM: Incorrect Second Response.".
            invalidateOssiConnection();
            String msg = "Failed to login to CM: " + ex.getMessage();
            m_logger.error(this,msg, ex);
            throw new Exception(msg);
        }
    } //method:ConnectUsingResponse

    /**
     * Sends the PIN through the same SSH protocol call as connectUsingResponse, but waits only on
     * the response state and not on a pin mode. After the wait, 4 means rejection, below 3 means
     * timeout, and any other state completes the login.
     */
    private void connectUsingPIN(String pin) throws Exception {
        SshProtocol scrPro = m_ossiConnection.getConnectionManager().getSshProtocol();
        scrPro.setManualResponse(pin);
        try {
            long msStart = System.currentTimeMillis();
            long msTotal = 0;
            // This polls every 100 ms until the state reaches 3 or timeout passes; with 60000 ms
            // that is about 600 polls. A timeout before the state reaches 3 fails the login.
            while (scrPro.getResponseState() < 3 && msTotal < timeout) {
                Thread.sleep(100);
                msTotal = System.currentTimeMillis() - msStart;
            }
            // State 4 also meets the loop's exit test of 3 or more, so it is told apart from
            // success only here, after the wait.
            if (scrPro.getResponseState() == 4) {
                SshProtocol.setinstanceexist(false);
                throw new Exception("Invalid PIN.");
            }
            if (scrPro.getResponseState() < 3) {
                throw new Exception("No answer to the PIN before the time limit.");
            }
            m_connectionState = CONNECTED;
            m_sessMgr.setCMLoggedIn(true);
            m_logger.debug(this,"Successfully logged in to the CM");
        } catch (Exception ex) {
            // As in connectUsingResponse, the shared connection is dropped so the next
            // createAdminInterface starts a fresh login instead of resending a PIN.
            invalidateOssiConnection();
            String msg = "Failed to login to CM: " + ex.getMessage();
            m_logger.error(this,msg, ex);
            throw new Exception(msg);
        }
    } //method:connectUsingPIN

    //----------------------MGP Interface-----------------------------------

    public MgpInterface createMgpInterface() {
        // Loads the MGP implementation or its stub and hands it the logger and the gateway
        // credentials. A reflection failure is only logged here and not rethrown. Each of the
        // three session attributes is copied only when it is present and not empty; an unset
        // attribute leaves its setter uncalled.
        String path = MGP_INTERFACE_PATH;
        if (m_pcStubs) {
            path = PC_STUBS_MGP_INTERFACE_PATH;
        }
        InterfaceBase newObj = null;
        try {
            Class object = Class.forName(path);
            newObj = (InterfaceBase) object.newInstance();
        } catch (ClassNotFoundException ex) {
            m_logger.error(this,"Class Not Found:" + path);
        } catch (InstantiationException ex) {
            m_logger.error(this,"Instantiation Exception:" + path, ex);
        } catch (IllegalAccessException ex) {
            m_logger.error(this,"Illegal Access:" + path, ex);
        } catch (Exception ex) {
            m_logger.error(this,"Exception:" + path, ex);
        }
        newObj.setLogger(m_logger);
        MgpInterface mgpObject = (MgpInterface)newObj;
        if( m_sessMgr.getAttribute("login.Userid") != null && !"".equals(m_sessMgr.getAttribute("login.Userid"))){
        	mgpObject.setUserId(m_sessMgr.getAttribute("login.Userid"));
        }
        if( m_sessMgr.getAttribute("login.RootPassword") != null && !"".equals(m_sessMgr.getAttribute("login.RootPassword"))){
        	mgpObject.setPassword(m_sessMgr.getAttribute("login.RootPassword"));
        }
        if( m_sessMgr.getAttribute("mediaGateway.SnmpCommAccessString") != null && !"".equals(m_sessMgr.getAttribute("mediaGateway.SnmpCommAccessString"))){
        	mgpObject.setSnmpAccessString(m_sessMgr.getAttribute("mediaGateway.SnmpCommAccessString"));
        }
        return mgpObject;
    } //method: createMgpInterface


    //----------------------STACK Interface-----------------------------------

    public StackInterface createStackInterface() {
        // Same steps as createMgpInterface for the stack class: logger set, then user id, root
        // password and SNMP access string copied from the session when non-empty.
        String path = STACK_INTERFACE_PATH;
        if (m_pcStubs) {
            path = PC_STUBS_STACK_INTERFACE_PATH;
        }
        InterfaceBase newObj = null;
        try {
            Class object = Class.forName(path);
            newObj = (InterfaceBase) object.newInstance();
        } catch (ClassNotFoundException ex) {
            m_logger.error(this,"Class Not Found:" + path);
        } catch (InstantiationException ex) {
            m_logger.error(this,"Instantiation Exception:" + path, ex);
        } catch (IllegalAccessException ex) {
            m_logger.error(this,"Illegal Access:" + path, ex);
        } catch (Exception ex) {
            m_logger.error(this,"Exception:" + path, ex);
        }
        newObj.setLogger(m_logger);
        StackInterface stackObject = (StackInterface)newObj;
        if( m_sessMgr.getAttribute("login.Userid") != null && !"".equals(m_sessMgr.getAttribute("login.Userid"))){
        	stackObject.setUserId(m_sessMgr.getAttribute("login.Userid"));
        }
        if( m_sessMgr.getAttribute("login.RootPassword") != null && !"".equals(m_sessMgr.getAttribute("login.RootPassword"))){
        	stackObject.setPassword(m_sessMgr.getAttribute("login.RootPassword"));
        }
        if( m_sessMgr.getAttribute("mediaGateway.SnmpCommAccessString") != null && !"".equals(m_sessMgr.getAttribute("mediaGateway.SnmpCommAccessString"))){
        	stackObject.setSnmpAccessString(m_sessMgr.getAttribute("mediaGateway.SnmpCommAccessString"));
        }
        return stackObject;
    } //method: createStackInterface
    //----------------------PMI Interface-----------------------------------

    public PmiInterface createPmiInterface() {
        // Same steps as createMgpInterface for the PMI class, with the same three session
        // attributes copied only when non-empty.
        String path = PMI_INTERFACE_PATH;
        if (m_pcStubs) {
            path = PC_STUBS_PMI_INTERFACE_PATH;
        }
        InterfaceBase newObj = null;
        try {
            Class object = Class.forName(path);
            newObj = (InterfaceBase) object.newInstance();
        } catch (ClassNotFoundException ex) {
            m_logger.error(this,"Class Not Found:" + path);
        } catch (InstantiationException ex) {
            m_logger.error(this,"Instantiation Exception:" + path, ex);
        } catch (IllegalAccessException ex) {
            m_logger.error(this,"Illegal Access:" + path, ex);
        } catch (Exception ex) {
            m_logger.error(this,"Exception:" + path, ex);
        }
        newObj.setLogger(m_logger);
        PmiInterface pmiObject = (PmiInterface)newObj;
        if( m_sessMgr.getAttribute("login.Userid") != null && !"".equals(m_sessMgr.getAttribute("login.Userid"))){
        	pmiObject.setUserId(m_sessMgr.getAttribute("login.Userid"));
        }
        if( m_sessMgr.getAttribute("login.RootPassword") != null && !"".equals(m_sessMgr.getAttribute("login.RootPassword"))){
        	pmiObject.setPassword(m_sessMgr.getAttribute("login.RootPassword"));
        }
        if( m_sessMgr.getAttribute("mediaGateway.SnmpCommAccessString") != null && !"".equals(m_sessMgr.getAttribute("mediaGateway.SnmpCommAccessString"))){
        	pmiObject.setSnmpAccessString(m_sessMgr.getAttribute("mediaGateway.SnmpCommAccessString"));
        }
        return pmiObject;
    } //method: createPmiInterface


    /**
     * Same steps as createMgpInterface, with the class name taken from the G250 pair of constants.
     */
    public G250Interface createG250Interface() {
        String path = G250_INTERFACE_PATH;
        if (m_pcStubs) {
            path = PC_STUBS_G250_INTERFACE_PATH;
        }
        InterfaceBase newObj = null;
        try {
            Class object = Class.forName(path);
            newObj = (InterfaceBase) object.newInstance();
        } catch (ClassNotFoundException ex) {
            m_logger.error(this,"Class Not Found:" + path);
        } catch (InstantiationException ex) {
            m_logger.error(this,"Instantiation Exception:" + path, ex);
        } catch (IllegalAccessException ex) {
            m_logger.error(this,"Illegal Access:" + path, ex);
        } catch (Exception ex) {
            m_logger.error(this,"Exception:" + path, ex);
        }
        newObj.setLogger(m_logger);
        G250Interface g250Object = (G250Interface)newObj;
        if( m_sessMgr.getAttribute("login.Userid") != null && !"".equals(m_sessMgr.getAttribute("login.Userid"))){
        	g250Object.setUserId(m_sessMgr.getAttribute("login.Userid"));
        }
        if( m_sessMgr.getAttribute("login.RootPassword") != null && !"".equals(m_sessMgr.getAttribute("login.RootPassword"))){
        	g250Object.setPassword(m_sessMgr.getAttribute("login.RootPassword"));
        }
        if( m_sessMgr.getAttribute("mediaGateway.SnmpCommAccessString") != null && !"".equals(m_sessMgr.getAttribute("mediaGateway.SnmpCommAccessString"))){
        	g250Object.setSnmpAccessString(m_sessMgr.getAttribute("mediaGateway.SnmpCommAccessString"));
        }
        return g250Object;
    } //method: createG250Interface

    /**
     * Same steps as createMgpInterface, with the class name taken from the G450 pair of constants.
     */
    public G450Interface createG450Interface() {
        String path = G450_INTERFACE_PATH;
        if (m_pcStubs) {
            path = PC_STUBS_G450_INTERFACE_PATH;
        }
        InterfaceBase newObj = null;
        try {
            Class object = Class.forName(path);
            newObj = (InterfaceBase) object.newInstance();
        } catch (ClassNotFoundException ex) {
            m_logger.error(this,"Class Not Found:" + path);
        } catch (InstantiationException ex) {
            m_logger.error(this,"Instantiation Exception:" + path, ex);
        } catch (IllegalAccessException ex) {
            m_logger.error(this,"Illegal Access:" + path, ex);
        } catch (Exception ex) {
            m_logger.error(this,"Exception:" + path, ex);
        }
        newObj.setLogger(m_logger);
        G450Interface g450Object = (G450Interface)newObj;
        if( m_sessMgr.getAttribute("login.Userid") != null && !"".equals(m_sessMgr.getAttribute("login.Userid"))){
        	g450Object.setUserId(m_sessMgr.getAttribute("login.Userid"));
        }
        if( m_sessMgr.getAttribute("login.RootPassword") != null && !"".equals(m_sessMgr.getAttribute("login.RootPassword"))){
        	g450Object.setPassword(m_sessMgr.getAttribute("login.RootPassword"));
        }
        if( m_sessMgr.getAttribute("mediaGateway.SnmpCommAccessString") != null && !"".equals(m_sessMgr.getAttribute("mediaGateway.SnmpCommAccessString"))){
        	g450Object.setSnmpAccessString(m_sessMgr.getAttribute("mediaGateway.SnmpCommAccessString"));
        }
        return g450Object;
    } //method: createG450Interface

    /**
     * Same steps as createMgpInterface, with the class name taken from the G430 pair of constants.
     */
    public G430Interface createG430Interface() {
        String path = G430_INTERFACE_PATH;
        if (m_pcStubs) {
            path = PC_STUBS_G430_INTERFACE_PATH;
        }
        InterfaceBase newObj = null;
        try {
            Class object = Class.forName(path);
            newObj = (InterfaceBase) object.newInstance();
        } catch (ClassNotFoundException ex) {
            m_logger.error(this,"Class Not Found:" + path);
        } catch (InstantiationException ex) {
            m_logger.error(this,"Instantiation Exception:" + path, ex);
        } catch (IllegalAccessException ex) {
            m_logger.error(this,"Illegal Access:" + path, ex);
        } catch (Exception ex) {
            m_logger.error(this,"Exception:" + path, ex);
        }
        newObj.setLogger(m_logger);
        G430Interface g430Object = (G430Interface)newObj;
        if( m_sessMgr.getAttribute("login.Userid") != null && !"".equals(m_sessMgr.getAttribute("login.Userid"))){
        	g430Object.setUserId(m_sessMgr.getAttribute("login.Userid"));
        }
        if( m_sessMgr.getAttribute("login.RootPassword") != null && !"".equals(m_sessMgr.getAttribute("login.RootPassword"))){
        	g430Object.setPassword(m_sessMgr.getAttribute("login.RootPassword"));
        }
        if( m_sessMgr.getAttribute("mediaGateway.SnmpCommAccessString") != null && !"".equals(m_sessMgr.getAttribute("mediaGateway.SnmpCommAccessString"))){
        	g430Object.setSnmpAccessString(m_sessMgr.getAttribute("mediaGateway.SnmpCommAccessString"));
        }
        return g430Object;
    }

    /**
     * Builds the class name from the server package, an optional pcStubs segment, and name plus
     * "Impl"; for example "Foo" gives "com.jaltatia.si.aiw.interfaceObjects.server.FooImpl".
     * Unlike the gateway methods, it returns null when loading fails and sets the logger only on
     * an object that was created, so callers must check the result.
     */
    public InterfaceBase createServerInterface(String name) {
        String path = SRV_INTF_PATH;
        if (m_pcStubs) {
            path += PCSTUBS;
        }
        path += name + IMPL_SUFFIX;
        InterfaceBase newObj = null;
        try {
            Class object = Class.forName(path);
            newObj = (InterfaceBase) object.newInstance();
        } catch (ClassNotFoundException ex) {
            m_logger.error(this,"Class Not Found:" + path);
        } catch (InstantiationException ex) {
            m_logger.error(this,"Instantiation Exception:" + path, ex);
        } catch (IllegalAccessException ex) {
            m_logger.error(this,"Illegal Access:" + path, ex);
        } catch (Exception ex) {
            m_logger.error(this,"Exception:" + path, ex);
        }
        if(newObj != null)
        {
            newObj.setLogger(m_logger);
        }
        return newObj;
    } //method: createServerInterface

    /**
     * Here path is a package name given by the caller and objName the full simple class name, with
     * no Impl suffix added. For example, path "a.b" with objName "VmImpl" gives "a.b.VmImpl", or
     * "a.b.pcStubs.VmImpl" with stubs on. The three reflection exceptions are rethrown as they
     * are; any other failure, such as a failed cast to InterfaceBase, is rethrown as a plain
     * Exception whose message names the class.
     */
    public VoiceMailInterface createVoiceMailInterface(String path,
            String objName) throws Exception{
        m_logger.debug(this, "path is " + path);
        m_logger.debug(this, "objName is " + objName);
        if (m_pcStubs) {
            path = path + ".pcStubs." + objName;
        }
        else {
            path = path + "." + objName;
        }
        InterfaceBase newObj = null;
        try {
            Class object = Class.forName(path);
            newObj = (InterfaceBase) object.newInstance();
        } catch (ClassNotFoundException ex) {
            m_logger.error(this,"Class Not Found:" + path);
            throw ex;
        } catch (InstantiationException ex) {
            m_logger.error(this,"Instantiation Exception:" + path, ex);
            throw ex;
        } catch (IllegalAccessException ex) {
            m_logger.error(this,"Illegal Access Exception:" + path, ex);
            throw ex;
        } catch (Exception ex) {
            m_logger.error(this,"Exception:" + path, ex);
            throw new Exception("Exception:" + path + ": message: " + ex.getMessage());
        }
        newObj.setLogger(m_logger);

        return (VoiceMailInterface)newObj;

    } //method : createVoiceMailInterface

    /**
     * Asks the gateway for its type string and maps it to a numeric code, defaulting to 1, which
     * the branches below mark as g700. The MGP object is given a fixed server name before the
     * query. getMgpType is tried up to three times while it returns null or an empty string, and
     * after the third empty answer the default stands.
     */
    public int getGatewayType() {
        int gatewayType = 1;
        // Get the Media Gateways type and set the appropriate Type information.
        MgpInterface mgp = createMgpInterface();
        if( mgp == null ) {
            m_logger.error(this,"isGatewayG700: mgp was null - Defaulting to G700");
            return gatewayType;
        }
        mgp.setServerName("127.1.1.11");
        String mgType = null;
        int i=0;
        // Any non-empty answer ends the loop after one mapping pass, even one that matches none of
        // the substrings and so keeps 1.
        while( i < 3 ) {
            // May try this up to three times
            mgType = mgp.getMgpType();
            m_logger.info(this,"getGatewayType: "+mgType);
            if( mgType == null || mgType.equals("") ) {
                if( i==2 ) {
                    m_logger.error(this,"getGatewayType: getMgpType returned null 3 times - Defaulting to G700");
                }
                // i is advanced only on empty answers, and the continue skips the break so another
                // attempt is made.
                i++;
                continue;
            }
            // Substrings are searched anywhere in the string and the first match wins, so order
            // matters. The three "250-..." variants are tested before plain "250", which they also
            // contain. For example, "G250-DCP" misses 700, 350, 450, 430 and 250-BRI, then matches
            // 250-DCP for 5, while "G250" alone falls through to 3.
            if( mgType.indexOf("700") != -1 ) {
                gatewayType = 1; // mgp type is g700
            } else if( mgType.indexOf("350") != -1 ) {
                gatewayType = 2; // mgp type is g350
            } else if( mgType.indexOf("450") != -1 ) {
              gatewayType = 7; // mgp type is g450
            } else if( mgType.indexOf("430") != -1 ) {
              gatewayType = 8; // mgp type is g430
            } else if( mgType.indexOf("250-BRI") != -1 ) {
              gatewayType = 4; // mgp type is g250 - bri
            } else if( mgType.indexOf("250-DCP") != -1 ) {
                gatewayType = 5; // mgp type is g250 - dcp
            } else if( mgType.indexOf("250-DS1") != -1 ) {
              gatewayType = 6; // mgp type is g250 - ds1
            } else if( mgType.indexOf("250") != -1 ) {
                gatewayType = 3; //mgp type is just g250
            }// if (mgType.indexOf
          break;
        } //while
        return gatewayType;
    }
  //------------------------------------------------------------------------


} //class
