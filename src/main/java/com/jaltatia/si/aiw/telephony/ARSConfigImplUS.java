/*
 * Replaces the base class's numbered-entry load with a fixed set of ARS categories. config()
 * blanks the table, then writes local entries either per area code or for the single digits 1 to
 * 9, then long-distance, emergency, blocked, operator and toll-free entries, and ends with one
 * more commit. Each entry goes through setARSAnalysisData(String, String), which reads min, max,
 * route and type under a category prefix, reuses findDataIndex() for the slot, and skips blank
 * dialed strings. The area-code setters and setIsTenDigitDialing must be called before config(),
 * because it reads those fields.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ARSAnalysisData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ARSAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 *
 * US ARSConfigImplUS
 *
 */
public class ARSConfigImplUS extends ARSConfigImpl
{

   public ARSConfigImplUS(ParameterFactory telephonyParamFactory, ARSAnalysisInterface ars,
                      AiwLogWriter logger)
   {
      super(telephonyParamFactory, ars, logger);
   }

	public void config() throws TelephonyException
	{
	   cleanUpArsTable();

	   // The flag picks exactly one local scheme; the entries for the other scheme are not
	   // written.
	   if (isTenDigitDialing)
	   	tenDigitDialingConfig();
	   else
		sevenDigitDialingConfig();

	   longDistanceCallConfig();
	   emergencyCallConfig();
	   blockedCallConfig();
	   operatorCallConfig();
	   tollFreeCallConfig();
	   try
	   {
             // Final commit after all categories; a failure becomes a TelephonyException with
             // CHANGE_ARS_ERROR.
             ars.change();
	   }
  	   catch (OssiAdminException e)
	   {
		logger.error(this, "Failed to change ars analysis");
		throw new TelephonyException(TelephonyResultCode.CHANGE_ARS_ERROR, e.getMessage());
	   }
	}


   /**
    * Every area code uses the ARS.LocalStd settings; the primary code is always written, and each
    * other code only when it is non-null and not blank, so "  " is skipped.
    */
   private void tenDigitDialingConfig() throws TelephonyException
   {
	// LocalStd for 1st area code
	setARSAnalysisData(primaryAreaCode, PREFIX_LOCAL_STD);

	// LocalStd for 2nd area code
	if ( (otherAreaCode1 != null) &&
	     (otherAreaCode1.trim().length()>0) )
		setARSAnalysisData(otherAreaCode1, PREFIX_LOCAL_STD);

	// LocalStd for 3rd area code
	if ( (otherAreaCode2 != null) &&
	     (otherAreaCode2.trim().length()>0) )
		setARSAnalysisData(otherAreaCode2, PREFIX_LOCAL_STD);

	// LocalStd for 4th area code
	if ( (otherAreaCode3 != null) &&
	     (otherAreaCode3.trim().length()>0) )
		setARSAnalysisData(otherAreaCode3, PREFIX_LOCAL_STD);
   }

   private void sevenDigitDialingConfig() throws TelephonyException
   {
	String dialedString=null;

	// Writes nine entries with dialed strings "1" to "9", all sharing the ARS.LocalOld min, max,
	// route and type.
	for (int i=1;i<=9;i++)
	{
		dialedString=new Integer(i).toString();
		setARSAnalysisData(dialedString, PREFIX_LOCAL_OLD);
	}

   }

   private void longDistanceCallConfig() throws TelephonyException
   {
	dialedString = telephonyParamFactory.get("ARS.LongDistance.DialedString");
	setARSAnalysisData(dialedString, PREFIX_LONG_DIS);
   }

   private void emergencyCallConfig() throws TelephonyException
   {
	// Two entries, each with its own prefix settings: the plain emergency string and the one read
	// under ARS.EmergencyWithARSAccessCode.
	dialedString = telephonyParamFactory.get("ARS.Emergency.DialedString");
	setARSAnalysisData(dialedString, PREFIX_EMERGENCY);
	dialedString = telephonyParamFactory.get("ARS.EmergencyWithARSAccessCode.DialedString");
	setARSAnalysisData(dialedString, PREFIX_EMERGENCY_WITH_ARS);

   }

