/*
 * Manages the switch administration of an ISDN-PRI trunk on a DS1 board, adding ISDN settings and
 * a signaling group to the inherited DS1 trunk handling. Both constructors fill the ISDN fields
 * from trunk parameters; loadOrCreateISDNPRIDS1 then either reads the existing DS1, trunk group
 * and signaling group for the board location, or adds a new DS1, a new signaling group and saves
 * translations. The signalingGroupNumber field, once resolved, is shared by
 * setTrunkGroupMemberData, updateSignalingGroup, removeTrunkConfiguration and getStatus, so one of
 * the load or create paths must run before them. commit pushes changed settings back to the
 * switch, and removeTrunkConfiguration tears the trunk down in a fixed order.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SignalingGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StatusSignalingGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupMember;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListSignalingGroup;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * Keeps the ISDN-PRI values on top of the inherited DS1 values, and uses inherited members such as
 * usageType, location, trunkParamMgr, sessMgr, strMgr and logger to reach parameters and OSSI
 * admin interfaces.
 */
public class ISDNPRITrunkDescription extends DS1TrunkDescription
{
   /*
   **
   **   Private Data Members - Getable/Setable
   **
   */
   private String connect;
   /**
    * True when the parameter text starts with Y or y, as set by setISDNPRIDefaults.
    */
   private boolean longTimers;
   private String interworkingMessage;
   private String dcpAnalogBearerCapability;


   /*
   **
   **   Protected Data Members - Getable/Setable
   **
   */
   protected String protocolVersion;


   /*
   **
   **   Protected Static Data Members - Getable/Setable
   **
   */
   protected static Vector protocolVersionVector;


   /*
   **
   **   Private Data Members
   **
   */
   private int signalingGroupNumber = 0;


   /*
   **
   **   Constructor(s)/Destructor
   **
   */
   /**
   **
   **   Description:  Construct ISDNPRITrunkDescription Object For The Specified
   **   SessionManager Object Using The ISDN-PRI Defaults
   **
   */
   public ISDNPRITrunkDescription(SessionManager psessMgr)
   {
      // The superclass constructor runs first so that the inherited usageType and trunkParamMgr
      // read by setISDNPRIDefaults are in place.
      super(psessMgr);

      setISDNPRIDefaults();
   } // public ISDNPRITrunkDescription(SessionManager psessMgr)


   /**
   **
   **   Description:  Construct ISDNPRITrunkDescription Object From The Specified
   **   DS1TrunkDescription Object Using The ISDN-PRI Defaults
   **
   */
   public ISDNPRITrunkDescription(DS1TrunkDescription ds1Desc)
   {
      // Values copied through the superclass are then partly overwritten: setISDNPRIDefaults
      // resets signaling mode, country protocol, slip detection and, for T1 or E1, companding, bit
      // rate and CSU type from trunk parameters.
      super(ds1Desc);

      setISDNPRIDefaults();
   } // public ISDNPRITrunkDescription(DS1TrunkDescription ds1Desc)


   /**
   **
   **   Description:  Sets ISDNPRITrunkDescription Data Member Defaults Using
   **   Values From The Trunk Parameters
   **
   */
   private void setISDNPRIDefaults()
   {
      connect = trunkParamMgr.get("DS1.Connect");
      // Only the first letter decides: "Yes" or "y" gives true, while "No" or any other text gives
      // false.
      longTimers = (trunkParamMgr.get("DS1.TN-C7_Long_Timers")).matches("^[Yy].*$") ? true : false;
      interworkingMessage = trunkParamMgr.get("DS1.Interworking_Message");
      dcpAnalogBearerCapability = trunkParamMgr.get("DS1.DCP_Analog_Bearer_Capability");
      protocolVersion = trunkParamMgr.get("DS1.Protocol_Version");
      // signalingMode, countryProtocol and slipDetection are inherited fields, set here from the
      // ISDN section of the parameters.
      signalingMode = trunkParamMgr.get("DS1.ISDN.Signaling_Mode");
      countryProtocol = trunkParamMgr.get("DS1.ISDN.Country_Protocol");
      slipDetection = (trunkParamMgr.get("DS1.ISDN.Slip_Detection")).matches("^[Yy].*$") ? true : false;

      // The usage type selects the T1 or E1 parameter set; any other value only logs an error and
      // leaves companding, bit rate and CSU type as they were.
      if (usageType.equals("ISDN-PRI T1"))
      {
         interfaceCompanding = trunkParamMgr.get("DS1.T1.Interface_Companding");
         bitRate = trunkParamMgr.get("DS1.T1.Bit_Rate");
         nearendCSUType = trunkParamMgr.get("DS1.T1.Near_End_CSU_Type");
      }
      else if (usageType.equals("ISDN-PRI E1"))
      {
         interfaceCompanding = trunkParamMgr.get("DS1.E1.Interface_Companding");
         bitRate = trunkParamMgr.get("DS1.E1.Bit_Rate");
         nearendCSUType = trunkParamMgr.get("DS1.E1.Near_End_CSU_Type");
      }
      else
         logger.error(this, "setISDNPRIDefaults(): Unknown Usage Type");

      // A new Vector is built on every call, so creating any instance resets the shared list seen
      // by all others.
      protocolVersionVector = new Vector();
      protocolVersionVector.addElement("a");
      protocolVersionVector.addElement("b");
      protocolVersionVector.addElement("c");
      protocolVersionVector.addElement("d");
   } // private void setISDNPRIDefaults()


