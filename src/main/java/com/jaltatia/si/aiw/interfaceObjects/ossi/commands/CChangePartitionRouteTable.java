package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The Partition Routing Table form defines entries for the system-wide routing
 * of outgoing, incoming, and lamp calls.
 * 
 * 
 */
public class CChangePartitionRouteTable extends OssiScalarData {
	/**
	 * The trailing space separates the keyword from the table number appended in the constructor.
	 */
	private static final String CMD = "change partition-route-table ";

	/**
	 * Constructor!
	 * 
	 * @param target
	 *            The target object.
	 * @param parm
	 *            The parm string to send to OSSI.
	 * @param fids
	 *            The fids to send to OSSI.
	 * @param data
	 *            The data to send to OSSI.
	 */
	public CChangePartitionRouteTable(OssiTarget target, String parm,
			String[] fids, String[] data) {
		// parm is appended verbatim, so "2" gives "change partition-route-table 2". An empty parm
		// leaves only the base command.
		super(target, CMD + parm, fids, data);
	}

	/*
	 * (non-Javadoc)
	 * @see com.jaltatia.eagle.device.ossi.OssiScalarData#processRow(java.lang.String[], boolean, boolean)
	 */
	protected Object processRow(String[] r, boolean trim, boolean save) {
		// no return fields for this done type. Therefore do nothing here.
		return null;
	}
}
