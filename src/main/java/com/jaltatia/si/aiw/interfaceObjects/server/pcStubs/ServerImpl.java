package com.jaltatia.si.aiw.interfaceObjects.server.pcStubs;

import com.jaltatia.si.aiw.alarming.AlarmingConstants;
import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerException;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerInterface;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerTime;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

public class ServerImpl
    extends    InterfaceBase
    implements ServerInterface, AlarmingConstants
{
    private String m_systemName   = "real-media-server";
    private String m_serialNumber = "00775522";
    private int LOGIN_FAILED = -1;

    private final String  TMP_DIR   = "/tmp/";
    private final String  ECS_CONF  = "/etc/opt/ecs/ecs.conf";
    private final String  SERVERS_CONF  = "/etc/opt/ecs/servers.conf";

    private final String  AIW_AUTH = "/usr/bin/sudo /opt/ecs/sys/aiw_auth";
    private final String  AIW_PROXY = "/usr/bin/sudo /opt/ecs/sys/aiw_proxy";

    /**
     * Implements the ServerInterface method using PC Stubs for login.
     */
    public int login(String login, String password) {
        System.out.println("PC Stubs login");
        if ((login.equals("craft") == true) || (login.equals("dadmin") == true))
        {
            return (0);
        }
        return LOGIN_FAILED;
    }

    /*
     * Implements the ServerInterface method.
     */
    public String removePatch(String patchId) {
	return "successfully removed";
    }


    /*
     * Implements the ServerInterface method.
     */
    public String activatePatch(String patchId) {
	return "successfully activated";
    }


    /*
     * Implements the ServerInterface method.
     */
    public String deactivatePatch(String patchId) {
	return "successfully deactivated";
    }


    /*
     * Implements the ServerInterface method.
     */
    public String installPatch(String fileName) {
	return "unpacked successfully";
    }

    /*
     * Implements the ServerInterface method.
     */
    public Vector getPatchInfo() {
	Vector retVector= new Vector();
	String tmp = "00.0.214.0-0002   applied Patch 0002 for 214.0";
	retVector.addElement(tmp);
	return retVector;
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean isSwitchUp() {
        return true;
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean saveTrans() {
        return true;
    }

    /**
     * Implements the ServerInterface method.
     */
    public Hashtable readSessionFile(String sessionFile) {
        return null;
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean stopMv() {
        return true;
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean startMv() {
        return true;
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean restartMv(String level) {
        return true;
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean areTranslationsNull() {
        return false;
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean isLicenseInstalled() {
        return true;
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean isPasswordFileInstalled() {
        return true;
    }

    public String loadLicense()
    {
        return "";
    }

    public String loadPassword()
    {
        return "";
    }

    public String statusLicense()
    {
        return "";
    }

    public boolean statusLicense(String cmd, Vector stdout, Vector stderr)
    {
        return true;
    }

    public String updateExpire(String sessionFile) {
        return "";
    }

    /**
     * Implements the ServerInterface method.
     */
    public void setSystemName(String name)
    {
        m_systemName = name;
    }

    /**
     * Implement the ServerInterface method.
     */
    public String getSystemName() {
        return m_systemName;
    }

    /**
     * Implement the ServerInterface method.
     */
    public String getSerialNumber()
    {
        return m_serialNumber;
    }
    /**
     * Implement the ServerInterface method.
     */
    public String getPlatform() {
      return new String("S8300");
    }

    /**
     * Implement the ServerInterface method.
     */
    public String getRole() {
      return "main";
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean isS8500B()
    {
        return false;
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean isS8500C()
    {
        return false;
    }

    public boolean isS8510() { return false; }
    public boolean isS8710() { return false; }
    public boolean isS8720() { return false; }

    /**
     * Implement the ServerInterface method.
     */
    public String getMultiVantageVersion()
    {
        return new String("R012x.00.0.214.0<br> Release String:  S8300-012-214.0");
    }

    /**
     * Implement the ServerInterface method.
     */
    public void setInstallOption(int option, String versionOrFile)
    {
    }
    /**
     * Implement the ServerInterface method.
     */
    public void installCommit()
    {
    }
    /**
     * Implement the ServerInterface method.
     */
    public boolean isInstallComplete()
    {
        return true;
    }
    /**
     * Implement the ServerInterface method.
     */
    public void makeInstallPermanent() {
    }

    /**
     * Implements the ServerInterface method.
     */
    public Vector getAllTimeZones() {
        return new Vector();
    }

    /**
     * Implements the ServerInterface method.
     */
    public ServerTime getServerTime()
    {
        ServerTime serverTime;
        serverTime      = new ServerTime();
        serverTime.date = "N/A";
        serverTime.time = "N/A";
        serverTime.timezone = "N/A";

        return serverTime;
    }

    /**
     * Implements the ServerInterface method.
     */
    public void setServerTime(ServerTime serverTime)
        throws ServerException
    {

    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean ping(String ipAddr)
    {
        return true;
    }

    /*
     * Returns whether feature specified in featCode is enabled or disabled. 
     * Implements the ServerInterface method.
     */
    public boolean isFeatureEnabled(int featCode) {
        return true;
    }

    /*
     * Returns whether EwlAllocationFile is installed or not. 
     * Implements the ServerInterface method.
     */
    public boolean isEwlAllocationFileInstalled() {
        return false;
    }

    /*
     * Returns whether LSP feature is enabled or not. 
     * Implements the ServerInterface method.
     */
    public boolean isLSPEnabled() {
        return false;
    }
    /*
     * Returns whether Dadmin feature is enabled or not. 
     * Implements the ServerInterface method.
     */
    public boolean isDadminEnabled()
    {
        return true;
    }

    /**
     * Implements the ServerInterface method.
     */
    public void reboot()
    {
    }

    /**
     * Implements the ServerInterface method.
     */
    public void deleteTranslations() {
    }

    /**
     *  Returns a fixed product ID.
     *  Implements the ServerInterface method.
     */
    public String getProductID()
        throws ServerException
    {
      return "1000000000";
    }


    /**
     *  Implements the ServerInterface method.
     */
    public void setProductID(String id)
        throws ServerException
    {

    }

    /**
     * Implements the ServerInterface method.
     */
    public void setS8700ServerType(String type)
        throws ServerException
    {
    }

    /**
     * Implements the ServerInterface method.
     */
    public Vector testModem(String test)
        throws Exception
    {
        Vector stdOut = new Vector();
        stdOut.addElement(". PASS .");
        return stdOut;
    }

    /**
     * Implements the ServerInterface method.
     */
    public Vector modServ(String argument)
        throws Exception
    {
      Vector stdOut = new Vector();
      if(argument.equals("-v"))
      {
        stdOut.addElement("Modem access is administered for one incoming call.");
        stdOut.addElement("Access through the modem is currently disabled.");
      }
      else if(argument.equals("-off"))
      {
        stdOut.addElement("modserv -off output here");
      }
      else if(argument.equals("-once"))
      {
        stdOut.addElement("modserv -once output here");
      }
      else if(argument.equals("-respawn"))
      {
        stdOut.addElement("modserv -respawn output here");
      }
      else
      {
        stdOut.addElement("");
      }
      return stdOut;
    }


    /**
     * Implements the ServerInterface method.
     */
    public Vector almCall(String arguments)
        throws Exception
    {
        Vector stdOut = new Vector();
	if(arguments.equals(""))
        {
            stdOut.addElement("");
            stdOut.addElement("First OSS Number:  1234567890");
            stdOut.addElement("Alarm Abbreviation on First Number: y");
            stdOut.addElement("");
            stdOut.addElement("Second OSS Number: ");
            stdOut.addElement("Alarm Abbreviation on Second Number: y");
            stdOut.addElement("");
            stdOut.addElement("Alarm Abbreviation Timer: 4");
            stdOut.addElement("Interval between Retries: 7");
        }
        return stdOut;
    }

    /**
     * Implements the ServerInterface method.
     */
    public Vector almSNMPConf(String arguments)
        throws Exception
    {
        Vector stdOut = new Vector();
	if(arguments.equals(""))
        {
            stdOut.addElement("");
            stdOut.addElement("   IP address     Notification    SNMP Version   Community Name      Status");
            stdOut.addElement("");
            stdOut.addElement("No destinations have been administered.");
            stdOut.addElement("");
        }
        return stdOut;
    }

    /**
     * Implements the ServerInterface method.
     */
    public Vector almEnable(String arguments)
        throws Exception
    {
        Vector stdOut = new Vector();
	if(arguments.equals(""))
        {
            stdOut.addElement("Incoming Call: disable");
            stdOut.addElement("Dial Out Alarm Origination: neither");
            stdOut.addElement("SNMP Alarm Origination:     n");
        }
        return stdOut;
    }

    /**
     * Implements the ServerInterface method.
     */
    public Vector mpcli(String[] mpcliScriptArray)
        throws Exception
    {
        throw new Exception("The ServerImpl.mpcli() Method Is Only Valid For The S8500 Platform!");
    }

    /**
     * Implements the ServerInterface method.
     */
    public int getEthPorts()
        throws ServerException
    {
        return 2;
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean isNicFirst()
        throws ServerException
    {
        return false;
    }

    /**
     * Implements the ServerInterface method.
     */
    public String physicalToVirtual(String phy)
    {
      return phy;
    }

    /**
     * Implements the ServerInterface method.
     */
    public String virtualToPhysical(String vir) {
      return vir;
    }

    /**
     * Implements the ServerInterface method.
     */
    public Vector getEthSpeed(String eth) {
      Vector result = new Vector(2);
      result.add("Unknown");
      result.add("Unknown");
      return result;
    }

    /**
     * Implements the ServerInterface method.
     */
    public String getPhoneMessageFileStatus(boolean installed, boolean custom, boolean unicode) {
        return "Not Available";
    }

    /**
     * Implements the ServerInterface method.
     */
    public String installPhoneMessageFile(boolean custom, boolean unicode) {
        return "DONE";
    }

    /**
     * Implements the ServerInterface method.
     */
    public int mount(String arguments, Vector stdOut, Vector stdErr)
    {
      return 0;
    }

    /**
     * Implements the ServerInterface method.
     */
    public int umount(String arguments, Vector stdOut, Vector stdErr)
    {
        return 0;
    }

    /**
     * Implements the ServerInterface method.
     */
    public Vector copy(File source, File destination)
        throws Exception
    {
      Vector stdOut = new Vector();
      stdOut.addElement("PCStubs Version Of copy");
      return stdOut;
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean busyoutServer() {
      return true;
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean releaseServer()
    {
      return true;
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean isActive() {
        return true;
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean isStandby() {
        return true;
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean isBusied() {
      return true;
    }

    /**
     * Implements the ServerInterface method.
     */
    public int getMaxVoiceMailPort() {
        return 4;
    }

    /**
     * Implements the ServerInterface method.
     */
    public int getMaxVoiceMailBox() {
      return 10;
    }

    /**
     * Implements the ServerInterface method.
     */
    public Vector avlanconfig(String arguments)
        throws Exception
    {
      Vector stdOut = new Vector();
      if( arguments.matches( "^.*-q.*$") )
      {
        stdOut.addElement("Enet   VLan  IP Address       Dflt Gateway     Net Mask         Ena  Alias");
        stdOut.addElement("-----  ----  ---------------  ---------------  ---------------  ---  ------");
        stdOut.addElement("eth1      0  203.0.113.164    none             255.255.255.0    on   audix");
      }
      else
      {
        stdOut.addElement("Error - Unexpected PCStubs avlanconfig Option: "+arguments);
      }
      return stdOut;
    }

    /**
     * Implements the ServerInterface method.
     */
    public Vector update(String arguments)
        throws Exception
    {
      Vector stdOut = new Vector();
      if( arguments.matches( "^-q.*$") )
      {
        stdOut.addElement("03.0-00.0.320.0");
        stdOut.addElement("02.1-00.0.411.3");
      }
      else if( arguments.matches( "^-e.*$") )
      {
        stdOut.addElement("");
      }
      else
      {
        stdOut.addElement("Error - Unexpected PCStubs update Option: "+arguments);
      }
      return stdOut;
    }


    /*
     * Implements the ServerInterface method.
     */
    public Vector getRmbConfig(boolean isSamp)
        throws ServerException
    {
        Vector stdOut = new Vector();
	if(isSamp == false)
        {
            stdOut.addElement(new String("SUCCESS: logonlocal" ));
            stdOut.addElement(new String("SUCCESS: getnethw -enabled" ));
            stdOut.addElement(new String("  network interface enabled: true" ));
            stdOut.addElement(new String("SUCCESS: getip -interface default" ));
            stdOut.addElement(new String("   Hostname: rmb-host.example" ));
            stdOut.addElement(new String("   Gateway IP Address: 203.0.113.254" ));
            stdOut.addElement(new String("   Host IP Address: 203.0.113.148" ));
            stdOut.addElement(new String("   Subnet mask: 255.255.255.0" ));
            stdOut.addElement(new String("SUCCESS: setdhcp -enabled type=boolean false" ));
            stdOut.addElement(new String("true" ));
            stdOut.addElement(new String("SUCCESS: setnethw -enabled type=boolean true" ));
            stdOut.addElement(new String("true" ));
            stdOut.addElement(new String("SUCCESS: setip -ipaddress type=String 203.0.113.148" ));
            stdOut.addElement(new String("true" ));
            stdOut.addElement(new String("SUCCESS: setip -subnet type=String 255.255.255.0" ));
            stdOut.addElement(new String("true" ));
            stdOut.addElement(new String("SUCCESS: setip -gateway type=String 203.0.113.254" ));
            stdOut.addElement(new String("true" ));
        }
        return stdOut;
    }

    /*
     *  Get RMB Product ID.
     *  Implements the ServerInterface method.
     */
    public String getRmbProductID()
        throws ServerException
    {
      return "5000000000";
    }

    /*
     *  Implements the ServerInterface method.
     */
    public void setRmbProductID(String id)
        throws ServerException
    {
    }

    /*
     *  Implements the ServerInterface method.
     */

    public boolean isSoftwareDuplication()
    {
      return false;
    }


    /*
     *  Implements the ServerInterface method.
     */


    public boolean isCtrlChanged(String reg, String sync)
        throws ServerException
    {
    return false;
    }


    /*
     *  Implements the ServerInterface method.
     */

    public int addTFTP()
        throws Exception
    {
      return 0;
    }

    /*
     *  Implements the ServerInterface method.
     */
    public int deleteTFTP()
        throws Exception
    {
        return 0;
    }
}
