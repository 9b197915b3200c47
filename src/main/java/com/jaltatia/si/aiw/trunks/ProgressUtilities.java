/*
 * Reads switch administration data through admin interfaces from the session's interface factory,
 * sorts it, and caches the results in the session manager under "Trunk.*" keys for other modules
 * to use. setupMediaGateways lists the gateways, resets any that are not registered and stores a
 * fresh list. setupTrunkGroups sorts trunk groups into analog, T1/E1, PRI, BRI and IP vectors.
 * setupTrunkCards builds one description per board, syncs each stored gateway, and narrows the PRI
 * and BRI vectors by which boards their members sit on. setupIPTrunks merges IP trunk group
 * members into IP trunk descriptions with private routing, so call order matters: gateways, then
 * trunk groups, then cards or IP trunks. The remove methods read the cached vectors, rebuild them
 * when absent, undo each trunk and then drop the key.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.AARAnalysisData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListAARAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListRoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListUniformDialplanInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.NodeNameData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.NodeNamesIPInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SignalingGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupMember;
import com.jaltatia.si.aiw.interfaceObjects.ossi.UniformDialplanData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListConfigData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListMediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListTrunkGroup;
import com.jaltatia.si.aiw.telephony.ExtensionRange;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * Holds no trunk data of its own. Every result is written to or read from the session manager's
 * object store, so these methods talk to each other only through the shared "Trunk.*" keys.
 */
public class ProgressUtilities implements TrunkConstants
{
  /**
   * Provides the logger, localized strings, page and attribute lookups, gateway-type checks, the
   * admin interface factory and the object store that links the setup methods.
   */
  private SessionManager sessMgr = null;
  /**
   * Carries user-visible progress messages and the pauses between them. Messages are only text;
   * they do not change any stored state.
   */
  private ProgressBase progWriter = null;
  /**
   * Set once from the session manager in the constructor and used for every error and info log
   * entry.
   */
  private AiwLogWriter logger = null;
  /**
   * Resolves the "Trunk.ErrorSupportMsg.*" keys whose text is combined with a key or interface
   * name and passed to setLastErrorData before each rethrow.
   */
  private StringFactory strMgr = null;

//======================================== PUBLIC
  public ProgressUtilities(SessionManager sessMgr, ProgressBase progWriter)
  {
    // sessMgr must be non-null, because the logger and string factory are taken from it straight
    // away and are never refreshed.
    this.sessMgr = sessMgr;
    this.progWriter = progWriter;
    this.logger = this.sessMgr.getLogger();
    strMgr = this.sessMgr.getStringFactory();
  }


