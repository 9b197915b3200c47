/*
 * Builds the "display cos" command and turns a returned row into a COS object. Both constructors
 * pass the field-ID list that COS.getAllFIDs picks for COSTYPE, but processRow always reads the
 * same seventeen columns in a fixed order, whatever the type.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayCOS extends OssiTableData
{
	/**
	 * There is no trailing space because the numbered constructor adds its own separator, so
	 * "display cos" with 5 becomes "display cos 5".
	 */
	private static final String CMD = "display cos";

	/**
	 * Constructor
	 * @param ossi Ossi Target
	 * @param COSTYPE
	 */
	public CDisplayCOS(OssiTarget ossi,int COSTYPE)
	{
		super(ossi,CMD, COS.getAllFIDs(COSTYPE));
	}
	
	public CDisplayCOS(OssiTarget ossi,int COSTYPE,int COSNum)
	{
		super(ossi,CMD+" "+COSNum, COS.getAllFIDs(COSTYPE));
	}

	protected Object processRow(String[] columns, boolean first, boolean last)
	{
		int i =0;
		// Columns are read strictly by position, so the setter order must match the field-ID
		// order. The first and last flags are not consulted.
		COS result = new COS();
		
		result.setAutoCallback(strValue(columns[i++]));
		result.setCallFwdAllCalls(strValue(columns[i++]));
		result.setDataPrivacy(strValue(columns[i++]));
		result.setPriorityCalling(strValue(columns[i++]));
		result.setConsolePermissions(strValue(columns[i++]));
		result.setOffHookAlert(strValue(columns[i++]));
		result.setClientRoom(strValue(columns[i++]));
		result.setRestrictCallFwdOffNet(strValue(columns[i++]));
		result.setCallFwdBDA(strValue(columns[i++]));
		result.setPSA(strValue(columns[i++]));
		result.setExtendedFwdAll(strValue(columns[i++]));
		result.setExtendedFwdBDA(strValue(columns[i++]));
		result.setTrkTransferOverride(strValue(columns[i++]));
		result.setQSIGCallOffer(strValue(columns[i++]));
		result.setContactClosureActivation(strValue(columns[i++]));
		result.setAutomaticExclusion(strValue(columns[i++]));
		result.setVIPCaller(strValue(columns[i++]));
		

		return result;
	}
}
