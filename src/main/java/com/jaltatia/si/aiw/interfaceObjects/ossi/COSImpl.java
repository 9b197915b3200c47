/*
 * Holds the on/off features of one class of service as FID-keyed entries in the inherited
 * fid_value map, and moves them to and from the switch through command objects. display() clears
 * the map and fills it from a CDisplayCOS result, with every entry marked unmodified. The public
 * setters store values marked modified, and change() sends only those entries in a CChangeCOS
 * command before clearing their modified status. Every FID key is computed from the current COS
 * number, so set the number, and the group if enabled, before display(), any getter or any setter.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeCOS;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayCOS;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.COS;

import java.util.Vector;

public class COSImpl extends OssiAdminBase implements COSInterface {
	private static final String COS_TAG = "COS ";
	/**
	 * Class of service number; defaults to 0 and is passed to every FID lookup and to both
	 * commands.
	 */
	private int cos;
	/**
	 * Group number, sent by display() and change() only when cosGrpEnabled is true; defaults to 1.
	 */
	private int cosGroup;
	/**
	 * Chooses between the group-aware and the plain command constructors; false by default, so no
	 * group is sent until enableCosGrp(true).
	 */
	private boolean cosGrpEnabled;

	public COSImpl() {
		this.cos = 0;
		this.cosGroup = 1;
		this.cosGrpEnabled = false;
	}

	public int getNumber() {
		return this.cos;
	}

	public void setNumber(int num) {
		this.cos = num;
	}

	public int getCosGroup() {
		return this.cosGroup;
	}

	public void setCosGroup(int num) {
		this.cosGroup = num;
	}

	public void enableCosGrp(boolean flag) {
		this.cosGrpEnabled = flag;
	}

	/**
	 * Reads one feature flag by FID key. A key that is absent, for example before display() or
	 * after a failed one, is logged with the COS number and raised as OssiNullPointerException
	 * instead of returning a default.
	 */
	private boolean get(String key) throws OssiNullPointerException {
		if (!this.fid_value.containsKey(key)) {
			getLogger().error(this, "COS " + getNumber());
			throw new OssiNullPointerException();
		}
		return stringToBoolean(((FidValue) this.fid_value.get(key)).getValue());
	}

	/**
	 * Creates or updates the entry for a key, storing the flag through booleanToString. The
	 * modified flag decides whether change() will send the entry: true from the public setters,
	 * false when display() loads switch values.
	 */
	private void set(String key, boolean value, boolean modified) {
		if (!this.fid_value.containsKey(key)) {
			FidValue temp = new FidValue(key, booleanToString(value));
			temp.setModified(modified);
			this.fid_value.put(key, temp);
		} else {
			FidValue temp = (FidValue) this.fid_value.get(key);
			temp.setValue(booleanToString(value));
			temp.setModified(modified);
		}
	}

	/**
	 * Like every getter below, builds its key from getNumber() at call time, so after setNumber()
	 * to another value it looks up the key for the new number.
	 */
	public boolean getAutoCallback() throws OssiNullPointerException {
		return get(COS.getAutoCallbackFID(getNumber()));
	}

	/**
	 * Public setters mark the value modified so the next change() includes it; nothing is sent to
	 * the switch here.
	 */
	public void setAutoCallback(boolean onOff) {
		setAutoCallback(onOff, true);
	}

	/**
	 * The two-argument form lets display() store switch values with modified false, so change()
	 * does not send them back.
	 */
	private void setAutoCallback(boolean onOff, boolean modified) {
		set(COS.getAutoCallbackFID(getNumber()), onOff, modified);
	}

	public boolean getCallFwdAllCalls() throws OssiNullPointerException {
		return get(COS.getCallFwdAllCallsFID(getNumber()));
	}

	public void setCallFwdAllCalls(boolean onOff) {
		setCallFwdAllCalls(onOff, true);
	}

	private void setCallFwdAllCalls(boolean onOff, boolean modified) {
		set(COS.getCallFwdAllCallsFID(getNumber()), onOff, modified);
	}

	public boolean getDataPrivacy() throws OssiNullPointerException {
		return get(COS.getDataPrivacyFID(getNumber()));
	}

	public void setDataPrivacy(boolean onOff) {
		setDataPrivacy(onOff, true);
	}

	private void setDataPrivacy(boolean onOff, boolean modified) {
		set(COS.getDataPrivacyFID(getNumber()), onOff, modified);
	}

	public boolean getPriorityCalling() throws OssiNullPointerException {
		return get(COS.getPriorityCallingFID(getNumber()));
	}

	public void setPriorityCalling(boolean onOff) {
		setPriorityCalling(onOff, true);
	}

	private void setPriorityCalling(boolean onOff, boolean modified) {
		set(COS.getPriorityCallingFID(getNumber()), onOff, modified);
	}

	public boolean getConsolePermissions() throws OssiNullPointerException {
		return get(COS.getConsolePermissionsFID(getNumber()));
	}

	public void setConsolePermissions(boolean onOff) {
		setConsolePermissions(onOff, true);
	}

	private void setConsolePermissions(boolean onOff, boolean modified) {
		set(COS.getConsolePermissionsFID(getNumber()), onOff, modified);
	}

	public boolean getOffHookAlert() throws OssiNullPointerException {
		return get(COS.getOffHookAlertFID(getNumber()));
	}

	public void setOffHookAlert(boolean onOff) {
		setOffHookAlert(onOff, true);
	}

	private void setOffHookAlert(boolean onOff, boolean modified) {
		set(COS.getOffHookAlertFID(getNumber()), onOff, modified);
	}

	public boolean getClientRoom() throws OssiNullPointerException {
		return get(COS.getClientRoomFID(getNumber()));
	}

	public void setClientRoom(boolean onOff) {
		setClientRoom(onOff, true);
	}

	private void setClientRoom(boolean onOff, boolean modified) {
		set(COS.getClientRoomFID(getNumber()), onOff, modified);
	}

	public boolean getRestrictCallFwdOffNet() throws OssiNullPointerException {
		return get(COS.getRestrictCallFwdOffNetFID(getNumber()));
	}

	public void setRestrictCallFwdOffNet(boolean onOff) {
		setRestrictCallFwdOffNet(onOff, true);
	}

	private void setRestrictCallFwdOffNet(boolean onOff, boolean modified) {
		set(COS.getRestrictCallFwdOffNetFID(getNumber()), onOff, modified);
	}

	public boolean getCallFwdBDA() throws OssiNullPointerException {
		return get(COS.getCallFwdBDAFID(getNumber()));
	}

	public void setCallFwdBDA(boolean onOff) {
		setCallFwdBDA(onOff, true);
	}

	private void setCallFwdBDA(boolean onOff, boolean modified) {
		set(COS.getCallFwdBDAFID(getNumber()), onOff, modified);
	}

	public boolean getPSA() throws OssiNullPointerException {
		return get(COS.getPSAFID(getNumber()));
	}

	public void setPSA(boolean onOff) {
		setPSA(onOff, true);
	}

	private void setPSA(boolean onOff, boolean modified) {
		set(COS.getPSAFID(getNumber()), onOff, modified);
	}

	public boolean getExtendedFwdAll() throws OssiNullPointerException {
		return get(COS.getExtendedFwdAllFID(getNumber()));
	}

	public void setExtendedFwdAll(boolean onOff) {
		setExtendedFwdAll(onOff, true);
	}

	private void setExtendedFwdAll(boolean onOff, boolean modified) {
		set(COS.getExtendedFwdAllFID(getNumber()), onOff, modified);
	}

	public boolean getExtendedFwdBDA() throws OssiNullPointerException {
		return get(COS.getExtendedFwdBDAFID(getNumber()));
	}

	public void setExtendedFwdBDA(boolean onOff) {
		setExtendedFwdBDA(onOff, true);
	}

	private void setExtendedFwdBDA(boolean onOff, boolean modified) {
		set(COS.getExtendedFwdBDAFID(getNumber()), onOff, modified);
	}

	public boolean getTrkTransferOverride() throws OssiNullPointerException {
		return get(COS.getTrkTransferOverrideFID(getNumber()));
	}

	public void setTrkTransferOverride(boolean onOff) {
		setTrkTransferOverride(onOff, true);
	}

	private void setTrkTransferOverride(boolean onOff, boolean modified) {
		set(COS.getTrkTransferOverrideFID(getNumber()), onOff, modified);
	}

	public boolean getQSIGCallOffer() throws OssiNullPointerException {
		return get(COS.getQSIGCallOfferFID(getNumber()));
	}

	public void setQSIGCallOffer(boolean onOff) {
		setQSIGCallOffer(onOff, true);
	}

	private void setQSIGCallOffer(boolean onOff, boolean modified) {
		set(COS.getQSIGCallOfferFID(getNumber()), onOff, modified);
	}

	public boolean getContactClosureActivation() throws OssiNullPointerException {
		return get(COS.getContactClosureActivationFID(getNumber()));
	}

	public void setContactClosureActivation(boolean onOff) {
		setContactClosureActivation(onOff, true);
	}

	/**
	 * This two-argument form, like those of AutomaticExclusion and VIPCaller, is public, so
	 * callers can also store a value without queuing it for change().
	 */
	public void setContactClosureActivation(boolean onOff, boolean modified) {
		set(COS.getContactClosureActivationFID(getNumber()), onOff, modified);
	}

	public boolean getAutomaticExclusion() throws OssiNullPointerException {
		return get(COS.getAutomaticExclusionFID(getNumber()));
	}

	public void setAutomaticExclusion(boolean onOff) {
		setAutomaticExclusion(onOff, true);
	}

	public void setAutomaticExclusion(boolean onOff, boolean modified) {
		set(COS.getAutomaticExclusionFID(getNumber()), onOff, modified);
	}

	public boolean getVIPCaller() throws OssiNullPointerException {
		return get(COS.getVIPCallerFID(getNumber()));
	}

	public void setVIPCaller(boolean onOff) {
		setVIPCaller(onOff, true);
	}

	public void setVIPCaller(boolean onOff, boolean modified) {
		set(COS.getVIPCallerFID(getNumber()), onOff, modified);
	}

	/**
	 * Loads all seventeen flags of the current COS from the switch. Any failure, including an
	 * empty result from firstElement(), is logged and rethrown as OssiAdminException carrying the
	 * parsed error text.
	 */
	public void display() throws OssiAdminException {
		// Cleared before the command runs, so pending modifications are dropped, and if retrieval
		// fails the map stays empty and every getter throws until a later display() succeeds.
		this.fid_value.clear();
		try {
			CDisplayCOS disp;
			// With grouping enabled the group number is passed as an extra command argument;
			// otherwise only the COS number is sent.
			if (this.cosGrpEnabled) {
				disp = new CDisplayCOS(this.ossiConn, getNumber(), this.cosGroup);
			} else {
				disp = new CDisplayCOS(this.ossiConn, getNumber());
			}
			// Only the first returned COS record is used.
			COS temp = (COS) disp.retrieve().firstElement();
			// Each flag is converted from the record's string with stringToBoolean and stored
			// unmodified.
			setAutoCallback(stringToBoolean(temp.getAutoCallback()), false);
			setCallFwdAllCalls(stringToBoolean(temp.getCallFwdAllCalls()), false);
			setDataPrivacy(stringToBoolean(temp.getDataPrivacy()), false);
			setPriorityCalling(stringToBoolean(temp.getPriorityCalling()), false);
			setConsolePermissions(stringToBoolean(temp.getConsolePermissions()), false);
			setOffHookAlert(stringToBoolean(temp.getOffHookAlert()), false);
			setClientRoom(stringToBoolean(temp.getClientRoom()), false);
			setRestrictCallFwdOffNet(stringToBoolean(temp.getRestrictCallFwdOffNet()), false);
			setCallFwdBDA(stringToBoolean(temp.getCallFwdBDA()), false);
			setPSA(stringToBoolean(temp.getPSA()), false);
			setExtendedFwdAll(stringToBoolean(temp.getExtendedFwdAll()), false);
			setExtendedFwdBDA(stringToBoolean(temp.getExtendedFwdBDA()), false);
			setTrkTransferOverride(stringToBoolean(temp.getTrkTransferOverride()), false);
			setQSIGCallOffer(stringToBoolean(temp.getQSIGCallOffer()), false);
			setContactClosureActivation(stringToBoolean(temp.getContactClosureActivation()), false);
			setAutomaticExclusion(stringToBoolean(temp.getAutomaticExclusion()), false);
			setVIPCaller(stringToBoolean(temp.getVIPCaller()), false);
		} catch (Exception e) {
			String errMsg = e.getMessage();
			getLogger().error(this, errMsg);
			throw new OssiAdminException(parseOssiError(errMsg));
		}
	}

	public void add() throws OssiAdminException {
	}

	/**
	 * Sends the modified entries as parallel FID and value arrays, and issues no command when
	 * nothing is modified. For example, after setPSA(true) and setVIPCaller(false) both arrays
	 * have length 2, with fids[i] pairing with data[i].
	 */
	public void change() throws OssiAdminException {
		Vector updated = getModifiedData();
		int size;
		if ((size = updated.size()) != 0) {
			String[] fids = new String[size];
			String[] data = new String[size];
			for (int i = 0; i < size; i++) {
				FidValue temp = (FidValue) updated.elementAt(i);
				fids[i] = temp.getFID();
				data[i] = temp.getValue();
			}
			try {
				CChangeCOS change;
				// Same group choice as display(), so group-aware reads and writes address the same
				// group.
				if (this.cosGrpEnabled) {
					change = new CChangeCOS(this.ossiConn, fids, data, this.cosGroup);
				} else {
					change = new CChangeCOS(this.ossiConn, fids, data);
				}
				change.retrieve();
				// Reached only when the command succeeds; on failure the entries stay modified and
				// a repeated change() sends them again.
				clearModifiedStatus();
			} catch (Exception e) {
				String errMsg = e.getMessage();
				getLogger().error(this, errMsg);
				throw new OssiAdminException(parseOssiError(errMsg));
			}
		}
	}

	public void remove() throws OssiAdminException {
	}
}
