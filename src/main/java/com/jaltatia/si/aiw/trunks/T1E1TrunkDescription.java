package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;

import java.io.IOException;

public class T1E1TrunkDescription
  extends
    DS1TrunkDescription
{

  private boolean dmiBOS;
  private String interconnect;

  public T1E1TrunkDescription(SessionManager sessMgr
  )
  {
    super(sessMgr);
      setT1E1Defaults();
  }

  public T1E1TrunkDescription(DS1TrunkDescription trunk
  )
  {
      super(trunk);
      setT1E1Defaults();
  }

  /*
   * Initialize various protocol parameters to the site's default values. This
   * allows us to easily write the value from the site parameter specifically for
   * this protocol.
   */
  private
    void setT1E1Defaults()
  {
    // Runs after super(...) in both constructors, so the base class must already have set
    // usageType and trunkParamMgr. An unknown usage type is only logged and leaves the base values
    // in place.
    countryProtocol = trunkParamMgr.get("DS1.T1E1.Country_Protocol");
    // Any value starting with Y or y counts as enabled: "yes" gives true, "no" or "" gives false.
    slipDetection = trunkParamMgr.get("DS1.T1E1.Slip_Detection").matches("^[Yy].*$");

    if (usageType.equals("T1"))
    {
      interfaceCompanding = trunkParamMgr.get("DS1.T1.Interface_Companding");
      bitRate = trunkParamMgr.get("DS1.T1.Bit_Rate");
      lineCoding = trunkParamMgr.get("DS1.T1.Line_Coding");
      signalingMode = trunkParamMgr.get("DS1.T1.Signaling_Mode");
      nearendCSUType = trunkParamMgr.get("DS1.T1.Near_End_CSU_Type");
      // DMI-BOS is only read from site parameters for T1; for other usage types it stays false
      // until a setter or a board read changes it.
      dmiBOS = trunkParamMgr.get("DS1.DMI-BOS").matches("^[Yy].*$");
    }

    else if (usageType.equals("E1"))
    {
      interfaceCompanding = trunkParamMgr.get("DS1.E1.Interface_Companding");
      bitRate = trunkParamMgr.get("DS1.E1.Bit_Rate");
      lineCoding = trunkParamMgr.get("DS1.E1.Line_Coding");
      signalingMode = trunkParamMgr.get("DS1.E1.Signaling_Mode");
      nearendCSUType = trunkParamMgr.get("DS1.E1.Near_End_CSU_Type");
      // Interconnect is only read from site parameters for E1; for other usage types it stays null
      // until set.
      interconnect = trunkParamMgr.get("DS1.Interconnect");
     }
  
    else
    {
      logger.error(this,"setT1E1Defaults(): Unknown Usage Type");
    }
  }

  public void setDMIBOS(boolean dmiBOS)
  {
  
    this.dmiBOS = dmiBOS;
  }
  
  public void setInterconnect(String interconnect)
  {
  
    this.interconnect = interconnect;
  }
  
  public boolean getDMIBOS()
  {
    return dmiBOS;
  }
  
  public String getInterconnect()
  {
    return interconnect;
  }
  

  /********************************************************************************************
   * 
   * loadOrCreateT1E1DS1 - If a DS1 media module is already configured, load its
   * configuration; otherwise create one.
   * 
   * Returns: nothing
   * 
   * Notes: This method will throw an unhandled exception.
   * 
   ********************************************************************************************/
  public void loadOrCreateT1E1DS1() throws Exception
  {
    // First check to see if a DS1 module already exists;
    // Get configuration from the existing board.

  if ( ds1CardConfigured() ) {
    try {
        loadT1E1TrunkConfiguration();
    }
    catch (Exception e) {
      logger.error(this,"T1E1TrunkDescription.loadT1E1TrunkConfiguration() Failed");
      throw e;
    }
  }
  else {
    DS1Interface ds1Impl = null;

    // Create a DS1 administration interface.
    try {
      // The create path writes all fields to the new interface, adds the board, and only then
      // saves translations. Each failure is logged and rethrown, so later steps never run after an
      // earlier one fails.
      ds1Impl = (DS1Interface) sessMgr.getInterfaceFactory( ).createAdminInterface("DS1");
      } catch (IOException f) {
        logger.error(this,"InterfaceFactory.createAdminInterface(DS1) Failed");
        sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
                                  + "DS1");
        throw f;
     }

    //  Setting the respective values for the ds1Impl based on the variable inputs
    writeToDS1Interface(ds1Impl);

    // Do an 'add' on ds1Impl to create a T1E1 trunk
    try {
      ds1Impl.add( );
    } catch (OssiAdminException f) {
      logger.error(this,"DS1Impl.add() Failed");
         sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_ADD")
                                   + "DS1");
      throw(f);
    }

    try {
      // Create the requested number of translations using respective services based
      // on the usage type of the DS1 module.
      saveTranslations();
    } catch (Exception f) {
      logger.error(this,"TrunkDescription.saveTranslations() Failed");
      throw f;
    }

  } // Creating DS1

  } // end method loadOrCreateT1E1DS1

  @Override
  protected void writeToDS1Interface(DS1Interface ds1Impl) {

    // Base DS1 fields are written first, then the T1E1 protocol fields.
    super.writeToDS1Interface(ds1Impl);

    ds1Impl.setCountryProtocol(countryProtocol);
    ds1Impl.setSlipDetection(slipDetection);

    // DMI-BOS is sent only for common-channel signaling and interconnect only for CAS. Any other
    // signaling mode sends neither.
    if (signalingMode.equals("common-channel")) ds1Impl.setDMIBOS(dmiBOS);
    else if (signalingMode.equals("CAS")) ds1Impl.setInterconnect(interconnect);

  }

  @Override
  protected void readFromDS1Interface(DS1Interface ds1Impl) throws Exception
  {

    super.readFromDS1Interface(ds1Impl);

    try {
      // The branch uses the signalingMode held once the base read has run, so only the field
      // matching that mode is refreshed.
      if (signalingMode.equals("common-channel")) dmiBOS = ds1Impl.getDMIBOS();
      else if (signalingMode.equals("CAS")) interconnect = ds1Impl.getInterconnect();
    }
    catch (Exception e) {
      logger.error(this,"DS1Impl.get???() Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_MISC")
                               + "DS1.get???()");
      throw e;
    }

  }

  private void loadT1E1TrunkConfiguration() throws Exception
  {

    DS1Interface ds1Impl = null;

    // Create a DS1 administration interface.
    try {
      ds1Impl = (DS1Interface) sessMgr.getInterfaceFactory( ).createAdminInterface("DS1");
      } catch (IOException f) {
        logger.error(this,"InterfaceFactory.createAdminInterface(DS1) Failed");
        sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
                                  + "DS1");
        throw f;
     }

    // Set the location of the DS1 board
    ds1Impl.setLocation(location);

    // Perform display on the DS1 interface.
    try {
     ds1Impl.display( );
    }
    catch (OssiAdminException f) {
      logger.error(this,"DS1Impl.display() Failed");
      sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY")
                               + "DS1");
      throw(f);
    }

    // Save the current administration for future reference
    try {
         // Must follow a successful display() so the getters return the board's current values.
         // The install log is written afterwards so it records what was loaded.
         readFromDS1Interface(ds1Impl);
         writeInstallLog("T1E1 Trunk Configuration:");
    } catch (Exception f) {
      logger.error(this,"readFromDS1Interface() Failed");
      throw f;
    }

  } // end loadT1E1TrunkConfiguration()

  /********************************************************************************************
   * 
   * Method: commit
   * 
   * Use: This method is invoked to commit/save any fields that have
   * been modified on a per object basis.
   * 
   ********************************************************************************************/
   public void commit(ProgressBase progressWriter,
                      String newName,
                      int newTrunkGroupNumber,
                      boolean newConfigureTrunkGroupMembers,
                      String newFramingMode,
                      String newLineCoding,
                      String newSyncSource
                      ) throws Exception
  {

  // Update all non-sync source values on the T1E1 DS1
  if (!name.equals(newName) ||
      trunkGroupNumber != newTrunkGroupNumber || 
      configureTrunkGroupMembers != newConfigureTrunkGroupMembers ||
      !framingMode.equals(newFramingMode) ||
      !lineCoding.equals(newLineCoding) ||
      configStatus.equals("Error"))
  {

  // Save the new values...
  name = newName;
  // Kept because updateDS1Card needs the trunk group number currently on the board after the field
  // has been overwritten.
  int oldTrunkGroupNumber = trunkGroupNumber;
  trunkGroupNumber = newTrunkGroupNumber;
  configureTrunkGroupMembers = newConfigureTrunkGroupMembers;
  framingMode = newFramingMode;
  lineCoding = newLineCoding;


   DS1Interface ds1Impl = null;

    // Create a DS1 administration interface.
    try {
      ds1Impl = (DS1Interface) sessMgr.getInterfaceFactory( ).createAdminInterface("DS1");
      } catch (IOException f) {
        logger.error(this,"InterfaceFactory.createAdminInterface(DS1) Failed");
        sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
                                  + "DS1");
        throw f;
     }

    //  Setting the respective values for the ds1Impl based on the variable inputs
    writeToDS1Interface(ds1Impl);

    try {
       updateDS1Card(progressWriter, ds1Impl, oldTrunkGroupNumber);
       } catch (Exception f) {
           logger.error(this,"DS1.updateDS1Card(ds1Impl, " + oldTrunkGroupNumber + ") Failed");
           throw f;
       }

       writeInstallLog("T1E1 Trunk Configuration:");
  } // END IF

  // Use the SyncSourceManager to update the sync source values.
  if (!syncSource.equals(newSyncSource)) {
     try {
        SyncSourceManager syncSourceManager = new SyncSourceManager(sessMgr,getMediaGateway());
        syncSourceManager.updateSyncSource(progressWriter,getCardLocation(),syncSource,newSyncSource);
        syncSource = newSyncSource;
     }
     catch (Exception f) {
        sessMgr.getLogger().error(this,"SyncSourceManager.updateSyncSource() Failed");
        throw f;
     }
  } // END IF

  } // END commit()

  /*
   * Call super.toString and append the signaling specific settings.
   * @see java.lang.Object#toString()
   */
  @Override
  public
    String toString()
  {
    String descriptionString = super.toString();

    if (signalingMode.equals("common-channel")) descriptionString += "\n\tDMI BOS:  " + dmiBOS;
    else if (signalingMode.equals("CAS")) descriptionString += "\n" + "\tInterconnect:  " + interconnect;

    return descriptionString;

  } // end toString

}
