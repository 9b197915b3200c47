/*
 * Writes route patterns on the switch from wizard parameters, either by clearing every listed
 * pattern or by filling one pattern's priorities from keyed values. setRoutePattern drives the
 * fill: per priority it calls setKey to build parameter keys into fields, getValue to read them
 * into value fields and getRoutePatternData to turn those into an entry, then sends one change and
 * calls writeInstallLog, which reuses the same key fields and numEntry. A null key suffix marks an
 * entry field as not configured, so it is not read, not set and not logged; subclasses choose the
 * suffixes in config().
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListRoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Vector;

/**
 *  Route Pattern Configuration base class.  Can also be used for a generic case.
 */
public class RoutePatternConfigImpl implements RoutePatternConfigInterface
{
	
	/**
	 * Full parameter keys for the current priority, rebuilt by each setKey call, e.g.
	 * RoutePattern.1.Priority2.GrpNO; a null key leaves that field out of reading, of the entry
	 * and of the install log.
	 */
	protected String grpNoKey = null;
	protected String frlKey = null;
	protected String pfxMrkKey = null;
	protected String instDigitsKey = null;
	protected String bccValueKey = null;
	protected String itcKey = null;
	protected String larKey = null;
	protected String bcieKey = null;
	protected String numberFormatKey = null;
	
	/**
	 * Set by setRoutePattern; cleanupRoutePattern reuses the name field for every pattern it
	 * clears.
	 */
	protected int routePatternNumber = 0;
	protected String routePatternName = null;
	
	/**
	 * Values getValue reads for the current priority; optional ones whose key is null keep earlier
	 * values, which getRoutePatternData then does not use.
	 */
	protected int numEntry = 0;
	protected String grpNo = null;
	protected int frl = 0;
	protected String pfxMrk = null;
	protected String instDigits = null;
	/**
	 * Flags for BCC indexes 0 to 4 and W; W is stored at index 5 in RoutePatternData.
	 */
	protected boolean bccValue0 = false;
	protected boolean bccValue1 = false;
	protected boolean bccValue2 = false;
	protected boolean bccValue3 = false;
	protected boolean bccValue4 = false;
	protected boolean bccValueW = false;
	protected String itc = null;
	protected String lar = null;
	protected String bcie = null;
	protected String numberFormat = null;
	
	/**
	 * routePattern and trunkGroup hold state, since each use first sets a number on them and then
	 * displays.
	 */
	protected ParameterFactory telephonyParamFactory = null;
	protected RoutePatternInterface routePattern = null;
	protected RoutePatternData data = null;
	protected TrunkGroupInterface trunkGroup = null;
	protected AiwLogWriter logger = null;

	
	/** 
	 *  Constructor.
	 */
	public RoutePatternConfigImpl(ParameterFactory telephonyParamFactory,
			RoutePatternInterface route,
			TrunkGroupInterface trunkGroup,
			AiwLogWriter logger)
	{
		this.telephonyParamFactory = telephonyParamFactory;
		this.routePattern = route;
		this.trunkGroup = trunkGroup;
		this.logger = logger;
	}

	/** 
	 *  Constructor.
	 */
	public RoutePatternConfigImpl(RoutePatternInterface route,
			AiwLogWriter logger)
	{
		// Leaves telephonyParamFactory and trunkGroup null, so setRoutePattern cannot run from
		// here; cleanupRoutePattern needs only routePattern and logger.
		this.routePattern = route;
		this.logger = logger;
	}

	
	/** 
	 *  Configures route pattern.
	 */
	public void config() throws TelephonyException
	{

	}

