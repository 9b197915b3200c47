/*
 * Configures one trunk from the trunk list in the session, using the fields posted by the trunk
 * form. process takes the entry at the session's trunk index and fills in its usage type if it is
 * empty. It picks the trunk group list that matches the board type and usage, and turns a plain
 * DS1 entry into its ISDN-PRI or T1/E1 subclass in place. It then hands off by board type to an
 * update method, which reads POST parameters, commits them through the trunk description and marks
 * it "Configured". process returns null on every path: each failure logs, may set an error code
 * and redirects, and success outputs a finished message and redirects with "0".
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class ConfigProgress extends ProgressBase implements PageViewInterface, TrunkConstants {
    
    /**
     * process sets this on entry, and every private update method reads it, so those methods only
     * work during a process call.
     */
    SessionManager sessMgr = null;
    
    public ConfigProgress() {
    }
    
    public String process(SessionManager sessionManager, HttpServletRequest req, Context vCtx) {
        sessMgr = sessionManager;
        
        this.setTitle(sessMgr.getStringFactory().get("Trunk.ConfigProgress.TITLE"));
        // If init fails, process returns with no redirect and no error code.
        if (!init(sessMgr, vCtx)) {
            return null;
        }
        
        Vector trunkVector = null;
        try {
            // A missing list is turned into an exception, so a null result and a failing lookup
            // share the same error path.
            trunkVector = (Vector)sessMgr.getObject("Trunk.trunkVector");
            if (trunkVector == null) {
                throw new Exception("SessionManager Does Not Have TrunkVector");
            }
        }
        catch (Exception e) {
            sessMgr.getLogger().error(this, "SessionManager.getObject() Failed", e);
            sessMgr.setLastError(25101);
            redirect("5");
            return(null);
        }
        
        int index = 0;
        try {
            // The index arrives as a string attribute: "2" selects the third element, and a
            // missing or non-numeric value makes parseInt throw.
            index = Integer.parseInt(sessMgr.getAttribute("Trunk.trunkIndex"));
        }
        catch (Exception e) {
            sessMgr.getLogger().error(this, "Integer.parseInt(" + sessMgr.getAttribute("Trunk.trunkIndex") + ") Failed", e);
            sessMgr.setLastError(25102);
            redirect("5");
            return(null);
        }
        TrunkDescription tmpTrunk = (TrunkDescription)trunkVector.get(index);
        
        boolean first = false;
        // An empty usage type means the trunk has never been configured, so the usage chosen
        // earlier in the session is copied in before the usage tests below.
        if (tmpTrunk.getUsageType().equals("")) {
            first = true;
            String newTrunkUsage = sessMgr.getAttribute("Trunk.trunkUsage");
            tmpTrunk.setUsageType(newTrunkUsage);
        }
        
        Vector trunkGroupVector = null;
        try {
            // How the group list is chosen: board "T1/E1" with usage "ISDN-PRI T1" or "ISDN-PRI
            // E1" takes the PRI list, and "T1" or "E1" takes the T1/E1 list. "BRI" and "Analog"
            // each have their own list. Any other board or usage stops with error 25104; for
            // example, board "T1/E1" with usage "E1" reads Trunk.t1e1TrunkGroupVector.
            if (tmpTrunk.getBoardType().equals("T1/E1")) {
                if (tmpTrunk.getUsageType().equals("ISDN-PRI T1") || tmpTrunk.getUsageType().equals("ISDN-PRI E1")) {
                    trunkGroupVector = (Vector)sessMgr.getObject("Trunk.priTrunkGroupVector");
                }
                else if (tmpTrunk.getUsageType().equals("T1") || tmpTrunk.getUsageType().equals("E1")) {
                    trunkGroupVector = (Vector)sessMgr.getObject("Trunk.t1e1TrunkGroupVector");
                }
                else {
                    sessMgr.getLogger().error(this, "Unknown Board Type/Usage - Cannot Determine TrunkGroupVector");
                    sessMgr.setLastError(25104);
                    redirect("5");
                    return(null);
                }
            }
            else if (tmpTrunk.getBoardType().equals("BRI")) {
                trunkGroupVector = (Vector)sessMgr.getObject("Trunk.briTrunkGroupVector");
            }
            else if (tmpTrunk.getBoardType().equals("Analog")) {
                trunkGroupVector = (Vector)sessMgr.getObject("Trunk.analogTrunkGroupVector");
            }
            else {
                sessMgr.getLogger().error(this, "Unknown Board Type/Usage - Cannot Determine TrunkGroupVector");
                sessMgr.setLastError(25104);
                redirect("5");
                return(null);                
            }
            
            // With no trunk groups the trunk is marked "Error" and the flow redirects with "0",
            // the same value as success, and no error code is set.
            if (trunkGroupVector.size() == 0) {
                output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.NOTRUNKGROUP"));
                sessMgr.getLogger().error(this, "TrunkGroupVector Has Size 0 - Skipping Configuration");
                tmpTrunk.setConfigStatus("Error");
                redirect("0");
                return(null);
            }
        }
        catch (Exception e) {
            // Catches any exception thrown while the lists are fetched or tested, including those
            // from getObject.
            sessMgr.getLogger().error(this, "SessionManager.getObject(SESSMGR_???TRUNKGROUPVECTOR) Failed");
            sessMgr.setLastError(25101);
            redirect("5");
            return(null);
        }
        
        try {
            // The recast runs only for an entry that is a DS1TrunkDescription but not yet an
            // ISDN-PRI or T1/E1 subclass. Entries recast on an earlier pass skip it.
            if (tmpTrunk.isObjectAnInstanceOfClass(tmpTrunk, "com.jaltatia.si.aiw.trunks.DS1TrunkDescription")) {
                if (!tmpTrunk.isObjectAnInstanceOfClass(tmpTrunk, "com.jaltatia.si.aiw.trunks.ISDNPRITrunkDescription")) {
                    if (!tmpTrunk.isObjectAnInstanceOfClass(tmpTrunk, "com.jaltatia.si.aiw.trunks.T1E1TrunkDescription")) {
                        try {
                            recastDS1TrunkDescription(trunkVector, trunkGroupVector, (DS1TrunkDescription)tmpTrunk, index);
                        }
                        catch (Exception e) {
                            tmpTrunk.setConfigStatus("Error");
                            sessMgr.getLogger().error(this, "ConfigProgress.recastTrunkDescription() Failed", e);
                            output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.ERROR"));
                            sessMgr.setLastError(25020);
                            redirect("5");
                            return(null);
                        }
                        
                        // the recast replaced the object in the trunkVector, so take it again
                        tmpTrunk = (TrunkDescription)trunkVector.get(index);
                    }
                }
            }
        }
        catch (Exception e) {
            tmpTrunk.setConfigStatus("Error");
            sessMgr.getLogger().error(this, "isObjectAnInstanceOfClass() Failed", e);
            output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.ERROR"));
            sessMgr.setLastError(25020);
            redirect("5");
            return(null);
        }
        
        // No other board type can reach this point, because the group list selection already
        // returned for it. The element is read again from the list so that the cast sees the
        // recast object.
        if (tmpTrunk.getBoardType().equals("T1/E1")) {
            DS1TrunkDescription trunk = (DS1TrunkDescription)trunkVector.get(index);
            
            try {
                updateDS1Trunk(trunk, trunkGroupVector);
            }
            catch (Exception e) {
                tmpTrunk.setConfigStatus("Error");
                sessMgr.getLogger().error(this, "ConfigProgress.updateDS1Trunk() Failed", e);
                output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.ERROR"));
                sessMgr.setLastError(25020);
                redirect("5");
                return(null);
            }
        }
        else if (tmpTrunk.getBoardType().equals("BRI")) {
            BRITrunkDescription trunk = (BRITrunkDescription)trunkVector.get(index);
            
            try {
                updateBRITrunk(trunk, trunkGroupVector);
            }
            catch (Exception e) {
                tmpTrunk.setConfigStatus("Error");
                sessMgr.getLogger().error(this, "ConfigProgress.updateBRITrunk() Failed", e);
                output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.ERROR"));
                sessMgr.setLastError(25020);
                redirect("5");
                return(null);
            }
        }
        else if (tmpTrunk.getBoardType().equals("Analog")) {
            AnalogTrunkDescription trunk = (AnalogTrunkDescription)trunkVector.get(index);
            
            try {
                updateAnalogTrunk(trunk, trunkGroupVector);
            }
            catch (Exception e) {
                tmpTrunk.setConfigStatus("Error");
                sessMgr.getLogger().error(this, "ConfigProgress.updateAnalogTrunk() Failed", e);
                output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.ERROR"));
                sessMgr.setLastError(25020);
                redirect("5");
                return(null);
            }
        }
        
        // Reached only after the update method for the board type returned without an exception.
        output(sessMgr.getStringFactory().get("Trunk.ConfigProgress.FINISHED"));
        redirect("0");
        return(null);
    }
    
    /**
     * Reads the DS1 fields from the POST, resolves the posted group name to a number with
     * findTrunkGroupNumber, and commits through the subclass that matches the usage. The casts
     * depend on the recast in process having already replaced a plain DS1 entry. Every failure is
     * logged and rethrown, so process marks the trunk "Error".
     */
    private void updateDS1Trunk(DS1TrunkDescription trunk, Vector trunkGroupVector) throws Exception {
        int newTrunkGroupNumber = 0;
        String newTrunkName = sessMgr.getPostParameter("trunkname");
        // This is a presence flag: any posted value, even an empty one, turns it on.
        boolean newConfigureTrunkGroupMembers = (sessMgr.getPostParameter("configuretrunkgroupmembers") != null);
        String newLineCoding = sessMgr.getPostParameter("linecoding");
        String newSyncSource = sessMgr.getPostParameter("syncsource");
        String newTrunkGroupName = sessMgr.getPostParameter("trunkgroup");
        newTrunkGroupNumber = trunk.findTrunkGroupNumber(trunkGroupVector, newTrunkGroupName);
        String newProtocolVersion = sessMgr.getPostParameter("protocolversion");
        // Protocol version and frame mode are turned from null into "", so commit never gets null
        // for these two.
        if (newProtocolVersion == null) {
            newProtocolVersion = "";
        }
        String newFrameMode = sessMgr.getPostParameter("framemode");
        if (newFrameMode == null) {
            newFrameMode = "";
        }
        
        // ISDN-PRI usage commits with the protocol version and then adjusts the ISDN group lists.
        // T1/E1 usage commits without either.
        if (trunk.getUsageType().equals("ISDN-PRI T1") || trunk.getUsageType().equals("ISDN-PRI E1")) {
            try {
                ((ISDNPRITrunkDescription)trunk).commit(this, newTrunkName, newTrunkGroupNumber, newConfigureTrunkGroupMembers, newFrameMode, newLineCoding, newProtocolVersion, newSyncSource);
            }
            catch (Exception e) {
                sessMgr.getLogger().error(this, "ISDNPRITrunkDescription.commit() Failed");
                throw e;
            }
            
            // This runs after the commit has succeeded. If it fails, the committed trunk is still
            // not marked "Configured".
            try {
                ProgressUtilities progUtil = new ProgressUtilities(sessMgr, this);
                progUtil.adjustISDNTrunkGroupVectors();
            }
            catch (Exception e) {
                sessMgr.getLogger().error(this, "adjustISDNTrunkGroupVectors() Failed");
                throw e;
            }
        }
        else {
            try {
                ((T1E1TrunkDescription)trunk).commit(this, newTrunkName, newTrunkGroupNumber, newConfigureTrunkGroupMembers, newFrameMode, newLineCoding, newSyncSource);
            }
            catch (Exception e) {
                sessMgr.getLogger().error(this, "T1E1TrunkDescription.commit() Failed");
                throw e;
            }
        }
        // This line is reached only when commit, and for ISDN-PRI the list adjustment as well,
        // both succeed.
        trunk.setConfigStatus("Configured");
    }
    
    /**
     * Reads the BRI fields. The protocol defaults to "QSIG" when it is not posted, and each
     * boolean is true when its parameter is present at all. Each port in the session's port array
     * is kept and selected when "enabledN" is posted, and replaced by a new description otherwise.
     * Then it commits and adjusts the ISDN group lists.
     */
    private void updateBRITrunk(BRITrunkDescription trunk, Vector trunkGroupVector) throws Exception {
        int newTrunkGroupNumber = 0;
        String newTrunkGroupName = sessMgr.getPostParameter("trunkgroup");
        String newDCPABC = sessMgr.getPostParameter("dcpabc");
        String newInterface = sessMgr.getPostParameter("interface");
        sessMgr.getPostParameter("tei");
        String newSyncSource = sessMgr.getPostParameter("syncsource");
        String newProtocol = "";
        boolean newLayer1Stable = false;
        boolean newEndptInit = false;
        // The posted protocol is trimmed, so " QSIG " is committed as "QSIG".
        if (sessMgr.getPostParameter("protocol") != null) {
            newProtocol = sessMgr.getPostParameter("protocol").trim();
        }
        else {
            newProtocol = new String("QSIG");
        }
        if (sessMgr.getPostParameter("layer1stable") != null) {
            newLayer1Stable = true;
        }
        if (sessMgr.getPostParameter("endptinit") != null) {
            newEndptInit = true;
        }
        newTrunkGroupNumber = trunk.findTrunkGroupNumber(trunkGroupVector, newTrunkGroupName);
        
        BRIPortDescription[] newPortArray = null;
        try {
            newPortArray = (BRIPortDescription[])sessMgr.getObject("Trunk.tmpPortArray");
        }
        catch (Exception e) {
            sessMgr.getLogger().error(this, "sessMgr.getObject(SESSMGR_TMPBRIPORTARRAY) Failed", e);
            throw e;
        }
        
        // ports not enabled get a fresh description
        for (int i = 0; i < newPortArray.length; i++) {
            // Parameter names count from 1, so port index 0 is enabled by "enabled1".
            if (sessMgr.getPostParameter("enabled" + String.valueOf(i + 1)) != null) {
                newPortArray[i].setSelected(true);
            }
            else {
                newPortArray[i] = new BRIPortDescription(sessMgr);
            }
        }
        
        try {
            trunk.commit(this, newTrunkGroupNumber, newDCPABC, newInterface, newProtocol, newLayer1Stable, newSyncSource, newPortArray);
        }
        catch (Exception e) {
            sessMgr.getLogger().error(this, "BRITrunkDescription.commit() Failed");
            throw e;
        }
        
        // adjust the ISDN TrunkGroup vectors
        try {
            ProgressUtilities progUtil = new ProgressUtilities(sessMgr, this);
            progUtil.adjustISDNTrunkGroupVectors();
        }
        catch (Exception e) {
            sessMgr.getLogger().error(this, "adjustISDNTrunkGroupVectors() Failed");
            throw e;
        }
        // This line is reached only when both the commit and the list adjustment succeed.
        trunk.setConfigStatus("Configured");
    }
    
    /**
     * Builds a new port array sized by getPortCount and marks which ports are trunk-capable from
     * the board code prefix and the port index. A port is selected, with its posted phone number
     * if there is one, when "enabledN" is present, whether or not it is trunk-capable. The array
     * is then committed.
     */
    private void updateAnalogTrunk(AnalogTrunkDescription trunk, Vector trunkGroupVector) throws Exception {
        int newTrunkGroupNumber = 0;
        String newTrunkGroupName = null;
        AnalogPortDescription[] newPortArray = new AnalogPortDescription[trunk.getPortCount()];
        
        newTrunkGroupName = sessMgr.getPostParameter("trunkgroup");
        newTrunkGroupNumber = trunk.findTrunkGroupNumber(trunkGroupVector, newTrunkGroupName);
        
        // mark the ports that can carry trunks, depending on the board code
        for (int i = 0; i < newPortArray.length; i++) {
            newPortArray[i] = new AnalogPortDescription();
            // MM711 marks every port; MM714 marks index 4 and up, so with 8 ports it marks indices
            // 4 to 7. 1T2LIM marks index 0 only, and 4T2LIM marks indices 0 to 3.
            if (trunk.getBoardCode().startsWith("MM711") ||
                (trunk.getBoardCode().startsWith("MM714") && i >= 4) || 
                (trunk.getBoardCode().startsWith("1T2LIM") && i == 0) || 
                (trunk.getBoardCode().startsWith("4T2LIM") && i <= 3) ||
                (trunk.getBoardCode().startsWith("1T2LIM") && i == 0) || 
                (trunk.getBoardCode().startsWith("4T2LIM") && i <= 3) ||
                (trunk.getBoardCode().startsWith("1T2LIM") && i == 0) ) {
                
                newPortArray[i].setTrunkCapable(true);
            }
            if (sessMgr.getPostParameter("enabled" + String.valueOf(i + 1)) != null) {
                newPortArray[i].setSelected(true);
                String phoneNumber = sessMgr.getPostParameter("phonenumber" + String.valueOf(i + 1));
                // If no phone number is posted, the port's default number is kept.
                if (phoneNumber != null) {
                    newPortArray[i].setPhoneNumber(phoneNumber);
                }
            }
        }
        
        try {
            trunk.commit(this, newTrunkGroupNumber, newPortArray);
        }
        catch (Exception e) {
            sessMgr.getLogger().error(this, "AnalogTrunkDescription.commit() Failed");
            throw e;
        }
        
        trunk.setConfigStatus("Configured");
    }
    
    /**
     * Replaces the plain DS1 entry at index with a new ISDN-PRI or T1/E1 object built from it,
     * choosing by usage type. The posted name, framing and line coding are applied, and for PRI
     * also the protocol version and "isdn-pri" signaling. Unlike in updateDS1Trunk, null POST
     * values are passed on as they are. Any other usage throws.
     */
    private void recastDS1TrunkDescription(Vector trunkVector, Vector trunkGroupVector, DS1TrunkDescription trunk, int index) throws Exception {
        int newTrunkGroupNumber = 0;
        
        String newTrunkName = sessMgr.getPostParameter("trunkname");
        String newTrunkGroupName = sessMgr.getPostParameter("trunkgroup");
        String newFrameMode = sessMgr.getPostParameter("framemode");
        String newLineCoding = sessMgr.getPostParameter("linecoding");
        String newProtocolVersion = sessMgr.getPostParameter("protocolversion");
        
        newTrunkGroupNumber = trunk.findTrunkGroupNumber(trunkGroupVector, newTrunkGroupName);
        
        if (trunk.getUsageType().equals("ISDN-PRI T1") || trunk.getUsageType().equals("ISDN-PRI E1")) {
            ISDNPRITrunkDescription isdnpriTrunk = new ISDNPRITrunkDescription(trunk);
            
            isdnpriTrunk.setName(newTrunkName);
            isdnpriTrunk.setFramingMode(newFrameMode);
            isdnpriTrunk.setLineCoding(newLineCoding);
            isdnpriTrunk.setProtocolVersion(newProtocolVersion);
            isdnpriTrunk.setSignalingMode("isdn-pri");
            
            try {
                // Only the PRI variant gets the resolved trunk group number for loading or
                // creating its DS1 data.
                isdnpriTrunk.loadOrCreateISDNPRIDS1(newTrunkGroupNumber);
            }
            catch (Exception e) {
                sessMgr.getLogger().error(this, "ISDNPRITrunkDescription()");
                throw e;
            }
            // The list entry is replaced only after loading succeeds, so a failure leaves the
            // original object in the list.
            trunkVector.set(index, isdnpriTrunk);
        }
        else if (trunk.getUsageType().equals("T1") || trunk.getUsageType().equals("E1")) {
            T1E1TrunkDescription t1e1Trunk = new T1E1TrunkDescription(trunk);
            
            t1e1Trunk.setName(newTrunkName);
            t1e1Trunk.setFramingMode(newFrameMode);
            t1e1Trunk.setLineCoding(newLineCoding);
            
            try {
                t1e1Trunk.loadOrCreateT1E1DS1();
            }
            catch (Exception e) {
                sessMgr.getLogger().error(this, "T1E1TrunkDescription.loadOrCreate() Failed");
                throw e;
            }
            trunkVector.set(index, t1e1Trunk);
        }
        // else an illegal trunkUsage exists
        else {
            sessMgr.getLogger().error(this, "Unknown T1E1 TrunkUsage Setting");
            throw new Exception("Unknown T1E1 TrunkUsage Setting");
        }
    }
}