   /**
    * Each category reads its dialed string from ARS.<Name>.DialedString and its settings under the
    * same prefix; an empty value leaves that entry out.
    */
   private void blockedCallConfig() throws TelephonyException
   {
	dialedString = telephonyParamFactory.get("ARS.Blocked1.DialedString");
	setARSAnalysisData(dialedString, PREFIX_BLOCKED_1);

	dialedString = telephonyParamFactory.get("ARS.Blocked2.DialedString");
	setARSAnalysisData(dialedString, PREFIX_BLOCKED_2);

	dialedString = telephonyParamFactory.get("ARS.Blocked3.DialedString");
	setARSAnalysisData(dialedString, PREFIX_BLOCKED_3);

	dialedString = telephonyParamFactory.get("ARS.Blocked4.DialedString");
	setARSAnalysisData(dialedString, PREFIX_BLOCKED_4);
   }

   private void operatorCallConfig() throws TelephonyException
   {
	dialedString = telephonyParamFactory.get("ARS.Operator1.DialedString");
	setARSAnalysisData(dialedString, PREFIX_OPERATOR_1);

	dialedString = telephonyParamFactory.get("ARS.Operator2.DialedString");
	setARSAnalysisData(dialedString, PREFIX_OPERATOR_2);
   }

   private void tollFreeCallConfig() throws TelephonyException
   {
	String dialedString = null;

	dialedString = telephonyParamFactory.get("ARS.TollFree1.DialedString");
	setARSAnalysisData(dialedString, PREFIX_TOLL_FREE_1);

	dialedString = telephonyParamFactory.get("ARS.TollFree2.DialedString");
	setARSAnalysisData(dialedString, PREFIX_TOLL_FREE_2);

	dialedString = telephonyParamFactory.get("ARS.TollFree3.DialedString");
	setARSAnalysisData(dialedString, PREFIX_TOLL_FREE_3);

	dialedString = telephonyParamFactory.get("ARS.TollFree4.DialedString");
	setARSAnalysisData(dialedString, PREFIX_TOLL_FREE_4);
   }

   protected void setARSAnalysisData(String  dialedString, String prefix) throws TelephonyException
   {
	String minKey;
	String maxKey;
	String routeKey;
	String typeKey;

	int min=0;
	int max=0;
	String  route;
	String  type;

        try
	{
        	// Keys come from the prefix, for example ARS.TollFree1.DialingMin; if a value is not
        	// integer text, the error is logged and whichever of min and max was not yet parsed
        	// stays 0.
        	minKey = prefix+SUFFIX_DIALING_MIN;
        	maxKey = prefix+SUFFIX_DIALING_MAX;
		min = new Integer(telephonyParamFactory.get(minKey)).intValue();
		max = new Integer(telephonyParamFactory.get(maxKey)).intValue();
	}
        catch (NumberFormatException e)
	{
		logger.error(this, "String does not contain a parsable integer");
        }

        routeKey = prefix+SUFFIX_ROUTE_PATTERN_US;
        typeKey = prefix+SUFFIX_CALL_TYPE_US;

	route = telephonyParamFactory.get(routeKey);
	type = telephonyParamFactory.get(typeKey);


	// check for duplicated one, if so then overwrite it.
	ars.setARSArgument(dialedString);
	// The slot lookup runs before the blank check, so a blank dialed string still causes a display
	// and slot walk but writes nothing.
	int index = findDataIndex(dialedString, min, max);


	// Only non-empty, non-blank dialed strings are written; each is committed and logged on its
	// own, and a failed commit throws TelephonyException.
	if (!dialedString.equals("") && dialedString.trim().length()!=0)
	{
		ARSAnalysisData  data
	    		= new ARSAnalysisData(dialedString, min, max, route, type);

   		ars.setARSAnalysisData(index, data);
   		try
   		{
			ars.change();

			// write install log
			writeInstallLog(data);
	   	}
   		catch (OssiAdminException e)
   		{
			logger.error(this, "Failed to change ARS:Index="+index);
			throw new TelephonyException(TelephonyResultCode.CHANGE_ARS_ERROR, e.getMessage());
   		}
	}
   }
}
