package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CAddHuntGroup;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeHuntGroup;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayHuntGroup;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CRemoveHuntGroup;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.HuntGroup;

import java.util.Vector;

/********************************************************************************
 *  File Name:	HuntGroupImpl.java
 *
 *  Description:
 *  HuntGroupImpl is a subclass of OssiAdminBase and implements HuntGroupInterface. 
 *  It keeps data that can be used to perform HuntGroup OSSI queries on a Communication
 *  Manager.
 *  
 *
 ********************************************************************************/

public class HuntGroupImpl extends OssiAdminBase implements HuntGroupInterface {

	// Constants
	private static final String HUNTGROUP				= "HuntGroup ";
	/**
	 * These labels are used only in the error log messages of the getters. They are not used as
	 * FID keys.
	 */
	private static final String GRP_NUMBER				= "GRP_NUMBER";
	private static final String GRP_NAME				= "GRP_NAME";
	private static final String GRP_EXTENSION			= "GRP_EXTENSION";
	private static final String GRP_TYPE				= "GRP_TYPE";
	private static final String COR						= "COR";
	private static final String ACD						= "ACD";
	private static final String QUEUE					= "QUEUE";
	private static final String COVERAGE_PATH			= "COVERAGE_PATH";
	private static final String QUEUE_LENGTH			= "QUEUE_LENGTH";
	private static final String MSG_CENTER				= "MSG_CENTER";
	private static final String VOICE_MAIL_NUMBER		= "VOICE_MAIL_NUMBER";
	private static final String ROUTING_DIGITS			= "ROUTING_DIGITS";
	private static final String VOICE_MAIL_EXT			= "VOICE_MAIL_EXT";
	private static final String MSG_CENTER_AUDIX_NAME	= "MSG_CENTER_AUDIX_NAME";
	private static final String PRIMARY					= "PRIMARY";
	private static final String CALLING_PARTY_NUM_AUDIX	= "CALLING_PARTY_NUM_AUDIX";
	private static final String LWC_RECEPTION			= "LWC_RECEPTION";
	private static final String AUDIX_NAME				= "AUDIX_NAME";
	private static final String MSG_SERVER_NAME			= "MSG_SERVER_NAME";
	/**
	 * The trailing space separates the label from the member index appended in getGrpMemAssg. For
	 * example, index 3 logs "HuntGroup GRP_MEM_ASSG 3".
	 */
	private static final String GRP_MEM_ASSG			= "GRP_MEM_ASSG ";
	

	/*****************************************************************************************
	 *
	 *	Get & set one of the fields that are part of the Hunt Group data
	 * 	for the record on the server
	 * 	Fields shown in parentheses are the labels for the field on the server
	 *
	 */


	/**
	 *	Get (HuntGroup GRP_NUMBER:)
	 */
	public int getGroupNumber() throws OssiNullPointerException {

		// A field never set and never loaded by display() has no entry. In that case the getter
		// logs "HuntGroup " plus the field label and throws instead of returning a default.
		if (!fid_value.containsKey("0011ff00")) {
			getLogger().error(this, HUNTGROUP + GRP_NUMBER);
			throw new OssiNullPointerException();
		}
		// Integer.parseInt throws NumberFormatException for an empty or non-numeric value. That
		// exception is not an OssiNullPointerException, so callers catching only the latter will
		// miss it.
		FidValue temp = (FidValue) fid_value.get("0011ff00");
		return Integer.parseInt(temp.getValue());
	}
	
