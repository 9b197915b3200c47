/*
 * Holds the settings of one BRI trunk board as FID-keyed FidValue entries in the inherited
 * fid_value map and moves them to and from the switch through four OSSI commands. Board-wide
 * fields use fixed FIDs, while per-port fields get their keys from BriTrunkBoard helpers fed a
 * port and, for list fields, an index. Public setters mark an entry as modified. display() clears
 * the map and reloads it from the switch with every entry marked unmodified. add() and change()
 * then send only the entries changed since, and clear the flags once the command succeeds. All
 * four operations address the board by its stored location, so setLocation or a loaded location
 * must come first.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.BriTrunkBoard;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CAddBriTrunkBoard;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeBriTrunkBoard;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayBriTrunkBoard;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CRemoveBriTrunkBoard;

import java.util.Vector;

/**
 * This class realizes the interface for manipulating data for a BRI TRUNK
 * BOARD.
 */
public class BriTrunkBoardImpl extends OssiAdminBase implements
		BriTrunkBoardInterface
{
	private static final String BRI_TRUNK_BOARD_TAG = "BRI_TRUNK_BOARD ";

	/**
	 * Leading space separates the field name from the port in error logs, e.g. "BRI_TRUNK_BOARD
	 * SIDE PORT #2".
	 */
	private static final String PORT = " PORT #";

	private static final String LOCATION          = "LOCATION";
	private static final String NAME              = "NAME";
	private static final String INTERFACE_COMPANDING =
		"INTERFACE_COMPANDING";
	private static final String DCP_ANALOG_BEARER_CAPABILITY =
		"DCP_ANALOG_BEARER_CAPABILITY";
	private static final String T3_TIMER_LENGTH =
		"T3_TIMER_LENGTH";
	private static final String INTERFACE         = "INTERFACE";
	private static final String SIDE              = "SIDE";
	private static final String CNTRY_PEER_PROTOCOL =
		"CNTRY_PEER_PROTOCOL";
	private static final String TEI               = "TEI";
	private static final String TIME_FILL         = "TIME_FILL";
	private static final String INVERT_BITS       = "INVERT_BITS";
	private static final String SYNCH_SOURCE      = "SYNCH_SOURCE";
	private static final String LAYER1_STABLE     = "LAYER1_STABLE";
	private static final String DETECT_SLIPS      = "DETECT_SLIPS";
	private static final String INTERWORK_MESSAGE = "INTERWORK_MESSAGE";
	private static final String XID_TEST          = "XID_TEST";
	private static final String ENDPT_INIT        = "ENDPT_INIT";
	/**
	 * The trailing space in this and the next list-field names puts a gap before the index, so a
	 * missing entry logs as "BRI_TRUNK_BOARD SPID 3 PORT #1".
	 */
	private static final String SPID              = "SPID ";
	private static final String ENDPT_ID          = "ENDPT_ID ";
	private static final String MAX_NCA_TSC       = "MAX_NCA_TSC";
	private static final String DIRECTORY_NUMBER  = "DIRECTORY_NUMBER ";

	/**
	 * Returns the location that identifies the board to every command. If none has been set or
	 * loaded, it logs and throws OssiNullPointerException instead of returning null.
	 */
	public String getLocation() throws OssiNullPointerException
    {
    	if(!fid_value.containsKey("5600ff00"))
    	{
    		getLogger().error(this, "BRI_TRUNK_BOARD LOCATION");
    		throw new OssiNullPointerException();
    	}
        return(((FidValue)fid_value.get("5600ff00")).getValue());
    }

    /**
     * Unlike the other setters, this never calls setModified, so the location's modified status is
     * whatever a new FidValue starts with, and later updates leave it unchanged. An existing entry
     * is updated in place rather than replaced.
     */
    public void setLocation(String location)
    {
        if(!fid_value.containsKey("5600ff00"))
        {
        	fid_value.put("5600ff00", new FidValue("5600ff00", location));
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get("5600ff00");
            temp.setValue(location);
        }
    }

    /**
     * Like every getter here, it reports an absent key by logging the field name and throwing
     * OssiNullPointerException. It never returns null for a missing field.
     */
    public String getName() throws OssiNullPointerException
    {
    	if(!fid_value.containsKey("8003ff00"))
    	{
    		getLogger().error(this, "BRI_TRUNK_BOARD NAME");
    		throw new OssiNullPointerException();
    	}
        return(((FidValue)fid_value.get("8003ff00")).getValue());
    }

    /**
     * The public setter always marks the entry modified, so the next add() or change() sends it.
     */
    public void setName(String name)
    {
    	setName(name, true);
    }

    /**
     * This private overload lets display() store switch values with modified set to false, so
     * reloaded data is not sent back. Every private setter below follows the same create-or-update
     * pattern.
     */
    private void setName(String name, boolean modified)
    {
        if(!fid_value.containsKey("8003ff00"))
        {
        	FidValue temp = new FidValue("8003ff00", name);
        	temp.setModified(modified);
        	fid_value.put("8003ff00", temp);
        }
        else
        {
        	// Updating the existing FidValue keeps the same object in the map, and the flag is
        	// overwritten either way, so a public set after a load turns it back to modified.
        	FidValue temp = (FidValue)fid_value.get("8003ff00");
            temp.setValue(name);
        	temp.setModified(modified);
        }
    }

    /**
     * Board-wide field stored under a fixed FID, with the same missing-key handling as getName.
     */
    public String getInterfaceCompanding()
    	throws OssiNullPointerException
    {
    	if(!fid_value.containsKey("5601ff00"))
    	{
    		getLogger().error(this, "BRI_TRUNK_BOARD INTERFACE_COMPANDING");
    		throw new OssiNullPointerException();
    	}
        return(((FidValue)fid_value.get("5601ff00")).getValue());
    }

    public void setInterfaceCompanding(String value)
    {
    	setInterfaceCompanding(value, true);
    }

    private void setInterfaceCompanding
		(String value, boolean modified)
    {
        if(!fid_value.containsKey("5601ff00"))
        {
        	FidValue temp = new FidValue("5601ff00", value);
        	temp.setModified(modified);
        	fid_value.put("5601ff00", temp);
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get("5601ff00");
            temp.setValue(value);
        	temp.setModified(modified);
        }
    }

    /**
     * The value is kept as the raw string the switch or caller supplied and is not checked here.
     */
    public String getDCPAnalogBearerCapability()
    	throws OssiNullPointerException
    {
    	if(!fid_value.containsKey("5602ff00"))
    	{
    		getLogger().error(this, "BRI_TRUNK_BOARD DCP_ANALOG_BEARER_CAPABILITY");
    		throw new OssiNullPointerException();
    	}
        return(((FidValue)fid_value.get("5602ff00")).getValue());
    }

    public void setDCPAnalogBearerCapability(String value)
    {
    	setDCPAnalogBearerCapability(value, true);
    }

    private void setDCPAnalogBearerCapability
		(String value, boolean modified)
    {
        if(!fid_value.containsKey("5602ff00"))
        {
        	FidValue temp = new FidValue("5602ff00", value);
        	temp.setModified(modified);
        	fid_value.put("5602ff00", temp);
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get("5602ff00");
            temp.setValue(value);
        	temp.setModified(modified);
        }
    }

    /**
     * The stored text is parsed back to an int. Values stored by setT3TimerLength always come from
     * String.valueOf(int), so setting 30 stores "30" and this returns 30.
     */
    public int getT3TimerLength() throws OssiNullPointerException
    {
    	if(!fid_value.containsKey("d601ff00"))
    	{
    		getLogger().error(this, "BRI_TRUNK_BOARD T3_TIMER_LENGTH");
    		throw new OssiNullPointerException();
    	}
        return(Integer.parseInt(((FidValue)fid_value.get("d601ff00")).getValue()));
    }

    public void setT3TimerLength(int sec)
    {
    	setT3TimerLength(sec, true);
    }

    /**
     * The int is stored as its decimal string, because FidValue holds and the commands send only
     * strings.
     */
    private void setT3TimerLength(int sec, boolean modified)
    {
        if(!fid_value.containsKey("d601ff00"))
        {
        	FidValue temp = new FidValue("d601ff00", String.valueOf(sec));
        	temp.setModified(modified);
        	fid_value.put("d601ff00", temp);
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get("d601ff00");
            temp.setValue(String.valueOf(sec));
        	temp.setModified(modified);
        }
    }

    /**
     * Per-port getter: the FID depends on the port number, so each port of the board has its own
     * map entry.
     */
    public String getInterface(int port) throws OssiNullPointerException
    {
    	// The key is computed the same way in the matching setter. A get therefore finds only what
    	// was set or loaded for the same port.
    	String key = BriTrunkBoard.getInterfaceFID(port);
    	if(!fid_value.containsKey(key))
    	{
    		getLogger().error(this, "BRI_TRUNK_BOARD INTERFACE" + PORT + port);
    		throw new OssiNullPointerException();
    	}
        return(((FidValue)fid_value.get(key)).getValue());
    }

    public void setInterface(int port, String value)
    {
    	setInterface(port, value, true);
    }

    /**
     * Creates or updates the entry for one port only. Other ports' values for the same field are
     * separate keys and stay untouched.
     */
    private void setInterface
		(int port, String value, boolean modified)
    {
    	String key = BriTrunkBoard.getInterfaceFID(port);
        if(!fid_value.containsKey(key))
        {
        	FidValue temp = new FidValue(key, value);
        	temp.setModified(modified);
        	fid_value.put(key, temp);
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get(key);
            temp.setValue(value);
        	temp.setModified(modified);
        }
    }

    /**
     * Missing data is reported with its port, e.g. port 4 logs "BRI_TRUNK_BOARD SIDE PORT #4"
     * before throwing.
     */
    public String getSide(int port) throws OssiNullPointerException
    {
    	String key = BriTrunkBoard.getSideFID(port);
    	if(!fid_value.containsKey(key))
    	{
    		getLogger().error(this, "BRI_TRUNK_BOARD SIDE" + PORT + port);
    		throw new OssiNullPointerException();
    	}
        return(((FidValue)fid_value.get(key)).getValue());
    }

    public void setSide(int port, String value)
    {
    	setSide(port, value, true);
    }

    /**
     * Same per-port create-or-update pattern as setInterface, keyed by the side FID for the port.
     */
    private void setSide(int port, String value, boolean modified)
    {
    	String key = BriTrunkBoard.getSideFID(port);
        if(!fid_value.containsKey(key))
        {
        	FidValue temp = new FidValue(key, value);
        	temp.setModified(modified);
        	fid_value.put(key, temp);
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get(key);
            temp.setValue(value);
        	temp.setModified(modified);
        }
    }

    /**
     * Returns the country peer protocol string for the port, as stored by the setter or by
     * display().
     */
    public String getCntryPeerProtocol(int port)
    	throws OssiNullPointerException
    {
    	String key = BriTrunkBoard.getCntryPeerProtocolFID(port);
    	if(!fid_value.containsKey(key))
    	{
    		getLogger().error(this, "BRI_TRUNK_BOARD CNTRY_PEER_PROTOCOL" + PORT + port);
    		throw new OssiNullPointerException();
    	}
        return(((FidValue)fid_value.get(key)).getValue());
    }

    public void setCntryPeerProtocol(int port, String value)
    {
    	setCntryPeerProtocol(port, value, true);
    }

    private void setCntryPeerProtocol
		(int port, String value, boolean modified)
    {
    	String key = BriTrunkBoard.getCntryPeerProtocolFID(port);
        if(!fid_value.containsKey(key))
        {
        	FidValue temp = new FidValue(key, value);
        	temp.setModified(modified);
        	fid_value.put(key, temp);
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get(key);
            temp.setValue(value);
        	temp.setModified(modified);
        }
    }

    /**
     * TEI is kept as a string per port, not parsed to a number.
     */
    public String getTEI(int port) throws OssiNullPointerException
    {
    	String key = BriTrunkBoard.getTEIFID(port);
    	if(!fid_value.containsKey(key))
    	{
    		getLogger().error(this, "BRI_TRUNK_BOARD TEI" + PORT + port);
    		throw new OssiNullPointerException();
    	}
        return(((FidValue)fid_value.get(key)).getValue());
    }

    public void setTEI(int port, String value)
    {
    	setTEI(port, value, true);
    }

    private void setTEI(int port, String value, boolean modified)
    {
    	String key = BriTrunkBoard.getTEIFID(port);
        if(!fid_value.containsKey(key))
        {
        	FidValue temp = new FidValue(key, value);
        	temp.setModified(modified);
        	fid_value.put(key, temp);
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get(key);
            temp.setValue(value);
        	temp.setModified(modified);
        }
    }

    /**
     * Per-port time-fill value, kept as a string.
     */
    public String getTimeFill(int port) throws OssiNullPointerException
    {
    	String key = BriTrunkBoard.getTimeFillFID(port);
    	if(!fid_value.containsKey(key))
    	{
    		getLogger().error(this, "BRI_TRUNK_BOARD TIME_FILL" + PORT + port);
    		throw new OssiNullPointerException();
    	}
        return(((FidValue)fid_value.get(key)).getValue());
    }

    public void setTimeFill(int port, String value)
    {
    	setTimeFill(port, value, true);
    }

    private void setTimeFill(int port, String value, boolean modified)
    {
    	String key = BriTrunkBoard.getTimeFillFID(port);
        if(!fid_value.containsKey(key))
        {
        	FidValue temp = new FidValue(key, value);
        	temp.setModified(modified);
        	fid_value.put(key, temp);
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get(key);
            temp.setValue(value);
        	temp.setModified(modified);
        }
    }

    /**
     * Boolean per-port field: the stored text is turned into a boolean by the inherited
     * stringToBoolean, matching booleanToString in the setter, so a value set here reads back the
     * same.
     */
    public boolean getInvertBits(int port) throws OssiNullPointerException
    {
    	String key = BriTrunkBoard.getInvertBitsFID(port);
    	if(!fid_value.containsKey(key))
    	{
    		getLogger().error(this, "BRI_TRUNK_BOARD INVERT_BITS" + PORT + port);
    		throw new OssiNullPointerException();
    	}
        return(stringToBoolean(((FidValue)fid_value.get(key)).
        		getValue()));
    }

    public void setInvertBits(int port, boolean enable)
    {
    	setInvertBits(port, enable, true);
    }

    /**
     * The boolean is stored in text form through booleanToString, since the FID map and the
     * command arrays carry only strings.
     */
    private void setInvertBits
		(int port, boolean enable, boolean modified)
    {
    	String key = BriTrunkBoard.getInvertBitsFID(port);
        if(!fid_value.containsKey(key))
        {
        	FidValue temp = new FidValue(key, booleanToString(enable));
        	temp.setModified(modified);
        	fid_value.put(key, temp);
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get(key);
            temp.setValue(booleanToString(enable));
        	temp.setModified(modified);
        }
    }

    /**
     * Same boolean round trip as getInvertBits, keyed by the synch-source FID for the port.
     */
    public boolean getSynchSource(int port) throws OssiNullPointerException
    {
    	String key = BriTrunkBoard.getSynchSourceFID(port);
    	if(!fid_value.containsKey(key))
    	{
    		getLogger().error(this, "BRI_TRUNK_BOARD SYNCH_SOURCE" + PORT + port);
    		throw new OssiNullPointerException();
    	}
        return(stringToBoolean(((FidValue)fid_value.get(key)).
        		getValue()));
    }

    public void setSynchSource(int port, boolean enable)
    {
    	setSynchSource(port, enable, true);
    }

    private void setSynchSource
		(int port, boolean enable, boolean modified)
    {
    	String key = BriTrunkBoard.getSynchSourceFID(port);
        if(!fid_value.containsKey(key))
        {
        	FidValue temp = new FidValue(key, booleanToString(enable));
        	temp.setModified(modified);
        	fid_value.put(key, temp);
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get(key);
            temp.setValue(booleanToString(enable));
        	temp.setModified(modified);
        }
    }

    /**
     * Reads the per-port layer-1-stable flag through stringToBoolean. It throws if the port has no
     * entry.
     */
    public boolean getLayer1Stable(int port) throws OssiNullPointerException
    {
    	String key = BriTrunkBoard.getLayer1StableFID(port);
    	if(!fid_value.containsKey(key))
    	{
    		getLogger().error(this, "BRI_TRUNK_BOARD LAYER1_STABLE" + PORT + port);
    		throw new OssiNullPointerException();
    	}
        return(stringToBoolean(((FidValue)fid_value.get(key)).
        		getValue()));
    }

    public void setLayer1Stable(int port, boolean enable)
    {
    	setLayer1Stable(port, enable, true);
    }

    private void setLayer1Stable
		(int port, boolean enable, boolean modified)
    {
    	String key = BriTrunkBoard.getLayer1StableFID(port);
        if(!fid_value.containsKey(key))
        {
        	FidValue temp = new FidValue(key, booleanToString(enable));
        	temp.setModified(modified);
        	fid_value.put(key, temp);
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get(key);
            temp.setValue(booleanToString(enable));
        	temp.setModified(modified);
        }
    }

    /**
     * Reads the per-port detect-slips flag, with the same missing-key handling as the other
     * boolean getters.
     */
    public boolean getDetectSlips(int port) throws OssiNullPointerException
    {
    	String key = BriTrunkBoard.getDetectSlipsFID(port);
    	if(!fid_value.containsKey(key))
    	{
    		getLogger().error(this, "BRI_TRUNK_BOARD DETECT_SLIPS" + PORT + port);
    		throw new OssiNullPointerException();
    	}
        return(stringToBoolean(((FidValue)fid_value.get(key)).
        		getValue()));
    }

    public void setDetectSlips(int port, boolean enable)
    {
    	setDetectSlips(port, enable, true);
    }

    private void setDetectSlips
		(int port, boolean enable, boolean modified)
    {
    	String key = BriTrunkBoard.getDetectSlipsFID(port);
        if(!fid_value.containsKey(key))
        {
        	FidValue temp = new FidValue(key, booleanToString(enable));
        	temp.setModified(modified);
        	fid_value.put(key, temp);
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get(key);
            temp.setValue(booleanToString(enable));
        	temp.setModified(modified);
        }
    }

    /**
     * String per-port field, returned exactly as stored.
     */
    public String getInterworkMessage(int port)
    	throws OssiNullPointerException
    {
    	String key = BriTrunkBoard.getInterworkMessageFID(port);
    	if(!fid_value.containsKey(key))
    	{
    		getLogger().error(this, "BRI_TRUNK_BOARD INTERWORK_MESSAGE" + PORT + port);
    		throw new OssiNullPointerException();
    	}
        return(((FidValue)fid_value.get(key)).getValue());
    }

    public void setInterworkMessage(int port, String value)
    {
    	setInterworkMessage(port, value, true);
    }

    private void setInterworkMessage
		(int port, String value, boolean modified)
    {
    	String key = BriTrunkBoard.getInterworkMessageFID(port);
        if(!fid_value.containsKey(key))
        {
        	FidValue temp = new FidValue(key, value);
        	temp.setModified(modified);
        	fid_value.put(key, temp);
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get(key);
            temp.setValue(value);
        	temp.setModified(modified);
        }
    }

    /**
     * Boolean per-port XID test flag, converted from its stored text form.
     */
    public boolean getXIDTest(int port) throws OssiNullPointerException
    {
    	String key = BriTrunkBoard.getXIDTestFID(port);
    	if(!fid_value.containsKey(key))
    	{
    		getLogger().error(this, "BRI_TRUNK_BOARD XID_TEST" + PORT + port);
    		throw new OssiNullPointerException();
    	}
        return(stringToBoolean(((FidValue)fid_value.get(key)).
        		getValue()));
    }

    public void setXIDTest(int port, boolean enable)
    {
    	setXIDTest(port, enable, true);
    }

    private void setXIDTest
		(int port, boolean enable, boolean modified)
    {
    	String key = BriTrunkBoard.getXIDTestFID(port);
        if(!fid_value.containsKey(key))
        {
        	FidValue temp = new FidValue(key, booleanToString(enable));
        	temp.setModified(modified);
        	fid_value.put(key, temp);
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get(key);
            temp.setValue(booleanToString(enable));
        	temp.setModified(modified);
        }
    }

    /**
     * Boolean per-port endpoint-init flag, converted from its stored text form.
     */
    public boolean getEndptInit(int port) throws OssiNullPointerException
    {
    	String key = BriTrunkBoard.getEndptInitFID(port);
    	if(!fid_value.containsKey(key))
    	{
    		getLogger().error(this, "BRI_TRUNK_BOARD ENDPT_INIT" + PORT + port);
    		throw new OssiNullPointerException();
    	}
        return(stringToBoolean(((FidValue)fid_value.get(key)).
        		getValue()));
    }

    public void setEndptInit(int port, boolean enable)
    {
    	setEndptInit(port, enable, true);
    }

    private void setEndptInit
		(int port, boolean enable, boolean modified)
    {
    	String key = BriTrunkBoard.getEndptInitFID(port);
        if(!fid_value.containsKey(key))
        {
        	FidValue temp = new FidValue(key, booleanToString(enable));
        	temp.setModified(modified);
        	fid_value.put(key, temp);
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get(key);
            temp.setValue(booleanToString(enable));
        	temp.setModified(modified);
        }
    }

    /**
     * List field: each port has several SPIDs, and the key comes from both port and index, so
     * (1,2) and (2,1) are distinct entries.
     */
    public String getSPID(int port, int index)
    	throws OssiNullPointerException
    {
    	String key = BriTrunkBoard.getSPIDFID(port, index);
    	if(!fid_value.containsKey(key))
    	{
    		// The message puts the index before the port, e.g. index 2 on port 1 gives
    		// "BRI_TRUNK_BOARD SPID 2 PORT #1".
    		getLogger().error(this, "BRI_TRUNK_BOARD " + SPID + index +
    				PORT + port);
    		throw new OssiNullPointerException();
    	}
        return(((FidValue)fid_value.get(key)).getValue());
    }

    public void setSPID(int port, int index, String value)
    {
    	setSPID(port, index, value, true);
    }

    /**
     * Creates or updates one SPID slot. display() fills indexes 1 through BriTrunkBoard.MAX_SPID
     * for each port.
     */
    private void setSPID(int port, int index,
			String value, boolean modified)
    {
    	String key = BriTrunkBoard.getSPIDFID(port, index);
        if(!fid_value.containsKey(key))
        {
        	FidValue temp = new FidValue(key, value);
        	temp.setModified(modified);
        	fid_value.put(key, temp);
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get(key);
            temp.setValue(value);
        	temp.setModified(modified);
        }
    }

    /**
     * Endpoint IDs are also indexed per port, keyed by port and index like SPIDs.
     */
    public String getEndptID(int port, int index)
    	throws OssiNullPointerException
    {
    	String key = BriTrunkBoard.getEndptIDFID(port, index);
    	if(!fid_value.containsKey(key))
    	{
    		// Logs e.g. "BRI_TRUNK_BOARD ENDPT_ID 1 PORT #3" for index 1 on port 3.
    		getLogger().error(this, "BRI_TRUNK_BOARD " + ENDPT_ID + index +
    				PORT + port);
    		throw new OssiNullPointerException();
    	}
        return(((FidValue)fid_value.get(key)).getValue());
    }

    public void setEndptID(int port, int index, String value)
    {
    	setEndptID(port, index, value, true);
    }

    private void setEndptID(int port, int index,
			String value, boolean modified)
    {
    	String key = BriTrunkBoard.getEndptIDFID(port, index);
        if(!fid_value.containsKey(key))
        {
        	FidValue temp = new FidValue(key, value);
        	temp.setModified(modified);
        	fid_value.put(key, temp);
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get(key);
            temp.setValue(value);
        	temp.setModified(modified);
        }
    }

    /**
     * Integer per-port field: the stored string is parsed with Integer.parseInt.
     */
    public int getMaxNcaTsc(int port)
		throws OssiNullPointerException
    {
    	String key = BriTrunkBoard.getMaxNcaTscFID(port);
    	if(!fid_value.containsKey(key))
    	{
    		getLogger().error(this, "BRI_TRUNK_BOARD MAX_NCA_TSC" + PORT + port);
    		throw new OssiNullPointerException();
    	}
        // Values stored through setMaxNcaTsc come from String.valueOf(int), so they always parse
        // back to the same int.
        return(Integer.parseInt(((FidValue)fid_value.get(key)).getValue()));
    }

    public void setMaxNcaTsc(int port, int value)
    {
    	setMaxNcaTsc(port, value, true);
    }

    /**
     * Stores the int as its decimal string under the port's MAX_NCA_TSC FID.
     */
    private void setMaxNcaTsc(int port, int value, boolean modified)
    {
    	String key = BriTrunkBoard.getMaxNcaTscFID(port);
        if(!fid_value.containsKey(key))
        {
        	FidValue temp = new FidValue(key,
        		String.valueOf(value));
        	temp.setModified(modified);
        	fid_value.put(key, temp);
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get(key);
            temp.setValue(String.valueOf(value));
        	temp.setModified(modified);
        }
    }

    /**
     * Directory numbers are indexed per port like SPIDs and endpoint IDs, and kept as strings.
     */
    public String getDirectoryNumber(int port, int index)
    	throws OssiNullPointerException
    {
    	String key = BriTrunkBoard.getDirectoryNumberFID(port, index);
    	if(!fid_value.containsKey(key))
    	{
    		// Logs e.g. "BRI_TRUNK_BOARD DIRECTORY_NUMBER 2 PORT #1" when index 2 on port 1 is
    		// absent.
    		getLogger().error(this, "BRI_TRUNK_BOARD " + DIRECTORY_NUMBER + index +
    				PORT + port);
    		throw new OssiNullPointerException();
    	}
        return(((FidValue)fid_value.get(key)).getValue());
    }

    public void setDirectoryNumber(int port, int index, String value)
    {
    	setDirectoryNumber(port, index, value, true);
    }

    /**
     * Creates or updates one directory-number slot. display() fills indexes 1 through
     * MAX_DIRECTORY_NUMBER per port.
     */
    private void setDirectoryNumber(int port, int index,
			String value, boolean modified)
    {
    	String key = BriTrunkBoard.getDirectoryNumberFID(port, index);
        if(!fid_value.containsKey(key))
        {
        	FidValue temp = new FidValue(key, value);
        	temp.setModified(modified);
        	fid_value.put(key, temp);
        }
        else
        {
        	FidValue temp = (FidValue)fid_value.get(key);
            temp.setValue(value);
        	temp.setModified(modified);
        }
    }

    /**
     * Reloads the whole board from the switch, replacing all local data. Afterwards every field is
     * present and unmodified, so getters succeed and a following change() sends only what is set
     * later.
     */
    public void display() throws OssiAdminException
    {
        try
        {
        	// The location must already be set, because getLocation throws inside the try. That
        	// becomes an OssiAdminException through the catch below.
        	CDisplayBriTrunkBoard disp =
        		new CDisplayBriTrunkBoard(ossiConn,
        			getLocation());

        	// retrieve returns a Vector of results, and only the first element is used as the
        	// board's data.
        	Vector disp_res = disp.retrieve();
        	// An empty result makes firstElement throw, which the catch turns into an
        	// OssiAdminException.
        	BriTrunkBoard temp =
        		(BriTrunkBoard)disp_res.firstElement();
        	// The map is cleared only after the command returned a result, so a failed command or
        	// an empty result leaves the previous values in place.
        	fid_value.clear();
        	// Location is restored first through the public setter, keeping the board addressable
        	// for later commands.
        	setLocation(temp.getLocation());
        	// Each reloaded field passes modified=false, so the loaded state is treated as the
        	// switch's current state.
        	setName(temp.getName(), false);
        	setInterfaceCompanding(temp.getInterfaceCompanding(),
        		false);
        	setDCPAnalogBearerCapability(
        		temp.getDCPAnalogBearerCapability(), false);
        	// The display result supplies T3 as text, so it is parsed here and stored back through
        	// the int setter.
        	setT3TimerLength(
        		Integer.parseInt(temp.getT3TimerLength()), false);

        	// Ports are numbered from 1 to MAX_PORT inclusive, and the same numbering is used for
        	// the per-port FIDs.
        	for(int i = 1; i <= BriTrunkBoard.MAX_PORT; i++)
        	{
        		setInterface(i, temp.getInterface(i), false);
        		setSide(i, temp.getSide(i), false);
        		setCntryPeerProtocol(i, temp.getCntryPeerProtocol(i),
        			false);
        		setTEI(i, temp.getTEI(i), false);
        		setTimeFill(i, temp.getTimeFill(i), false);
        		setInvertBits(i, stringToBoolean(temp.getInvertBits(i)),
        			false);
        		setSynchSource(i, stringToBoolean(temp.getSynchSource(i)),
        			false);
        		setLayer1Stable(i, stringToBoolean(temp.getLayer1Stable(i)),
        			false);
        		setDetectSlips(i, stringToBoolean(temp.getDetectSlips(i)),
        			false);
        		setInterworkMessage(i, temp.getInterworkMessage(i),
        			false);
        		setXIDTest(i, stringToBoolean(temp.getXIDTest(i)),
        			false);
        		setEndptInit(i, stringToBoolean(temp.getEndptInit(i)),
        			false);

        		// Inner loops fill every index slot, 1-based and inclusive, for this port, so each
        		// list field has MAX entries per port.
        		for(int j = 1; j <= BriTrunkBoard.MAX_SPID; j++)
        			setSPID(i, j, temp.getSPID(i, j), false);

        		for(int j = 1; j <= BriTrunkBoard.MAX_ENDPT_ID; j++)
        			setEndptID(i, j, temp.getEndptID(i, j), false);

        		// MAX_NCA_TSC is parsed from the display text before storing, like the T3 timer.
        		setMaxNcaTsc(i, Integer.parseInt(
        			temp.getMaxNcaTsc(i)), false);

        		for(int j = 1; j <= BriTrunkBoard.MAX_DIRECTORY_NUMBER; j++)
        			setDirectoryNumber(i, j,
        				temp.getDirectoryNumber(i, j), false);
        	}
        }
        catch(Exception e)
        {
            // Any failure, including a missing location, a command error or a parse error, is
            // logged with its message. It is then rethrown as OssiAdminException with the text
            // passed through parseOssiError.
            String errMsg = e.getMessage();
            getLogger().error(this, errMsg);
            throw new OssiAdminException(parseOssiError(errMsg));
        }
    }

    /**
     * Creates the board on the switch using only the entries flagged modified. With no modified
     * entries nothing is sent and no exception is raised.
     */
    public void add() throws OssiAdminException
    {
        // getModifiedData comes from the base class and yields FidValue objects for the changed
        // entries.
        Vector updated = getModifiedData();
        int size;
        if((size = updated.size()) != 0)
        {
            // fids and data are parallel arrays: index i holds the FID and the value of the same
            // entry, and the command relies on that pairing.
            String fids[] = new String[size];
            String data[] = new String[size];
            for(int i=0; i<size; i++)
            {
                FidValue temp = (FidValue)updated.elementAt(i);
                fids[i] = temp.getFID();
                data[i] = temp.getValue();
            }
            try
            {
            	// The location is passed separately from the FID arrays to address the board. A
            	// missing location throws here and is wrapped by the catch.
            	CAddBriTrunkBoard add =
            		new CAddBriTrunkBoard(ossiConn,
            			getLocation(), fids, data);
                add.retrieve();
                // Flags are cleared only after the command succeeds, so a failed add keeps the
                // entries modified and a retry sends them again.
                clearModifiedStatus();
            }
            catch(Exception e)
            {
                // Failures are logged and rethrown as OssiAdminException, with the message passed
                // through parseOssiError.
                String errMsg = e.getMessage();
                getLogger().error(this, errMsg);
                throw new OssiAdminException(parseOssiError(errMsg));
            }
        }
    }

    /**
     * Sends only the modified entries of an existing board, built the same way as in add(). An
     * unchanged object makes no call to the switch.
     */
    public void change() throws OssiAdminException
    {
        Vector updated = getModifiedData();
        int size;
        if((size = updated.size()) != 0)
        {
            String fids[] = new String[size];
            String data[] = new String[size];
            for(int i=0; i<size; i++)
            {
                FidValue temp = (FidValue)updated.elementAt(i);
                fids[i] = temp.getFID();
                data[i] = temp.getValue();
            }
            try
            {
            	CChangeBriTrunkBoard change =
            		new CChangeBriTrunkBoard(ossiConn,
            			getLocation(), fids, data);
                // The change command goes to the board at the stored location with the paired FID
                // and value arrays.
                change.retrieve();
                // Clearing the modified status after success means a second change() call with no
                // new sets sends nothing.
                clearModifiedStatus();
            }
            catch(Exception e)
            {
                String errMsg = e.getMessage();
                getLogger().error(this, errMsg);
                throw new OssiAdminException(parseOssiError(errMsg));
            }
        }
    }

    /**
     * Removes the board at the stored location. The local fid_value map is not cleared, so the
     * object still holds the last known values.
     */
    public void remove() throws OssiAdminException
    {
        try
        {
        	// Only the location is needed, and getLocation throws inside the try if it was never
        	// set.
        	CRemoveBriTrunkBoard remove =
        		new CRemoveBriTrunkBoard(ossiConn,
        			getLocation());
            remove.retrieve(); 
        }
        catch(Exception e)
        {
            // Errors take the same log-and-wrap path as the other operations.
            String errMsg = e.getMessage();
            getLogger().error(this, errMsg);
            throw new OssiAdminException(parseOssiError(errMsg));
        }
    }
}