	/** 
	 *  Clean up route pattern.
	 */
	public void cleanupRoutePattern(ListRoutePatternInterface listRoutePatternImpl) throws TelephonyException 
	{
		Vector configuredRoutePattern = null;
		listRoutePatternImpl.setArgument("");
				
		try
		{
			listRoutePatternImpl.list();
		}
		catch (Exception e)
		{
			// A message ending in either no-data text means no patterns exist, so nothing is
			// cleaned and the method returns normally; any other failure, or a null message,
			// becomes GET_ROUTE_PATTERN_DATA_ERROR.
			if (e.getMessage() != null &&
					(e.getMessage().matches("^.*No data in the system to list$") ||
					e.getMessage().matches("^.*No records match the specified query options$")))
			{
				logger.info(this, "Caught Expected Exception - Looking For RoutePatterns");
				return;
			}
			else
			{
				logger.error(this, "ListRoutePatternImpl.list() Failed");
				throw new TelephonyException(TelephonyResultCode.GET_ROUTE_PATTERN_DATA_ERROR, 
												e.getMessage());
			}
		}
		
		try
		{
			// If the result cannot be read, routing is taken as not set up and nothing is changed.
			configuredRoutePattern = listRoutePatternImpl.getResult(); 			
		}
		catch (Exception e)
		{
			logger.info(this, "Routing Not Setup");
			return;			
		}

		// Every listed pattern is cleared through entries 1 to 16, whatever its own size.
		int numEntry = 16;
		int numRoutePattern = configuredRoutePattern.size();
		int routePatternNumber = 0;
		String number = null;
		// One blank entry (group " ", FRL 0) is shared by all priorities: BCC 0 to 4 on, W off,
		// ITC rest, LAR none, matching getValue's defaults.
		RoutePatternData data = new RoutePatternData(" ", 0, " ");
		
//		 Clean up the route pattern
		data.setBCCValue(0, true);
		data.setBCCValue(1, true);
		data.setBCCValue(2, true);
		data.setBCCValue(3, true);
		data.setBCCValue(4, true);
		data.setBCCValue(5, false);
		data.setITC("rest"); 
		data.setLAR("none");

		for(int i = 0; i < numRoutePattern; i++)
		{
			try
			{
				// Each result element must be a String holding an integer; otherwise the cast or
				// parse throws, which the OssiAdminException handler below does not catch.
				number = (String) configuredRoutePattern.elementAt(i);
				routePatternNumber = new Integer(number).intValue();
		
				// Set the page data
				logger.debug(this, "Clean up route pattern " + routePatternNumber);
				// An OssiAdminException from display or change stops the loop with
				// CHANGE_ROUTE_PATTERN_ERROR, leaving earlier patterns already cleared.
				routePattern.setNumber(routePatternNumber);
				routePattern.setName(routePatternName);
		
				routePattern.display();
				
				for (int h = 1; h <= numEntry; h++)
				{
					routePattern.setRoutePatternData(h, data);
				}
				routePattern.change(); 
			}
			catch (OssiAdminException e) 
			{
				logger.error(this, "Failed to change route pattern");
				throw new TelephonyException(TelephonyResultCode.CHANGE_ROUTE_PATTERN_ERROR, 
											e.getMessage());
			}
		}
	}

	
	/** 
	 *  Processes the data to form a route pattern
	 * @param number route pattern number key
	 */
    protected void setRoutePattern(String number, 
    								String grpNoKey,
    								String frlKey,
    								String pfxMrkKey,
    								String instDigitsKey,
     								String bccValueKey,
    								String itcKey,
    								String larKey,
    								String bcieKey,
    								String numberFormatKey)
    										   					throws TelephonyException
    {
    	RoutePatternData data = null;
    	StringBuffer configFailureMsg = new StringBuffer();
    	
    	String temp = telephonyParamFactory.get("RoutePattern." + number + ".NumEntry");
    	new Integer(temp).intValue();
    	
    	// Set the page data
		numEntry = new Integer(telephonyParamFactory.get("RoutePattern." + number + ".NumEntry")).intValue();
		// Keys share the prefix RoutePattern.<number>., e.g. RoutePattern.1.Number; NumEntry and
		// Number must parse as integers.
		routePatternNumber = new Integer(telephonyParamFactory.get("RoutePattern." + number + ".Number")).intValue();
		
		// Get routePattern objects fields
		routePattern.setNumber(routePatternNumber);
		try
		{
			routePattern.display();
		}
		catch (OssiAdminException e) 
		{
			logger.error(this, "Failed to display route pattern");
			throw new TelephonyException(TelephonyResultCode.CHANGE_ROUTE_PATTERN_ERROR, 
										e.getMessage());
		}
		// Set the page data
		routePatternName = telephonyParamFactory.get("RoutePattern." + number + ".PatternName");
		logger.info(this, "RoutePattern." + number + ".PatternName" + "is routePatternName=" + routePatternName);
		routePattern.setName(routePatternName);

		// Priorities run 1..numEntry; with NumEntry 0 no entry is set but change and the log still
		// run. setKey, getValue, getRoutePatternData must run in this order, each reading fields
		// the previous wrote.
		for (int i = 1; i <= numEntry; i++)
		{
			setKey("RoutePattern." + number + ".Priority", 
					i,
					grpNoKey,
					frlKey,
					pfxMrkKey,
					instDigitsKey,
					bccValueKey,
					itcKey,
					larKey,
					bcieKey,
					numberFormatKey);
			
			getValue();	
			// grpNo must be an integer string; a priority whose trunk group is not found is not
			// set and only noted, so the other priorities go on.
			if(doesTrunkGroupExist(new Integer(grpNo).intValue()))
			{
				data = getRoutePatternData();
				routePattern.setRoutePatternData(i, data);
			}
			else
			{
				configFailureMsg.append("\n\t AIW did not assign the trunk Group " + grpNo + " since the trunk group does not exist.");  
			}
		} 
		try
		{
			// One change sends all set priorities; the install log, with the skipped-group notes,
			// is written only if change succeeds.
			routePattern.change(); 
			logger.debug(this, "Route " + routePatternNumber + " configured");
			writeInstallLog(configFailureMsg.toString());
		}
		catch (OssiAdminException e) 
		{
			logger.error(this, "Failed to change route pattern");
			throw new TelephonyException(TelephonyResultCode.CHANGE_ROUTE_PATTERN_ERROR, 
										e.getMessage());
		}
    }

