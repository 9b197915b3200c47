/*
 * Holds one media gateway's fields as values in the inherited container, keyed by hex FID strings,
 * and syncs them with the switch through command objects. display clears the container, fetches
 * the gateway by number, copies each field and each present slot module type in, then clears the
 * modified flags. After that, only later setter calls count as edits. add and change gather the
 * modified FidValue entries into parallel FID and value arrays and send them in one update
 * command. remove sends a remove command keyed by the gateway number. The number lives apart from
 * the container and must be set to 1 or more before display, change or remove.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayMediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CUpdateMediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.MediaGateway;

import java.util.Vector;

public class MediaGatewayImpl extends OssiAdminBase implements
    MediaGatewayInterface {

  /**
   * Labels passed to getFidValue with each FID; some getters append ERROR1 to theirs and some pass
   * the label alone.
   */
  private static String MEDIA = "Media gateway ";
  private static String NUMBER = MEDIA + "number";
  private static String TYPE = MEDIA + "type";
  private static String NAME = MEDIA + "name";
  private static String IP_ADDRESS = MEDIA + "IP Address";
  private static String IDENTIFIER = MEDIA + "Identifier";
  private static String NETWORK_REGION = MEDIA + "Network region";
  private static String CTRL_IP_ADDRESS = MEDIA + "Controller IP Address";
  private static String SLOT = MEDIA + "slot V";

  /**
  * Class Variables
  */
  private int mgNumber = -1;
  /**
    Concrete constructor
  **/
  public MediaGatewayImpl() { }

  /**
   * Any value below 1, including the initial -1, counts as unset, so this logs and throws until
   * setNumber stores a positive number.
   */
  public int getNumber() throws OssiNullPointerException {
    if (mgNumber < 1) {
      getLogger().error(this, "Media Gateway getNumber" + NUMBER + ERROR1 );
      throw new OssiNullPointerException();
    }
    return mgNumber;
  }

  public String getNumberString() throws OssiNullPointerException {
    return Integer.toString(getNumber());
  }

  public void setNumber(int number) {
    mgNumber = number;
  }

  /**
   * The type also decides which slots getModuleType accepts and which FID each slot maps to.
   */
  public String getType() throws OssiNullPointerException {
    return getFidValue("7005ff00", TYPE);
  }

  public void setType(String type) {
    setFidValue("7005ff00", type);
  }

  public String getName() throws OssiNullPointerException {
    return getFidValue("6c01ff00", NAME + ERROR1);
  }

  public void setName(String name) {
    setFidValue("6c01ff00", name);
  }

  public String getIpAddress() throws OssiNullPointerException {
    return getFidValue("6c03ff00", IP_ADDRESS + ERROR1);
  }

  /**
   * Private, so outside callers cannot set the IP address; in this class only display fills it.
   */
  private void setIpAddress(String ip) {
    setFidValue("6c03ff00", ip);
  }

  public String getControllerIpAddress() throws OssiNullPointerException {
    return getFidValue("7003ff00", CTRL_IP_ADDRESS);
  }

  /**
   * Also private; only display stores the controller IP address.
   */
  private void setControllerIpAddress(String ip) {
    setFidValue("7003ff00", ip);
  }

  public String getIdentifier() throws OssiNullPointerException {
    return getFidValue("6c02ff00", IDENTIFIER + ERROR1);
  }

  public void setIdentifier(String identifier) {
    setFidValue("6c02ff00", identifier);
  }

  public String getNetworkRegion() throws OssiNullPointerException {
    return getFidValue("e808ff00", NETWORK_REGION + ERROR1);
  }

  public void setNetworkRegion(String networkRegion) {
    setFidValue("e808ff00", networkRegion);
  }

  /**
   * Slot access depends on the gateway type.
   */
  public String getModuleType(int slot) throws OssiNullPointerException {
    String mgType = getType();
    // The type test decides the outcome: a g350 accepts any slot, a g700 is rejected for slots 5
    // to 7, and any other type is rejected. For example, with type g700 and slot 6, the type is
    // not g350 and is g700, but 6 lies in 5..7, so it throws "V6 is not supported on g700".
    if ((slot <= 0 && slot >= 10) ||
        (!mgType.equalsIgnoreCase("g350") &&
         (!mgType.equalsIgnoreCase("g700") || (slot >= 5 && slot <=7)))) {
         throw new OssiNullPointerException("V" + slot + " is not supported on " + mgType);
    }else {
      // The FID comes from MediaGateway for this type and slot, and the label becomes, for
      // example, "Media gateway slot V3".
      return getFidValue(MediaGateway.getSlotTypeFID(mgType, slot), SLOT + slot);
    }
  }

  /**
   * Applies the same slot check as getModuleType; it is called only from display.
   */
  private void setModuleType(int slot, String type) throws OssiNullPointerException{
    String mgType = getType();
    if ((slot <= 0 && slot >= 10) ||
        (!mgType.equalsIgnoreCase("g350") &&
         (!mgType.equalsIgnoreCase("g700") || (slot >= 5 && slot <=7)))) {
         throw new OssiNullPointerException("V" + slot + " is not supported on " + mgType);
    }else {
      setFidValue(MediaGateway.getSlotTypeFID(mgType, slot), type);
    }
  }

  public void display() throws OssiAdminException {
    // Clearing first stops fields from a previously displayed gateway from surviving when the new
    // data lacks them.
    fid_value.clear();    // empty the container
    try{
    CDisplayMediaGateway disp = new CDisplayMediaGateway(ossiConn,this.
        getNumberString());
    // Only the first retrieved record is used; an empty result makes firstElement throw, which the
    // catch below wraps as OssiAdminException.
    MediaGateway temp = (MediaGateway)disp.retrieve().firstElement();
    // The type is read and stored first, because the slot FIDs and the slot checks below depend on
    // it.
    String type = temp.getData("7005ff00");
    setType(type);
    setName(temp.getData("6c01ff00"));
    setIpAddress(temp.getData("6c03ff00"));
    setIdentifier(temp.getData("6c02ff00"));
    setNetworkRegion(temp.getData("e808ff00"));
    setControllerIpAddress(temp.getData("7003ff00"));
    // Slots 1 to 9 are scanned and only non-null data is stored; if a slot holds data that
    // setModuleType rejects for this type, the throw aborts the whole display.
    for (int i = 1; i <= 9; i++){
      String mm;
      if ((mm = temp.getData(MediaGateway.getSlotTypeFID(type, i))) != null)
        setModuleType(i, mm);
    }
  }
  catch (Exception e) {
    String errMsg = e.getMessage();
    getLogger().error(this, "Media Gateway display failed:" + errMsg);
    throw new OssiAdminException(parseOssiError(errMsg));
  }
  finally {
    // Runs even on failure, so values loaded here are never taken as edits by add or change.
    clearModifiedStatus();
  }
}


  public void add() throws OssiAdminException {
    // Only fields changed since the last display or update are sent; with none changed, add sends
    // no command at all.
    Vector updated = getModifiedData();
    int size;
    if ((size = updated.size()) != 0){
      String[] fids = new String[size];
      String[] data = new String[size];
      for (int i = 0; i < size; i++){
        FidValue temp = (FidValue)updated.elementAt(i);
        fids[i] = temp.getFID();
        data[i] = temp.getValue();
      }

      // The command text does not include the gateway number from setNumber.
      String ossiCmd = "add media-gateway  n";
      try {
        CUpdateMediaGateway cmd = new CUpdateMediaGateway(ossiConn, ossiCmd,
          fids, data);
        cmd.retrieve();
        // Flags are cleared only after the command succeeds, so a failed add keeps the edits
        // pending.
        clearModifiedStatus();
      }
      catch (Exception e) {
        String errMsg = e.getMessage();
        getLogger().error(this, "Media Gateway add failed:" + errMsg);
        throw new OssiAdminException(parseOssiError(errMsg));
      }
    }
  }

  public void change() throws OssiAdminException {
    Vector updated = getModifiedData();
    int size;
    if ((size = updated.size()) != 0){
      String[] fids = new String[size];
      String[] data = new String[size];
      for (int i = 0; i < size; i++){
        FidValue temp = (FidValue)updated.elementAt(i);
        fids[i] = temp.getFID();
        data[i] = temp.getValue();
      }

      // getNumberString is called before the try, so an unset number throws without the logging
      // and parsing below.
      String ossiCmd = "change media-gateway  " + this.getNumberString();
      try {
        CUpdateMediaGateway cmd = new CUpdateMediaGateway(ossiConn, ossiCmd,
          fids, data);
        cmd.retrieve();
        // As in add, flags stay set if the update fails.
        clearModifiedStatus();
      }
      catch (Exception e) {
        String errMsg = e.getMessage();
        getLogger().error(this, "Media Gateway change failed:" + errMsg);
        throw new OssiAdminException(parseOssiError(errMsg));
      }
    }
  }



  public void remove() throws OssiAdminException {
    // As in change, an unset number throws here, before the try.
    String ossiCmd = "remove media-gateway  " + this.getNumberString();
    // A single FID is sent, paired with a one-element array whose value is null.
    String[] fids = {"6c00ff00"};
    try {
      CUpdateMediaGateway cmd = new CUpdateMediaGateway(ossiConn, ossiCmd,
        fids, new String[1]);
      cmd.retrieve();
    }
    catch (Exception e) {
      String errMsg = e.getMessage();
      getLogger().error(this, "Media Gateway remove failed:" + errMsg);
      throw new OssiAdminException(parseOssiError(errMsg));
    }
  }

  /**
   * Builds a multi-line dump of the fields.
   */
  public String toString(){
    String result = "MediaGateway:";
    try {
      String type = this.getType();
      result += "\n\tNumber = " + this.getNumber() +
      "\n\t" + "Type = " + type +
      "\n\t" + "Name = " + this.getName() +
      "\n\t" + "IP address = " + this.getIpAddress() +
      "\n\t" + "Serial No. = " + this.getIdentifier() +
      "\n\t" + "Network Region = " + this.getNetworkRegion() +
      "\n\t" + "Controller IP address = " + this.getControllerIpAddress();
      for (int i = 1; i <= 9; i++){
        try {
          // A rejected slot adds a warning line and the loop moves on; for a type other than g350
          // or g700, all nine slots give warnings.
          result += "\n\tv" + i + " = " + this.getModuleType(i);
        }
        catch(OssiNullPointerException e) {
          result += "\n\t*** Warning: " + e.getMessage() + " ***";
        }
      }
    }
    catch (OssiNullPointerException e) {
      // If a field getter fails, for example with an unset number, the field block is dropped and
      // only this line follows the "MediaGateway:" header.
      result += "\n!!! Exception: " + e.getMessage() + " !!!";
    }
    return result;
  }

}