  /**
   * Creates a fresh manager and caches it under "Trunk.sysparamcustoptManager", replacing any
   * earlier one. setupTrunkCards reads that key and builds and stores its own manager only when
   * nothing is cached.
   */
  public void setupSysParamCustOptManager() throws Exception
  {
    SysParamCustOptManager sysparamcustoptManager = new SysParamCustOptManager(sessMgr);

    try
    {
      // When the store fails, the last-error data names the failed key so support text can point
      // at it, and the exception is rethrown unchanged.
      sessMgr.storeObject("Trunk.sysparamcustoptManager", sysparamcustoptManager);
    }
    catch (Exception e)
    {
      logger.error(this, "SessionManager.storeObject(SESSMGR_SYSPARAMCUSTOPTMGR) Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_WRITE") + "Trunk.sysparamcustoptManager");
      throw e; // Pass On Failure
    }
  }


  /**
   * Lists the gateways, resets those not registered, lists them again, and stores the second list
   * as "Trunk.mediagatewayVector". With no gateways it stores an empty vector instead. Either way
   * the key exists afterwards, which setupTrunkCards relies on when it syncs each gateway.
   */
  public void setupMediaGateways() throws Exception
  {
    Vector       mediagatewayVector = null;
    ListInterface listMediaGatewayImpl = null;

    try
    {
      // The factory returns an implementation chosen by name, so the cast to ListInterface must
      // match what "ListMediaGateway" produces or a ClassCastException escapes through the
      // rethrow.
      listMediaGatewayImpl = (ListInterface)sessMgr.getInterfaceFactory().createAdminInterface("ListMediaGateway");
    }
    catch (Exception e)
    {
      logger.error(this, "InterfaceFactory().createAdminInterface(ListMediaGateway) Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "ListMediaGateway");
      throw e; // Pass On Failure
    }

    // Initial List Of MGs To Check Registration
    try
    {
      // This first listing supplies each gateway's registration flag, which registerMediaGateways
      // reads to decide whether to reset it.
      listMediaGatewayImpl.list();
    }
    catch (Exception e)
    {
      // An empty system is reported as an exception, not as an empty result. String.matches needs
      // the whole message to match, so "^.*" accepts any prefix and only the trailing text counts.
      // The empty vector is stored and the method returns before any reset or relisting.
      if (e.getMessage().matches("^.*No data in the system to list$"))
      {
        logger.info(this, "Caught Expected Exception - Listing Media Gateways");
        // No MGs Found!
        mediagatewayVector = new Vector();
        // Nothing To Register!
        try
        {
          sessMgr.storeObject("Trunk.mediagatewayVector", mediagatewayVector);
          return;
        }
        catch (Exception e2)
        {
          logger.error(this, "SessionManager.storeObject() Failed");
          sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_WRITE") + "Trunk.mediagatewayVector");
          throw e2; // Pass On Failure
        }
      }

      // Any other listing failure is fatal. Only the empty-system message above is treated as
      // normal.
      logger.error(this, "ListMediaGatewayImpl.list() Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_LIST") + "ListMediaGateway");
      throw e; // Pass On Failure
    }

    // Get MG List From ListMedia Gateway
    mediagatewayVector = listMediaGatewayImpl.getData();

    // Reset (Register) Any MGs That Aren't Currently Registered
    try
    {
      // May reset several gateways, waits 15 seconds through progWriter.sleep after any reset, and
      // throws if a reset gateway cannot be reached again.
      registerMediaGateways(mediagatewayVector);
    }
    catch (Exception e)
    {
      logger.error(this, "ProgressUtilities.registerMediaGateways() Failed");
      throw e; // Pass On Failure
    }

    // Recheck MGs For Registration (And Just To Be 100% Sure)
    try
    {
      // Listed again because resets change the registration state, so the stored vector shows the
      // state after the resets rather than the first snapshot.
      listMediaGatewayImpl.list();
    }
    catch (Exception e)
    {
      logger.error(this, "ListMediaGatewayImpl.list() Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_LIST") + "ListMediaGateway");
      throw e; // Pass On Failure
    }

    // Get MG List From List Media Gateway
    mediagatewayVector = listMediaGatewayImpl.getData();

    // Save MG Data For Use By Other Modules

    try
    {
      // This vector is what setupTrunkCards iterates when it updates the sync sources for each
      // gateway.
      sessMgr.storeObject("Trunk.mediagatewayVector", mediagatewayVector);
    }
    catch (Exception e)
    {
      logger.error(this, "SessionManager.storeObject() Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_WRITE") + "Trunk.mediagatewayVector");
      throw e; // Pass On Failure
    }
  }

  /**
   * Displays every listed trunk group and sorts it by group type, country and carrier medium into
   * five vectors, then stores them all. One TrunkGroupInterface object can sit in several vectors.
   * A "co" group goes to both T1/E1 and analog, and a "PRI/BRI" ISDN group goes to both PRI and
   * BRI until adjustISDNTrunkGroupVectors narrows them.
   */
  public void setupTrunkGroups() throws Exception
  {
    // All five start empty, so every key is stored on both the normal and the empty path, and
    // readers such as setupIPTrunks and adjustISDNTrunkGroupVectors never see null after this
    // method.
    Vector analogTrunkGroupVector = new Vector();
    Vector t1e1TrunkGroupVector = new Vector();
    Vector priTrunkGroupVector = new Vector();
    Vector briTrunkGroupVector = new Vector();
    Vector ipTrunkGroupVector = new Vector();

    ListInterface listTrunkGroupImpl = null;

    try
    {
      listTrunkGroupImpl = (ListInterface)sessMgr.getInterfaceFactory().createAdminInterface("ListTrunkGroup");
    }
    catch (Exception e)
    {
      logger.error(this, "InterfaceFactory().createAdminInterface(ListTrunkGroup)");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "ListTrunkGroup");
      throw e; // Pass On Failure
    }

    // Only OssiAdminException is caught here. Any other exception type from list() leaves the
    // method without logging or last-error data.
    try
    {
      listTrunkGroupImpl.list();
    }
    catch (OssiAdminException e)
    {
      // Either message means there are no trunk groups: nothing at all to list, or nothing
      // matching the query.
      if ((e.getMessage().matches("^.*No data in the system to list$")) ||
          (e.getMessage().matches("^.*No records match the specified query options$")))
      {
        logger.info(this, "Caught Expected Exception - Listing Trunk Groups");

        // Values "1" and "2" choose the provisioning form of the message. Any other value, or no
        // attribute, shows the plain message, and only when the current page name starts with
        // "trunks".
        String proVision = sessMgr.getAttribute("SERVER_XLN_SRC_CHOICE");

        if (( proVision != null ) &&
            ( proVision.equals("1") || proVision.equals("2") ))
        {
          progWriter.output(sessMgr.getStringFactory().get("Trunk.ListProgress.PROVISIONNOTRUNKGROUPS"));
        }
        else
        {
          if (sessMgr.getCurrentPage().matches("^trunks.*$"))
          {
            progWriter.output(sessMgr.getStringFactory().get("Trunk.ListProgress.NOTRUNKGROUPS"));
          }
        }
        // The pause runs even when no message was shown, for example off the trunks pages with no
        // provisioning attribute.
        progWriter.sleep(2);

        // No TGs Found!
        try
        {
          // Empty vectors are stored under all five keys so later steps find lists rather than
          // null, and the method returns without sorting anything.
          sessMgr.storeObject("Trunk.analogTrunkGroupVector", analogTrunkGroupVector);
          sessMgr.storeObject("Trunk.t1e1TrunkGroupVector", t1e1TrunkGroupVector);
          sessMgr.storeObject("Trunk.priTrunkGroupVector", priTrunkGroupVector);
          sessMgr.storeObject("Trunk.briTrunkGroupVector", briTrunkGroupVector);
          sessMgr.storeObject("Trunk.ipTrunkGroupVector", ipTrunkGroupVector);
          return;
        }
        catch (Exception e2)
        {
          logger.error(this, "SessionManager.storeObject() Failed");
          // A single placeholder name stands for all five keys, because any one of the five stores
          // can fail here.
          sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_WRITE") + "SESSMGR_???TRUNKGROUPVECTOR");
          throw e2; // Pass On Failure
        }
      }

      logger.error(this, "ListTrunkGroupImpl.list() Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_LIST") + "ListTrunkGroup");
      throw e; // Pass On Failure
    }

    // The list rows carry only group numbers. The full group record is read one group at a time
    // below.
    Vector listTrunkGroupVector = listTrunkGroupImpl.getData();
    Iterator listTrunkGroupVectorIterator = listTrunkGroupVector.iterator();

    while (listTrunkGroupVectorIterator.hasNext())
    {
      ListTrunkGroup listTrunkGroup = (ListTrunkGroup)listTrunkGroupVectorIterator.next();
      int trunkGroupNumber = listTrunkGroup.getGroupNumber();

      TrunkGroupInterface trunkGroup = null;

      try
      {
        // A new interface object for each group, because the object itself is kept in the vectors.
        // Reusing one object would make every entry the same, last-displayed group.
        trunkGroup = (TrunkGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("TrunkGroup");
      }
      catch (Exception e)
      {
        logger.error(this, "InterfaceFactory().createAdminInterface(TrunkGroup) Failed");
        sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "TrunkGroup");
        throw e; // Pass On Failure
      }

      // The group number must be set before display(), which loads the record for that number into
      // this object.
      trunkGroup.setGroupNumber(trunkGroupNumber);

      String groupType = null;
      // These defaults are replaced as soon as both getters succeed. If either fails, the method
      // throws before the defaults are used.
      int country = 1;

      try
      {
        trunkGroup.display();
      }
      catch (Exception e)
      {
        logger.error(this, "TrunkGroupImpl.display() Failed");
        sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "TrunkGroup");
        throw e; // Pass On Failure
      }

      // Both values come from the record loaded by display(), so this must come after the display
      // step.
      try
      {
        groupType = trunkGroup.getGroupType();
        country = trunkGroup.getCountry();
      }
      catch (Exception e)
      {
        logger.error(this, "TrunkGroupImpl.getGroupType() Failed");
        sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_MISC") + "TrunkGroup.getGroupType()");
        throw e; // Pass On Failure
      }

      // co, fx and wats groups always go to T1/E1. When any of the four G250 checks is true, they
      // count as analog only if the trimmed trunk type is "loop-start". For example, a "co" group
      // whose trunk type is "ground-start" on such a gateway lands in T1/E1 only.
      if (groupType.equals("co") || groupType.equals("fx") || groupType.equals("wats"))
      {
        t1e1TrunkGroupVector.addElement(trunkGroup);
        // On G250 Gateways Only Loop-Start Trunk Groups Count As Analog
        if (sessMgr.isG250() || sessMgr.isG250Bri() || sessMgr.isG250Dcp() || sessMgr.isG250Ds1())
        {
          if (trunkGroup.getTrunkType().trim().equals("loop-start"))
          {
            analogTrunkGroupVector.addElement(trunkGroup);
          }
        }
        else
        {
          analogTrunkGroupVector.addElement(trunkGroup);
        }
      }
      else if (groupType.equals("did"))
      {
        // did groups always go to T1/E1 and are analog only for country 1 or 6, with the same
        // loop-start rule on G250 gateways. A did group with country 2 is T1/E1 only.
        if ((country == 1) || (country == 6))
        {
          if ((sessMgr.isG250() || sessMgr.isG250Bri() ||
               sessMgr.isG250Dcp() || sessMgr.isG250Ds1()) &&
               !(trunkGroup.getTrunkType().trim().equals("loop-start")))
          {
            // Do NOT Put It In the AnalogTGVector
          }
          else
          {
            analogTrunkGroupVector.addElement(trunkGroup);
          }
        }
        t1e1TrunkGroupVector.addElement(trunkGroup);

      }
      else if (groupType.equals("diod"))
      {
        // diod follows the did rule, but only country 3 can make it analog.
        if (country == 3)
        {
          if ((sessMgr.isG250() || sessMgr.isG250Bri() ||
               sessMgr.isG250Dcp() || sessMgr.isG250Ds1()) &&
               !(trunkGroup.getTrunkType().trim().equals("loop-start")))
          {
            // Do NOT Put It In the AnalogTGVector
          }
          else
          {
            analogTrunkGroupVector.addElement(trunkGroup);
          }
        }
        t1e1TrunkGroupVector.addElement(trunkGroup);
      }
      else if (groupType.equals("cama") && (country == 1))
      {
        // cama with country 1 is analog only and never T1/E1. A cama group with any other country
        // matches none of these branches and is dropped by the final else.
        if ((sessMgr.isG250() || sessMgr.isG250Bri() ||
             sessMgr.isG250Dcp() || sessMgr.isG250Ds1()) &&
             !(trunkGroup.getTrunkType().trim().equals("loop-start")))
        {
          // Do NOT Put It In the AnalogTGVector
        }
        else
        {
          analogTrunkGroupVector.addElement(trunkGroup);
        }
      }
      else if (groupType.equals("access") || groupType.equals("aplt") ||
               groupType.equals("dmi-bos") || groupType.equals("rlt") ||
               groupType.equals("tandem") || groupType.equals("tie"))
      {
        // These group types always go to T1/E1 and never to analog.
        t1e1TrunkGroupVector.addElement(trunkGroup);
      }
      else if (groupType.equals("isdn"))
      {
        // Read only for ISDN groups, and it comes from the record already displayed for this
        // group.
        String carrierMedium = null;

        try
        {
          carrierMedium = trunkGroup.getCarrierMedium();
        }
        catch (Exception e)
        {
          logger.error(this, "TrunkGroupImpl.getCarrierMedium() Failed");
          sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_WRITE") + "TrunkGroup.getCarrierMedium()");
          throw e; // Pass On Failure
        }

        // "H.323" makes an IP group. "PRI/BRI" goes provisionally into both ISDN vectors. Any
        // other medium is logged and the group ends up in no vector.
        if (carrierMedium.equals("H.323"))
        {
          ipTrunkGroupVector.addElement(trunkGroup);
        }
        else if (carrierMedium.equals("PRI/BRI"))
        {
          priTrunkGroupVector.addElement(trunkGroup);
          briTrunkGroupVector.addElement(trunkGroup);
        }
        else
        {
          logger.error(this, "Unkown ISDN Carrier Medium: " + carrierMedium);
        }
      }
      else
      {
        logger.error(this, "Unsupported Trunk Group Type - " + groupType);
        // Unsupported types are left out of every vector, so no later step sees them.
        continue;
      }
    }

    try
    {
      // These stores replace any vectors saved by an earlier call, so repeated calls do not pile
      // up entries.
      sessMgr.storeObject("Trunk.analogTrunkGroupVector", analogTrunkGroupVector);
      sessMgr.storeObject("Trunk.t1e1TrunkGroupVector", t1e1TrunkGroupVector);
      sessMgr.storeObject("Trunk.priTrunkGroupVector", priTrunkGroupVector);
      sessMgr.storeObject("Trunk.briTrunkGroupVector", briTrunkGroupVector);
      sessMgr.storeObject("Trunk.ipTrunkGroupVector", ipTrunkGroupVector);
    }
    catch (Exception e)
    {
      logger.error(this, "SessionManager.storeObject() Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_WRITE") + "SESSMGR_???TRUNKGROUPVECTOR");
      throw e; // Pass On Failure
    }
  }

  /**
   * Builds one trunk description per listed board (DS1, BRI or analog) and stores them as
   * "Trunk.trunkVector". It then runs adjustISDNTrunkGroupVectors and updates the sync sources of
   * every stored gateway. It needs "Trunk.priTrunkGroupVector" from setupTrunkGroups, which feeds
   * the DS1 usage choices, and "Trunk.mediagatewayVector" from setupMediaGateways.
   */
  public void setupTrunkCards() throws Exception
  {
    Vector trunkVector = new Vector();
    Vector listconfigtrunkVector = new Vector();

    ListInterface listconfigtrunkImpl = null;

    try
    {
      listconfigtrunkImpl = (ListInterface)sessMgr.getInterfaceFactory().createAdminInterface("ListConfigTrunk");
    }
    catch (Exception e)
    {
      logger.error(this, "InterfaceFactory.createAdminInterface(ListConfigTrunk) Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "TrunkGroup");
      throw e; // Pass On Failure
    }

    try
    {
      listconfigtrunkImpl.list();
    }
    catch (Exception e)
    {
      // No boards counts as normal: an empty trunk vector is stored and the method returns. The
      // ISDN adjustment and the sync-source updates below are skipped on this path.
      if ((e.getMessage().matches("^.*No data in the system to list$")) ||
          (e.getMessage().matches("^.*No records match the specified query options$")))
      {
        logger.info(this, "Caught Expected Exception - Listing Trunk Cards");

        if (sessMgr.getCurrentPage().matches("^trunks.*$"))
        {
          progWriter.output(sessMgr.getStringFactory().get("Trunk.ListProgress.NOTRUNKCARDS"));
        }

        // No Trunk Cards Set Up Yet... NOTE: DS1 Boards Are Considered Trunk Cards
        // Store An Empty Vector
        try
        {
          // DS1 boards count as trunk cards, so an empty vector here also means no DS1 boards.
          sessMgr.storeObject("Trunk.trunkVector", new Vector());
          return;
        }
        catch (Exception e2)
        {
          logger.error(this, "SessionManager.storeObject(SESSMGR_TRUNKVECTOR) Failed");
          sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_WRITE") + "Trunk.trunkVector");
          throw e2; // Pass On Failure
        }
      }

      logger.error(this, "ListConfigTrunkImpl.list() Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_LIST") + "ListConfigTrunk");
      throw e; // Pass On Failure
    }

    // Get Trunk Card List From List Config Trunk
    listconfigtrunkVector = listconfigtrunkImpl.getData();

    // Create Correct Trunk Description Objects Based on List Config Trunk Data
    SysParamCustOptManager sysparamcustoptManager = null;
    try
    {
      // Reuses the manager cached by setupSysParamCustOptManager and caches a new one if none
      // exists. An inner store failure is rethrown into the outer catch, which logs it again and
      // replaces the last-error data with the read message.
      sysparamcustoptManager = (SysParamCustOptManager)sessMgr.getObject("Trunk.sysparamcustoptManager");
      if (sysparamcustoptManager == null)
      {
        sysparamcustoptManager = new SysParamCustOptManager(sessMgr);
        try
        {
          sessMgr.storeObject("Trunk.sysparamcustoptManager", sysparamcustoptManager);
        }
        catch (Exception e)
        {
          logger.error(this, "SessionManager.storeObject(SESSMGR_SYSPARAMCUSTOPTMGR) Failed");
          sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_WRITE") + "Trunk.sysparamcustoptManager");
          throw e; // Pass On Failure
        }
      }
    }
    catch (Exception e)
    {
      logger.error(this, "SessionManager.getObject(SESSMGR_SYSPARAMCUSTOPTMGR) Failed", e);
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_READ") + "Trunk.sysparamcustoptManager");
      throw e; // Pass On Failure
    }
    // Boards are handled in listing order, and the same order is kept in the stored trunk vector.
    Iterator listconfigtrunkIterator = listconfigtrunkVector.listIterator();

    while (listconfigtrunkIterator.hasNext()) // For Each Card
    {
      ListConfigData listconfigData = (ListConfigData)listconfigtrunkIterator.next();

      // The board type string picks the description class. DS1 boards are labelled "T1/E1", which
      // adjustISDNTrunkGroupVectors later relies on to recognise PRI boards.
      if ((listconfigData.getType().equals("DS1 MM")) ||
          (listconfigData.getType().equals("DS1 IMM")))
      {
        // DS1 MM/IMM Card
        DS1TrunkDescription ds1Trunk = new DS1TrunkDescription(sessMgr);

        // Set DS1 Data
        ds1Trunk.setBoardType("T1/E1");
        // The location set here is what adjustISDNTrunkGroupVectors compares with the first five
        // characters of member port IDs.
        ds1Trunk.setLocation(listconfigData.getLocation());
        ds1Trunk.setBoardCode(listconfigData.getCode());

        // Determine Trunk Usage Types For ProVision Country Code
        Vector usageTypesVector = new Vector();

        try
        {
          // Needs setupTrunkGroups to have run. A missing key gives a null vector, and the
          // NullPointerException on isEmpty is caught below and reported as a read failure.
          java.util.Vector priTrunkGroupVector = (java.util.Vector)sessMgr.getObject("Trunk.priTrunkGroupVector");
          // PRI usage types are offered only when at least one ISDN PRI/BRI group exists and the
          // ISDN-PRI system option is "y" (case-insensitive).
          if (!priTrunkGroupVector.isEmpty() &&
              sysparamcustoptManager.getISDNPRI().equalsIgnoreCase("y"))
          {
            // Country codes 1 and 3 offer "ISDN-PRI T1". Only country code 1 appears in both this
            // list and the E1 list below.
            if ((ds1Trunk.getCountryCode() == 1) || (ds1Trunk.getCountryCode() == 3))
            {
              usageTypesVector.addElement("ISDN-PRI T1");
            }
            // These ten country codes offer "ISDN-PRI E1". A code outside both lists gets no PRI
            // usage even when PRI is enabled.
            if ((ds1Trunk.getCountryCode() == 1) ||
                (ds1Trunk.getCountryCode() == 2) ||
                (ds1Trunk.getCountryCode() == 4) ||
                (ds1Trunk.getCountryCode() == 7) ||
                (ds1Trunk.getCountryCode() == 10) ||
                (ds1Trunk.getCountryCode() == 11) ||
                (ds1Trunk.getCountryCode() == 12) ||
                (ds1Trunk.getCountryCode() == 13) ||
                (ds1Trunk.getCountryCode() == 15) ||
                (ds1Trunk.getCountryCode() == 23))
            {
              usageTypesVector.addElement("ISDN-PRI E1");
            }
          }
        }
        catch (Exception e)
        {
          logger.error(this, "SessionManager.getObject(SESSMGR_PRITRUNKGROUPVECTOR) Failed");
          sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_READ") + "Trunk.priTrunkGroupVector");
          throw e; // Pass On Failure
        }

        // Plain T1 only for country code 1, and plain E1 for codes 1, 7, 15 and 23. Country code 1
        // with PRI enabled and PRI groups present gives [ISDN-PRI T1, ISDN-PRI E1, T1, E1].
        // Country code 3 without PRI gives an empty vector.
        if (ds1Trunk.getCountryCode() == 1)
          usageTypesVector.addElement("T1");
        if ((ds1Trunk.getCountryCode() == 1) ||
            (ds1Trunk.getCountryCode() == 7) ||
            (ds1Trunk.getCountryCode() == 15) ||
            (ds1Trunk.getCountryCode() == 23))
          usageTypesVector.addElement("E1");

        // Must be set before loadDS1TrunkConfiguration, which runs right after with these choices
        // in place.
        ds1Trunk.setUsageTypesVector(usageTypesVector);

        // Load DS1 Configuration
        try
        {
          // A true result means the board is replaced by its usage-specific subclass, built from
          // the usage type that the load step left on the description.
          boolean cannotBeAssigned = ds1Trunk.loadDS1TrunkConfiguration();

          if (cannotBeAssigned)
          {
            // Replace With The Usage Specific Trunk Description
            try
            {
              // The reference is replaced, so the recast subclass, not the plain DS1 description,
              // is what goes into the trunk vector.
              ds1Trunk = recastDS1TrunkDescription(ds1Trunk);
            }
            catch (Exception e)
            {
              logger.error(this, "ProgressUtilities.recastTrunkDescription() Failed");
              throw e; // Pass On Failure
            }
          }
        }
        catch (Exception e)
        {
          logger.error(this, "DS1TrunkDescription.loadDS1TrunkConfiguration() Failed");
          throw e; // Pass On Failure
        }

        // Whichever object ds1Trunk holds now (plain or recast) is stored. A failure in either
        // step has already ended the method.
        trunkVector.addElement(ds1Trunk);
      }
      else if ((listconfigData.getType().equals("BRI MM")) ||
               (listconfigData.getType().equals("BRI IMM")))
      {
        // BRI MM/IMM Card
        BRITrunkDescription briTrunk = new BRITrunkDescription(sessMgr, listconfigData.getLocation(), listconfigData.getCode());

        // Set BRI Data
        briTrunk.setISDNBRITrunksEnabled(sysparamcustoptManager.getISDNBRI().equalsIgnoreCase("y"));

        try
        {
          // Loads or creates the BRI setup for this location and code, using the ISDN-BRI option
          // set just above.
          briTrunk.loadOrCreateBRI();
        }
        catch (Exception e)
        {
          logger.error(this, "BRITrunkDescription.loadOrCreateBRI() Failed");
          throw e; // Pass On Failure
        }

        // BRI descriptions are stored with board type "BRI", which is what
        // adjustISDNTrunkGroupVectors looks for.
        trunkVector.addElement(briTrunk);
      }
      else if ((listconfigData.getType().equals("ANA MM")) ||
               (listconfigData.getType().equals("ANA IMM")))
      {
        // ANALOG MM/IMM Card
        AnalogTrunkDescription analogTrunk = new AnalogTrunkDescription(sessMgr, listconfigData.getLocation(), listconfigData.getCode());
        try
        {
          // A load failure stops the whole card scan. Boards already built are not stored.
          analogTrunk.loadAnalogTrunkConfiguration();
        }
        catch (Exception e)
        {
          logger.error(this, "AnalogTrunkDescription.loadAnalogTrunkConfiguration() Failed");
          throw e; // Pass On Failure
        }

        trunkVector.addElement(analogTrunk);
      }
      else
      {
        // Unknown board types get a log line, a message and a pause, and are left out of the trunk
        // vector. Scanning goes on with the next board.
        logger.error(this, "Unknown Board Type - \"" + listconfigData.getType() + "\"");
        progWriter.output(sessMgr.getStringFactory().get("Trunk.ListProgress.UNKNOWNBOARDTYPE"));
        progWriter.sleep(2);
        continue;
      }
    }

    // Save Trunk Card Data For Use By Other Modules
    try
    {
      // Stored before the ISDN adjustment because adjustISDNTrunkGroupVectors reads the trunk
      // vector back from the session, not from a parameter.
      sessMgr.storeObject("Trunk.trunkVector", trunkVector);
    }
    catch (Exception e)
    {
      logger.error(this, "SessionManager.storeObject(SESSMGR_TRUNKVECTOR) Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_WRITE") + "Trunk.trunkVector");
      throw e; // Pass On Failure
    }

    // Adjust The ISDN Trunk Group Vectors
    try
    {
      // Narrows the PRI and BRI vectors now that board types are known, replacing the provisional
      // copies made by setupTrunkGroups.
      adjustISDNTrunkGroupVectors();
    }
    catch (Exception e)
    {
      logger.error(this, "ProgressUtilities.adjustISDNTrunkGroupVectors() Failed");
      throw e; // Pass On Failure
    }

    //********************
    // Enable Sync Sources
    //********************

    Vector mediagatewayVector = null;
    // Get Stored MG List
    try
    {
      // Expects setupMediaGateways to have stored this key. Its iterator is taken outside the try
      // below, so a null vector fails there without the logging used here.
      mediagatewayVector = (java.util.Vector)sessMgr.getObject("Trunk.mediagatewayVector");
    }
    catch (Exception e)
    {
      logger.error(this, "SessionManager.getObject() Failed");
      throw e; // Pass On Failure
    }

    Iterator mediagatewayVectorIterator = mediagatewayVector.iterator();

    while (mediagatewayVectorIterator.hasNext())
    {
      // Get The Next MG Data
      ListMediaGateway mediagateway = (ListMediaGateway)mediagatewayVectorIterator.next();

      try
      {
        // One SyncSourceManager for each gateway number. The first update failure stops the loop,
        // so later gateways are not updated.
        SyncSourceManager syncsourceManager = new SyncSourceManager(sessMgr, mediagateway.getNumber());

        syncsourceManager.updateMGSyncSources();
      }
      catch (Exception e)
      {
        logger.error(this, "SyncSourceManager.updateMGSyncSources() Failed");
        throw e; // Pass On Failure
      }
    }
  }

  /**
   * Folds the members of every IP trunk group into IP trunk descriptions and stores them as
   * "Trunk.ipTrunkVector". A member whose signaling group is already known only adds to a count. A
   * new signaling group is displayed, and its far-end node name either joins an existing trunk or
   * starts a new one. Each trunk then gets private routing. The method needs
   * "Trunk.ipTrunkGroupVector" from setupTrunkGroups.
   */
  public void setupIPTrunks() throws Exception
  {
    Vector ipTrunkVector = new Vector();
    Vector extensionRangeVector = new Vector();
    java.util.Vector ipTrunkGroupVector = null;
    java.util.Iterator ipTrunkGroupVectorIterator = null;

    // Only the value "0" triggers the extension-range check. Otherwise this part is skipped and
    // the persistent range vector is neither read nor created.
    String proVision = sessMgr.getAttribute("SERVER_XLN_SRC_CHOICE");

    if (( proVision != null ) &&
        ( proVision.equals("0") ))
    {
      // Get The Extension Range Vector
      try
      {
        // A missing persistent vector is replaced by an empty one and saved. If the inner save
        // throws, the outer catch sees it and tries the save once more before failing.
        extensionRangeVector = (java.util.Vector)sessMgr.getPersistentObject("telephonyPrivateExtensionRange");
        if (extensionRangeVector == null)
        {
          logger.error(this, "SESSMGR_EXTENSIONRANGEVECTOR Is NULL");
          extensionRangeVector = new Vector();
          // Save Extension Range Data For Use By Other Modules
          try
          {
            sessMgr.storePersistentObject("telephonyPrivateExtensionRange", extensionRangeVector);
          }
          catch (Exception e)
          {
            logger.error(this, "SessionManager.storeObject(SESSMGR_EXTENSIONRANGEVECTOR) Failed");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_WRITE") + "telephonyPrivateExtensionRange");
            throw e; // Pass On Failure
          }
        }
      }
      catch (Exception e)
      {
        logger.error(this, "SessionManager.getObject(SESSMGR_EXTENSIONRANGEVECTOR) Failed");
        // Save Extension Range Data For Use By Other Modules
        try
        {
          sessMgr.storePersistentObject("telephonyPrivateExtensionRange", extensionRangeVector);
        }
        catch (Exception e2)
        {
          logger.error(this, "SessionManager.storeObject(SESSMGR_EXTENSIONRANGEVECTOR) Failed");
          sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_WRITE") + "telephonyPrivateExtensionRange");
          throw e2; // Pass On Failure
        }
      }

      // An empty range vector only triggers a message, and only on pages whose name starts with
      // "trunks". The method still goes on.
      if (extensionRangeVector.isEmpty())
      {
        if (sessMgr.getCurrentPage().matches("^trunks.*$"))
        {
          progWriter.output(sessMgr.getStringFactory().get("Trunk.ProgressUtilities.EMPTYEXTENSIONRANGEVECTOR"));
          progWriter.sleep(2);
        }
      }
    }

    try
    {
      // A null vector is turned into a thrown exception so the catch below records the read error
      // data, instead of failing later on the iterator.
      ipTrunkGroupVector = (java.util.Vector)sessMgr.getObject("Trunk.ipTrunkGroupVector");
      if (ipTrunkGroupVector == null)
      {
        logger.error(this, "SESSMGR_IPTRUNKGROUPVECTOR Is NULL");
        throw new Exception("SESSMGR_IPTRUNKGROUPVECTOR Is NULL");
      }
    }
    catch (Exception e)
    {
      logger.error(this, "SessionManager.getObject(SESSMGR_IPTRUNKGROUPVECTOR) Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_READ") + "Trunk.ipTrunkGroupVector");
      throw e; // Pass On Failure
    }

    ipTrunkGroupVectorIterator = ipTrunkGroupVector.iterator();

    while (ipTrunkGroupVectorIterator.hasNext())
    {
      // Get Next IP Trunk Group Data
      TrunkGroupInterface ipTrunkGroup = (TrunkGroupInterface)ipTrunkGroupVectorIterator.next();

      // Groups named "msgserver" are skipped completely. Their members add no counts, signaling
      // groups or trunk group numbers.
      if (ipTrunkGroup.getGroupName().equals("msgserver"))
      {
        // Do NOT Count The msgserver TGs
        continue;
      }

      // Get It's Member Assignments (If Any)
      Vector trunkGroupMemberVector = null;
      Iterator trunkGroupMemberVectorIterator = null;

      try
      {
        // Returns this group's member rows. Each row carries the signaling group number as a
        // string.
        trunkGroupMemberVector = ipTrunkGroup.getMemberAssignments();
      }
      catch (Exception e)
      {
        logger.error(this, "TrunkGroupImpl.getMemberAssignments() Failed");
        sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_MISC") + "TrunkGroup.getMemberAssignments()");
        throw e; // Pass On Failure
      }
      trunkGroupMemberVectorIterator = trunkGroupMemberVector.iterator();

      while (trunkGroupMemberVectorIterator.hasNext())
      {
        // Get Next Trunk Group Member Data
        TrunkGroupMember trunkGroupMember = (TrunkGroupMember)trunkGroupMemberVectorIterator.next();
        // The signaling group is parsed as a decimal int. A non-numeric value throws
        // NumberFormatException, which ends the method.
        int signalingGroupNumber = Integer.parseInt(trunkGroupMember.getSignalingGrp());

        // Search Existing IP Trunk Vector For Signaling Group Number
        IPTrunkDescription existingIPTrunk = searchForIPSignalingGroup(ipTrunkVector, signalingGroupNumber);

        if (existingIPTrunk != null)
        {
          // IP Trunk Already In IPTrunkVector
          existingIPTrunk.incrementTrunkCount();

          // Each trunk group number is kept once per IP trunk, however many of its members map to
          // it.
          if (existingIPTrunk.searchTrunkGroupVector(ipTrunkGroup.getGroupNumber()) == false)
          {
            // This Trunk Group Is Not Yet Identified As Assigned To This IP Trunk
            Integer trunkGroupNumber = new Integer(ipTrunkGroup.getGroupNumber());
            existingIPTrunk.getTrunkGroupVector().addElement(trunkGroupNumber);
          }
        }
        else
        {
          //---------------------------------
          // IP Trunk Not Yet In IPTrunkVector
          //---------------------------------

          // Display Signaling Group
          SignalingGroupInterface signalingGroupImpl = null;

          try
          {
            // A new signaling group interface is made for each signaling group not seen before,
            // then displayed to read its far-end details.
            signalingGroupImpl = (SignalingGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("SignalingGroup");
          }
          catch (Exception e)
          {
            logger.error(this, "InterfaceFactory.createAdminInterface(SignalingGroupImpl) Failed");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "SignalingGroup");
            throw e; // Pass On Failure
          }

          signalingGroupImpl.setGroupNumber(signalingGroupNumber);

          try
          {
            signalingGroupImpl.display();
          }
          catch (Exception e)
          {
            logger.error(this, "SignalingGroupImpl.display() Failed");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "SignalingGroup");
            throw e; // Pass On Failure
          }

          // Check For Matching FarEndNodeName
          String nodeName = signalingGroupImpl.getFarEndNodeName();
          // The node-names table is looked up for every new signaling group, even when the node
          // name matches an existing trunk. The address is only used when a new trunk is created.
          String ipAddress = lookupIPAddress(nodeName);

          // Search IP Trunk Vector For Node Name
          existingIPTrunk = searchForIPNodeName(ipTrunkVector, nodeName);

          // Signaling groups with the same far-end node name share one IP trunk. Each port range
          // start keeps the lowest port seen: an existing start of 5061 and a new near-end port of
          // 5060 leave 5060.
          if (existingIPTrunk != null)
          {
            // Check Listen Port Ranges Of Signaling Group In Question
            if (signalingGroupImpl.getNearEndListenPort() < existingIPTrunk.getNearEndListenPortRangeStart())
              existingIPTrunk.setNearEndListenPortRangeStart(signalingGroupImpl.getNearEndListenPort());
            // The far-end port arrives as a string and is parsed for both the comparison and the
            // update. Non-numeric text throws NumberFormatException.
            if (Integer.parseInt(signalingGroupImpl.getFarEndListenPort()) < existingIPTrunk.getFarEndListenPortRangeStart())
              existingIPTrunk.setFarEndListenPortRangeStart(Integer.parseInt(signalingGroupImpl.getFarEndListenPort()));

            // Put Signaling Group Number In IP Trunks' Signaling Group Vector
            existingIPTrunk.getSignalingGroupVector().addElement(new Integer(signalingGroupNumber));

            // Increment The IP Trunk Count For This IP Trunk
            existingIPTrunk.incrementTrunkCount();

            // The same duplicate guard as the signaling-group path: the group number is added only
            // once.
            if (existingIPTrunk.searchTrunkGroupVector(ipTrunkGroup.getGroupNumber()) == false)
            {
              // This Trunk Group Is Not Yet Identified As Assigned To This IP Trunk
              Integer trunkGroupNumber = new Integer(ipTrunkGroup.getGroupNumber());
              existingIPTrunk.getTrunkGroupVector().addElement(trunkGroupNumber);
            }
          }
          else
          {
            //--------------------------------
            // IP Trunk Not Yet In IPTrunkVector
            //--------------------------------

            // Create IP Trunk
            IPTrunkDescription ipTrunk = new IPTrunkDescription(sessMgr);

            // Set IP Trunk Data
            // Set The Node Name Of The IP Trunk
            ipTrunk.setNodeName(nodeName);

            // Set The IP Address Of The IP Trunk
            ipTrunk.setIPAddress(ipAddress);

            // Set The Network Region Of The IP Trunk
            ipTrunk.setNetworkRegion(signalingGroupImpl.getFarEndNetworkRegion());

            // Far End Is Jaltatia If The Signaling Group Shares Signaling Connections, Uses Direct IP-IP Audio And IP Audio Hairpinning
            if (signalingGroupImpl.getCallsShareIPSigConn() && signalingGroupImpl.getDirectIP2IPAudioConn()  && signalingGroupImpl.getIPAudioHairpinning() )
            {
              // All three signaling group settings must be true for the flag to be set. Otherwise
              // it keeps the default of the new description.
              ipTrunk.setJaltatiaFarEnd(true);
            }

            // Set Listen Port Range Of IP Trunk
            ipTrunk.setNearEndListenPortRangeStart(signalingGroupImpl.getNearEndListenPort());
            // These starting values are later lowered by the merge branch above when more
            // signaling groups reach the same node.
            ipTrunk.setFarEndListenPortRangeStart(Integer.parseInt(signalingGroupImpl.getFarEndListenPort()));

            // Put Signaling Group Number In IP Trunks' Signaling Group Vector
            ipTrunk.getSignalingGroupVector().addElement(new Integer(signalingGroupNumber));

            // Put Trunk Group Number In IP Trunks' Trunk Group Vector
            Integer trunkGroupNumber = new Integer(ipTrunkGroup.getGroupNumber());
            // Every new IP trunk gets this trunk group number here, so its trunk group vector is
            // never empty when setupPrivateRouting reads element 0.
            ipTrunk.getTrunkGroupVector().addElement(trunkGroupNumber);

            // Increment The IP Trunk Count For This IP Trunk
            ipTrunk.incrementTrunkCount();

            // Add New IP Trunk To IP Trunk Vector
            ipTrunkVector.addElement(ipTrunk);
          }
        }
      }
    }

    // Get Next IP Trunk Data From IP Trunk Vector And Set Private Routing Data
    PrivateRoutingDescription privateRoutingDescription = new PrivateRoutingDescription(sessMgr);
    // Only resetFirst is called on this instance. Each trunk gets its own description, built in
    // setupPrivateRouting.
    privateRoutingDescription.resetFirst();

    Iterator ipTrunkVectorIterator = ipTrunkVector.iterator();

    while (ipTrunkVectorIterator.hasNext())
    {
      IPTrunkDescription ipTrunk = (IPTrunkDescription)ipTrunkVectorIterator.next();

      // Setup Private Routing
      try
      {
        // Routing is set up trunk by trunk in vector order. The first failure stops the loop and
        // nothing is stored.
        setupPrivateRouting(ipTrunk);
      }
      catch (Exception e)
      {
        logger.error(this, "setupPrivateRouting() Failed");
        throw e; // Pass On Failure
      }
 	}

    // Save IP Trunk Data For Use By Other Modules
    try
    {
      // Stored only after routing is attached, so readers such as removeIPTrunkConfiguration get
      // trunks with their routing data.
      sessMgr.storeObject("Trunk.ipTrunkVector", ipTrunkVector);
    }
    catch (Exception e)
    {
      logger.error(this, "SessionManager.storeObject(SESSMGR_IPTRUNKVECTOR) Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_WRITE") + "Trunk.ipTrunkVector");
      throw e; // Pass On Failure
    }
  }

  /**
   * CO removal runs first. If it throws, IP removal is not attempted.
   */
  public void removeAllTrunkConfiguration() throws Exception
  {
    try
    {
      removeCOTrunkConfiguration();
    }
    catch (Exception e)
    {
      logger.error(this, "ProgressUtilities.RemoveCOTrunkConfiguration() Failed");
      throw e; // Pass On Failure
    }

    try
    {
      removeIPTrunkConfiguration();
    }
    catch (Exception e)
    {
      logger.error(this, "ProgressUtilities.RemoveIPTrunkConfiguration() Failed");
      throw e; // Pass On Failure
    }
  }

  public void removeCOTrunkConfiguration() throws Exception
  {
    Vector coTrunkVector = null;
    // Get Stored Data
    try
    {
      // A null result means the vector was never built in this session, not that an error
      // happened.
      coTrunkVector = (java.util.Vector)sessMgr.getObject("Trunk.trunkVector");
    }
    catch (Exception e)
    {
      logger.error(this, "SessionManager.getObject(SESSMGR_TRUNKVECTOR) Failed", e);
      sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Trunk.ErrorSupportMsg.SESSMGR_READ") + "Trunk.trunkVector");
      throw e; // Pass On Failure
    }

    if (coTrunkVector == null) // Not Yet Populated
    {
      try
      {
        // Same order as normal setup: gateways first because setupTrunkCards reads the gateway
        // vector, and trunk groups before cards because cards read the PRI vector.
        setupMediaGateways();
        setupTrunkGroups();
        setupTrunkCards();
      }
      catch (Exception e)
      {
        logger.error(this, "Failed To Populate CO Trunk Data For Removal!");
        throw e; // Pass On Failure
      }

      // Get Stored Data
      try
      {
        coTrunkVector = (java.util.Vector)sessMgr.getObject("Trunk.trunkVector");
      }
      catch (Exception e)
      {
        logger.error(this, "SessionManager.getObject(SESSMGR_TRUNKVECTOR) Failed", e);
        sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Trunk.ErrorSupportMsg.SESSMGR_READ") + "Trunk.trunkVector");
        throw e; // Pass On Failure
      }

      // After a successful setup the key is normally present, even if it is empty. Null here means
      // there is nothing to remove.
      if (coTrunkVector == null) // Still?  It's Possible No CO Trunks Were Configured
      {
        logger.info(this, "SESSMGR_TRUNKVECTOR is null.");
        return;
      }
    }

    java.util.Iterator coTrunkVectorIterator  = coTrunkVector.iterator();

    while (coTrunkVectorIterator.hasNext())
    {
      // Each element is one of the descriptions built by setupTrunkCards. The one call lets each
      // board type undo its own configuration.
      TrunkDescription coTrunk  = (TrunkDescription)coTrunkVectorIterator.next();

      try
      {
        // The first failure stops the loop. Trunks after it are left in place and the vector stays
        // stored.
        coTrunk.removeTrunkConfiguration();
      }
      catch (Exception e)
      {
        logger.error(this, "???TrunkDescription.removeTrunkConfiguration() Failed");
        throw e; // Pass On Failure
      }
    }

    try
    {
      // Removing the key makes the next call to this method rebuild the data from the switch
      // before removing.
      sessMgr.removeObject("Trunk.trunkVector");
    }
    catch (Exception e)
    {
      logger.error(this, "SessionManager.removeObject(SESSMGR_TRUNKVECTOR) Failed");
      sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Trunk.ErrorSupportMsg.SESSMGR_REMOVE") + "Trunk.trunkVector");
      throw e; // Pass On Failure
    }
  }

  /**
   * Same pattern as CO removal for IP trunks. Rebuilding needs only the trunk groups and IP
   * trunks, not the gateways or cards.
   */
  public void removeIPTrunkConfiguration() throws Exception
  {
    Vector ipTrunkVector = null;

    // Get Stored Data
    try
    {
      ipTrunkVector = (java.util.Vector)sessMgr.getObject("Trunk.ipTrunkVector");
    }
    catch (Exception e)
    {
      logger.error(this, "SessionManager.getObject(SESSMGR_IPTRUNKVECTOR) Failed", e);
      sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Trunk.ErrorSupportMsg.SESSMGR_READ") + "Trunk.ipTrunkVector");
      throw e; // Pass On Failure
    }

    if (ipTrunkVector == null) // Not Yet Populated
    {
      // These calls sit outside any try, so their failures reach the caller without this method's
      // log line.
      setupTrunkGroups();
      setupIPTrunks();

      // Get Stored Data
      try
      {
        ipTrunkVector = (java.util.Vector)sessMgr.getObject("Trunk.ipTrunkVector");
      }
      catch (Exception e)
      {
        logger.error(this, "SessionManager.getObject(SESSMGR_IPTRUNKVECTOR) Failed", e);
        sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Trunk.ErrorSupportMsg.SESSMGR_READ") + "Trunk.ipTrunkVector");
        throw e; // Pass On Failure
      }

      if (ipTrunkVector == null) // Still?  It's Possible No IP Trunks Were Configured
      {
        logger.info(this, "SESSMGR_IPTRUNKVECTOR is null.");
        return;
      }
    }

    java.util.Iterator ipTrunkVectorIterator  = ipTrunkVector.iterator();

    while (ipTrunkVectorIterator.hasNext())
    {
      IPTrunkDescription ipTrunk  = (IPTrunkDescription)ipTrunkVectorIterator.next();

      try
      {
        // The progress writer is passed on so the IP trunk can report its own removal steps.
        ipTrunk.removeTrunkConfiguration(progWriter);
      }
      catch (Exception e)
      {
        logger.error(this, "IPTrunkDescription.removeTrunkConfiguration() Failed");
        throw e; // Pass On Failure
      }
    }

    try
    {
      // Dropped only after every trunk has been removed without error.
      sessMgr.removeObject("Trunk.ipTrunkVector");
    }
    catch (Exception e)
    {
      logger.error(this, "SessionManager.removeObject(SESSMGR_IPTRUNKVECTOR) Failed");
      sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Trunk.ErrorSupportMsg.SESSMGR_REMOVE") + "Trunk.ipTrunkVector");
      throw e; // Pass On Failure
    }
  }