	/**
	 *	Set (HuntGroup GRP_NUMBER:)
	 */
	public void setGroupNumber(int number) {

		// This setter never calls setModified, neither on a new entry nor on an existing one.
		// Whether the group number is sent by add() or change() therefore depends on the flag
		// FidValue already holds, not on this call.
		if(!fid_value.containsKey("0011ff00")) {
			FidValue temp = new FidValue("0011ff00", String.valueOf(number));
			fid_value.put("0011ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("0011ff00");
			temp.setValue(String.valueOf(number));
		}
	}


	/**
	 *	Get (HuntGroup GRP_NAME:)
	 */
	public String getGroupName() throws OssiNullPointerException {

		if (!fid_value.containsKey("0004ff00")) {
			getLogger().error(this, HUNTGROUP + GRP_NAME);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("0004ff00");
		return temp.getValue();
	}
	
	/**
	 *	Set (HuntGroup GRP_NAME:)
	 */
	public void setGroupName(String name) {
		// The public setters always mark the field as modified, so the value is included in the
		// next add() or change(). The private overload with modified=false is used only by
		// display().
		setGroupName(name, true);
	}

	/**
	 * Set (HuntGroup GRP_NAME:), allows boolean modified parameter to be specified when
	 * needed.  This is used by the display routine to reset modifications.
	 */
	private void setGroupName(String name, boolean modified) {

		// The same FID key must appear in the getter and in both branches here. If they differ,
		// the getter throws even after a set.
		if(!fid_value.containsKey("0004ff00")) {
			FidValue temp = new FidValue("0004ff00", name);
			temp.setModified(modified);
			fid_value.put("0004ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("0004ff00");
			temp.setValue(name);
			temp.setModified(modified);
		}
	}


	/**
	 *	Get (HuntGroup GRP_EXTENSION:)
	 */
	public String getGroupExtension() throws OssiNullPointerException {

		if (!fid_value.containsKey("0005ff00")) {
			getLogger().error(this, HUNTGROUP + GRP_EXTENSION);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("0005ff00");
		return temp.getValue();
	}
	
	/**
	 *	Set (HuntGroup GRP_EXTENSION:)
	 */
	public void setGroupExtension(String ext) {
		setGroupExtension(ext, true);
	}

	/**
	 * Set (HuntGroup GRP_EXTENSION:), allows boolean modified parameter to be specified when
	 * needed.  This is used by the display routine to reset modifications.
	 */
	private void setGroupExtension(String ext, boolean modified) {

		if(!fid_value.containsKey("0005ff00")) {
			FidValue temp = new FidValue("0005ff00", ext);
			temp.setModified(modified);			
			fid_value.put("0005ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("0005ff00");
			temp.setValue(ext);
			temp.setModified(modified);
		}
	}


	/**
	 *	Get (HuntGroup GRP_TYPE:)
	 */
	public String getGroupType() throws OssiNullPointerException {

		if (!fid_value.containsKey("0012ff00")) {
			getLogger().error(this, HUNTGROUP + GRP_TYPE);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("0012ff00");
		return temp.getValue();
	}
	
	/**
	 *	Set (HuntGroup GRP_TYPE:)
	 */
	public void setGroupType(String type) {
		setGroupType(type, true);
	}

	/**
	* Set (HuntGroup GRP_TYPE:), allows boolean modified parameter to be specified when
	* needed.  This is used by the display routine to reset modifications.
	*/
	private void setGroupType(String type, boolean modified) {

		if(!fid_value.containsKey("0012ff00")) {
			FidValue temp = new FidValue("0012ff00", type);
			temp.setModified(modified);
			fid_value.put("0012ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("0012ff00");
			temp.setValue(type);
			temp.setModified(modified);
		}
	}


	/**
	 *	Get (HuntGroup COR:)
	 */
	public int getCOR() throws OssiNullPointerException {

		if (!fid_value.containsKey("8001ff00")) {
			getLogger().error(this, HUNTGROUP + COR);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("8001ff00");
		return Integer.parseInt(temp.getValue());
	}
	
	/**
	 *	Set (HuntGroup COR:)
	 */
	public void setCOR(int cor) {
		setCOR(cor, true);
	}

	/**
	* Set (HuntGroup COR:), allows boolean modified parameter to be specified when
	* needed.  This is used by the display routine to reset modifications.
	*/
	private void setCOR(int cor, boolean modified) {

		if(!fid_value.containsKey("8001ff00")) {
			FidValue temp = new FidValue("8001ff00", String.valueOf(cor));
			temp.setModified(modified);
			fid_value.put("8001ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("8001ff00");
			temp.setValue(String.valueOf(cor));
			temp.setModified(modified);
		}
	}


	/**
	 *	Get (HuntGroup ACD:)
	 */
	private boolean getACD() throws OssiNullPointerException {

		// ACD is private, so outside code can only see or set it through display(). display()
		// stores it unmodified, which means add() and change() never send it.
		if (!fid_value.containsKey("0035ff00")) {
			getLogger().error(this, HUNTGROUP + ACD);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("0035ff00");
		return stringToBoolean(temp.getValue());
	}
	
	/**
	 *	Set (HuntGroup ACD:)
	 */
	private void setACD(boolean onOff) {
		setACD(onOff, true);
	}
	
	/**
	* Set (HuntGroup ACD:), allows boolean modified parameter to be specified when
	* needed.  This is used by the display routine to reset modifications.
	*/
	private void setACD(boolean onOff, boolean modified) {

		if(!fid_value.containsKey("0035ff00")) {
			// Boolean fields are stored as strings via booleanToString, and getACD converts them
			// back with stringToBoolean. Both helpers must agree for a value to round-trip.
			FidValue temp = new FidValue("0035ff00", booleanToString(onOff));
			temp.setModified(modified);			
			fid_value.put("0035ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("0035ff00");
			temp.setValue(booleanToString(onOff));
			temp.setModified(modified);
		}
	}


	/**
	 *	Get (HuntGroup QUEUE)
	 */
	public boolean getQueue() throws OssiNullPointerException {

		// The key comes from HuntGroup rather than a literal. setQueue builds it with the same
		// argument, and the two must stay in step for the getter to find the value.
		String key = HuntGroup.getQueueFID("n");
		if (!fid_value.containsKey(key)) {
			getLogger().error(this, HUNTGROUP + QUEUE);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get(key);
		return stringToBoolean(temp.getValue());
	}
	
	/**
	 *	Set (HuntGroup QUEUE)
	 */
	public void setQueue(boolean onOff) {
		setQueue(onOff, true);
	}

	/**
	* Set (HuntGroup QUEUE), allows boolean modified parameter to be specified when
	* needed.  This is used by the display routine to reset modifications.
	*/
	private void setQueue(boolean onOff, boolean modified) {

		String key = HuntGroup.getQueueFID("n");
		if(!fid_value.containsKey(key)) {
			FidValue temp = new FidValue(key, booleanToString(onOff));
			temp.setModified(modified);
			fid_value.put(key, temp);
		} else {
			FidValue temp = (FidValue) fid_value.get(key);
			temp.setValue(booleanToString(onOff));
			temp.setModified(modified);
		}
	}


	/**
	 *	Get (HuntGroup COVERAGE_PATH:)
	 */
	public String getCoveragePath() throws OssiNullPointerException {

		if (!fid_value.containsKey("8007ff00")) {
			getLogger().error(this, HUNTGROUP + COVERAGE_PATH);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("8007ff00");
		return temp.getValue();
	}
	
	/**
	 *	Set (HuntGroup COVERAGE_PATH:)
	 */
	public void setCoveragePath(String path) {
		setCoveragePath(path, true);
	}

	/**
	* Set (HuntGroup COVERAGE_PATH:), allows boolean modified parameter to be specified when
	* needed.  This is used by the display routine to reset modifications.
	*/
	private void setCoveragePath(String path, boolean modified) {

		if(!fid_value.containsKey("8007ff00")) {
			FidValue temp = new FidValue("8007ff00", path);
			temp.setModified(modified);
			fid_value.put("8007ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("8007ff00");
			temp.setValue(path);
			temp.setModified(modified);
		}
	}


	/**
	 *	Get (HuntGroup QUEUE_LENGTH:)
	 */
	public int getQueueLength() throws OssiNullPointerException {

		if (!fid_value.containsKey("8025ff00")) {
			getLogger().error(this, HUNTGROUP + QUEUE_LENGTH);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("8025ff00");
		return Integer.parseInt(temp.getValue());
	}
	
	/**
	 *	Set (HuntGroup QUEUE_LENGTH:)
	 */
	public void setQueueLength(int length) {
		setQueueLength(length, true);
	}

	/**
	* Set (HuntGroup QUEUE_LENGTH:), allows boolean modified parameter to be specified when
	* needed.  This is used by the display routine to reset modifications.
	*/
	private void setQueueLength(int length, boolean modified) {

		if(!fid_value.containsKey("8025ff00")) {
			FidValue temp = new FidValue("8025ff00", String.valueOf(length));
			temp.setModified(modified);
			fid_value.put("8025ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("8025ff00");
			temp.setValue(String.valueOf(length));
			temp.setModified(modified);
		}
	}


	/**
	 *	Get (HuntGroup MSG_CENTER:)
	 */
	public String getMessageCenter() throws OssiNullPointerException {

		if (!fid_value.containsKey("0013ff00")) {
			getLogger().error(this, HUNTGROUP + MSG_CENTER);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("0013ff00");
		return temp.getValue();
	}
	
	/**
	 *	Set (HuntGroup MSG_CENTER:)
	 */
	public void setMessageCenter(String value) {
		setMessageCenter(value, true);
	}

	/**
	* Set (HuntGroup MSG_CENTER:), allows boolean modified parameter to be specified when
	* needed.  This is used by the display routine to reset modifications.
	*/
	private void setMessageCenter(String value, boolean modified) {

		if(!fid_value.containsKey("0013ff00")) {
			FidValue temp = new FidValue("0013ff00", value);
			temp.setModified(modified);
			fid_value.put("0013ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("0013ff00");
			temp.setValue(value);
			temp.setModified(modified);
		}
	}


	/**
	 *	Get (HuntGroup VOICE_MAIL_NUMBER:)
	 */
	public String getVoiceMailNumber() throws OssiNullPointerException {

		if (!fid_value.containsKey("6200ff00")) {
			getLogger().error(this, HUNTGROUP + VOICE_MAIL_NUMBER);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("6200ff00");
		return temp.getValue();
	}
	
	/**
	 *	Set (HuntGroup VOICE_MAIL_NUMBER:)
	 */
	public void setVoiceMailNumber(String number) {
		setVoiceMailNumber(number, true);
	}

	/**
	* Set (HuntGroup VOICE_MAIL_NUMBER:), allows boolean modified parameter to be specified when
	* needed.  This is used by the display routine to reset modifications.
	*/
	private void setVoiceMailNumber(String number, boolean modified) {

		if(!fid_value.containsKey("6200ff00")) {
			FidValue temp = new FidValue("6200ff00", number);
			temp.setModified(modified);
			fid_value.put("6200ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("6200ff00");
			temp.setValue(number);
			temp.setModified(modified);
		}
	}


	/**
	 *	Get (HuntGroup ROUTING_DIGITS:)
	 */
	public String getRoutingDigits() throws OssiNullPointerException {

		if (!fid_value.containsKey("6201ff00")) {
			getLogger().error(this, HUNTGROUP + ROUTING_DIGITS);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("6201ff00");
		return temp.getValue();
	}
	
	/**
	 *	Set (HuntGroup ROUTING_DIGITS:)
	 */
	public void setRoutingDigits(String digits) {
		setRoutingDigits(digits, true);
	}

	/**
	* Set (HuntGroup ROUTING_DIGITS:), allows boolean modified parameter to be specified when
	* needed.  This is used by the display routine to reset modifications.
	*/
	private void setRoutingDigits(String digits, boolean modified) {

		if(!fid_value.containsKey("6201ff00")) {
			FidValue temp = new FidValue("6201ff00", digits);
			temp.setModified(modified);
			fid_value.put("6201ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("6201ff00");
			temp.setValue(digits);
			temp.setModified(modified);
		}
	}


	/**
	 *	Get (HuntGroup VOICE_MAIL_EXT:)
	 */
	public String getVoiceMailExtension() throws OssiNullPointerException {

		if (!fid_value.containsKey("003dff00")) {
			getLogger().error(this, HUNTGROUP + VOICE_MAIL_EXT);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("003dff00");
		return temp.getValue();
	}
	
	/**
	 *	Set (HuntGroup VOICE_MAIL_EXT:)
	 */
	public void setVoiceMailExtension(String ext) {
		setVoiceMailExtension(ext, true);
	}

	/**
	* Set (HuntGroup VOICE_MAIL_EXT:), allows boolean modified parameter to be specified when
	* needed.  This is used by the display routine to reset modifications.
	*/
	private void setVoiceMailExtension(String ext, boolean modified) {

		if(!fid_value.containsKey("003dff00")) {
			FidValue temp = new FidValue("003dff00", ext);
			temp.setModified(modified);
			fid_value.put("003dff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("003dff00");
			temp.setValue(ext);
			temp.setModified(modified);
		}
	}


	/**
	 *	Get (HuntGroup MSG_CENTER_AUDIX_NAME:)
	 */
	public String getMessageCenterAUDIXName() throws OssiNullPointerException {

		if (!fid_value.containsKey("0fa1ff00")) {
			getLogger().error(this, HUNTGROUP + MSG_CENTER_AUDIX_NAME);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("0fa1ff00");
		return temp.getValue();
	}
	
	/**
	 *	Set (HuntGroup MSG_CENTER_AUDIX_NAME:)
	 */
	public void setMessageCenterAUDIXName(String name) {
		setMessageCenterAUDIXName(name, true);
	}

	/**
	* Set (HuntGroup MSG_CENTER_AUDIX_NAME:), allows boolean modified parameter to be specified when
	* needed.  This is used by the display routine to reset modifications.
	*/
	private void setMessageCenterAUDIXName(String name, boolean modified) {

		if(!fid_value.containsKey("0fa1ff00")) {
			FidValue temp = new FidValue("0fa1ff00", name);
			temp.setModified(modified);
			fid_value.put("0fa1ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("0fa1ff00");
			temp.setValue(name);
			temp.setModified(modified);
		}
	}


	/**
	 *	Get (HuntGroup PRIMARY:)
	 */
	public boolean getPrimary() throws OssiNullPointerException {

		if (!fid_value.containsKey("0fa3ff00")) {
			getLogger().error(this, HUNTGROUP + PRIMARY);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("0fa3ff00");
		return stringToBoolean(temp.getValue());
	}
	
	/**
	 *	Set (HuntGroup PRIMARY:)
	 */
	public void setPrimary(boolean onOff) {
		setPrimary(onOff, true);
	}
	
	/**
	* Set (HuntGroup PRIMARY:), allows boolean modified parameter to be specified when
	* needed.  This is used by the display routine to reset modifications.
	*/
	private void setPrimary(boolean onOff, boolean modified) {

		if(!fid_value.containsKey("0fa3ff00")) {
			FidValue temp = new FidValue("0fa3ff00", booleanToString(onOff));
			temp.setModified(modified);			
			fid_value.put("0fa3ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("0fa3ff00");
			temp.setValue(booleanToString(onOff));
			temp.setModified(modified);
		}
	}


	/**
	 *	Get (HuntGroup CALLING_PARTY_NUM_AUDIX:)
	 */
	public boolean getCallingPartyNumAudix() throws OssiNullPointerException {

		if (!fid_value.containsKey("4e21ff00")) {
			getLogger().error(this, HUNTGROUP + CALLING_PARTY_NUM_AUDIX);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("4e21ff00");
		return stringToBoolean(temp.getValue());
	}
	
	/**
	 *	Set (HuntGroup CALLING_PARTY_NUM_AUDIX:)
	 */
	public void setCallingPartyNumAudix(boolean onOff) {
		setCallingPartyNumAudix(onOff, true);
	}
	
	/**
	* Set (HuntGroup CALLING_PARTY_NUM_AUDIX:), allows boolean modified parameter to be specified when
	* needed.  This is used by the display routine to reset modifications.
	*/
	private void setCallingPartyNumAudix(boolean onOff, boolean modified) {

		if(!fid_value.containsKey("4e21ff00")) {
			FidValue temp = new FidValue("4e21ff00", booleanToString(onOff));
			temp.setModified(modified);			
			fid_value.put("4e21ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("4e21ff00");
			temp.setValue(booleanToString(onOff));
			temp.setModified(modified);
		}
	}

	
	/**
	 *	Get (Hunt Group LWC_RECEPTION:)
	 */
	public String getLWCReception() throws OssiNullPointerException {

		if (!fid_value.containsKey("0008ff00")) {
			getLogger().error(this, HUNTGROUP + LWC_RECEPTION);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("0008ff00");
		return temp.getValue();
	}
	
	/**
	 *	Set (Hunt Group LWC_RECEPTION:)
	 */
	public void setLWCReception(String type) {
		setLWCReception(type, true);
	}

	/**
	* Set (Hunt Group LWC_RECEPTION:), allows boolean modified parameter to be specified when
	* needed.  This is used by the display routine to reset modifications.
	*/
	private void setLWCReception(String type, boolean modified) {

		if(!fid_value.containsKey("0008ff00")) {
			FidValue temp = new FidValue("0008ff00", type);
			temp.setModified(modified);			
			fid_value.put("0008ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("0008ff00");
			temp.setValue(type);
			temp.setModified(modified);
		}
	}


	/**
	 *	Get (Hunt Group AUDIX_NAME:)
	 */
	public String getAudixName() throws OssiNullPointerException {

		if (!fid_value.containsKey("0fa4ff00")) {
			getLogger().error(this, HUNTGROUP + AUDIX_NAME);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("0fa4ff00");
		return temp.getValue();
	}
	
	/**
	 *	Set (Hunt Group AUDIX_NAME:)
	 */
	public void setAudixName(String name) {
		setAudixName(name, true);
	}

	/**
	* Set (Hunt Group AUDIX_NAME:), allows boolean modified parameter to be specified when
	* needed.  This is used by the display routine to reset modifications.
	*/
	private void setAudixName(String name, boolean modified) {

		if(!fid_value.containsKey("0fa4ff00")) {
			FidValue temp = new FidValue("0fa4ff00", name);
			temp.setModified(modified);			
			fid_value.put("0fa4ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("0fa4ff00");
			temp.setValue(name);
			temp.setModified(modified);
		}
	}


	/**
	 *	Get (Hunt Group MSG_SERVER_NAME:)
	 */
	public String getMsgSrvName() throws OssiNullPointerException {

		if (!fid_value.containsKey("0fa5ff00")) {
			getLogger().error(this, HUNTGROUP + MSG_SERVER_NAME);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("0fa5ff00");
		return temp.getValue();
	}
	
	/**
	 *	Set (Hunt Group MSG_SERVER_NAME:)
	 */
	public void setMsgSrvName(String name) {
		setMsgSrvName(name, true);
	}

	/**
	* Set (Hunt Group MSG_SERVER_NAME:), allows boolean modified parameter to be specified when
	* needed.  This is used by the display routine to reset modifications.
	*/
	private void setMsgSrvName(String name, boolean modified) {

		if(!fid_value.containsKey("0fa5ff00")) {
			FidValue temp = new FidValue("0fa5ff00", name);
			temp.setModified(modified);			
			fid_value.put("0fa5ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("0fa5ff00");
			temp.setValue(name);
			temp.setModified(modified);
		}
	}


	/**
	 *	Get the Group Member Assignment (name and extension) at the given index
	 */
	public NameExtension getGrpMemAssg(int index) throws OssiNullPointerException {

		String keyExt = HuntGroup.getGrpMemAssgExtFID(index);
		String keyName = HuntGroup.getGrpMemAssgNameFID(index);

		// Both the name and the extension must be present for the index, otherwise the method
		// throws. One half of an assignment is never returned on its own.
		if ((!fid_value.containsKey(keyExt)) || (!fid_value.containsKey(keyName))) {
			getLogger().error(this, HUNTGROUP + GRP_MEM_ASSG + index);
			throw new OssiNullPointerException();
		}
		FidValue tempExt = (FidValue)fid_value.get(keyExt);
		FidValue tempName = (FidValue)fid_value.get(keyName);
		return (new NameExtension(tempName.getValue(), tempExt.getValue()));
	}

	/**
	 *	Set the Group Member Assignment (name and extension) at the given index
	 */
	public void setGrpMemAssg(int index, NameExtension data) {
		setGrpMemAssg(index, data, true);
	}

	/**
	* Set (HuntGroup GRP_MEM_ASSG n:), allows boolean modified parameter to be specified when
	* needed.  This is used by the display routine to reset modifications.
	*/
	private void setGrpMemAssg(int index, NameExtension data, boolean modified) {

		// The extension and the name are stored under separate FIDs but always written together
		// with the same modified flag. A null data argument fails before either is written.
		String keyExt = HuntGroup.getGrpMemAssgExtFID(index);
		String keyName = HuntGroup.getGrpMemAssgNameFID(index);

		FidValue temp;
		// The extension is written before the name. If data.getName() throws, the extension is
		// already stored while the name keeps its old value.
		if(!fid_value.containsKey(keyExt)) {
			temp = new FidValue(keyExt, data.getExtension());		
			temp.setModified(modified);			
			fid_value.put(keyExt, temp);
		} else {
			temp = (FidValue) fid_value.get(keyExt);
			temp.setValue(data.getExtension());				
			temp.setModified(modified);			
		}

		if(!fid_value.containsKey(keyName)) {
			temp = new FidValue(keyName, data.getName());		
			temp.setModified(modified);			
			fid_value.put(keyName, temp);
		} else {
			temp = (FidValue) fid_value.get(keyName);
			temp.setValue(data.getName());				
			temp.setModified(modified);			
		}
	}


	/******************************************************************************************
	 *
	 *	Execute OSSI administration actions like display/add/change/remove
	 */

	/**
     *	Display the Hunt Group administration data for this object from the Communication
     *	Manager where specified by this object's connection.  After a display operation, the
     *	data from the Hunt Group screen stored within this Hunt Group object will be updated
     *	to be in sync with what is actually stored on the Communication Manager.
     */
    public void display() throws OssiAdminException {

	    try {
			// The group number is read here, before fid_value is cleared below, because it
			// identifies the record to display. If it were read after the clear, getGroupNumber
			// would throw OssiNullPointerException.
			CDisplayHuntGroup disp = new CDisplayHuntGroup(ossiConn, String.valueOf(getGroupNumber()));
			// firstElement() throws NoSuchElementException when the server returns no record. The
			// catch below turns that, like any other failure here, into an OssiAdminException.
			// Local data is still intact at that point, because the clear comes after this call.
			HuntGroup temp = (HuntGroup) disp.retrieve().firstElement();

			// Replace all local data with what the server returned
			fid_value.clear();	
			// Unlike every other field, the group number goes through the one-argument setter,
			// which never touches the modified flag. Its flag after a display is whatever FidValue
			// gives a new entry, not an explicit false.
			setGroupNumber(Integer.parseInt(temp.getGroupNumber()));
			// Every reloaded field is stored with modified=false. Values that came from the server
			// are then not sent back by a later change(); only edits made after this display are
			// sent.
			setGroupName(temp.getGroupName(), false);
			setGroupExtension(temp.getGroupExtension(), false);
			setGroupType(temp.getGroupType(), false);
			setCOR(Integer.parseInt(temp.getCOR()), false);
			setACD(stringToBoolean(temp.getACD()), false);
			setQueue(stringToBoolean(temp.getQueue()), false);
			setCoveragePath(temp.getCoveragePath(), false);
			setQueueLength(Integer.parseInt(temp.getQueueLength()), false);
			setMessageCenter(temp.getMessageCenter(), false);
			setVoiceMailNumber(temp.getVoiceMailNumber(), false);
			setRoutingDigits(temp.getRoutingDigits(), false);
			setVoiceMailExtension(temp.getVoiceMailExtension(), false);
			setMessageCenterAUDIXName(temp.getMessageCenterAUDIXName(), false);
			setPrimary(stringToBoolean(temp.getPrimary()), false);
			setCallingPartyNumAudix(stringToBoolean(temp.getCallingPartyNumAudix()), false);
			setLWCReception(temp.getLWCReception(), false);
			setAudixName(temp.getAudixName(), false);
			setMsgSrvName(temp.getMsgSrvName(), false);
		    // Member assignments are 1-based, and exactly slots 1 through 10 are reloaded. The
		    // index is passed unchanged to HuntGroup for the name and extension keys.
		    for (int i = 1; i <= HuntGroup.MAX_GRP_MEM_ASSG; i++)
				setGrpMemAssg(i, new NameExtension(temp.getGrpMemAssgName(i), temp.getGrpMemAssgExt(i)), false);

		} catch (Exception e) {
			// An exception thrown after the clear leaves fid_value holding only the fields rebuilt
			// so far. For example, a non-numeric COR loses every field after the group type, and
			// later getters for those fields throw OssiNullPointerException.
			String errMsg = e.getMessage();
			getLogger().error(this, errMsg);
			throw new OssiAdminException(this.parseOssiError(errMsg));
		}
	}

    /**
     *	Add a new Hunt Group administration to the Communication Manager where specified by
     *	this object's connection.
     */
    public void add() throws OssiAdminException {
		// fids and data are built as parallel arrays in the order getModifiedData returns. Entry i
		// of each belongs to the same field, so the two must be filled together.
		Vector updated = this.getModifiedData();
		int size;

		// With no modified fields, nothing is sent and the method returns without error. The
		// server record is neither created nor checked.
		if ((size=updated.size()) != 0) { 
			String[] fids = new String[size];
			String[] data = new String[size];

			for(int i = 0; i < size; i++) {
				FidValue temp = (FidValue) updated.elementAt(i);
				fids[i] = temp.getFID();
				data[i] = temp.getValue();
			}

			try {
				// getGroupNumber is called inside the try, so a missing group number surfaces as
				// an OssiAdminException rather than an OssiNullPointerException.
				CAddHuntGroup add = new CAddHuntGroup(ossiConn, String.valueOf(getGroupNumber()), fids, data);
				add.retrieve();
				// The modified flags are cleared only after retrieve() returns. If the server
				// rejects the add, the flags stay set, so a retry sends the same fields again.
				clearModifiedStatus();
				
			} catch(Exception e) {
				String errMsg = e.getMessage();
				getLogger().error(this, errMsg);
				throw new OssiAdminException(this.parseOssiError(errMsg));
			}
		}
    }

    /**
     *	Change the Hunt Group administration data on the Communication Manager where specified 
     *	by this object's connection.
     */
    public void change() throws OssiAdminException {
		Vector updated = this.getModifiedData();
		int size;

		// An empty modification list means no command and no error. The record on the server is
		// left as it is.
		if ((size=updated.size()) != 0) { 

			String[] fids = new String[size];
			String[] data = new String[size];

			for(int i = 0; i < size; i++) {
				FidValue temp = (FidValue) updated.elementAt(i);
				fids[i] = temp.getFID();
				data[i] = temp.getValue();
			}

			try {
				CChangeHuntGroup change = new CChangeHuntGroup(ossiConn, String.valueOf(getGroupNumber()), fids, data);
				change.retrieve();
				// As in add(), the flags are reset only on success. A failed change keeps the
				// pending fields for the next attempt.
				clearModifiedStatus();

			} catch(Exception e) {
				String errMsg = e.getMessage();
				getLogger().error(this, errMsg);
				throw new OssiAdminException(this.parseOssiError(errMsg));
			}
		}
    }

    /**
     *	Remove the Hunt Group administration data on the Communication Manager where specified 
     *	by this object's connection.
     */
    public void remove() throws OssiAdminException {
		try {
			// Only the group number is sent. Local field values and modified flags are left
			// unchanged after a successful remove.
			CRemoveHuntGroup remove = new CRemoveHuntGroup(ossiConn, String.valueOf(getGroupNumber()));
			remove.retrieve();

		} catch(Exception e) {
			String errMsg = e.getMessage();
			getLogger().error(this, errMsg);
			throw new OssiAdminException(this.parseOssiError(errMsg));
		}
    }
	
}
