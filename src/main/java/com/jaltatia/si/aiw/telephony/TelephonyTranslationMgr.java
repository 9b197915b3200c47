/*
 * Removes telephony configuration from the platform through OSSI admin interfaces and resets the
 * matching session data. Each step method asks the session manager's interface factory for the
 * admin interfaces it needs, then hands them to a matching config helper that does the platform
 * work. Any IOException from opening an interface becomes a TelephonyException with
 * OSSI_CONNECTION_FAILURE. removeConfiguration runs the steps in a fixed order, and the first step
 * that throws stops the rest without undoing earlier ones. Several steps also read or replace
 * persistent session objects, so the session manager holds the state shared between calls.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.chia.MsgProgressUtilities;
import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.CORInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.COSInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.FeatureAccessCodesInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.HuntGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListRoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListStationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.PartitionRouteTableInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.trunks.ProgressUtilities;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Locale;
import java.util.Vector;

public class TelephonyTranslationMgr{
	/**
	 * Source of the interface factory, persistent objects, attributes, logger and string factory
	 * for every method here.
	 */
	private SessionManager sessMgr = null;
	private AiwLogWriter logger = null;
	/**
	 * Used only when building the trunk and messaging progress utilities in
	 * removeTrunkGroupDependency.
	 */
	private ProgressBase progressBase = null; 
	
	/**
	 * The logger is read from sessMgr right away, so sessMgr must be non-null when the object is
	 * built.
	 */
	public TelephonyTranslationMgr(SessionManager sessMgr, 
                            	   ProgressBase progressBase)
	{
	   this.sessMgr = sessMgr;
	   this.progressBase = progressBase;
	   logger = sessMgr.getLogger();
	}


   /**
    * Opens a DialplanAnalysis interface and returns DialPlanConfigImpl's answer; an interface that
    * cannot be opened surfaces as OSSI_CONNECTION_FAILURE, not as false.
    */
   public boolean isTranslationModified() throws TelephonyException
   {
	    DialplanAnalysisInterface dialPlan = null;
	   
		// Create OSSI connection
	   	try {
	   		dialPlan = (DialplanAnalysisInterface)sessMgr.getInterfaceFactory().createAdminInterface("DialplanAnalysis");		
		} catch (IOException e) {
			logger.error(this,"Failed open connection to OSSI");
	    	throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE , e.getMessage());
		}

		DialPlanConfigImpl dialPlanConfigImpl = 
			new DialPlanConfigImpl(dialPlan, logger);
		return dialPlanConfigImpl.isTranslationModified();
   }
   
   
   // Resets the session data kept for the removed translation.
   public void resetSessionDataAfterTranslationRemoved() throws Exception
   {
   		// Reset sessionManager persistent
   		// objects and set the "import file
   		// loaded" flag.
   		try 
   		{
			// Each key gets a new empty Vector. The stores run in order, so a failure part way
			// leaves the later keys unchanged.
			sessMgr.storePersistentObject(
									"telephonyConfiguredHuntGroup",
								   new Vector());
			// Set the huntGroupMember session persistent
			// vector
			sessMgr.storePersistentObject(
									"telephonyHuntGroupMember", 
		                		   new Vector());

			sessMgr.storePersistentObject(
									"telephonyConfiguredCoveragePath", 
			                           new Vector());
			
			sessMgr.storePersistentObject(
									"telephonyConfiguredCOR",
		                			new Vector());
		
			sessMgr.storePersistentObject(
									"telephonyCHIAsubscriber",
                           			new Vector());
			// The attribute gets the literal string "true", not a file name.
			sessMgr.setAttribute("telephonyImportFileName",
				        		   "true");
		// Remove SysParams strings from session manager
		SysParamsConfigMgrProgress sysParamConfigMgr = new SysParamsConfigMgrProgress();
		// Runs inside the same try, so its failure is logged with the same message and rethrown as
		// the original exception, not wrapped.
		sysParamConfigMgr.cleanUpSysParamsPersistObjAndFlagsInSessMgr(sessMgr);
		} catch (Exception e) 
		{
			logger.error(this,
				  "Failed to save persistent objects or attributes.");
			throw e;
		}
   }

	//
	// Remove previously entered configuration data from the platform
	//
	public void removeConfiguration() 
	throws TelephonyException
	{
		// Steps run in this order: trunk group dependencies go before trunk groups, route patterns
		// and partition route tables before trunk groups, non-member stations before hunt groups,
		// remaining stations after hunt groups, and COR and COS defaults last. The first
		// TelephonyException ends the sequence.
		cleanupFAC();
	   	removeTrunkGroupDependency();
		cleanupRoutePattern();
		cleanupPartitionRouteTableConfig();
		removeTrunkGroup();
		removeNonHuntGroupMemberStation();
		removeHuntGroup();
		removeStation();
		cleanupDialplan();
		setCORDefaultValue();
		setCOSDefaultValue();
	}

	public void cleanupPartitionRouteTableConfig() 
	throws TelephonyException
	{
		Locale locale = null;
        ParameterFactory telephonyParamFactory = null;
        ParameterFactory defaultParamFactory = null;
			try 
			{
				// The locale picks both the resource bundle and the country-specific
				// implementation class used below. Any exception from the lookup or from building
				// the ParameterFactory is reported as GET_PERSISTENT_OBJ_ERROR.
				locale = (Locale)sessMgr.getPersistentObject(
											"previousTelephonyLocale");
				telephonyParamFactory = new ParameterFactory(
											"AIWTelephonyBundle",
											locale, logger);
			    } catch (Exception e) 
			    {
		    	logger.error(this,"Failed to get the persistent PREVIOUS_LOCALE object.");
		        throw new TelephonyException(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e.getMessage());
			}
			// The locale is dereferenced outside the try above, so the stored locale object is
			// expected to be present.
			logger.debug(this,"previous locale country='" +locale.getCountry()+"'.");
					
		PartitionRouteTableInterface prti = null;
        PartitionRouteTableConfigInterface prtci = null;
	    	// //////////////////////////////////////////////////////
	    	// Create Partition Route Table connection
	    	// //////////////////////////////////////////////////////
		try 
		{	
	    	prti = (PartitionRouteTableInterface)
			   sessMgr.getInterfaceFactory().createAdminInterface("PartitionRouteTable");		
	    } catch (IOException e) 
	    {
	    	logger.error(this,"Failed open connection to OSSI");
	    	throw new TelephonyException
	    		        (TelephonyResultCode.OSSI_CONNECTION_FAILURE , e.getMessage());
	    }
	    // //////////////////////////////////////////////////////
	    // Call appropriate PartitionRouteTableConfigImpl.cleanup()
		// //////////////////////////////////////////////////////
		try 
	    {	
	        // call reflection
	        Class configClass = Class.forName("com.jaltatia.si.aiw.telephony.PartitionRouteTableConfigImpl"+locale.getCountry());

	        // The class loaded above is named from the locale's country code, for example country
	        // "US" gives PartitionRouteTableConfigImplUS. getConstructor needs a public
	        // constructor that takes exactly these three parameter types in this order.
	        Class[] parameterTypes 
			  = new Class[] { 
				Class.forName("com.jaltatia.si.aiw.infrastructure.ParameterFactory"),
				Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.PartitionRouteTableInterface"),
				Class.forName("com.jaltatia.si.aiw.util.log.AiwLogWriter") 
				};
	        
	        // Any failure here, such as a missing class, a missing constructor, a throwing
	        // constructor or a failed cast, is caught below and reported as GET_CONFIG_OBJ_ERROR.
	        Constructor constructor = configClass.getConstructor(parameterTypes);
	        Object[] constructorArgs = new Object[] {
	            telephonyParamFactory, 
	            prti, 
	            logger};
	        prtci = (PartitionRouteTableConfigInterface)constructor.newInstance(constructorArgs);
	    }
	    catch (Exception e)
	    {
			logger.error(this,"Failed to create a Partition Route Table object. "+e);
	        throw new TelephonyException(TelephonyResultCode.GET_CONFIG_OBJ_ERROR, e.getMessage());
	    }
	    logger.debug(this,"Starting cleanup() of class '" +prtci.getClass().getName()+"'.");
	    // cleanup is called outside the try blocks, so any exception it throws reaches the caller
	    // without being wrapped here.
	    prtci.cleanup();
	}


	/**
	 * Public so it can run alone. It is also the first step of removeConfiguration.
	 */
	public void cleanupFAC()
		throws TelephonyException
	{
	    FeatureAccessCodesInterface fac = null;
	    
		// //////////////////////////////////////////////////////
		//	Create FAC connection
		// //////////////////////////////////////////////////////
		try 
		{
    		fac = (FeatureAccessCodesInterface)sessMgr.getInterfaceFactory().
    								   createAdminInterface("FeatureAccessCodes");		
		} 
		catch (IOException e) 
		{
    		logger.error(this,"Failed open connection to OSSI");
    		throw new TelephonyException
    		         	(TelephonyResultCode.OSSI_CONNECTION_FAILURE , e.getMessage());
		}
		
		FACConfigImpl facConfigImpl = new FACConfigImpl(fac, logger);
		facConfigImpl.cleanupFAC();
	}


	// 
	// Trunk group dependencies must be removed from the station configuration
	// prior to the removal of any trunk groups.
	//
	private void removeTrunkGroupDependency() 
	throws TelephonyException
	{
		// Trunk configuration is removed first through the trunk progress utility, then through
		// the messaging one. A failure in either is reported as REMOVE_TRUNK_GROUP_ERROR.
		try
		{
	    	ProgressUtilities progUtil   = new ProgressUtilities(sessMgr, progressBase);		
			progUtil.removeAllTrunkConfiguration();
	    } catch (Exception e)
	    {
			logger.error(this,"Failed to remove trunk dependenceis.");
	    	throw new TelephonyException(TelephonyResultCode.REMOVE_TRUNK_GROUP_ERROR, e.getMessage());
		}
	    
		try
		{
	    	MsgProgressUtilities msgprogUtil   = new MsgProgressUtilities(sessMgr, progressBase);		
			msgprogUtil.removeAllTrunkConfiguration();
			// The messaging flag is cleared only after the messaging trunk configuration was
			// removed without an exception.
			sessMgr.setAttribute("isMessagingConfigured", "false");
	    } catch (Exception e)
	    {
			logger.error(this,"Failed to remove trunk dependenceis.");
			throw new TelephonyException(TelephonyResultCode.REMOVE_TRUNK_GROUP_ERROR, e.getMessage());
		}
		
	}
	
	//
	// Remove previously created route patterns
	//
	private void cleanupRoutePattern() 
	throws TelephonyException
    {
		RoutePatternInterface route = null;
		ListRoutePatternInterface listRoutePatternImpl = null;
		
		// //////////////////////////////////////////////////////
		// Create Route Pattern connection
		// //////////////////////////////////////////////////////
		try 
		{
    		// The RoutePattern interface builds the config helper, while the ListRoutePattern
    		// interface is passed to the cleanup call so it can enumerate what to remove.
    		route = (RoutePatternInterface)sessMgr.getInterfaceFactory().
    								   createAdminInterface("RoutePattern");	
    		listRoutePatternImpl = (ListRoutePatternInterface)sessMgr.getInterfaceFactory().
    								   createAdminInterface("ListRoutePattern");													   	
		} 
		catch (IOException e) 
		{
    		logger.error(this,"Failed open connection to OSSI");
    		throw new TelephonyException
    		         	(TelephonyResultCode.OSSI_CONNECTION_FAILURE , e.getMessage());
		}
		
		RoutePatternConfigImpl routePatternConfigImpl
			  			= new RoutePatternConfigImpl(route, logger);
		routePatternConfigImpl.cleanupRoutePattern(listRoutePatternImpl);

	}
	
	//
	// Remove previously created trunk group
	//
	private void removeTrunkGroup() 
	throws TelephonyException
	{
		
		ListInterface listTrunkGroupImpl = null;
		TrunkGroupInterface trunkGroup = null;
		
		// //////////////////////////////////////////////////////
    	// Create Trunk Group connection
    	// //////////////////////////////////////////////////////
		try 
		{
    		// As with route patterns, one interface drives the changes and the list interface
    		// supplies the trunk groups to remove.
    		trunkGroup = (TrunkGroupInterface)sessMgr.getInterfaceFactory().
    								   createAdminInterface("TrunkGroup");	
    								     	       								   	
    		listTrunkGroupImpl = (ListInterface)sessMgr.getInterfaceFactory().
    								   createAdminInterface("ListTrunkGroup");													   	
		} 
		catch (IOException e) 
		{
    		logger.error(this,"Failed open connection to OSSI");
    		throw new TelephonyException
    		         	(TelephonyResultCode.OSSI_CONNECTION_FAILURE , e.getMessage());
		}
				
		TrunkGroupConfigImpl trunkGroupConfigImpl 
			= new TrunkGroupConfigImpl(trunkGroup, logger);
		trunkGroupConfigImpl.removeTrunkGroup(listTrunkGroupImpl);

	}
	

	//
	// Remove previously created non-hunt group member stations
	//
	private void removeNonHuntGroupMemberStation() 
	throws TelephonyException
	{
		StationInterface station = null;		
		ListStationInterface listStation = null;
		
		// //////////////////////////////////////////////////////
    	// Create Station connection
    	// //////////////////////////////////////////////////////		
		try 
		{
    		// Same interface pair as removeStation. The helper removes only stations that are not
    		// hunt group members, so it must run before removeHuntGroup.
    		station = (StationInterface)sessMgr.getInterfaceFactory().
    								   createAdminInterface("Station");	
    								     	       								   	
    		listStation = (ListStationInterface)sessMgr.getInterfaceFactory().
    								   createAdminInterface("ListStation");													   	
		} 
		catch (IOException e) 
		{
    		logger.error(this,"Failed open connection to OSSI");
    		throw new TelephonyException
    		         	(TelephonyResultCode.OSSI_CONNECTION_FAILURE , e.getMessage());
		}
		
		StationConfigImpl stationConfigImpl
			  			  		= new StationConfigImpl(station, logger);
		stationConfigImpl.removeNonHuntGroupMemberStation(listStation);
	}	
	
	//
	// Remove previously created station
	//
	private void removeStation() 
	throws TelephonyException
	{
		StationInterface station = null;		
		ListStationInterface listStation = null;
		
		// //////////////////////////////////////////////////////
    	// Create Station connection
    	// //////////////////////////////////////////////////////		
		try 
		{
    		station = (StationInterface)sessMgr.getInterfaceFactory().
    								   createAdminInterface("Station");	
    								     	       								   	
    		listStation = (ListStationInterface)sessMgr.getInterfaceFactory().
    								   createAdminInterface("ListStation");													   	
		} 
		catch (IOException e) 
		{
    		logger.error(this,"Failed open connection to OSSI");
    		throw new TelephonyException
    		         	(TelephonyResultCode.OSSI_CONNECTION_FAILURE , e.getMessage());
		}
		
		StationConfigImpl stationConfigImpl
			  				= new StationConfigImpl(station, logger);
		// The session vectors below are reset only after removeStations returns normally. If it
		// throws, the hunt group member and CHIA subscriber data are left as they were.
		stationConfigImpl.removeStations(listStation);
		try 
		{
			//
			// Reset the hunt group member data
			//
			sessMgr.storePersistentObject(
						"telephonyHuntGroupMember", new Vector());
			//
			// Reset the CHIA subscriber data
			//
			sessMgr.storePersistentObject(
						"telephonyCHIAsubscriber", new Vector());
						
						
		} catch (Exception e)
		{
			logger.error(this,"Failed to save the persistent object");
			// Save failures of either vector are reported as SAVE_PERSISTENT_OBJ_ERROR.
			throw new TelephonyException(
								 TelephonyResultCode.SAVE_PERSISTENT_OBJ_ERROR,
								 e.getMessage());
		}					
		
	}
	
	//
	// Remove hunt groups and members
	//
	private void removeHuntGroup() 
	throws TelephonyException
	{
		HuntGroupInterface huntGroup = null;	
		Vector configuredHuntGroup = null;
		
		// //////////////////////////////////////////////////////
    	// Create Hunt Group connection
    	// //////////////////////////////////////////////////////		
		try 
		{
    		huntGroup = (HuntGroupInterface)sessMgr.getInterfaceFactory().
    								   createAdminInterface("HuntGroup");	
		} 
		catch (IOException e) 
		{
    		logger.error(this,"Failed open connection to OSSI");
    		throw new TelephonyException
    		         	(TelephonyResultCode.OSSI_CONNECTION_FAILURE , e.getMessage());
		}
		
		try 
		{
			// The stored Vector of configured hunt groups is given to the helper, which works from
			// this list rather than from a platform listing.
			configuredHuntGroup 
				= (Vector)sessMgr.getPersistentObject(
				        	"telephonyConfiguredHuntGroup");
		} catch (Exception e) 
		{
			if (configuredHuntGroup == null)
			{
		    	logger.error(this,"Failed to get the persistent configured hunt group Vector object.");
			} 
			else 
			{
	    		logger.error(this,"Failed to get the persistent configured hunt group member Vector object.");
			}
				
			// Any failure to read or cast the object is reported as GET_PERSISTENT_OBJ_ERROR.
			throw new TelephonyException(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e.getMessage());
		}
			
	 	HuntGroupConfigImpl huntGroupImpl = new HuntGroupConfigImpl
	 					(huntGroup, configuredHuntGroup, logger);
		// Runs against the vector read above. That same Vector reference is then stored back under
		// the same key, so whatever state the helper leaves in it is what the session keeps.
		huntGroupImpl.removeHuntGroup();

		try
		{
		     sessMgr.storePersistentObject(
								"telephonyConfiguredHuntGroup", 
								configuredHuntGroup);
		} catch (Exception e) 
		{
		    logger.error(this,"Failed to save the CONFIGURED_HUNT_GROUP persistent object");
		    throw new TelephonyException(TelephonyResultCode.SAVE_PERSISTENT_OBJ_ERROR, e.getMessage());
		}
	}
	
	//
	// Remove previously created Dialplan data
	//
	private void cleanupDialplan() 
	throws TelephonyException
	{
	 	// Create Dialplan connection
		DialplanAnalysisInterface dialPlan = null;
		try 
		{
    		dialPlan = (DialplanAnalysisInterface)sessMgr.getInterfaceFactory().
    								   createAdminInterface("DialplanAnalysis");		
		} 
		catch (IOException e) 
		{
    		logger.error(this,"Failed open connection to OSSI");
    		throw new TelephonyException
    		         	(TelephonyResultCode.OSSI_CONNECTION_FAILURE , e.getMessage());
		}
		// Runs after all station and hunt group removal in removeConfiguration.
		DialPlanConfigImpl dialPlanConfigImpl = new DialPlanConfigImpl(dialPlan, logger);
		dialPlanConfigImpl.cleanupDialplan();

	}
	
	//
	// Restore COR table defaults
	//
	private void setCORDefaultValue() 
	throws TelephonyException
	{
		CORInterface cor = null;
		SysCustOptionsInterface sysCustOpt = null;
		// COR number
		Vector configuredCOR = null;
		CORConfigData defaultCOR = null;
		
		// //////////////////////////////////////////////////////
    	// Create COR connection
    	// //////////////////////////////////////////////////////		
		try 
		{
    		cor = (CORInterface)sessMgr.getInterfaceFactory().
    								   createAdminInterface("COR");	
    		// COR cleanup needs both the COR interface and the system customer options interface,
    		// and both are opened together. A failure in either gives OSSI_CONNECTION_FAILURE.
    		sysCustOpt = (SysCustOptionsInterface)sessMgr.getInterfaceFactory().
    								   createAdminInterface("SysCustOptions");    								   														   	
		} 
		catch (IOException e) 
		{
    		logger.error(this,"Failed open connection to OSSI");
    		throw new TelephonyException
    		         	(TelephonyResultCode.OSSI_CONNECTION_FAILURE , e.getMessage());
		}
	
		try 
		{
			// Two session objects feed the reset: the COR entries this tool configured and the
			// platform default COR data used to restore them.
			configuredCOR = (Vector)sessMgr.getPersistentObject(
								"telephonyConfiguredCOR");
			defaultCOR = (CORConfigData)sessMgr.getPersistentObject(
								"telephonyPlatformDefaultCOR");
		} catch (Exception e) 
		{
	    	logger.error(this,"Failed to get the persistent COR object.");
	    	throw new TelephonyException(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e.getMessage());
		}

		CORConfigImpl corConfigImpl 
			= new CORConfigImpl(cor, sysCustOpt, configuredCOR, defaultCOR, logger);
		// A failure reading either object above stops the method before cleanUpCOR runs.
		corConfigImpl.cleanUpCOR();
	}	

	//
	// Restore COS table defaults
	//
	private void setCOSDefaultValue() 
	throws TelephonyException
	{
		SysCustOptionsInterface sysCustOpt = null;
		SysFeaturesInterface sysFeature = null;	
		COSInterface cos = null;
		Vector cosPlatformDefault = null;
		// //////////////////////////////////////////////////////
        // Create COS connection
        // //////////////////////////////////////////////////////		
		try 
		{
    		cos = (COSInterface)sessMgr.getInterfaceFactory().
                					      createAdminInterface("COS");	
    		// COS cleanup needs three interfaces: COS, system customer options and system
    		// features, all opened before any work starts.
    		sysCustOpt = (SysCustOptionsInterface)sessMgr.getInterfaceFactory().
    								   createAdminInterface("SysCustOptions");    								   														   
    		sysFeature = (SysFeaturesInterface)sessMgr.getInterfaceFactory().
					                           createAdminInterface("SysFeatures");
		} 
		catch (IOException e) 
		{
    		logger.error(this,"Failed open connection to OSSI");
    		throw new TelephonyException
    		        (TelephonyResultCode.OSSI_CONNECTION_FAILURE , e.getMessage());
		}
	
		// COS number
		try 
		{
			// The stored platform default COS vector is what COSConfigImpl restores from. A failed
			// read ends the method with SAVE_PERSISTENT_OBJ_ERROR.
			cosPlatformDefault = (Vector)sessMgr.getPersistentObject(
						"telephonyPlatformDefaultCOS");
		} catch (Exception e) 
		{
			logger.error(this,"Failed to save a COS persistent object.");
			throw new TelephonyException(TelephonyResultCode.SAVE_PERSISTENT_OBJ_ERROR, e.getMessage());
		}

		// The string factory from the session is passed into COSConfigImpl along with the
		// interfaces and defaults.
		StringFactory stringFactory = sessMgr.getStringFactory();
		COSConfigImpl cosConfigImpl 
			= new COSConfigImpl (cos, sysCustOpt, sysFeature, cosPlatformDefault, logger, stringFactory);
		cosConfigImpl.cleanUpCOS();
	}

}