    /**
     * Each key is prefix + priority + suffix, e.g. RoutePattern.1.Priority + 3 + .FRL gives
     * RoutePattern.1.Priority3.FRL; grpNoKey and frlKey are always built, other null suffixes give
     * null keys.
     */
    protected void setKey(String prefix, 
							int priority,
							String grpNoKey,
							String frlKey,
							String pfxMrkKey,
							String instDigitsKey,
							String bccValueKey,
							String itcKey,
							String larKey,
							String bcieKey,
							String numberFormatKey)
    {
    	this.grpNoKey = prefix + priority + grpNoKey;
    	this.frlKey = prefix + priority + frlKey;
    	if (pfxMrkKey == null)
    	{
    		this.pfxMrkKey = null;
    	}
    	else
    	{
        	this.pfxMrkKey = prefix + priority + pfxMrkKey;
    	}
    	if (instDigitsKey == null)
    	{
    		this.instDigitsKey = null;
    	}
    	else
    	{
    		this.instDigitsKey = prefix + priority + instDigitsKey;
    	}
    	if (bccValueKey == null)
    	{
    		this.bccValueKey = null;
    	}
    	else
    	{
        	this.bccValueKey = prefix + priority + bccValueKey;
    	}

    	if (itcKey == null)
    	{
    		this.itcKey = null;
    	}
    	else
    	{
    		this.itcKey = prefix + priority + itcKey;
    	}

    	if (larKey == null)
    	{
    		this.larKey = null;
    	}
    	else
    	{
        	this.larKey = prefix + priority + larKey;
    	}
    	if (bcieKey == null)
    	{
    		this.bcieKey = null;
    	}
    	else
    	{
    		this.bcieKey = prefix + priority + bcieKey;
    	}
    	
    	if (numberFormatKey == null)
    	{
    		this.numberFormatKey = null;
    	}
    	else
    	{
    		this.numberFormatKey = prefix + priority + numberFormatKey;
    	}
    }

    /**
     * grpNo and frl are always read and frl must parse as an integer; BCC, ITC and LAR fall back
     * to defaults when their key is null.
     */
    protected void getValue()
    {
		grpNo = telephonyParamFactory.get(grpNoKey);
		frl = new Integer(telephonyParamFactory.get(frlKey)).intValue();
		if (pfxMrkKey != null)
		{
			pfxMrk = telephonyParamFactory.get(pfxMrkKey);
		}
		if (instDigitsKey != null)
		{
			instDigits = telephonyParamFactory.get(instDigitsKey);
		}
		if (bccValueKey != null)
		{
			// Suffixes 0 to 4 and W give keys such as RoutePattern.1.Priority2.BCCValue0 and
			// RoutePattern.1.Priority2.BCCValueW.
			bccValue0 = getBooleanValue(telephonyParamFactory.get(bccValueKey + 0));
			bccValue1 = getBooleanValue(telephonyParamFactory.get(bccValueKey + 1));
			bccValue2 = getBooleanValue(telephonyParamFactory.get(bccValueKey + 2));
			bccValue3 = getBooleanValue(telephonyParamFactory.get(bccValueKey + 3));
			bccValue4 = getBooleanValue(telephonyParamFactory.get(bccValueKey + 4));
			bccValueW = getBooleanValue(telephonyParamFactory.get(bccValueKey + "W"));
		}
		else
		{
			bccValue0 = true;
			bccValue1 = true;
			bccValue2 = true;
			bccValue3 = true;
			bccValue4 = true;
			bccValueW = false;
		}
		if (itcKey != null)
		{
			itc = telephonyParamFactory.get(itcKey);
		}
		else
		{
			itc = "rest";
		}

		if (larKey != null)
		{
			lar = telephonyParamFactory.get(larKey);
		}
		else
		{
			lar = "none";
		}
		if (bcieKey != null)
		{
			bcie = telephonyParamFactory.get(bcieKey);
		}
		if (numberFormatKey != null)
		{
			numberFormat = telephonyParamFactory.get(numberFormatKey);
		}
    }

	
	/**
	 * This method tests whether a trunk group exists prior to adding it
	 * to the route pattern
	 */
	private boolean doesTrunkGroupExist(int trunkGroupNo) throws TelephonyException
	{
		// Any OssiAdminException from display counts as absence, other exceptions propagate;
		// trunkGroup is left set to the number tested.
		boolean groupExist = true;
		try
		{
			trunkGroup.setGroupNumber(trunkGroupNo);
			trunkGroup.display();
		}
		catch (OssiAdminException e)
		{
			logger.debug(this, "The trunk group "+trunkGroupNo + " does not exist");
			groupExist = false;
		}
		return groupExist;
	}
		
