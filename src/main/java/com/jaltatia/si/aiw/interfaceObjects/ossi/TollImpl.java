/*
 * Keeps one toll table in the inherited fid_value map, which is keyed by FID and holds FidValue
 * entries, and moves that table to and from the switch over OSSI. display() clears the map and
 * reloads every row from a CDisplayToll reply, with no entry marked modified. getTollData and
 * setTollData read and write one row through FID keys that Toll builds from the row index.
 * change() sends only the modified entries through CChangeToll and then clears their flags. The
 * argument set through setTollArgument is passed to both commands.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeToll;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayToll;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.Toll;

import java.util.Vector;

public class TollImpl extends OssiAdminBase implements TollInterface {
    
    /**
     * Pieces of the error text logged when a row is incomplete, e.g. "Toll 5 index 3" for argument
     * 5 and row 3.
     */
    private final static String TOLL = "Toll ";
    private final static String INDEX = " index ";
    /**
     * Handed to CDisplayToll and CChangeToll and quoted in the error log; null until
     * setTollArgument is called.
     */
    private String tollArg;
    
    public TollImpl() {
        super();
    }
        
    public String getTollArgument() {
        return tollArg;
    }
    
    public void setTollArgument(String arg) {
        tollArg = arg;
    }        
        
    /**
     * Rebuilds one row from the map; index is the same row number display() walks from 1 to
     * Toll.MAX_ROW, which the Toll helpers turn into keys.
     */
    public TollData getTollData(int index) throws 
            OssiNullPointerException {
        // Get the fid and the data stored in the fid maps
        String dialedString = Toll.getDialedStringFID(index);
        String totalMin = Toll.getTotalMinFID(index);
        String totalMax = Toll.getTotalMaxFID(index);
        String rcl = Toll.getRCLFID(index);
        String tollList = Toll.getTollListFID(index);
        // A row counts as present only when all five core fields are in the map; display() stores
        // no keys for a row whose dialed string is blank, so reading such a row ends here with
        // OssiNullPointerException.
        if (!fid_value.containsKey(dialedString) || 
                !fid_value.containsKey(totalMin) || 
                !fid_value.containsKey(totalMax) || 
                !fid_value.containsKey(rcl) || 
                !fid_value.containsKey(tollList)) {
            getLogger().error(this,TOLL+getTollArgument()+INDEX+index);
            throw new OssiNullPointerException();
        }
        
        // Integer.parseInt throws NumberFormatException on a non-numeric total. RCL and toll list
        // keep only their first character; values stored by this class are always one character
        // long, because display() substitutes a space for a blank and setTollData stores a char
        // through String.valueOf.
        TollData result = new TollData(((FidValue)fid_value.get(dialedString)).getValue(), 
                                        Integer.parseInt(((FidValue)fid_value.get(totalMin)).getValue()),
                                        Integer.parseInt(((FidValue)fid_value.get(totalMax)).getValue()),
                                        ((FidValue)fid_value.get(rcl)).getValue().charAt(0),
                                        ((FidValue)fid_value.get(tollList)).getValue().charAt(0));    
        // Each call-list position from 1 to Toll.MAX_UNRESTRICTED_CALL_LIST has its own key, built
        // from the position i together with the row index.
        for (int i = 1 ; i <= Toll.MAX_UNRESTRICTED_CALL_LIST ; i++) {
            result.setUnrestrictedCallList(i,(((FidValue)fid_value.get(
                    Toll.getUnrestrictedCallListFID(i,index))).getValue()).charAt(0));
        }            
        return result;
    }
    
    /**
     * Public writes are flagged modified, so the next change() sends them.
     */
    public void setTollData(int index, TollData data) {
        setTollData(index, data, true);
    }

    /**
     * Upserts every field of the row: a missing key gets a new FidValue, and an existing one is
     * updated in place. Either way the flag is set from modified, which lets display() pass false
     * and load values without marking them for sending.
     */
    private void setTollData(int index, TollData data, boolean modified) {
        // Get the fid and the data stored in the fid maps
        String dialedString = Toll.getDialedStringFID(index);
        String totalMin = Toll.getTotalMinFID(index);
        String totalMax = Toll.getTotalMaxFID(index);
        String rcl = Toll.getRCLFID(index);
        String tollList = Toll.getTollListFID(index);
        FidValue temp;
        //Set the dial string
        if (!fid_value.containsKey(dialedString)) {
            temp = new FidValue(dialedString,data.getDialedString()); 
            temp.setModified(modified);
            fid_value.put(dialedString,temp);
        } else {
            temp = (FidValue)fid_value.get(dialedString);
            temp.setValue(data.getDialedString());
            temp.setModified(modified);
        }
        //Set the total min
        if (!fid_value.containsKey(totalMin)) {
            // Numbers are stored as text, e.g. a total min of 30 becomes "30", which getTollData
            // parses back.
            temp = new FidValue(totalMin,String.valueOf(data.getTotalMin())); 
            temp.setModified(modified);
            fid_value.put(totalMin,temp);
        } else {
            temp = (FidValue)fid_value.get(totalMin);
            temp.setValue(String.valueOf(data.getTotalMin()));
            temp.setModified(modified);            
        }
        //Set the total max
        if (!fid_value.containsKey(totalMax)) {
            temp = new FidValue(totalMax,String.valueOf(data.getTotalMax())); 
            temp.setModified(modified);
            fid_value.put(totalMax,temp);
        } else {
            temp = (FidValue)fid_value.get(totalMax);
            temp.setValue(String.valueOf(data.getTotalMax()));
            temp.setModified(modified);                    
        }
        //Set the RCL
        if (!fid_value.containsKey(rcl)) {
            temp = new FidValue(rcl,String.valueOf(data.getRCL())); 
            temp.setModified(modified);
            fid_value.put(rcl,temp);
        } else {
            temp = (FidValue)fid_value.get(rcl);
            temp.setValue(String.valueOf(data.getRCL()));
            temp.setModified(modified);                    
        }
        //Set the toll list
        if (!fid_value.containsKey(tollList)) {
            temp = new FidValue(tollList,String.valueOf(data.getTollList())); 
            temp.setModified(modified);
            fid_value.put(tollList,temp);
        } else {
            temp = (FidValue)fid_value.get(tollList);
            temp.setValue(String.valueOf(data.getTollList()));
            temp.setModified(modified);                    
        }
        //Set the unrestricted call list
        for (int i = 1 ; i <= Toll.MAX_UNRESTRICTED_CALL_LIST ; i++) {
            String key = Toll.getUnrestrictedCallListFID(i,index);
            String tmpData = String.valueOf(data.getUnrestrictedCallList(i));
            if (!fid_value.containsKey(key)) {
                temp = new FidValue(key,tmpData); 
                temp.setModified(modified);
                fid_value.put(key,temp);
            } else {
                temp = (FidValue)fid_value.get(key);
                temp.setValue(tmpData);
                temp.setModified(modified);                    
            }  
        }            
    } 
    
    public void display() throws OssiAdminException {
        //Clear the map
        fid_value.clear();
        //Send ossi command to display the toll table
        try {
            // The map was cleared just before this, so rows that are gone from the switch do not
            // linger; if anything below throws, the map holds only the rows loaded up to that
            // point.
            CDisplayToll disp = new CDisplayToll(ossiConn,getTollArgument());
            // Only the first element of the reply is used; an empty reply throws
            // NoSuchElementException, which the catch below handles.
            Toll temp = (Toll)disp.retrieve().firstElement();
            for (int i = 1 ; i <= Toll.MAX_ROW ; i++) {
                // Trimmed so that a dialed string made only of spaces counts as blank and its row
                // is skipped.
                String dialed = temp.getData(Toll.getDialedStringFID(i)).trim();
                char rcl;
                String tmpstr;
                if ((tmpstr = temp.getData(Toll.getRCLFID(i))).length() != 0) {    
                    rcl = tmpstr.charAt(0); 
                } else {
                    // A blank RCL or toll list becomes a single space, so the stored value always
                    // has a first character for getTollData.
                    rcl = Character.valueOf(' ').charValue();    
                }
                char tollList;
                if ((tmpstr = temp.getData(Toll.getTollListFID(i))).length() != 0) {
                    tollList = tmpstr.charAt(0);
                } else {
                    tollList = Character.valueOf(' ').charValue();
                }             
                if (dialed.length() != 0) {
                    // The totals are parsed without trimming; a parse failure is caught below and
                    // reported as OssiAdminException.
                    TollData data = new TollData(dialed, 
                            Integer.parseInt(temp.getData(Toll.getTotalMinFID(i))),
                            Integer.parseInt(temp.getData(Toll.getTotalMaxFID(i))),
                            rcl,
                            tollList
                            );
                    for (int j = 1 ; j <= Toll.MAX_UNRESTRICTED_CALL_LIST ; j++) {
                        char unrest; 
                        if ((tmpstr = temp.getData(Toll.getUnrestrictedCallListFID(j,i))).length() != 0) {
                            unrest = tmpstr.charAt(0);
                        }  else {
                            unrest = ' ';
                        }
                        data.setUnrestrictedCallList(j,unrest);                        
                    }
                    // Loaded with modified false, so a following change() does not echo the
                    // displayed table back.
                    setTollData(i,data,false);
                }
            }
        } catch (Exception e) {
            // Any failure, including cast and parse errors, is logged and rethrown as an
            // OssiAdminException built from parseOssiError of the message.
            String errMsg = e.getMessage();
            getLogger().error(this,errMsg);
            throw new OssiAdminException(parseOssiError(errMsg));
        }        
    }

    /**
     * No-op; toll rows are only displayed and changed here.
     */
    public void add() throws OssiAdminException {
        //Not applicable
    }

    public void change() throws OssiAdminException {
        //Get the changed data
        Vector updated = getModifiedData();
        FidValue temp;
        int size;
        // Nothing is sent when no entry is flagged. fids and data are parallel arrays in the order
        // getModifiedData returns, so fids[i] pairs with data[i].
        if ((size = updated.size()) != 0) {            
            String[] fids = new String[size];
            String[] data = new String[size];
            for (int i = 0 ; i < size ; i++) {
                temp =(FidValue)updated.elementAt(i);
                fids[i] = temp.getFID();
                data[i] = temp.getValue();    
            }
            //Send the OSSI change command to change the parameters of the system
            try {
                CChangeToll change = new CChangeToll(
                        ossiConn,getTollArgument(),fids,data);
                change.retrieve();
                // Flags are cleared only after retrieve() returns; if it throws, the entries stay
                // modified and the next change() sends them again.
                clearModifiedStatus();
            } catch (Exception e) {
                String errMsg = e.getMessage();
                getLogger().error(this,errMsg);
                throw new OssiAdminException(parseOssiError(errMsg));
            }             
        }
    }

    /**
     * No-op, like add().
     */
    public void remove() throws OssiAdminException {
        //Not applicable
    }
}