   /*
   **
   **   Mutators
   **
   */
   public void setConnect(String connect)
   {
      this.connect = connect;
   }


   public void setLongTimers(boolean longTimers)
   {
      this.longTimers = longTimers;
   }


   public void setProtocolVersion(String protocolVersion)
   {
      this.protocolVersion = protocolVersion;
   }


   /**
    * Writes the static field, so the new list replaces the one seen by every instance, not just
    * this one.
    */
   public void setProtocolVersionVector(Vector protocolVersionVector)
   {
      ISDNPRITrunkDescription.protocolVersionVector = protocolVersionVector;
   }


   public void setInterworkingMessage(String interworkingMessage)
   {
      this.interworkingMessage = interworkingMessage;
   }


   public void setDCPAnalogBearerCapability(String dcpAnalogBearerCapability)
   {
      this.dcpAnalogBearerCapability = dcpAnalogBearerCapability;
   }


   public void setSignalingGroupNumber(int signalingGroupNumber)
   {
      this.signalingGroupNumber = signalingGroupNumber;
   }


   /*
   **
   **   Accessors
   **
   */
   public String getConnect()
   {
      return connect;
   }


   public boolean getLongTimers()
   {
      return longTimers;
   }


   public String getProtocolVersion()
   {
      return protocolVersion;
   }


   public Vector getProtocolVersionVector()
   {
      return protocolVersionVector;
   }


   public String getInterworkingMessage()
   {
      return interworkingMessage;
   }


   public String getDCPAnalogBearerCapability()
   {
      return dcpAnalogBearerCapability;
   }


   public int getSignalingGroupNumber()
   {
      return signalingGroupNumber;
   }


   /**
    * Finds the lowest free group number by walking the listed groups and stopping at the first
    * gap, so this relies on the list coming back in ascending order. For groups 1, 2, 4 it returns
    * 3; for 1, 2, 3 it returns 4; for an empty list it returns 1; and if the first listed group is
    * 2 it returns 1.
    */
   private int getNextSignalingGroupNumber() throws Exception
   {
      int nextSignalingGroupNumber = 1;

      /*
      **   List SignalingGroup To Get The Next SignalingGroup Number
      */
      ListInterface listSignalingGroupImpl = null;

      // Only an IOException is logged and given error data here; any other failure from the
      // factory passes up unchanged.
      try { listSignalingGroupImpl = (ListInterface) sessMgr.getInterfaceFactory().createAdminInterface("ListSignalingGroup"); }
      catch (IOException ioe)
      {
         logger.error(this, "InterfaceFactory.createAdminInterface(ListSignalingGroup) Failed");
         sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "ListSignalingGroup");

         throw ioe;
      }

      Vector listSignalingGroupVector = new Vector();

      // The listing reports an empty system by throwing an exception whose message ends with "No
      // data in the system to list"; that case leaves the vector empty so the search yields 1, and
      // any other failure is logged and rethrown.
      try
      {
         listSignalingGroupImpl.list();
         listSignalingGroupVector = listSignalingGroupImpl.getData();
      }
      catch (Exception e) // an empty list is reported through an exception
      {
         if (!(e.getMessage()).matches("^.*No data in the system to list$"))
         {
            logger.error(this, "ListSignalingGroupImpl.list() Failed");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_LIST") + "ListSignalingGroup");
            throw e;
         }
         else logger.info(this, "Caught Expected Exception - Checking For Signaling Groups");
      }

      Iterator listSignalingGroupVectorIterator = listSignalingGroupVector.iterator();
      ListSignalingGroup listSignalingGroup;

      while (listSignalingGroupVectorIterator.hasNext())
      {
         listSignalingGroup = (ListSignalingGroup) listSignalingGroupVectorIterator.next();

         // The first listed number that differs from the running counter marks a free slot.
         if (nextSignalingGroupNumber != listSignalingGroup.getGroupNumber())
            break;

         nextSignalingGroupNumber++;
      } // while (listSignalingGroupVectorIterator.hasNext())