	/**
	 * Built fresh from the value fields, so getValue must have run for this priority; BCC, ITC and
	 * LAR are always set.
	 */
	private RoutePatternData getRoutePatternData()
	{	
		RoutePatternData data = new RoutePatternData(grpNo, frl, " ");
		if (pfxMrkKey != null)
		{
			data.setPfxMrk(pfxMrk);
		}
		if (instDigitsKey != null)
		{
			data.setInsertedDigits(instDigits);
		}

		data.setBCCValue(0, bccValue0);
		data.setBCCValue(1, bccValue1);
		data.setBCCValue(2, bccValue2);
		data.setBCCValue(3, bccValue3);
		data.setBCCValue(4, bccValue4);
		data.setBCCValue(5, bccValueW);
		data.setITC(itc);
		data.setLAR(lar);
		if (bcieKey != null)
		{
			data.setBCIE(bcie); 
		}
		if (numberFormatKey != null)
		{
			data.setNumberingFormat(numberFormat);
		}
		return data;
	}

	/**
	 * Reads back priorities 1..numEntry and logs only fields whose key from the last setKey call
	 * is non-null; the suffixes are the same for every priority, so that choice holds throughout.
	 */
	private void writeInstallLog(String failureMsg) throws TelephonyException
	{
		StringBuffer installLog = new StringBuffer();
		RoutePatternData data = null;
		
		installLog.append("Change Route Pattern ");
		installLog.append("\n\t Route Pattern Number:");
		installLog.append(routePatternNumber);
	
		for (int priority = 1; priority <= numEntry; priority++)
		{
			try
			{
				data = routePattern.getRoutePatternData(priority);
				installLog.append("\n\t Group Number:");
				installLog.append(data.getGrpNo());
				installLog.append("\n\t FRL:");
				installLog.append(new Integer(data.getFRL()).toString());
				if (pfxMrkKey != null)
				{
					installLog.append("\n\t PfxMrk:");
					installLog.append(data.getPfxMrk());
				}
				if (instDigitsKey != null)
				{
					installLog.append("\n\t Inserted Digits:");
					installLog.append(data.getInsertedDigits());
				}
				if (bccValueKey != null)
				{
					installLog.append("\n\t VCC Value 0:");
	     			installLog.append(getStringValue(data.getBCCValue(0)));
					installLog.append("\n\t VCC Value 1:");
	     			installLog.append(getStringValue(data.getBCCValue(1)));
					installLog.append("\n\t VCC Value 2:");
	     			installLog.append(getStringValue(data.getBCCValue(2)));
					installLog.append("\n\t VCC Value 3:");
	     			installLog.append(getStringValue(data.getBCCValue(3)));
					installLog.append("\n\t VCC Value 4:");
	     			installLog.append(getStringValue(data.getBCCValue(4)));
					installLog.append("\n\t VCC Value W:");
	     			installLog.append(getStringValue(data.getBCCValue(5)));
				}
				if (itcKey != null)
				{
					installLog.append("\n\t ITC:");
					installLog.append(data.getITC());
				}
				if (larKey != null)
				{
					installLog.append("\n\t LAR:");
					installLog.append(data.getLAR());
				}
				if (bcieKey != null)
				{
					installLog.append("\n\t BCIE:");
					installLog.append(data.getBCIE());
				}
				if (numberFormatKey != null)
				{
					installLog.append("\n\t Numbering Format:");
					installLog.append(data.getNumberingFormat());
				}
				installLog.append("\n");
			}
			// OssiNullPointerExceptions are ignored and logging goes on with the next priority
			catch (OssiNullPointerException e)
			{
		    }
		}
	
		installLog.append(failureMsg);
		installLog.append("\n");

		// This is a class to write log file
		AiwInstallLogger.log(installLog.toString());
	}
	
	/**
	 * Only y or Y gives true; value must not be null.
	 */
	protected boolean getBooleanValue(String value)
	{
		if (value.equals("y") || value.equals("Y"))
		{
			return true;
		}
		return false;
	}
	
	protected String getStringValue(boolean value)
	{	
	
		if (value)
		{
			return "y";
		}
		return "n";	
	}
}