//======================================== PRIVATE
  private void setupPrivateRouting(IPTrunkDescription ipTrunk) throws Exception
  {
    // Get The First Trunk Group For The IP Trunk
    Integer trunkGroup = (Integer)ipTrunk.getTrunkGroupVector().elementAt(0);

    // Setup List Route Pattern Interface
    ListRoutePatternInterface listRoutePatternImpl;
    // Builds private routing from the first trunk group of the IP trunk, which setupIPTrunks
    // always sets. The chain is: route pattern for the trunk, then the delete-digit setting of its
    // first row, then the AAR entry for that pattern to get the RNX, then uniform dial plan
    // entries that insert the RNX, then the extension ranges those entries cover. An empty
    // route-pattern or AAR list, or a failing getResult, ends quietly with no routing attached.
    try
    {
      listRoutePatternImpl = (ListRoutePatternInterface)sessMgr.getInterfaceFactory().createAdminInterface("ListRoutePattern");
    }
    catch (Exception e)
    {
      logger.info(this, "InterfaceFactory.createAdminInterface(ListRoutePattern) Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "ListRoutePattern");
      throw e; // Pass On Failure
    }

    // Setup Query Options
    listRoutePatternImpl.setArgument("trunk " + trunkGroup.toString());

    try
    {
      listRoutePatternImpl.list();
    }
    catch (Exception e)
    {
      // The message is checked for null first so matches() is never called on null. Both "nothing
      // to list" forms mean the trunk has no private routing.
      if (e.getMessage() != null && ((e.getMessage().matches("^.*No data in the system to list$")) ||
          (e.getMessage().matches("^.*No records match the specified query options$"))))
      {
        logger.info(this, "Caught Expected Exception - Looking For RoutePatterns");
        //  No Route Patterns, No REX, No Private Routing
        return;
      }

      logger.error(this, "ListRoutePatternImpl.list() Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_LIST") + "ListRoutePattern");
      throw e; // Pass On Failure
    }

    Vector listRoutePatternVector;
    try
    {
      // A getResult failure is taken to mean routing is not configured. The method returns without
      // attaching routing and without error data.
      listRoutePatternVector = listRoutePatternImpl.getResult();
    }
    catch (Exception e)
    {
      logger.info(this, "Routing Not Setup");
      return;
    }
    // Only the first route pattern is used. It is kept as a string for the AAR query and parsed to
    // an int for the display below.
    String routePattern = (String)listRoutePatternVector.elementAt(0);

    // Get Route Pattern Data (Will Need To Check Whether To Send RNX Or Not)
    RoutePatternInterface routePatternImpl = null;

    try
    {
      routePatternImpl = (RoutePatternInterface)sessMgr.getInterfaceFactory().createAdminInterface("RoutePattern");
    }
    catch (Exception e)
    {
      logger.error(this, "InterfaceFactory().createAdminInterface(RoutePattern)");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "RoutePattern");
      throw e; // Pass On Failure
    }

    routePatternImpl.setNumber(Integer.parseInt(routePattern));

    // Stays false unless row 1 shows an empty delete-digits field.
    boolean sendRNX = false;
    // Display Route Pattern
    try
    {
      routePatternImpl.display();
    }
    catch (Exception e)
    {
      logger.error(this, "RoutePatternImpl.display() Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "RoutePattern");
      throw e; // Pass On Failure
    }
    // GETTING # OF DELETE DIGITS. SENDING RNX ONLY IF "DEL" IS BLANK
    try
    {
      // Only row 1 of the pattern is checked. A delete-digits value of "" sets sendRNX to true,
      // while "3" leaves it false. A missing row leaves it false and records error data without
      // throwing.
      RoutePatternData routePatternData = routePatternImpl.getRoutePatternData(1);
      if (routePatternData.getNoDelDgts().equals(""))
        sendRNX = true;
    }
    catch (OssiNullPointerException e)
    {
      logger.error(this, "RoutePatternImpl.getRoutePatternData(1) Failed");
      // Default is fine...
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_MISC") + "RoutePattern.getRoutePatternData()");
    }
    // Setup List AARAnalysis Interface
    ListAARAnalysisInterface listAARAnalysisImpl;
    try
    {
      listAARAnalysisImpl = (ListAARAnalysisInterface)sessMgr.getInterfaceFactory().createAdminInterface("ListAARAnalysis");
    }
    catch (Exception e)
    {
      logger.error(this, "InterfaceFactory.createAdminInterface(ListAARAnalysis) Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "ListAARAnalysis");
      throw e; // Pass On Failure
    }

    // Setup Query Options
    listAARAnalysisImpl.setArgument("route " + routePattern);

    try
    {
      // Lists AAR entries that route to this pattern. An empty result is normal and ends the
      // method without routing.
      listAARAnalysisImpl.list();
    }
    catch (Exception e)
    {
      if (e.getMessage() != null && ((e.getMessage().matches("^.*No data in the system to list$")) ||
          (e.getMessage().matches("^.*No records match the specified query options$"))))
      {
        logger.info(this, "Caught Expected Exception - Looking For AAR Analysis");
        return;
      }

      logger.error(this, "ListAARAnalysisImpl.list() Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_LIST") + "ListAARAnalysis");
      throw e; // Pass On Failure
    }

    Vector aaranalysisDataVector;
    try
    {
      aaranalysisDataVector = listAARAnalysisImpl.getResult();
    }
    catch (Exception e)
    {
      logger.info(this, "Routing Not Setup");
      return;
    }
    // The dialed string of the first AAR entry becomes the RNX. It also drives the dial plan query
    // below.
    AARAnalysisData aaranalysisData = (AARAnalysisData)aaranalysisDataVector.elementAt(0);

    String rnx = aaranalysisData.getDialedString();

    // Create PrivateRoutingDescription
    PrivateRoutingDescription privateRoutingDescription = new PrivateRoutingDescription(sessMgr);
    // Set REX/RNX
    privateRoutingDescription.setRNX(rnx);
    // Set SendRNX? (Based On Number Of Delete Digits In Route Pattern)
    privateRoutingDescription.setSendRNX(sendRNX);
    // Set Route Pattern
    privateRoutingDescription.setRoutePattern(routePattern);

    // Setup List Uniform Dialplan Interface
    ListUniformDialplanInterface listUniformDialplanImpl;
    // The PrivateRoutingDescription above is built before this factory call but is attached to the
    // trunk only at the end, so any early return leaves the trunk without routing.
    try
    {
      listUniformDialplanImpl = (ListUniformDialplanInterface)sessMgr.getInterfaceFactory().createAdminInterface("ListUniformDialplan");
    }
    catch (Exception e)
    {
      logger.error(this, "InterfaceFactory.createAdminInterface(ListUniformDialplan) Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "ListUniformDialplan");
      throw e; // Pass On Failure
    }

    // Setup Query Options
    listUniformDialplanImpl.setArgument("insert " + rnx);

    try
    {
      // Unlike the two earlier listings, any failure here, including an empty result, is thrown to
      // the caller.
      listUniformDialplanImpl.list();
    }
    catch (Exception e)
    {
      logger.error(this, "ListUniformDialplanImpl.list() Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_LIST") + "ListUniformDialplan");
      throw e; // Pass On Failure
    }

    Vector listUniformDialplanDataVector;
    try
    {
      listUniformDialplanDataVector = listUniformDialplanImpl.getResult();
    }
    catch (Exception e)
    {
      // Logged as a warning because the RNX and route pattern are already known, but the extension
      // ranges cannot be resolved.
      logger.warning(this, "Routing Not Setup Completely");
      return;
    }

    // Collects the ranges assigned to this trunk. They are taken out of the description's
    // available ranges so one range is not matched twice.
    Vector extensionRangeVector = new Vector();

    Iterator listUniformDialplanDataVectorIterator = listUniformDialplanDataVector.iterator();

    // Each dial plan entry claims at most one available range. Its pattern is padded with "0" up
    // to the entry's length: pattern "52" with length 4 becomes "5200", and the first available
    // range containing 5200 is claimed.
    while (listUniformDialplanDataVectorIterator.hasNext())
    {
      // Get Next UniformDialplanData
      UniformDialplanData uniformdialplanData = (UniformDialplanData)listUniformDialplanDataVectorIterator.next();

      // Get Matching Pattern
      String matchingPattern = uniformdialplanData.getMatchingPattern();

      // Compare MatchingPattern Against Remaining Available Extension Range Vector
      Iterator availableExtensionRangeVectorIterator = privateRoutingDescription.getAvailableExtensionRangeVector().iterator();

      // Ranges are tried in the order of the available vector, so when several ranges could match,
      // the earliest one wins.
      while (availableExtensionRangeVectorIterator.hasNext())
      {
        // Get Next Available ExtensionRange
        ExtensionRange availableExtensionRange = (ExtensionRange)availableExtensionRangeVectorIterator.next();

        // Check It's In Range
        // Pad Matching Pattern With Zeros Up To Len From UniformDialplanData
        while (matchingPattern.length() < uniformdialplanData.getLen())
          matchingPattern = matchingPattern.concat("0");

        // On a match the range moves from available to this trunk. The break right after the
        // removal means the iterator is not used again once the available set has changed.
        if (availableExtensionRange.isInRange(matchingPattern) == true)
        {
          // Add Current ExtensionRange To IPTrunk Extension Range Vector
          extensionRangeVector.addElement(availableExtensionRange);

          // Remove Current ExtensionRange From PrivateRoutingDescription AvailableExtensionRangeVector
          privateRoutingDescription.removeExtensionRangeFromAvailable(availableExtensionRange);

          // Break Out of while Loop - Continue With Next Uniform Dialplan Vector
          break;
        }
      }
    }

    // Set ExtensionRange Vector In privateRouting
    privateRoutingDescription.setExtensionRangeVector(extensionRangeVector);

    // Add privateRouting To IPTrunk
    ipTrunk.setPrivateRoutingDescription(privateRoutingDescription);
  }

  /**
   * Turns a plain DS1 description into the subclass for its usage type. It finds a matching trunk
   * group in the PRI or T1/E1 vector, marks the board "Configured", sets the line codings and the
   * group number, and then loads or creates the subclass configuration. A group number of 0 means
   * no group was found, and the board's members are then not configured.
   */
  private DS1TrunkDescription recastDS1TrunkDescription(DS1TrunkDescription trunk) throws Exception
  {
    // Check The PRI Or T1E1 TrunkGroup Vector For The TrunkGroup To Be Used

    int newTrunkGroupNumber = 0;

    try
    {
      // PRI usages search the PRI vector and plain T1/E1 usages search the T1/E1 vector. An
      // unknown usage throws inside this try, so the catch also logs it as a findTrunkGroup
      // failure.
      if ((trunk.getUsageType().equals("ISDN-PRI T1")) || (trunk.getUsageType().equals("ISDN-PRI E1")))
      {
        newTrunkGroupNumber = trunk.findTrunkGroup("Trunk.priTrunkGroupVector");
      }
      else if ((trunk.getUsageType().equals("T1")) || (trunk.getUsageType().equals("E1")))
      {
        newTrunkGroupNumber = trunk.findTrunkGroup("Trunk.t1e1TrunkGroupVector");
      }
      else
      {
        logger.error(this, "recastDS1TrunkDescription() Unknown Usage Type - " + trunk.getUsageType());
        throw new Exception("Unknown Usage Type - " + trunk.getUsageType());
      }
    }
    catch (Exception e)
    {
      logger.error(this, "TrunkDescription.findTrunkGroup() Failed");
      throw e; // Pass On Failure
    }

    // Change Status To Configured Always
    trunk.setConfigStatus("Configured");

    // With no trunk group, the board is still marked configured but its members are left alone.
    if (newTrunkGroupNumber == 0)
    {
      // No TrunkGroup Found
      // Do Not Configure Its Members
      trunk.setConfigureTrunkGroupMembers(false);
    }

    // Set LineCoding Vector
    java.util.Vector lineCodingVector = new java.util.Vector();

    // T1 usages get three line codings (ami-basic, ami-zcs, b8zs). E1 usages get two (ami-basic,
    // hdb3).
    if ((trunk.getUsageType().equals("ISDN-PRI T1")) || (trunk.getUsageType().equals("T1")))
    {
      lineCodingVector.addElement("ami-basic");
      lineCodingVector.addElement("ami-zcs");
      lineCodingVector.addElement("b8zs");
    }
    else if ((trunk.getUsageType().equals("ISDN-PRI E1")) || (trunk.getUsageType().equals("E1")))
    {
        lineCodingVector.addElement("ami-basic");
        lineCodingVector.addElement("hdb3");
    }
    else
    {
      logger.error(this, "recastDS1TrunkDescription() Unknown Usage Type - " + trunk.getUsageType());
      throw new Exception("Unknown Usage Type - " + trunk.getUsageType());
    }

    // Set before the subclass is built from this description, so the new object starts from these
    // values.
    trunk.setLineCodingVector(lineCodingVector);

    // Set TrunkGroup Number
    trunk.setTrunkGroupNumber(newTrunkGroupNumber);

    // Cast To ???TrunkDescription
    if ((trunk.getUsageType().equals("ISDN-PRI T1")) || (trunk.getUsageType().equals("ISDN-PRI E1")))
    {
      // The group number is passed on even when it is 0, leaving the load-or-create step to deal
      // with a board that has no group.
      ISDNPRITrunkDescription isdnpriTrunk = new ISDNPRITrunkDescription(trunk);
      try
      {
        isdnpriTrunk.loadOrCreateISDNPRIDS1(newTrunkGroupNumber);
      }
      catch (Exception e)
      {
        logger.error(this, "ISDNPRITrunkDescription.loadOrCreateISDNPRIDS1() Failed");
        throw e; // Pass On Failure
      }

      return isdnpriTrunk;
    }
    else if ((trunk.getUsageType().equals("T1")) || (trunk.getUsageType().equals("E1")))
    {
      // T1 and E1 usages both become a T1E1TrunkDescription. Their difference so far is only the
      // line codings set above.
      T1E1TrunkDescription t1e1Trunk = new T1E1TrunkDescription(trunk);
      try
      {
        t1e1Trunk.loadOrCreateT1E1DS1();
      }
      catch (Exception e)
      {
        logger.error(this, "T1E1TrunkDescription.loadOrCreateT1E1DS1() Failed");
        throw e; // Pass On Failure
      }

      return t1e1Trunk;
    }
    else
    {
      logger.error(this, "Unknown T1E1 TrunkUsage Setting");
      throw new Exception("Unknown T1E1 TrunkUsage Setting");
    }
  }

  /**
   * Rebuilds the PRI and BRI trunk group vectors by finding which kind of board each ISDN group's
   * members sit on. It needs "Trunk.trunkVector" and both ISDN vectors in the session, and throws
   * if any is null. A group whose members match no known board stays in both vectors.
   */
  public void adjustISDNTrunkGroupVectors() throws Exception
  {
    Vector trunkVector = null;
    Vector oldPRITrunkGroupVector = null;
    Vector oldBRITrunkGroupVector = null;
    Iterator oldBRITrunkGroupVectorIterator = null;
    Vector newPRITrunkGroupVector = new Vector();
    Vector newBRITrunkGroupVector = new Vector();
    Vector tmpISDNTrunkGroupVector = new Vector();
    Iterator tmpISDNTrunkGroupVectorIterator = null;

    // Get trunkVector
    try
    {
      // A null trunk vector is treated as a read failure. setupTrunkCards stores it just before
      // calling here.
      trunkVector = (java.util.Vector)sessMgr.getObject("Trunk.trunkVector");
      if (trunkVector == null)
      {
        logger.error(this, "SESSMGR_TRUNKVECTOR Is NULL");
        throw new Exception("SESSMGR_TRUNKVECTOR Is NULL");
      }
    }
    catch (Exception e)
    {
      logger.error(this, "SessionManager.getObject(SESSMGR_TRUNKVECTOR) Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_READ") + "Trunk.trunkVector");
      throw e; // Pass On Failure
    }

    // Get ???RITrunkGroupVectors
    try
    {
      // Both old vectors must exist. setupTrunkGroups stores them, empty if there are no ISDN
      // groups.
      oldPRITrunkGroupVector = (java.util.Vector)sessMgr.getObject("Trunk.priTrunkGroupVector");
      oldBRITrunkGroupVector = (java.util.Vector)sessMgr.getObject("Trunk.briTrunkGroupVector");
      if ((oldPRITrunkGroupVector == null) ||
          (oldBRITrunkGroupVector == null))
      {
        logger.error(this, "SESSMGR_?RITRUNKGROUPVECTOR Is NULL");
        throw new Exception("SESSMGR_?RITRUNKGROUPVECTOR Is NULL");
      }
      oldBRITrunkGroupVectorIterator = oldBRITrunkGroupVector.iterator();
    }
    catch (Exception e)
    {
      logger.error(this, "SessionManager.getObject(SESSMGR_?RITRUNKGROUPVECTOR) Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_READ") + "SESSMGR_?RITRUNKGROUPVECTOR");
      throw e; // Pass On Failure
    }

    // Fill tmpISDNTrunkGroupVector With Unique Members Of PRI && BRI TGs
    tmpISDNTrunkGroupVector.addAll(oldPRITrunkGroupVector);
    // Builds the union of PRI and BRI groups. setupTrunkGroups puts the same object into both
    // vectors, so the contains check keeps each group once.
    while (oldBRITrunkGroupVectorIterator.hasNext())
    {
      TrunkGroupInterface briTrunkGroup = (TrunkGroupInterface)oldBRITrunkGroupVectorIterator.next();
      if (!tmpISDNTrunkGroupVector.contains(briTrunkGroup))
      {
        tmpISDNTrunkGroupVector.addElement(briTrunkGroup);
      }
    }
    tmpISDNTrunkGroupVectorIterator = tmpISDNTrunkGroupVector.iterator();

    // Iterate Over ISDN TrunkGroups, Categorize, And Populate New ???RITrunkGroupVectors
    while (tmpISDNTrunkGroupVectorIterator.hasNext())
    {
      // Get TrunkGroup
      TrunkGroupInterface trunkGroup = (TrunkGroupInterface)tmpISDNTrunkGroupVectorIterator.next();

      // Get Group Members
      Vector trunkGroupMemberVector = null;
      Iterator trunkGroupMemberVectorIterator = null;
      try
      {
        // The group is displayed again so its member assignments are current. Only
        // OssiAdminException is caught, and other failures propagate unlogged.
        trunkGroup.display();
      }
      catch (OssiAdminException e)
      {
        logger.error(this, "TrunkGroupImpl.display() Failed");
        sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "TrunkGroup");
        throw e; // Pass On Failure
      }
      try
      {
        trunkGroupMemberVector = trunkGroup.getMemberAssignments();
        trunkGroupMemberVectorIterator = trunkGroupMemberVector.iterator();
      }
      catch (Exception e)
      {
        logger.error(this, "TrunkGroupImpl.getMemberAssignments() Failed");
        sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_MISC") + "getMemberAssignments()");
        throw e; // Pass On Failure
      }

      String trunkGroupUsage = "";
      while (trunkGroupMemberVectorIterator.hasNext())
      {
        // Iterate Over Members, Get Port Location
        TrunkGroupMember trunkGroupMember = (TrunkGroupMember)trunkGroupMemberVectorIterator.next();
        // The port ID must have at least five characters, because its first five are compared with
        // each board's location.
        String portID = trunkGroupMember.getPort();

        // One Port From The TG Membership Is Enough To Determine From Which TrunkVector To Go (PRITrunkVector For PRI Ports/BRITrunkVector For BRI Ports)
        Iterator trunkVectorIterator = trunkVector.iterator();
        while (trunkVectorIterator.hasNext())
        {
          // Get TrunkDescription
          TrunkDescription trunk = (TrunkDescription)trunkVectorIterator.next();
          // Determine If Trunk Is The One (Comparitively)
          if (portID.substring(0,5).equals(trunk.getLocation()))
          {
            // One member on a known board decides the group: "T1/E1" means PRI and "BRI" means
            // BRI. Members on any other board type are logged and skipped, and scanning goes on
            // with the next board and member.
            if (trunk.getBoardType().equals("T1/E1"))
            {
              trunkGroupUsage = "PRI";
              break;
            }
            else if (trunk.getBoardType().equals("BRI"))
            {
              trunkGroupUsage = "BRI";
              break;
            }
            else
            {
              logger.info(this, "Unexpected TrunkGroup Member In ISDN TrunkGroup: PortID=" + portID + " BoardType=" + trunk.getBoardType());
              // Continue Just The Same
              continue;
            }
          }
        }
        // As Soon As First Member Port Info Is Determined, Break Out Of Loop
        if (!trunkGroupUsage.equals(""))
          break;
      }

      // For example, a group whose first matched member is on a "T1/E1" board goes to PRI only. A
      // group with no members, or none on a known board, goes to both vectors.
      if (trunkGroupUsage.equals("PRI"))
        newPRITrunkGroupVector.add(trunkGroup);
      else if (trunkGroupUsage.equals("BRI"))
        newBRITrunkGroupVector.add(trunkGroup);
      else
      {
        // If No Assignments Exist Yet, Assume It Could Be (Or Should Be) Used Either Way
        newPRITrunkGroupVector.add(trunkGroup);
        newBRITrunkGroupVector.add(trunkGroup);
      }
    }

    // Store New ???RITrunkGroupVectors
    try
    {
      // Both old vectors are replaced, so a group can drop out of one of them after this runs.
      sessMgr.storeObject("Trunk.priTrunkGroupVector", newPRITrunkGroupVector);
      sessMgr.storeObject("Trunk.briTrunkGroupVector", newBRITrunkGroupVector);
    }
    catch (Exception e)
    {
      logger.error(this, "SessionManager.storeObject() Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_WRITE") + "SESSMGR_?RITRUNKGROUPVECTOR");
      throw e; // Pass On Failure
    }
  }

  /**
   * Goes through the listed gateways. Registered ones (flag "y", case-insensitive) are only
   * reported on trunks pages. Unregistered ones are reset by the matching method for isG700 or
   * isG350, and any other type gets a message with no reset. If any reset happened, it pauses 15
   * before returning so the gateways can re-register before the caller lists them again.
   */
  private void registerMediaGateways(Vector mediagatewayVector) throws Exception
  {
    boolean resetOccurred = false;

    Iterator mediagatewayVectorIterator = mediagatewayVector.iterator();

    while (mediagatewayVectorIterator.hasNext())
    {
      // Get Next MG Data
      ListMediaGateway listMediaGateway = (ListMediaGateway)mediagatewayVectorIterator.next();

      // A registered gateway is skipped, and the message and one-unit pause appear only when the
      // current page starts with "trunks".
      if (listMediaGateway.getRegistered().equalsIgnoreCase("y"))
      {
        // MG Is Already Registered -- Continue
        if (sessMgr.getCurrentPage().matches("^trunks.*$"))
        {
          progWriter.output(sessMgr.getStringFactory().get("Trunk.ProgressUtilities.MGREGISTERED") + " (" + listMediaGateway.getNumberString() + ")");
          progWriter.sleep(1);
        }
        continue;
      }

      // Not-registered and reset-start messages are always shown, whatever the current page.
      progWriter.output(sessMgr.getStringFactory().get("Trunk.ProgressUtilities.MGNOTREGISTERED") + " (" + listMediaGateway.getNumberString() + ")");
      // MG Is NOT Currently Registered
      // Reset It So We Can Register It.
      progWriter.output(sessMgr.getStringFactory().get("Trunk.ProgressUtilities.MGRESETSTART") + " (" + listMediaGateway.getNumberString() + ")");
      try
      {
        // Reset It
        if (sessMgr.isG700())
        {
          // resetOccurred is set only after a reset returns normally. A reset failure throws and
          // ends the loop.
          resetG700MediaGateway(listMediaGateway.getNumberString());
          resetOccurred = true;
        }
        else if (sessMgr.isG350())
        {
          resetG350MediaGateway(listMediaGateway.getNumberString());
          resetOccurred = true;
        }
        else
        {
          logger.error(this, "Gateway Unknown!");
          progWriter.output(sessMgr.getStringFactory().get("Trunk.ProgressUtilities.UNKNOWNMGTYPE") + " (" + listMediaGateway.getNumberString() + ")");
        }
      }
      catch (Exception e)
      {
        logger.error(this, "resetG??0MediaGateway() Failed!");
        throw e; // Pass On Failure
      }
    }

    // Gateways of an unknown type do not set the flag, so a run that only met unknown types has no
    // pause.
    if (resetOccurred)
    {
      progWriter.output(sessMgr.getStringFactory().get("Trunk.ProgressUtilities.PAUSE"));
      progWriter.sleep(15);
    }
  }

  /**
   * Resets a gateway through an MGP interface. The server name comes from the gateway's internal
   * address, which SyncSourceManager provides for this gateway number. The method then polls until
   * the gateway accepts connections again, and throws on every failure path after showing the
   * reset-failed message.
   */
  private void resetG700MediaGateway(String mediaGatewayNumber) throws Exception
  {
    if (!sessMgr.isG700())
      throw new Exception("Unexpected Media Gateway Type!");

    SyncSourceManager syncsourceManager = new SyncSourceManager(sessMgr, mediaGatewayNumber);

    // A null interface is treated as a creation failure: message, pause, then a thrown exception.
    MgpInterface mgpImpl = sessMgr.getInterfaceFactory().createMgpInterface();

    if (mgpImpl == null)
    {
      logger.error(this, "InterfaceFactory.createMgpInterface() Failed");
      progWriter.output(sessMgr.getStringFactory().get("Trunk.ProgressUtilities.MGRESETFAIL") + " (" + mediaGatewayNumber + ")");
      progWriter.sleep(2);
      throw new Exception("InterfaceFactory.createMgpInterface() Failed");
    }

    try
    {
      // Must be set before resetMgp so the reset reaches this gateway's internal address.
      mgpImpl.setServerName(syncsourceManager.getMGInternalAddress());
    }
    catch (Exception e)
    {
      logger.error(this, "SyncSourceManager.getMGInternalAddress() Failed");
      progWriter.output(sessMgr.getStringFactory().get("Trunk.ProgressUtilities.MGRESETFAIL") + " (" + mediaGatewayNumber + ")");
      progWriter.sleep(2);
      throw e; // Pass On Failure
    }

    try
    {
      // A reset failure records the reset error text as last-error data before rethrowing.
      mgpImpl.resetMgp();
    }
    catch (Exception e)
    {
      logger.error(this, "MgpImpl.resetMgp() Failed");
      progWriter.output(sessMgr.getStringFactory().get("Trunk.ProgressUtilities.MGRESETFAIL") + " (" + mediaGatewayNumber + ")");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.MGCLI_RESET"));
      progWriter.sleep(2);
      throw e; // Pass On Failure
    }

    // Wait For The Media Gateway To Come Back (At Most 5 Tries)
    int count = 0;
    // There is one check straight away, then up to five more with a sleep(2) before each. If the
    // first three checks fail and the fourth succeeds, count ends at 3. If all six fail, count
    // ends at 5.
    boolean connected = mgpImpl.ableToConnect();
    while (connected == false && count < 5)
    {
      progWriter.sleep(2);
      count++;
      connected = mgpImpl.ableToConnect();
    }

    // Not connecting within five polls is reported as a failed reset and throws, which stops
    // registerMediaGateways.
    if (connected == false)
    {
      progWriter.output(sessMgr.getStringFactory().get("Trunk.ProgressUtilities.MGRESETFAIL") + " (" + mediaGatewayNumber + ")");
      progWriter.sleep(2);
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.MEDIAGATEWAYNOTREGISTERED"));
      throw new Exception("Timed out waiting for the Media Gateway to reset.");
    }

    // The reset-stop message is shown only after a successful reconnect.
    progWriter.output(sessMgr.getStringFactory().get("Trunk.ProgressUtilities.MGRESETSTOP") + " (" + mediaGatewayNumber + ")");
  }

  /**
   * Same reset and poll sequence as the MGP version, but through a PMI interface, and no server
   * name is set before the reset.
   */
  private void resetG350MediaGateway(String mediaGatewayNumber) throws Exception
  {
    if (!sessMgr.isG350())
      throw new Exception("Unexpected Media Gateway Type!");

    new SyncSourceManager(sessMgr, mediaGatewayNumber);

    PmiInterface pmiImpl = sessMgr.getInterfaceFactory().createPmiInterface();

    if (pmiImpl == null)
    {
      logger.error(this, "InterfaceFactory.createPmiInterface() Failed");
      progWriter.output(sessMgr.getStringFactory().get("Trunk.ProgressUtilities.MGRESETFAIL") + " (" + mediaGatewayNumber + ")");
      progWriter.sleep(2);
      throw new Exception("InterfaceFactory.createPmiInterface() Failed");
    }

    try
    {
      pmiImpl.resetPmi();
    }
    catch (Exception e)
    {
      logger.error(this, "MgpImpl.resetPmi() Failed");
      progWriter.output(sessMgr.getStringFactory().get("Trunk.ProgressUtilities.MGRESETFAIL") + " (" + mediaGatewayNumber + ")");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.MGCLI_RESET"));
      progWriter.sleep(2);
      throw e; // Pass On Failure
    }

    // Wait For The Media Gateway To Come Back (At Most 5 Tries)
    int count = 0;
    // Polling matches the MGP version: one immediate check plus up to five more with sleep(2)
    // between them.
    boolean connected = pmiImpl.ableToConnect();
    while (connected == false && count < 5)
    {
      progWriter.sleep(2);
      count++;
      connected = pmiImpl.ableToConnect();
    }

    if (connected == false)
    {
      progWriter.output(sessMgr.getStringFactory().get("Trunk.ProgressUtilities.MGRESETFAIL") + " (" + mediaGatewayNumber + ")");
      progWriter.sleep(2);
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.MEDIAGATEWAYNOTREGISTERED"));
      throw new Exception("Timed out waiting for the Media Gateway to reset.");
    }

    progWriter.output(sessMgr.getStringFactory().get("Trunk.ProgressUtilities.MGRESETSTOP") + " (" + mediaGatewayNumber + ")");
  }

  /**
   * Returns the first IP trunk whose signaling group vector holds the number, or null when none
   * does. An empty vector always gives null.
   */
  private IPTrunkDescription searchForIPSignalingGroup(Vector ipTrunkVector, int signalingGroupNumber)
  {
    IPTrunkDescription ipTrunk = null;
    Iterator ipTrunkVectorIterator = ipTrunkVector.iterator();

    // Iterate Over IPTrunks
    while (ipTrunkVectorIterator.hasNext())
    {
      IPTrunkDescription tmpIPTrunk = (IPTrunkDescription)ipTrunkVectorIterator.next();

      // Search For Signaling Group
      if (tmpIPTrunk.searchSignalingGroupVector(signalingGroupNumber) == true)
      {
        ipTrunk = tmpIPTrunk;
        break;
      }
    }
    return ipTrunk;
  }

  /**
   * Returns the first IP trunk whose node name equals the given one (case-sensitive), or null.
   * setupIPTrunks uses this to merge signaling groups that reach the same node.
   */
  private IPTrunkDescription searchForIPNodeName(Vector ipTrunkVector, String nodeName)
  {
    IPTrunkDescription ipTrunk = null;
    Iterator ipTrunkVectorIterator = ipTrunkVector.iterator();

    // Iterate Over IPTrunks
    while (ipTrunkVectorIterator.hasNext())
    {
      IPTrunkDescription tmpIPTrunk = (IPTrunkDescription)ipTrunkVectorIterator.next();

      // Search For Node Name
      if (tmpIPTrunk.getNodeName().equals(nodeName))
      {
        ipTrunk = tmpIPTrunk;
        break;
      }
    }
    return ipTrunk;
  }

  private String lookupIPAddress (String nodeName) throws Exception
  {
    int index = 0;
    String ipAddress = "0.0.0.0";
    NodeNamesIPInterface nodenamesImpl = null;
    NodeNameData nodenameData;

    try
    {
      // Only IOException is caught here. Any other exception from the factory leaves without error
      // data.
      nodenamesImpl = 
        (NodeNamesIPInterface)this.sessMgr.getInterfaceFactory().createAdminInterface("NodeNamesIP");
    }
    catch (IOException e)
    {
      logger.error(this, "InterfaceFactory.createAdminInterface(NodeNamesIP) Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "NodeNamesIP");
      throw e; // Pass On Failure
    }

    try
    {
      nodenamesImpl.display();
    }
    catch (Exception e)
    {
      logger.error(this, "NodeNamdesIPImpl.display() Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "NodeNamesIP");
      throw e; // Pass On Failure
    }

    do
    {
      // Incremented before use, so the first entry read is index 1, not 0.
      index++;

		nodenameData = null;

		try
		{
  		  // The exception thrown past the last entry is the normal way the walk ends when no entry
  		  // has the name.
  		  nodenameData = nodenamesImpl.getNodeName(index);
        }
		catch (OssiNullPointerException e)
		{
          logger.info(this, "Caught Expected Exception - Parsing NodeNames IP Entries");
		  return ipAddress;
	    }
    }
    while (nodenameData.getNodeName().equals(nodeName) != true);

    // Reached only when the loop condition finds an equal node name, so nodenameData is the
    // matching entry.
    ipAddress = nodenameData.getIpAddress();

    return ipAddress;
  }
}
