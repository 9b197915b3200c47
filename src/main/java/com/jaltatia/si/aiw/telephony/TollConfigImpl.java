/*
 * Clears and refills the switch's toll table through a TollInterface, taking entry values from the
 * telephony parameter factory. removeTollEntries() overwrites table slots with blank data, pass
 * after pass, until a switch call fails. addTollEntries() writes each configured entry to slot 8
 * and commits it. writeInstallLog() echoes each written entry to the install log. config() here
 * only clears; subclasses that also add entries override it.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TollData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TollInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class TollConfigImpl implements TollConfigInterface
{

	protected ParameterFactory telephonyParamFactory = null;
	protected TollInterface toll = null;
	protected AiwLogWriter logger = null;

	/**
	 * Constructor of Toll configuration factory. 
	 * @param telephonyParamFactory
	 * @param toll
	 * @param logger
	 */
	public TollConfigImpl(ParameterFactory telephonyParamFactory, TollInterface toll, AiwLogWriter logger) {
		this.telephonyParamFactory = telephonyParamFactory;
		this.toll = toll;
		this.logger = logger;
	}

	public void config() throws TelephonyException 
	{
		removeTollEntries();
	}

	/**
	 * Remove Toll entries by overwriting them with empty data until the
	 * switch reports an error.
	 * @throws TelephonyException, this exception will be thrown in case 
	 * that there is an error occurred while it is accessing switch in removeTollEntries().
	 */
	protected void removeTollEntries() throws TelephonyException
	{  
		// Blank entry used for every slot: a single-space dialed string, min and max of 1, blank
		// characters and, after the loop below, blank values in call list positions 1 to 10.
		TollData emptyData = new TollData(" ", 1, 1, ' ', ' ');
		String dataDialedString = null;
		for (int h = 1;h<=10;h++)
			emptyData.setUnrestrictedCallList(h, ' ');
			
		TollData data = null;
		try{	
			// Exits only when a call inside the try throws OssiAdminException. Each pass displays
			// argument "0", blanks slots 1 to 8, logs the blank entry once per slot and commits.
			while(true)
			{   
				toll.setTollArgument("0");
				toll.display();	
				for (int i = 1;i<=8;i++)
				{
					data = toll.getTollData(i);
					dataDialedString = data.getDialedString();

					toll.setTollData(i, emptyData);
					writeInstallLog(emptyData);
				}
		        toll.change();
			}
		}catch(OssiAdminException e){
			// Commits whatever was set before the failure; only a failure of this second change()
			// is reported, as CHANGE_TOLL_ERROR.
			try{
			    toll.change();
			}catch(OssiAdminException ex)
			{
				logger.error(this, "Failed to clean up toll table");
				throw new TelephonyException(TelephonyResultCode.CHANGE_TOLL_ERROR,ex.getMessage());
			}
		}
	}

	/**
	 * Add the toll entries defined in the parameter file.
	 */
	public void addTollEntries() throws TelephonyException
	{
		String argument = "9";	
		int tollIndex = 8;
		
		String numEntryKey = "Toll.NumEntry";

		String dialedKey = null;
		String minKey = null;
		String maxKey = null;
		String tollListKey = null;
		String uclKey = null;
		
		String temp = null;
		String dialedString = null;
		String tempTollList = null;

		TollData tollData = null;

		char rcl = ' ';
		char tollList = ' ';
		char unrestrictedData = ' ';

		
		int min = 0;
		int max = 0;
		
		// get Num Entry
		int numEntry = new Integer(telephonyParamFactory.get(numEntryKey)).intValue();
		
		// Zero entries adds nothing. For i = 2 the keys read are Toll.2.DialedString, Toll.2.Min,
		// Toll.2.Max, Toll.2.TollList and Toll.2.UnrestrictedCallList.1 to .10.
		for(int i = 1; i <= numEntry; i++)
		{	  
			toll.setTollArgument(argument);
			dialedKey = TollConfigInterface.PREFIX_TOLL_LIST + i + SUFFIX_DIALED_STRING;
			minKey = TollConfigInterface.PREFIX_TOLL_LIST + i + SUFFIX_MIN;
			maxKey = TollConfigInterface.PREFIX_TOLL_LIST + i + SUFFIX_MAX;
			tollListKey = TollConfigInterface.PREFIX_TOLL_LIST + i + SUFFIX_TOLL_LIST;

			//get Dialed String
			dialedString = telephonyParamFactory.get(dialedKey);
			min = new Integer(telephonyParamFactory.get(minKey)).intValue();
			max = new Integer(telephonyParamFactory.get(maxKey)).intValue();
			// Only the first character of the trimmed value is kept; an empty value becomes a
			// blank.
			tempTollList = telephonyParamFactory.get(tollListKey).trim();
			if(tempTollList.length() > 0)
				tollList = tempTollList.charAt(0);
			else
				tollList = ' ';
			
			tollData = new TollData(dialedString, min, max, rcl, tollList);
			
            //add UnrestrictedCallList from the parameter file
            for (int h = 1;h<=10;h++)
            {
				uclKey = TollConfigInterface.PREFIX_TOLL_LIST + i + SUFFIX_UNRESTRICTED_CALL_LIST + h;
				temp = telephonyParamFactory.get(uclKey).trim();
				if(temp.length() > 0)
					unrestrictedData = temp.charAt(0);
				else
					unrestrictedData = ' ';
					
				tollData.setUnrestrictedCallList(h, unrestrictedData);
			}

			// Every entry is written to slot 8 and committed before the next one is set.
			toll.setTollData(tollIndex, tollData);
			
			try{
				toll.change();
				// Logged only after a successful change; a failure ends the loop, so later entries
				// are not added.
				writeInstallLog(tollData);
			}catch(OssiAdminException e)
			{
				logger.error(this, "Failed to configure toll.");
				throw new TelephonyException(TelephonyResultCode.CHANGE_TOLL_ERROR,e.getMessage());
			}
	        
		}
	}
	
	/**
	 * write to Install log
	 */
	protected void writeInstallLog(TollData data)
	{
		// Builds one multi-line record with the dialed string, min, max and call list positions 1
		// to 10, and hands it to AiwInstallLogger.
		StringBuffer installLog = new StringBuffer();
        installLog.append("change toll ");
        installLog.append("\n\t DialedString:");
        installLog.append(data.getDialedString());
        installLog.append("\n\t Min:");
        installLog.append(data.getTotalMin());
        installLog.append("\n\t Max:");
        installLog.append(data.getTotalMax());
		for (int i = 1; i <= 10; i++)
		{
			installLog.append("\n\t Unrestricted Call List " + i + ":");
			installLog.append(data.getUnrestrictedCallList(i));
		}
		installLog.append("\n");
		AiwInstallLogger.log(installLog.toString());
	}
	
}//end of class TollConfigImpl