      return nextSignalingGroupNumber;
   } // private int getNextSignalingGroupNumber() throws Exception


   /**
   **
   **   Description:  Creates DS1 Configuration For A ISDNPRITrunkDescription Object
   **   Using The Trunk Configuration Page Data.  If A DS1 Configuration Is Found For
   **   The Location, It Is Loaded.
   **
   */
   public void loadOrCreateISDNPRIDS1(int newTrunkGroupNumber) throws Exception
   {
      // When the board already has a DS1, the existing configuration is read instead of adding
      // anything, so no new DS1 or signaling group is added on this path.
      if (ds1CardConfigured() == true)
      {
         try { loadISDNPRITrunkConfiguration(); }
         catch (Exception e)
         {
            logger.error(this, "ISDNPRITrunkDescription.loadISDNPRITrunkConfiguration() Failed");
            throw e;
         }
      } // if (ds1CardConfigured() == true)
      else
      {
         /*
         **
         **   Create DS1 Configuration For Trunk
         **
         */
         DS1Interface ds1Impl = null;

         try { ds1Impl = (DS1Interface) sessMgr.getInterfaceFactory().createAdminInterface("DS1"); }
         catch (IOException ioe)
         {
            logger.error(this, "InterfaceFactory.createAdminInterface(DS1) Failed");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "DS1");
            throw ioe;
         }

         // The interface must be filled from this object's fields before add(), since add() takes
         // the values set on it.
         writeToDS1Interface(ds1Impl);

         // The DS1 is added before the signaling group is created, so the group's primary
         // D-channel names a port on a DS1 that is already added; translations are saved only
         // after both steps succeed.
         try { ds1Impl.add(); }
         catch (OssiAdminException oce)
         {
            logger.error(this, "DS1Impl.add() Failed");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_ADD") + "DS1");
            throw oce;
         }

         /*
         **
         **   Create ISDN-PRI Signaling Group
         **
         */
         try { createSignalingGroup(newTrunkGroupNumber); }
         catch (Exception e)
         {
            logger.error(this, "createSignalingGroup() Failed");
            throw e;
         }

         /*
         **
         **   Save Translations
         **
         */
         try { saveTranslations(); }
         catch (Exception e)
         {
            logger.error(this, "TrunkDescription.saveTranslations() Failed");
            throw e;
         }
      } // else [if (ds1CardConfigured() == true)]
   } // public void loadOrCreateISDNPRIDS1(int newTrunkGroupNumber) throws Exception


   /**
   **
   **   Description:  Set The TrunkGroupMember Data For ISDN Trunks
   **
   */
   protected void setTrunkGroupMemberData(TrunkGroupMember trunkGroupMember, String portID,
                                          String trunkGroupType, String trunkGroupDirection)
                                             throws Exception
   {
      // The superclass fills the common member fields, then the signaling group number is added;
      // if no group was resolved this writes "0".
      super.setTrunkGroupMemberData(trunkGroupMember, portID, trunkGroupType, trunkGroupDirection);

      trunkGroupMember.setSignalingGrp(String.valueOf(signalingGroupNumber));
   } // protected void setTrunkGroupMemberData(TrunkGroupMember trunkGroupMember, String portID,
     //                                        String trunkGroupType, String trunkGroupDirection)


   /**
   **
   **   Description:  Assigns Next Available SignalingGroup Number For SignalingGroup
   **   Configuration For The ISDNPRITrunkDescription Object Based On The Trunk And
   **   SignalingGroup Configuration Page Data.
   **
   */
   private void createSignalingGroup(int newTrunkGroupNumber) throws Exception
   {
      /*
      **
      **   Get The System Parameters Data
      **
      */
      SysParamCustOptManager sysparamcustoptManager;

      // The system parameters are fetched first because the supplementary service protocol choice
      // below depends on the QSIG basic supplementary services feature.
      try { sysparamcustoptManager = getSysParamCustOptMgr(); }
      catch (Exception e)
      {
         logger.error(this, "TrunkDescription.getSysParamCustOptMgr() Failed");
         throw e;
      }

      /*
      **
      **   Get The Next Available SignalingGroup Number
      **
      */
      SignalingGroupInterface signalingGroupImpl;

      try
      {
         // The new number is stored in the field before the group is added, so after a failed
         // add() the field still holds the number that was tried.
         signalingGroupNumber = getNextSignalingGroupNumber();
         signalingGroupImpl = null;
      }

      catch (IOException ioe)
      {
         logger.error(this, "getNextSignalingGroupNumber() Failed");
         throw ioe;
      }

      /*
      **
      **   Create The Basic SignalingGroup Configuration
      **
      */
      try { signalingGroupImpl = (SignalingGroupInterface) sessMgr.getInterfaceFactory().createAdminInterface("SignalingGroup"); }
      catch (IOException ioe)
      {
         logger.error(this, "InterfaceFactory.createAdminInterface(SignalingGroupImpl) Failed");
         sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "SignalingGroup");
         throw ioe;
      }

      // The group type and associated signaling flag come from trunk parameters; associated
      // signaling follows the same leading Y or y rule as the other flags.
      signalingGroupImpl.setGroupNumber(signalingGroupNumber);
      signalingGroupImpl.setGroupType(trunkParamMgr.get("SignalingGroup.ISDN.Group_Type"));
      signalingGroupImpl.setAssociatedSignaling((trunkParamMgr.get("SignalingGroup.Associated_Signaling")).matches("^[Yy].*$") ? true : false);

      // The primary D-channel is the board location with channel 24 appended for T1 or 16 for E1;
      // any other usage type leaves it unset.
      if (usageType.equals("ISDN-PRI T1")) signalingGroupImpl.setPrimaryDChannel(location + "24");
      else if (usageType.equals("ISDN-PRI E1")) signalingGroupImpl.setPrimaryDChannel(location + "16");

      /*
      **   Avoid Setting SuppServiceProtocol To b To Avoid
      **   ISDN QSIG BASIC SUPPLEMENTARY SERVICES Is n Error.
      */
      if (((trunkParamMgr.get("SignalingGroup.ISDN.Supplementary_Service_Protocol")).charAt(0) == 'b') &&
           !(sysparamcustoptManager.getQSIGBasicSupplementaryServicesFeature()).equalsIgnoreCase("y"))
      {
         // A protocol parameter starting with 'b' falls back to 'a' unless the QSIG basic
         // supplementary services feature is "y" in any case; any other value is passed through as
         // its first character.
         signalingGroupImpl.setSuppServiceProtocol('a');
         logger.info(this, "Unable To Set SignalingGroup SuppServiceProtocol To b Since " +
                                       "QSIG Basic Supplementary Services Is n");
      }
      else signalingGroupImpl.setSuppServiceProtocol((trunkParamMgr.get("SignalingGroup.ISDN.Supplementary_Service_Protocol")).charAt(0));

      // A trunk group number of zero or less leaves channel selection empty, which is what the
      // create path from loadISDNPRITrunkConfiguration passes, since it runs only when no trunk
      // group was found.
      if (newTrunkGroupNumber > 0) signalingGroupImpl.setTrunkGrpChannelSelection(String.valueOf(newTrunkGroupNumber));
      else signalingGroupImpl.setTrunkGrpChannelSelection("");

      signalingGroupImpl.setInterworkingMessage(trunkParamMgr.get("SignalingGroup.Interworking_Message"));

      try { signalingGroupImpl.add(); }
      catch (OssiAdminException oce)
      {
         logger.error(this, "SignalingGroupImpl.add() Failed");
         sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_ADD") + "SignalingGroup");
         throw oce;
      }

      /*
      **
      **   Write SignalingGroup Configuration To The Site Log File
      **
      */
      String logString = new String("SignalingGroup Configuration:");

      // The log entry reads values back from the interface, so it shows what was sent in the add()
      // request.
      logString += "\n\tGroupNumber:  " + signalingGroupImpl.getGroupNumber();
      logString += "\n\tGroupType:  " + signalingGroupImpl.getGroupType();
      logString += "\n\tAssociatedSignaling:  " + signalingGroupImpl.getAssociatedSignaling();
      logString += "\n\tPrimaryDChannel:  " + signalingGroupImpl.getPrimaryDChannel();
      logString += "\n\tSuppServiceProtocol:  " + signalingGroupImpl.getSuppServiceProtocol();
      logString += "\n\tTrunkGroupChannelSelection:  " + signalingGroupImpl.getTrunkGrpChannelSelection();

      AiwInstallLogger.log(logString);
   } // private void createSignalingGroup(int newTrunkGroupNumber) throws Exception


   /**
   **
   **   Description:  Updates The Trunk Group Number To Be Associated With
   **   The Signaling Group (only applicable when trunk group is changed
   **   on the trunk configuration page for ISDN-PRI trunk groups).
   **
   */
   private void updateSignalingGroup() throws Exception
   {
      // Runs only for a positive trunk group number; with zero or less nothing is changed on the
      // switch.
      if (trunkGroupNumber > 0)
      {
         /*
         **
         **   Get Current Signaling Group Configuration
         **
         */
         SignalingGroupInterface signalingGroupImpl = null;

         try { signalingGroupImpl = (SignalingGroupInterface) sessMgr.getInterfaceFactory().createAdminInterface("SignalingGroup"); }
         catch (IOException ioe)
         {
            logger.error(this, "InterfaceFactory.createAdminInterface(SignalingGroupImpl) Failed");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "SignalingGroup");
            throw ioe;
         }

         // The group to change is the one in signalingGroupNumber, so a load or create path must
         // have set it first; display() loads its current settings so that change() alters channel
         // selection only.
         signalingGroupImpl.setGroupNumber(signalingGroupNumber);
         // Failures from display() are not caught here and pass straight to the caller without
         // error data.
         signalingGroupImpl.display();

         /*
         **
         **   Update Trunk Group Channel Selection Only
         **
         */
         signalingGroupImpl.setTrunkGrpChannelSelection(String.valueOf(trunkGroupNumber));

         try { signalingGroupImpl.change(); }
         catch (OssiAdminException oce)
         {
            logger.error(this, "SignalingGroupImpl.change() Failed");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE") + "SignalingGroup");
            throw oce;
         }
      } // if (trunkGroupNumber > 0)
   } // private void updateSignalingGroup() throws Exception


   /**
   **
   **   Description:  Loads The ISDNPRITrunkDescription Object Data From
   **   The Current Trunk Configuration For The Location.
   **
   */
   private void loadISDNPRITrunkConfiguration() throws Exception
   {
      /*
      **
      **   Get DS1 Configuration For Location
      **
      */
      DS1Interface ds1Impl = null;

      try { ds1Impl = (DS1Interface) sessMgr.getInterfaceFactory().createAdminInterface("DS1"); }
      catch (IOException ioe)
      {
         logger.error(this, "InterfaceFactory.createAdminInterface(DS1) Failed");
         sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "DS1");
         throw ioe;
      }

      // The DS1 is looked up by this object's board location, which must already be set.
      ds1Impl.setLocation(location);

      try { ds1Impl.display(); }
      catch (OssiAdminException oce)
      {
         logger.error(this, "DS1Impl.display() Failed");
         sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "DS1");
         throw oce;
      }

      // Reading overwrites this object's DS1 and ISDN fields with the values on the switch.
      try { readFromDS1Interface(ds1Impl); }
      catch (OssiNullPointerException onpe)
      {
         logger.error(this, "readFromDS1Interface() Failed");
         throw onpe;
      }

      /*
      **
      **   Get The Trunk Group Number Associated With The Configuration If Applicable
      **
      */
      try { trunkGroupNumber = findTrunkGroup("Trunk.priTrunkGroupVector"); }
      catch (Exception e)
      {
         logger.error(this, "findTrunkGroup(SESSMGR_PRITRUNKGROUPVECTOR) Failed");
         throw e;
      }

      // A positive number means a PRI trunk group was found; the signaling group is then taken
      // from that group's members, otherwise it is searched for by D-channel and created if
      // absent.
      if (trunkGroupNumber > 0)
      {
         /*
         **
         **   Get The Trunk Group Configuration For The Location
         **
         */
         TrunkGroupInterface trunkGroup = null;

         try { trunkGroup = (TrunkGroupInterface) sessMgr.getInterfaceFactory().createAdminInterface("TrunkGroup"); }
         catch (IOException ioe)
         {
            logger.error(this, "InterfaceFactory.createAdminInterface(TrunkGroup) Failed");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "TrunkGroup");
            throw ioe;
         }

         trunkGroup.setGroupNumber(trunkGroupNumber);

         Vector trunkGroupMemberVector = null;
         Iterator trunkGroupMemberVectorIterator = null;

         try { trunkGroup.display(); }
         catch (OssiAdminException oce)
         {
            logger.error(this, "TrunkGroupImpl.display() Failed");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "TrunkGroup");
            throw oce;
         }

         try
         {
            // The member list is only valid after display() succeeds, which is why it is fetched
            // after that call.
            trunkGroupMemberVector = trunkGroup.getMemberAssignments();
            trunkGroupMemberVectorIterator = trunkGroupMemberVector.iterator();
         }

         catch (OssiNullPointerException onpe)
         {
            logger.error(this, "TrunkGroupImpl.getMemberAssignments() Failed");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_MISC") + "TrunkGroup.getMemberAssignments()");
            throw onpe;
         }

         TrunkGroupMember trunkGroupMember;

         while (trunkGroupMemberVectorIterator.hasNext())
         {
            trunkGroupMember = (TrunkGroupMember) trunkGroupMemberVectorIterator.next();

            // A member belongs to this board when its port is the location followed by exactly two
            // digits, such as the location plus "07"; the location is used as a pattern as it
            // stands.
            if (trunkGroupMember.getPort().matches(location + "\\d{2}"))
            {
               // A signaling group entry that is not an integer is logged, recorded as error 25102
               // and rethrown.
               try { signalingGroupNumber = Integer.parseInt(trunkGroupMember.getSignalingGrp()); }
               catch (Exception e)
               {
                  logger.error(this, "Integer.parseInt(" + trunkGroupMember.getSignalingGrp() + ") Failed");
                  sessMgr.setLastError(25102);

                  throw e;
               }

               // The first matching member decides the signaling group; later members are not
               // checked.
               break;
            } // if (trunkGroupMember.getPort().matches(location + "\\d{2}"))
         } // while (trunkGroupMemberVectorIterator.hasNext())
      } // if (trunkGroupNumber > 0)

      /*
      **
      **   Get The Signaling Group Number And Create If Not Configured
      **
      */
      else
      {
         /*
         **
         **   List SignalingGroup To Get A SignalingGroup For The D-Channel
         **
         */
         ListInterface listSignalingGroupImpl = null;

         // With no trunk group, the signaling group is found from the list of all groups by
         // matching its primary D-channel against this board.
         try { listSignalingGroupImpl = (ListInterface) sessMgr.getInterfaceFactory().createAdminInterface("ListSignalingGroup"); }
         catch (IOException ioe)
         {
            logger.error(this, "InterfaceFactory.createAdminInterface(ListSignalingGroup) Failed");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "ListSignalingGroup");
            throw ioe;
         }

         Vector listSignalingGroupVector = new Vector();

         try
         {
            listSignalingGroupImpl.list();
            listSignalingGroupVector = listSignalingGroupImpl.getData();
         }
         catch (Exception e) // an empty list is reported through an exception
         {
            // As in getNextSignalingGroupNumber, the "No data in the system to list" message
            // stands for an empty list and leaves the vector empty.
            if (!(e.getMessage()).matches("^.*No data in the system to list$"))
            {
               logger.error(this, "ListSignalingGroupImpl.list() Failed");
               sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_LIST") + "ListSignalingGroup");
               throw e;
            }
            else logger.info(this, "Caught Expected Exception - Checking For Signaling Groups");
         }

         Iterator listSignalingGroupVectorIterator = listSignalingGroupVector.iterator();
         ListSignalingGroup listSignalingGroup;

         while (listSignalingGroupVectorIterator.hasNext())
         {
            listSignalingGroup = (ListSignalingGroup) listSignalingGroupVectorIterator.next();

            // The first group whose primary D-channel is the location plus two digits is taken; if
            // none matches, the field keeps its prior value, zero on a fresh object, and a new
            // group is then created with empty channel selection.
            if (listSignalingGroup.getPrimaryDChannel().matches(location + "\\d{2}"))
            {
               signalingGroupNumber = listSignalingGroup.getGroupNumber();
               break;
            }
         } // while (listSignalingGroupVectorIterator.hasNext())

         /*
         **
         **   Create New SignalingGroup If None Found
         **
         */
         if (signalingGroupNumber == 0) createSignalingGroup(trunkGroupNumber);
      } // else [if (trunkGroupNumber > 0)]
   } // private void loadISDNPRITrunkConfiguration() throws Exception


   /**
   **
   **   Description:  Updates The ISDNPRITrunkDescription Object Values
   **   To The Specified DS1Interface Object Values
   **
   */
   protected void writeToDS1Interface(DS1Interface ds1Impl)
   {
      // The superclass writes the common DS1 values first; the protocol version is then set only
      // when the country code is not 3 and the version is not empty, and only its first character
      // is sent.
      super.writeToDS1Interface(ds1Impl);

      /*
      **
      **   ProtocolVersion - Not For Country Code 3
      **
      */
      if (countryCode != 3 && protocolVersion.length() > 0)
         ds1Impl.setProtocolVersion(protocolVersion.substring(0,1));

      ds1Impl.setDCPAnalogBearerCapability(dcpAnalogBearerCapability);
      ds1Impl.setInterworkingMsg(interworkingMessage);
      ds1Impl.setCountryProtocol(countryProtocol);
      ds1Impl.setSlipDetection(slipDetection);
   } // protected void writeToDS1Interface(DS1Interface ds1Impl)


   /**
   **
   **   Description:  Updates The Specified ISDNPRITrunkDescription Object Values
   **   With The Current DS1Interface Values If The Location Is Administered.
   **
   */
   protected void readFromDS1Interface(DS1Interface ds1Impl) throws Exception
   {
      super.readFromDS1Interface(ds1Impl);

      try
      {
         // Any failure in these getters is caught below, logged under one message and rethrown.
         dcpAnalogBearerCapability = ds1Impl.getDCPAnalogBearerCapability();
         interworkingMessage = ds1Impl.getInterworkingMsg();

         /*
         **   Reduce The Protocol Version To Its Leading Letter
         */
         protocolVersion = ds1Impl.getProtocolVersion();

         // Only a leading a, b, c or d collapses the value to that letter, so a value starting
         // with "c" becomes "c"; any other value is kept whole, and an empty value fails in
         // substring and goes to the catch below.
         if((protocolVersion.substring(0,1)).equals("a"))
         {
            protocolVersion = "a";
         }
         else if((protocolVersion.substring(0,1)).equals("b"))
         {
            protocolVersion = "b";
         }
         else if((protocolVersion.substring(0,1)).equals("c"))
         {
            protocolVersion = "c";
         }
         else if((protocolVersion.substring(0,1)).equals("d"))
         {
            protocolVersion = "d";
         }
      }

      catch (Exception e)
      {
         // One generic message covers all the getters above, so the log does not say which one
         // failed.
         logger.error(this, "DS1Impl.get???() Failed");
         sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_MISC") + "DS1.get???()");
         throw e;
      }
   } // protected void readFromDS1Interface(DS1Interface ds1Impl) throws Exception


   /**
   **
   **   Description:  Updates The Current ISDNPRITrunk Configuration Based On Changes
   **   To The Specified ISDNPRITrunkDescription Object Data Members
   **
   */
   public void commit(ProgressBase progressWriter, String newName, int newTrunkGroupNumber, boolean newConfigureTrunkGroupMembers,
                      String newFramingMode, String newLineCoding, String newProtocolVersion, String newSyncSource)
                         throws Exception, IOException, OssiAdminException
   {
      // The DS1 and signaling group are rewritten only when one of these fields differs or the
      // last status was "Error", which forces a retry with unchanged values; the sync source is
      // checked separately below.
      if (!name.equals(newName) || trunkGroupNumber != newTrunkGroupNumber ||
          configureTrunkGroupMembers != newConfigureTrunkGroupMembers ||
          !framingMode.equals(newFramingMode) || !lineCoding.equals(newLineCoding) ||
          !protocolVersion.equals(newProtocolVersion) || configStatus.equals("Error"))
      {
         name = newName;

         // The old trunk group number is kept because updateDS1Card receives it and because the
         // signaling group is updated only when the number has changed.
         int oldTrunkGroupNumber = trunkGroupNumber;
         trunkGroupNumber = newTrunkGroupNumber;
         configureTrunkGroupMembers = newConfigureTrunkGroupMembers;
         framingMode = newFramingMode;
         lineCoding = newLineCoding;
         protocolVersion = newProtocolVersion;

         /*
         **
         **   Update DS1 Component
         **
         */
         DS1Interface ds1Impl = null;

         try { ds1Impl = (DS1Interface) sessMgr.getInterfaceFactory().createAdminInterface("DS1"); }
         catch (IOException ioe)
         {
            logger.error(this, "InterfaceFactory.createAdminInterface(DS1) Failed");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "DS1");
            throw ioe;
         }

         // The new field values are written into the fresh DS1 interface before updateDS1Card uses
         // it.
         writeToDS1Interface(ds1Impl);

         try { updateDS1Card(progressWriter, ds1Impl, oldTrunkGroupNumber); }
         catch (Exception e)
         {
            logger.error(this, "DS1.updateDS1Card(progressWriter, ds1Impl, " + oldTrunkGroupNumber + ") Failed");
            throw e;
         }

         /*
         **
         **   Write ISDN-PRI Configuration To The Site Log File
         **
         */
         writeInstallLog("ISDN-PRI Trunk Configuration:");

         /*
         **
         **   Update Signaling Group Component
         **
         */
         if (oldTrunkGroupNumber != trunkGroupNumber)
         {
            // updateSignalingGroup uses the new trunkGroupNumber already stored above; a new
            // number of zero or less changes nothing there.
            try { updateSignalingGroup(); }
            catch (Exception e)
            {
               logger.error(this, "updateSignalingGroup() Failed");
               throw e;
            }
         } // if (oldTrunkGroupNumber != trunkGroupNumber)
      } // if (!name.equals(newName) || trunkGroupNumber != newTrunkGroupNumber ||
        //     configureTrunkGroupMembers != newConfigureTrunkGroupMembers ||
        //     !framingMode.equals(newFramingMode) || !lineCoding.equals(newLineCoding) ||
        //     !protocolVersion.equals(newProtocolVersion) || configStatus.equals("Error"))

      if (!syncSource.equals(newSyncSource))
      {
         try
         {
            // The sync source is handled even when nothing else changed; the field takes the new
            // value only after the update succeeds, so a failure leaves the old value for the next
            // commit.
            SyncSourceManager syncSourceManager = new SyncSourceManager(sessMgr, getMediaGateway());
            syncSourceManager.updateSyncSource(progressWriter, getCardLocation(), syncSource, newSyncSource);
            syncSource = newSyncSource;
         }
         catch (Exception f)
         {
            sessMgr.getLogger().error(this, "SyncSourceManager.updateSyncSource() Failed");
            throw f;
         }
      } // if (!syncSource.equals(newSyncSource))
   } // public void commit(ProgressBase progressWriter, String newName, int newTrunkGroupNumber, ... )


   /**
   **
   **   Description:  Removes The Trunk And All DS1/ISDN-PRI Administration
   **   For The ISDNPRITrunkDescription Object.
   **
   */
   public void removeTrunkConfiguration() throws Exception
   {
      /*
      **
      **   Remove Sync Source If Necessary
      **
      */
      if (!syncSource.equals("None"))
      {
         // Teardown runs in a fixed order: sync source reset to "None", board busied out, trunk
         // group members removed, signaling group removed, then the DS1 removed; a failure at any
         // step stops the later ones.
         try
         {
            SyncSourceManager syncSourceManager = new SyncSourceManager(sessMgr, getMediaGateway());
            syncSourceManager.updateSyncSource(null, getCardLocation(), syncSource, "None");
         }

         catch (Exception e)
         {
            sessMgr.getLogger().error(this, "SyncSourceManager.updateSyncSource() Failed");
            throw e;
         }
      } // if (!syncSource.equals("None"))

      /*
      **
      **   BusyOut Board
      **
      */
      try { busyoutBoard(); }
      catch (Exception e)
      {
         logger.error(this, "TrunkDescription.busyoutBoard() Failed");
         throw e;
      }

      /*
      **
      **   Remove Trunk Group Members
      **
      */
      try { removeTrunkGroupMembers(trunkGroupNumber); }
      catch (Exception e)
      {
         logger.error(this, "removeTrunkGroupMembers() Failed");
         throw e;
      }


      /*
      **
      **   Remove Signaling Group Configuration
      **
      */
      SignalingGroupInterface signalinggroupImpl = (SignalingGroupInterface)sessMgr.getInterfaceFactory().createAdminInterface("SignalingGroup");
      // The group removed is the one held in signalingGroupNumber; if creating the interface above
      // fails, that exception passes up without logging or error data.
      signalinggroupImpl.setGroupNumber(signalingGroupNumber);

      try { signalinggroupImpl.remove(); }
      catch (Exception e)
      {
         logger.error(this, "SignalingGroupImpl.remove() Failed");
         sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_REMOVE") + "SignalingGroup");
         throw e;
      }

      /*
      **
      **   Remove DS1 Configuration
      **
      */
      DS1Interface ds1Impl = null;

      // Any exception from the factory is caught here, not only an IOException as in the other
      // methods.
      try { ds1Impl = (DS1Interface) sessMgr.getInterfaceFactory().createAdminInterface("DS1"); }
      catch (Exception ioe)
      {
         logger.error(this, "InterfaceFactory.createAdminInterface(DS1) Failed");
         sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "DS1");
         throw ioe;
      }

      ds1Impl.setLocation(location);

      try { ds1Impl.remove(); }
      catch (Exception e)
      {
         // A DS1 already gone, reported as "No records match the specified query options" or
         // "Identifier not assigned", is logged as expected and not rethrown.
         if ((e.getMessage()).matches("^.*No records match the specified query options$") ||
             (e.getMessage()).matches("^.*Identifier not assigned$"))
         {
            logger.info(this, "Caught Expected Exception - Checking DS1 Configuration Status");
         }
         else
         {
            logger.error(this, "DS1Impl.remove() Failed");
            sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_REMOVE") + "DS1");
            throw e;
         }
      }
   } // public void removeTrunkConfiguration() throws Exception


   /**
   **
   **   Description:  Gets The Current Trunk Status And Returns A
   **   ISDNPRITrunkStatus Object Populated With The Data
   **
   */
   public TrunkStatus getStatus() throws Exception
   {
      ISDNPRITrunkStatus trunkStatus = new ISDNPRITrunkStatus();

      /*
      **
      **   Get The Port Status For The Trunk/Ports Of The Trunk
      **
      */
      Vector portStatusVector = null;

      // Port status comes from the trunk group members; a failure is logged at debug level only
      // and then rethrown.
      try { portStatusVector = getPortStatusVector(trunkGroupNumber); }
      catch (Exception e)
      {
         logger.debug(this, "TrunkDescription.getPortStatusVector(" + trunkGroupNumber + ") Failed");
         throw e;
      }

      trunkStatus.setPortStatusVector(portStatusVector);

      /*
      **
      **   Get The Signaling Group Status
      **
      */
      StatusSignalingGroupInterface statusSignalingGroupImpl = null;

      try { statusSignalingGroupImpl = (StatusSignalingGroupInterface) sessMgr.getInterfaceFactory().createAdminInterface("StatusSignalingGroup"); }
      catch (IOException ioe)
      {
         logger.error(this, "InterfaceFactory.createAdminInterface(StatusSignalingGroup) Failed");
         sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "StatusSignalingGroup");
         throw ioe;
      }

      // The status query uses the group number in signalingGroupNumber, so it must already be
      // resolved by a load or create path.
      statusSignalingGroupImpl.setGroupID(signalingGroupNumber);

      try { statusSignalingGroupImpl.status(); }
      catch (OssiAdminException oce)
      {
         logger.error(this, "StatusSignalingGroup.status() Failed");
         sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_STATUS") + "StatusSignalingGroup");
         throw oce;
      }

      /*
      **
      **   Add The Data To The TrunkStatus Object
      **
      */
      try
      {
         // The group number reported is taken from this object's field rather than from the status
         // reply; the other values come from the status call above.
         trunkStatus.setGroupNumber(signalingGroupNumber);
         trunkStatus.setGroupType(statusSignalingGroupImpl.getGroupType());
         trunkStatus.setSignalingType(statusSignalingGroupImpl.getSignalingType());
         trunkStatus.setGroupState(statusSignalingGroupImpl.getGroupState());
         trunkStatus.setPrimaryDChannel(statusSignalingGroupImpl.getPrimaryDChannelPort());
         trunkStatus.setPrimaryDChannelL3State(statusSignalingGroupImpl.getPrimaryDChannelLevel3());
         trunkStatus.setSecondaryDChannel(statusSignalingGroupImpl.getSecondaryDChannelPort());
         trunkStatus.setSecondaryDChannelL3State(statusSignalingGroupImpl.getSecondaryDChannelLevel3());
      }
      catch (OssiNullPointerException onpe)
      {
         logger.error(this, "StatusSignalingGroup.get???() Failed");
         sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_MISC") + "StatusSignalingGroup.get???()");
         throw onpe;
      }

      return trunkStatus;
   } // public TrunkStatus getStatus() throws Exception

   public String toString()
   {
      // Adds the ISDN fields to the superclass text, one tab-indented line each.
      String descriptionString = super.toString();

      descriptionString += "\n\tConnect:  " + connect;
      descriptionString += "\n\tLongTimers:  " + longTimers;
      descriptionString += "\n\tInterworkingMessage:  " + interworkingMessage;
      descriptionString += "\n\tDCPAnalogBearerCapability:  " + dcpAnalogBearerCapability;
      descriptionString += "\n\tProtocolVersion:  " + protocolVersion;
      descriptionString += "\n\tSignalingGroupNumber:  " + signalingGroupNumber;

      return descriptionString;
   }
}
