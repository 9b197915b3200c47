package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.NodeNameData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.NodeNamesAudixMsaInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * This class implements Node name audix service config method. 
 * <br>Configure Node name in Audix section. 
 * <br>(ex. "change node-names audix" command in CM SAT screen)
 */

public class NodeNameAudixConfigImpl implements NodeNameAudixConfigInterface 
{
	/**
	 * IP address value written with a newly added Audix node entry.
	 */
	private final String emptyIPaddress = " . . . " ;
	
	private ParameterFactory paramFactory = null;
	private NodeNamesAudixMsaInterface nodeNameAudixMsa = null;
    private AiwLogWriter logger = null;
    private String	name = null; 
    private int	configuredIndex = 1;
	
	public NodeNameAudixConfigImpl(
									 ParameterFactory paramFactory
									 , NodeNamesAudixMsaInterface nodeNameAudixMsa
									 , AiwLogWriter logger
	)
	 {
		this.paramFactory = paramFactory;
		this.nodeNameAudixMsa = nodeNameAudixMsa;
		this.logger = logger;
	}
	
	public void config()
	throws TelephonyException
	{
		// Node entries are numbered from 1.
		int index = 1; //Index to start with
		String nodeName = paramFactory.get(NodeNameAudixConfigInterface.NODE_NAME);
		String name=null;
		try {
			nodeNameAudixMsa.display();
			// Walk the entries until the name is found or no entry is left
			while (true) {
				name = nodeNameAudixMsa.getAudixNodeName(index).getNodeName();
				if (name.equals(nodeName)) {
					logger.debug(this, "audix node name is already configured");
					return;
				}
				index++;
			}

		} catch (OssiNullPointerException e) {
			// Here index is the first empty position, so the new name goes after all existing
			// entries.
			logger.debug(this, "audix node name has not configured. Let's configure.");
			try {
				nodeNameAudixMsa.setAudixNodeName(index, new NodeNameData(nodeName, emptyIPaddress));
				nodeNameAudixMsa.change();
				configuredIndex = index;

				//for install log
				writeInstallLog();

			} catch (OssiAdminException eInternal) {
				logger.error(this, "Failed to change Node name.");
				throw new TelephonyException(
						TelephonyResultCode.CHANGE_NODE_NAME_ERROR,  eInternal.getMessage());
				
			}
		} catch	(OssiAdminException e) {
			logger.error(this, "Failed to display Node name.");
			throw new TelephonyException(
					TelephonyResultCode.CHANGE_NODE_NAME_ERROR,  e.getMessage());
		}

	}
	
	/**
	 * Write the install log 
	 */
	private void writeInstallLog(){
		StringBuffer	installLog = new StringBuffer();
		try {
			// Re-reads the entries after the change; a failure here is only logged and the log
			// still tries to read the configured entry.
			nodeNameAudixMsa.display();
		} catch (OssiAdminException e) {
			logger.error(this, "Failed to get the Node name.");
		}
		try{
			installLog.append("\n Change Node Name");
			installLog.append("\n\t Audix Name:");
			installLog.append(nodeNameAudixMsa.getAudixNodeName(configuredIndex).getNodeName());
			installLog.append("\n");
			AiwInstallLogger.log(installLog.toString());
		} catch (OssiNullPointerException e) {
			logger.error(this, "Failed to get the Node name audix field values.");
		}
	}
}
