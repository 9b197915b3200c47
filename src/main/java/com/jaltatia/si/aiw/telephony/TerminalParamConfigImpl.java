/*
 * Reads a base parameter set number and a customize flag from the parameter factory when
 * constructed. config() then writes both to the switch's terminal parameters for type 3, commits
 * them with change() and records the result in the install log. A failed change is logged and
 * rethrown as a TelephonyException carrying CHANGE_TERMINAL_PARAM_ERROR.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TerminalParametersInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class TerminalParamConfigImpl implements TerminalParamConfigInterface {

	private int baseParameterSet = 0;
	private TerminalParametersInterface terminalParameters = null;
	private boolean baseParameterSetCustomize = false;
	private ParameterFactory paramFactory = null;
	private AiwLogWriter logger = null;
	
	public TerminalParamConfigImpl(ParameterFactory paramFactory, 
				TerminalParametersInterface terminalParameters,
				AiwLogWriter logger)
	{
		this.paramFactory = paramFactory;
		this.terminalParameters = terminalParameters;
		this.logger = logger;
		// Runs only after the three fields are set, because getValue() reads through paramFactory;
		// a non-numeric base set value makes construction fail with NumberFormatException.
		getValue();
	}
/* (non-Javadoc)
 * @see com.jaltatia.si.aiw.telephony.TerminalParamConfigInterface#config()
 */
	public void config() throws TelephonyException 
	{
		try {
			// Setting vector type 3 corresponds to 6400/607A1/4600/2420-TYPE
			terminalParameters.setBaseParameterSet(3, baseParameterSet);
			terminalParameters.setCustomizeParameters(3, baseParameterSetCustomize);
			// Commits the values set above. The install log is written only after this succeeds,
			// and it reads the values back from terminalParameters rather than from the fields.
			terminalParameters.change();
			writeInstallLog();
		} catch (OssiAdminException e) {
			logger.error(this, "Failed to change terminal parameters.");
			throw new TelephonyException(TelephonyResultCode.CHANGE_TERMINAL_PARAM_ERROR, e.getMessage());
		}

	}

	/**
	 * Get values from the parameter file
	 */
	private void getValue()
	{
		baseParameterSet = new Integer(paramFactory.get(BASE_PARAMETER_SET)).intValue();
		// Only "y" or "Y" gives true; any other value, including an empty one, gives false.
		baseParameterSetCustomize = 
			paramFactory.get(BASE_PARAMETER_SET_CUSTOMIZE).equalsIgnoreCase("y") ? 
					true : false;
	}
	
	private void writeInstallLog()
	{
		StringBuffer installLog = new StringBuffer();
		try {
			// '3' corresponds to 6400/607A1/4600/2420-TYPE
			installLog.append("Change Terminal Parameters:6400/607A1/4600/2420-TYPE");
			installLog.append("\n\t Base Parameter Set:");
			installLog.append(terminalParameters.getBaseParameterSet(3));
			installLog.append("\n\t Customize Parameters:");
			installLog.append(terminalParameters.getCustomizeParameters(3));
			installLog.append("\n");
			AiwInstallLogger.log(installLog.toString());
		} catch (OssiNullPointerException e) {
		}
		
	}
	
}
