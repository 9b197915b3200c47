/*
 * Holds one COR record as FidValue entries in the inherited fid_value table, keyed by FID strings,
 * with typed getters and setters over fixed keys plus two indexed families whose keys COR
 * computes. display() fetches the record named by getNumber() through CDisplayCOR, empties the
 * table and refills every field flagged unmodified. Callers then edit through the public setters,
 * which flag entries modified. change() sends the entries returned by getModifiedData through
 * CChangeCOR and calls clearModifiedStatus once the send succeeds. Integers and booleans are
 * stored as strings and converted on every get and set, and a getter whose key is absent logs the
 * field name and throws OssiNullPointerException.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeCOR;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayCOR;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.COR;

import java.util.Vector;

public class CORImpl extends OssiAdminBase implements CORInterface {

  /**
   * Prefix of each error log line written when a getter finds its key missing; the field names
   * below are appended to it, so a missing FRL entry logs "COR FRL".
   */
  private static final String COR_TAG                = "COR ";
  
  private static final String NUMBER                 = "NUMBER";
  
  private static final String DESCRIPTION            = "DESCRIPTION";
  private static final String CALLING_PARTY_RES      = "CALLING_PARTY_RES";
  private static final String RESTRICTED_CALL_LIST   = "RESTRICTED_CALL_LIST ";
  /**
   * The trailing space separates the index appended in the log message, so a missing entry at
   * index 3 logs "COR UNRESTRICTED_CALL_LIST 3".
   */
  private static final String UNRESTRICTED_CALL_LIST = "UNRESTRICTED_CALL_LIST ";
  private static final String SERVICE_OBSERVED       = "SERVICE_OBSERVED";
  private static final String SERVICE_OBSERVER       = "SERVICE_OBSERVER";
  private static final String FRL                    = "FRL";
  private static final String APLT                   = "APLT";
  private static final String G2_CATEGORY_MFC        = "GRP_II_CATEGORY_MFC";
  private static final String AUTO_CHARGE_DISP       = "AUTO_CHARGE_DISP";
  private static final String PICKED_BY_DIRECTED_CALL = "PICKED_BY_DIRECTED_CALL";
  private static final String USE_DIRECTED_CALL      = "USE_DIRECTED_CALL";
  /**
   * As with the unrestricted list, the trailing space separates the appended COR number, so a
   * missing flag for COR 5 logs "COR CALLING_PERMISSION 5".
   */
  private static final String CALLING_PERMISSION     = "CALLING_PERMISSION ";    

  /**
   * display and change both call this first to name the record, so the number must be present
   * before either is used.
   */
  public int getNumber() throws OssiNullPointerException {

    if (!fid_value.containsKey("0001ff00")) {
      getLogger().error(this, COR_TAG + NUMBER);
      throw new OssiNullPointerException();
    }

    // Integer.parseInt turns a stored "42" into 42; a non-numeric stored value throws
    // NumberFormatException instead of OssiNullPointerException.
    return Integer.parseInt(((FidValue) fid_value.get("0001ff00"))
                              .getValue());
  }

  /**
   * Creates the entry or overwrites its value in place; unlike the other setters it passes no
   * modified flag, so a new entry keeps FidValue's own default and an existing one keeps its
   * current flag.
   */
  public void setNumber(int num) {

    if (!fid_value.containsKey("0001ff00")) {
      fid_value.put("0001ff00", 
                     new FidValue("0001ff00",  String.valueOf(num)));
    } else {
      FidValue temp = (FidValue) fid_value.get("0001ff00");
      temp.setValue(String.valueOf(num));
    }

  }

  public String getDescription() throws OssiNullPointerException {

    if (!fid_value.containsKey("8003ff00")) {
      getLogger().error(this, COR_TAG + DESCRIPTION);
      throw new OssiNullPointerException();
    }

    return ((FidValue) fid_value.get("8003ff00")).getValue();
  }

  /**
   * Every public setter in this class passes modified=true so a caller's edit is flagged, while
   * display calls the private overloads with false so values just loaded are not.
   */
  public void setDescription(String desc) { setDescription(desc, true); }

  /**
   * An existing FidValue is updated in place, keeping the same object in the table and changing
   * only its value and flag; otherwise a new one is inserted under the same key.
   */
  private void setDescription(String desc, boolean modified) {

    if (!fid_value.containsKey("8003ff00")) {
      FidValue temp = new FidValue("8003ff00", desc);
      temp.setModified(modified);
      fid_value.put("8003ff00", temp);
    } else {
      FidValue temp = (FidValue) fid_value.get("8003ff00");
      temp.setValue(desc);
      temp.setModified(modified);
    }

  }

  public String getCallingPartyRestriction()
                                          throws OssiNullPointerException {

    if (!fid_value.containsKey("0002ff00")) {
      getLogger().error(this, COR_TAG + CALLING_PARTY_RES);
      throw new OssiNullPointerException();
    }

    return ((FidValue) 
              fid_value.get("0002ff00")).getValue();
  }

  public void setCallingPartyRestriction(String cpr) { 
    setCallingPartyRestriction(cpr, true); 
  }

  private void setCallingPartyRestriction(String cpr, boolean modified) {

    if (!fid_value.containsKey("0002ff00")) {
      FidValue temp = new FidValue("0002ff00", cpr);
      temp.setModified(modified);
      fid_value.put("0002ff00", temp);
    } else {
      FidValue temp = (FidValue) 
                           fid_value.get("0002ff00");
        
      temp.setValue(cpr);
      temp.setModified(modified);
    }

  }

  public boolean getRestrictedCallList() 
                                       throws OssiNullPointerException {

    if (!fid_value.containsKey("000dff00")) {
      getLogger().error(this, COR_TAG + RESTRICTED_CALL_LIST);
      throw new OssiNullPointerException();
    }

    // Booleans are stored in whatever string form the inherited booleanToString produces and read
    // back through stringToBoolean, so both helpers must agree on that form.
    return stringToBoolean(
             ((FidValue) fid_value.get("000dff00")).getValue());
  }

  public void setRestrictedCallList(boolean onOff) { 
    setRestrictedCallList(onOff, true); 
  }

  private void setRestrictedCallList(boolean onOff, boolean modified) {

    if (!fid_value.containsKey("000dff00")) {
      FidValue temp = new FidValue("000dff00", 
                                    booleanToString(onOff));
      temp.setModified(modified);
      fid_value.put("000dff00", temp);
    } else {
      FidValue temp = (FidValue) fid_value.get("000dff00");
      temp.setValue(booleanToString(onOff));
      temp.setModified(modified);
    }

  }

  public String getUnrestrictedCallList(int index)
                                        throws OssiNullPointerException {

    // The key comes from COR.getUnrestrictedCallListFID, so getter and setter agree on it for the
    // same index; display loads indexes 1 through COR.MAX_UNRESTRICTED_CALL_LIST, and any other
    // index is found only if the setter stored it first.
    String key = COR.getUnrestrictedCallListFID(index);
    
    if (!fid_value.containsKey(key)) {
      getLogger().error(this, 
              COR_TAG + UNRESTRICTED_CALL_LIST + index);
      throw new OssiNullPointerException();
    }

    return ((FidValue) fid_value.get(key)).getValue();
  }

  public void setUnrestrictedCallList(int index, String val) { 
    setUnrestrictedCallList(index, val, true); 
  }

  private void setUnrestrictedCallList(int index, String val, boolean modified) {

    String key = COR.getUnrestrictedCallListFID(index);
      
    if (!fid_value.containsKey(key)) {
      FidValue temp = new FidValue(key, val);
      temp.setModified(modified);
      fid_value.put(key, temp);
    } else {
      FidValue temp = (FidValue) fid_value.get(key);
      temp.setValue(val);
      temp.setModified(modified);
    }
   
  }

  public boolean getCanBeServiceObserved()
                                         throws OssiNullPointerException {

    if (!fid_value.containsKey("0009ff00")) {
      getLogger().error(this, COR_TAG + SERVICE_OBSERVED);
      throw new OssiNullPointerException();
    }

    return stringToBoolean(
             ((FidValue) fid_value.get("0009ff00")).getValue());
  }

  public void setCanBeServiceObserved(boolean onOff) { 
    setCanBeServiceObserved(onOff, true); 
  }

  private void setCanBeServiceObserved(boolean onOff, boolean modified) { 

    if (!fid_value.containsKey("0009ff00")) {
      FidValue temp = new FidValue("0009ff00",
                                     booleanToString(onOff));
      temp.setModified(modified);
      fid_value.put("0009ff00", temp);
    } else {
      FidValue temp = (FidValue) fid_value.get("0009ff00");
      temp.setValue(booleanToString(onOff));
      temp.setModified(modified);
    }

  }

  public boolean getCanBeAServiceObserver()
                                         throws OssiNullPointerException {

    if (!fid_value.containsKey("4652ff00")) {
      getLogger().error(this, COR_TAG + SERVICE_OBSERVER);
      throw new OssiNullPointerException();
    }

    return stringToBoolean(((FidValue) 
             fid_value.get("4652ff00")).getValue());
  }

  public void setCanBeAServiceObserver(boolean onOff) { 
    setCanBeAServiceObserver(onOff, true); 
  }

  private void setCanBeAServiceObserver(boolean onOff, boolean modified) { 

    if (!fid_value.containsKey("4652ff00")) {
      FidValue temp = new FidValue("4652ff00",
                                    booleanToString(onOff));
      temp.setModified(modified);
      fid_value.put("4652ff00", temp);
    } else {
      FidValue temp = (FidValue) fid_value.get("4652ff00");
      temp.setValue(booleanToString(onOff));
      temp.setModified(modified);
    }

  }

  public int getFRL() throws OssiNullPointerException {

    if (!fid_value.containsKey("8008ff00")) {
      getLogger().error(this, COR_TAG + FRL);
      throw new OssiNullPointerException();
    }

    // Parsed on each read, so a non-numeric stored FRL string raises NumberFormatException here.
    return Integer.parseInt(((FidValue) 
             fid_value.get("8008ff00")).getValue());
  }

  public void setFRL(int val) { setFRL(val, true); }

  private void setFRL(int val, boolean modified) {

    if (!fid_value.containsKey("8008ff00")) {
      FidValue temp = new FidValue("8008ff00", 
                                    String.valueOf(val));
      temp.setModified(modified);
      fid_value.put("8008ff00", temp);
    } else {
      FidValue temp = (FidValue) fid_value.get("8008ff00");
      temp.setValue(String.valueOf(val));
      temp.setModified(modified);
    }

  }

  public boolean getAPLT() throws OssiNullPointerException {

    if (!fid_value.containsKey("0005ff00")) {
      getLogger().error(this, COR_TAG + APLT);
      throw new OssiNullPointerException();
    }

    return stringToBoolean(
             ((FidValue) fid_value.get("0005ff00")).getValue());
  }

  public void setAPLT(boolean onOff) {  setAPLT(onOff, true); }

  private void setAPLT(boolean onOff, boolean modified) {

    if (!fid_value.containsKey("0005ff00")) {
      FidValue temp = new FidValue("0005ff00",
                                  booleanToString(onOff));
      temp.setModified(modified);
      fid_value.put("0005ff00", temp);
    } else {
      FidValue temp = (FidValue) fid_value.get("0005ff00");
      temp.setValue(booleanToString(onOff));
      temp.setModified(modified);
    }

  }

  public int getGroupIICategoryForMFC()
                                       throws OssiNullPointerException {

    if (!fid_value.containsKey("8816ff00")) {
      getLogger().error(this, COR_TAG + G2_CATEGORY_MFC);
      throw new OssiNullPointerException();
    }

    // Same parsing rule as getFRL: the stored string must be a decimal integer.
    return Integer.parseInt(((FidValue) 
             fid_value.get("8816ff00")).getValue());
  }

  public void setGroupIICategoryForMFC(int val) { 
    setGroupIICategoryForMFC(val, true); 
  }

  private void setGroupIICategoryForMFC(int val, boolean modified) {

    if (!fid_value.containsKey("8816ff00")) {
      FidValue temp = new FidValue("8816ff00", 
                                   String.valueOf(val));
      temp.setModified(modified);
      fid_value.put("8816ff00", temp);
    } else {
      FidValue temp = (FidValue) fid_value.get("8816ff00");
      temp.setValue(String.valueOf(val));
      temp.setModified(modified);
    }

  }

  public boolean getAutoChargeDisplay()
                                      throws OssiNullPointerException {

    if (!fid_value.containsKey("4e20ff00")) {
      getLogger().error(this, COR_TAG + AUTO_CHARGE_DISP);
      throw new OssiNullPointerException();
    }

    return stringToBoolean(((FidValue) 
             fid_value.get("4e20ff00")).getValue());
  }

  public void setAutoChargeDisplay(boolean onOff) {
    setAutoChargeDisplay(onOff, true);
  }

  private void setAutoChargeDisplay(boolean onOff, boolean modified) {

    if (!fid_value.containsKey("4e20ff00")) {
      FidValue temp = new FidValue("4e20ff00", 
                                    booleanToString(onOff));
      temp.setModified(modified);
      fid_value.put("4e20ff00", temp);
    } else {
      FidValue temp = (FidValue) fid_value.get("4e20ff00");
      temp.setValue(booleanToString(onOff));
      temp.setModified(modified);
    }

  }

  public boolean getPickedByDirectedCallPickup()
                                               throws OssiNullPointerException {

    if (!fid_value.containsKey("4e22ff00")) {
      getLogger().error(this, COR_TAG + PICKED_BY_DIRECTED_CALL);
      throw new OssiNullPointerException();
    }

    return stringToBoolean(((FidValue) 
             fid_value.get("4e22ff00")).getValue());
  }

  public void setPickedByDirectedCallPickup(boolean onOff) {
    setPickedByDirectedCallPickup(onOff, true); 
  }

  private void setPickedByDirectedCallPickup(boolean onOff, boolean modified) {

    if (!fid_value.containsKey("4e22ff00")) {
      FidValue temp = new FidValue("4e22ff00", 
                                    booleanToString(onOff));
      temp.setModified(modified);
      fid_value.put("4e22ff00", temp);
    } else {
      FidValue temp = (FidValue) fid_value.get("4e22ff00");
      temp.setValue(booleanToString(onOff));
      temp.setModified(modified);
    }

  }

  public boolean getUseDirectedCallPickup()
                                          throws OssiNullPointerException {

    if (!fid_value.containsKey("4e21ff00")) {
      getLogger().error(this, COR_TAG + USE_DIRECTED_CALL);
      throw new OssiNullPointerException();
    }

    return stringToBoolean(((FidValue) 
             fid_value.get("4e21ff00")).getValue());
  }

  public void setUseDirectedCallPickup(boolean onOff) {
    setUseDirectedCallPickup(onOff, true);
  }

  private void setUseDirectedCallPickup(boolean onOff, boolean modified) {

    if (!fid_value.containsKey("4e21ff00")) {
      FidValue temp = new FidValue("4e21ff00", 
                                    booleanToString(onOff));
      temp.setModified(modified);
      fid_value.put("4e21ff00", temp);
    } else {
      FidValue temp = (FidValue) fid_value.get("4e21ff00");
      temp.setValue(booleanToString(onOff));
      temp.setModified(modified);
    } 

  }

  public boolean getCallingPermission(int cor)
                                      throws OssiNullPointerException {

    // The key is derived from cor by COR.getCallingPermissionFID; display loads a flag for every
    // cor from 0 up to COR.NUM_OF_COR - 1.
    String key = COR.getCallingPermissionFID(cor);
    
    if (!fid_value.containsKey(key)) {
      getLogger().error(this, COR_TAG + CALLING_PERMISSION + cor);
      throw new OssiNullPointerException();
    }

    return stringToBoolean(
             ((FidValue) fid_value.get(key)).getValue());
  }

  public void setCallingPermission(int cor, boolean onOff) {
    setCallingPermission(cor, onOff, true);
  }

  private void setCallingPermission(int cor, boolean onOff, boolean modified) {

    String key = COR.getCallingPermissionFID(cor);
      
    if (!fid_value.containsKey(key)) {
      FidValue temp = new FidValue(key,
                                    booleanToString(onOff));
      temp.setModified(modified);
      fid_value.put(key, temp);
    } else {
      FidValue temp = (FidValue) fid_value.get(key);
      temp.setValue(booleanToString(onOff));
      temp.setModified(modified);
    }
   
  }

  /**
   * Replaces the whole table with the record whose number is currently held, discarding any unsent
   * edits.
   */
  public void display() throws OssiAdminException {
 
    try {
      CDisplayCOR disp = 
        new CDisplayCOR(ossiConn, String.valueOf(getNumber()));
      // Only the first element of the retrieved result is used; any exception from here on,
      // including an empty or failed retrieval, is handled by the catch block.
      COR temp = (COR) disp.retrieve().firstElement();

      // Clearing drops stale keys and pending modified flags, so the table ends up holding exactly
      // the fields copied below.
      fid_value.clear();

      // The number is restored first, so getNumber works again; a non-numeric value in any
      // parseInt below aborts into the catch block and leaves the table cleared and only partly
      // refilled.
      setNumber(Integer.parseInt(temp.getNumber()));
      setDescription(temp.getDescription(), false);
      setCallingPartyRestriction(temp.getCallingPartyRestriction(),
                                  false);
      setRestrictedCallList(stringToBoolean(
                             temp.getRestrictedCallList()),
                             false);
      // unrestricted call list entries are numbered 1..10
      for (int i = 1; i <= COR.MAX_UNRESTRICTED_CALL_LIST; i++) {
        setUnrestrictedCallList(i, 
                                 temp.getUnrestrictedCallList(i),
                                 false);
      }
      setCanBeServiceObserved(stringToBoolean(
                                temp.getCanBeServiceObserved()),
                                false);
      setCanBeAServiceObserver(stringToBoolean(
                                 temp.getCanBeAServiceObserver()),
                                 false);
      setFRL(Integer.parseInt(temp.getFRL()), false);
      setAPLT(stringToBoolean(temp.getAPLT()), false);
      setGroupIICategoryForMFC(Integer.parseInt(
                                 temp.getGroupIICategoryForMFC()),
                                 false);
      setAutoChargeDisplay(stringToBoolean(
                             temp.getAutoChargeDisplay()),
                             false);
      setPickedByDirectedCallPickup(
                stringToBoolean(temp.getPickedByDirectedCallPickup()),
                false);
      setUseDirectedCallPickup(
                stringToBoolean(temp.getUseDirectedCallPickup()),
                false);

      // one calling permission flag per COR 0..95
      for (int i =0; i < COR.NUM_OF_COR; i++) {
        // Each flag arrives as a string from COR and is converted to boolean and back to a string
        // through the same helpers the public setter uses.
        setCallingPermission(i, 
                              stringToBoolean(
                                temp.getCallingPermission(i)),
                              false);
      }                                
      
    } catch (Exception e) {
      // Logs both the exception and its message, then throws OssiAdminException built only from
      // parseOssiError applied to that message; the message may be null for some exception types.
      String errMsg = e.getMessage();
      getLogger().error(this, e.toString() + " " + errMsg);
      throw new OssiAdminException(parseOssiError(errMsg));
    }

  }

  public void add() throws OssiAdminException {
  }

  public void change() throws OssiAdminException {

    // Each element is cast to FidValue, so getModifiedData must return FidValue objects.
    Vector updated = getModifiedData();
    int    size    = 0;

    // When nothing is returned, no command is sent and the method returns without error.
    if ((size = updated.size()) != 0) {

      String[] fids = new String[size];
      String[] data = new String[size];

      // fids[i] and data[i] come from the same entry, keeping the two arrays aligned by index; for
      // example, two entries give two-element arrays with each FID beside its value.
      for (int i = 0; i < size; i++) {
        FidValue temp = (FidValue) updated.elementAt(i);
        fids[i] = temp.getFID();
        data[i] = temp.getValue();
      }

      try {
        // getNumber() is called inside the try, so a missing number also surfaces as
        // OssiAdminException rather than OssiNullPointerException.
        CChangeCOR change = new CChangeCOR(ossiConn,
                                            String.valueOf(getNumber()),
                                            fids,
                                            data);
        change.retrieve();
        // Reached only when retrieve() returns without throwing, so a failed send skips
        // clearModifiedStatus and leaves the entries' flags as they were for another attempt.
        clearModifiedStatus();
      } catch (Exception e) {
        String errMsg = e.getMessage();
        getLogger().error(this, e.toString() + " " + errMsg);
        throw new OssiAdminException(parseOssiError(errMsg));
      }          
    }

  }

  public void remove() throws OssiAdminException { }

}
