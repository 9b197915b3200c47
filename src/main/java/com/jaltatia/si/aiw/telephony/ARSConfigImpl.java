/*
 * Loads the switch's ARS analysis table from ParameterFactory values through an
 * ARSAnalysisInterface, which stages entries and commits them with change(). config() first blanks
 * the existing table, then writes each numbered entry with setARSAnalysisData(int). Each write
 * asks findDataIndex() for a slot, so an entry with the same dialed string, min and max overwrites
 * the old one, and a new one fills the first empty slot. Every entry that commits successfully is
 * also written to the install log.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ARSAnalysisData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ARSAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class ARSConfigImpl implements ARSConfigInterface
{
   protected  String  arsID = null;
   /**
    * Scratch state for the entry that setARSAnalysisData(int) read last; each call overwrites it
    * and nothing resets it between calls.
    */
   protected  String  dialedString = null;
   protected  int min;
   protected  int max;
   protected  String  route = null;
   protected  String  type = null;


   /**
    * This class only stores these values through the setters and never reads them; ARSConfigImplUS
    * reads them in its config().
    */
   protected  String		primaryAreaCode = null;
   protected  String		otherAreaCode1 = null;
   protected  String		otherAreaCode2 = null;
   protected  String		otherAreaCode3 = null;
   protected  boolean		isTenDigitDialing = false;

   protected  ParameterFactory  telephonyParamFactory = null;
   protected  ARSAnalysisInterface ars = null;
   protected  AiwLogWriter	logger = null;

   public ARSConfigImpl(ParameterFactory telephonyParamFactory, ARSAnalysisInterface ars,
                      AiwLogWriter logger)
   {
      this.telephonyParamFactory = telephonyParamFactory;
      this.ars = ars;
      this.logger = logger;
   }

	public void config() throws TelephonyException
	{
	   cleanUpArsTable();

	   // The count comes from ARS.NumberOfARSData and is parsed as an integer; entries are
	   // numbered from 1, so a count of 3 writes ARS.1 to ARS.3 and a count of 0 writes none.
	   int numArsData = new Integer(getValue(ARS_NUMBER_ENTRY)).intValue();

	   for (int i=1; i<=numArsData;i++)
	   {
		setARSAnalysisData(i);
	   }
	}

	public void setPrimaryAreaCode(String data)
	{
		primaryAreaCode = data;
	}

	public void setOtherAreaCode1(String data)
	{
		otherAreaCode1 = data;
	}

	public void setOtherAreaCode2(String data)
	{
		otherAreaCode2 = data;
	}

	public void setOtherAreaCode3(String data)
	{
		otherAreaCode3 = data;
	}

	public void setIsTenDigitDialing(boolean data)
	{
		isTenDigitDialing = data;
	}

   protected void cleanUpArsTable() throws TelephonyException
   {
      arsID = getValue(ARS_IDENTIFIER);
      // Each blanked slot gets a single-space dialed string, route and type, and a min and max of
      // 1.
      String		dialedString_1 = " ";
      int min_1 = 1;
      int max_1 = 1;
      String		route_1 = " ";
      String		type_1 = " ";
      int		maxTableEntry = 15;
      String		dataIndex_1 = null;
      ARSAnalysisData  data  = null;


      // Each pass displays the table selected by ARS.Identifier, overwrites slots 1 to 15 and
      // commits; the loop ends only when display or a read throws OssiAdminException, which counts
      // as no entries left.
      while (true)
      {
         		// check if any data exist in entry
         		// if so, then clean it up.
                        try
                        {
                            ars.setARSArgument(arsID);       // argument for the display command
                            ars.display();
	 		    // get one index to see if any entry exists
			    data = ars.getARSAnalysisData(1);
	 		    dataIndex_1 = data.getDialedString();

                            for (int i=1; i<=maxTableEntry; i++)
                            {
				 // get the index to see if an entry exists
			    	 data = ars.getARSAnalysisData(i);
	 		    	 dataIndex_1 = data.getDialedString();

		    		 data = new ARSAnalysisData(dialedString_1, min_1, max_1,
                                    route_1, type_1);
                             	ars.setARSAnalysisData(i, data);
                            }

                        	ars.change();
		    logger.debug(this, "ARS table cleaned up.");
                        }
                        catch (OssiAdminException e)
                        {
                            logger.debug(this, "No more ars entry.");
                            break;
                        }
      }  //while

      try
      {
        // Final commit after the loop; a failure is logged and becomes a TelephonyException with
        // CHANGE_ARS_ERROR, so config() stops before any entry is written.
        ars.change();
      }
      catch (OssiAdminException ex)
      {
	logger.error(this, "Failed to clean up ars analysis");
	logger.error(this,"Exception message=" + ex.getMessage() + "'.");


        throw new TelephonyException(TelephonyResultCode.CHANGE_ARS_ERROR, ex.getMessage());
      }

   }

   protected void setARSAnalysisData(int dataNumber) throws TelephonyException
   {
	String dialedStringkey;

	String minKey;
	String maxKey;
	String routeKey;
	String typeKey;


        // Keys are built from the entry number; for example, entry 3 reads ARS.3.DialedString,
        // ARS.3.DialingMin, ARS.3.DialingMax, ARS.3.RoutePattern and ARS.3.CallType.
        dialedStringkey = ARS_PREFIX+dataNumber+SUFFIX_DIALED_STRING;
        minKey = ARS_PREFIX+dataNumber+SUFFIX_DIALING_MIN;
        maxKey = ARS_PREFIX+dataNumber+SUFFIX_DIALING_MAX;
        routeKey = ARS_PREFIX+dataNumber+SUFFIX_ROUTE_PATTERN;
        typeKey = ARS_PREFIX+dataNumber+SUFFIX_CALL_TYPE;

	dialedString = getValue(dialedStringkey);
	// Min and max must parse as integers; if they don't, the Integer constructor throws
	// NumberFormatException out of this method.
	min = new Integer(getValue(minKey)).intValue();
	max = new Integer(getValue(maxKey)).intValue();
	route = getValue(routeKey);
	type = getValue(typeKey);

	// check for duplicated one, if so then overwrite it.
	ars.setARSArgument(dialedString);
	int index = findDataIndex(dialedString, min, max);

	ARSAnalysisData  data
	      = new ARSAnalysisData(dialedString, min, max, route, type);

	ars.setARSAnalysisData(index, data);
	try
	{
		// Each entry is committed on its own, and the install log is written only after that
		// commit succeeds.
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


   // returns the index of a matching entry, or of the first empty one
   protected int findDataIndex(String dialed, int min, int max)
   {
	int index=1;
	int totalMin=0;
	int totalMax=0;
	String dialedString=null;
	String callType=null;
	ARSAnalysisData data = null;

	// If the display for this dialed string throws OssiAdminException, the table is treated as
	// absent and slot 1 is returned without reading.
	try
	{
	// check whether the ARS table exists
	 ars.setARSArgument(dialed);       // argument for the display command
         ars.display();
	}
	catch(OssiAdminException e)
	{
		logger.debug(this, "ARS does not exist."+"Index = "+index);
		index=1;
		return(index);
	}


	//check duplicated one
	while (true)	{
		try
		{
		data = ars.getARSAnalysisData(index);
		}
		catch (OssiNullPointerException e)
		{
		//empty index

			logger.debug(this, "ARS found the empty index.");
			break;
		}

		dialedString = data.getDialedString();
		totalMin = data.getTotalMin();
		totalMax = data.getTotalMax();
		callType = data.getCallType();

	    	// Call type is used only in the log; the match compares dialed string, min and max, so
	    	// an entry with a new route or type replaces the old one.
	    	if ( (dialedString.equals(dialed)) &&
		     (totalMin == min)  &&
		     (totalMax == max )   )
	   	{
		//found the duplicated one, returning index here to overwrite it.

		logger.debug(this, "Found the duplicated one:"+ "Index="+index+":"+
		dialedString+","+totalMin+","+totalMax+","+callType);
		break;
	   	}
	    	index++;
	}
	return(index);
   }

   protected void writeInstallLog(ARSAnalysisData data)
   {
        StringBuffer installLog = new StringBuffer();

        installLog.append("change ars analysis ");
	installLog.append("\n\t DialedString:");
        installLog.append(data.getDialedString());
        installLog.append("\n\t Min:");
        installLog.append(data.getTotalMin());
        installLog.append("\n\t Max:");
        installLog.append(data.getTotalMax());
        installLog.append("\n\t Route Pattern:");
        installLog.append(data.getRoutePattern());
        installLog.append("\n\t Type:");
        installLog.append(data.getCallType());
        installLog.append("\n");

        AiwInstallLogger.log(installLog.toString());
   }



   /**
    * Returns the factory's value for the key, or logs and returns an empty string if the factory
    * throws NumberFormatException.
    */
   protected String getValue(String key)
   {
      try
      {
	return telephonyParamFactory.get(key);
      }
      catch (NumberFormatException e)
      {
	logger.error(this, "String does not contain a parsable integer");
     	return "";
      }
   }
}
