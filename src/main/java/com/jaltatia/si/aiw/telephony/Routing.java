/*
 * Renders the Routing page of the telephony wizard. process() first reads the saved
 * telephonyLocale to learn the country, records the substep status and saves the session. It then
 * fills the page fields from session attributes and puts them into the Velocity context for the
 * telephony.Routing template. Which attributes are read depends on the country code: US reads the
 * dialing and area-code fields, JP reads the incoming extension, and every locale reads the
 * attendant and voice-mail numbers. Fields left unset fall back to defaults, so the template never
 * receives null for them.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionIOException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Telephony Wizard
 *
 * Routing page that specifies attributes for Telephony step.
 *    
 */
public class Routing implements PageViewInterface 
{
    public static final String TEMPLATE = "telephony.Routing";
    private static final String DEFAULT_EXT_RANGE = "1";
    
    private AiwLogWriter logger 			= null;
    private SessionManager sessMgr 			= null;
    
    /**
     * Two-letter country code from the saved locale, e.g. "US" or "JP"; it selects which session
     * attributes getDefaultParameters() reads.
     */
    private String localeCountry				= null;
    private String ten_digit_dialing            = null;
    
    private String primary_area_code            = null;
    private String other_area_code_1            = null;
    private String other_area_code_2            = null;
    private String other_area_code_3            = null;
    
    private String incomingExtension            = null;
    private String attendant_number				= null;
    
    private String voice_mail_number			= null;


    /**
     * Stores sessMgr on the instance because the private helpers read it, and the logger, from
     * fields rather than parameters.
     */
    public String process (SessionManager sessMgr, HttpServletRequest req, Context vCtx) 
    {
        this.sessMgr = sessMgr;
        
        boolean initialized = true;
        try
        {
        	// If initialization throws, the substep stays open. localeCountry may then stay
        	// null, so neither locale branch reads attributes and every field takes its default.
        	initializePage();
        }
        catch ( TelephonyException ex )
        {
        	initialized = false;
        }
        
        // The substep is marked done and the session saved only when initialization succeeded.
        if ( initialized )
        	updatePageStatusToSessMgr();
        getDefaultParameters();

        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());

        vCtx.put("telephonyLocaleCountryValue", localeCountry);
        vCtx.put("telephonyTenDigitDialingValue", ten_digit_dialing);

        vCtx.put("telephonyPrimaryAreaCodeValue",primary_area_code);
        vCtx.put("telephonyAreaCodeValue1",other_area_code_1);
        vCtx.put("telephonyAreaCodeValue2",other_area_code_2);
        vCtx.put("telephonyAreaCodeValue3",other_area_code_3);
        
        vCtx.put("telephonyIncomingExtensionValue", incomingExtension);
        vCtx.put("telephonyAttendantValue", attendant_number);
        
        vCtx.put("telephonyVoiceMailValue", voice_mail_number);

        // The returned value is what the template factory gives back for TEMPLATE, not the bare
        // constant.
        return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);    
    }
    
    /**
    *  Initialize for this instance of the page
    *  Set misc attributes which control navigation buttons through sessMgr
    */
   private void initializePage() throws TelephonyException
   {
   	
   	// Get logger instance
       logger = sessMgr.getLogger();

       // Initialize session attributes
       sessMgr.setBackEnabled( true );
       sessMgr.setContinueEnabled( true );

       // Save locale before doing anything else
       try
       {
           // If the lookup fails, or the object is null or not a Locale, the exception is caught
           // below and rethrown as a TelephonyException with GET_PERSISTENT_OBJ_ERROR.
           Locale locale = (Locale)sessMgr.getPersistentObject("telephonyLocale");
           // For example, Locale("en", "US") yields "US". A locale built without a country yields
           // an empty string, which matches neither branch in getDefaultParameters().
           localeCountry = locale.getCountry();
       }
       catch (Exception ex)
       {
           logger.error( this, "Failed to get the persistent LOCALE object." );
           throw new TelephonyException( TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, ex.getMessage() );
       }
       
       // mark that we are not displaying a caution message
       sessMgr.setAttribute("telephonyTemplateDisplayCaution" ,"n");
   }
   
   /**
   * Read default attributes for this page 
   */
    private void getDefaultParameters()
    {

        // Initialize form fields with values from session attribute store
    	if( "US".equals(localeCountry) )
    	{
    		// Only US reads the ten-digit dialing flag and the four area codes; for other
    		// countries these fields are not read from the session here.
    		ten_digit_dialing = sessMgr.getAttribute("telephonyTenDigitDialingName");
    		primary_area_code = sessMgr.getAttribute("telephonyPrimaryAreaCodeName");
    		other_area_code_1 = sessMgr.getAttribute("telephonyAreaCodeName1");
    		other_area_code_2 = sessMgr.getAttribute("telephonyAreaCodeName2");
    		other_area_code_3 = sessMgr.getAttribute("telephonyAreaCodeName3");
    	}
    	else if( "JP".equals(localeCountry) )
    	{
    		incomingExtension = sessMgr.getAttribute("telephonyIncomingExtensionName");
    	}

    	// Attendant and voice-mail numbers are read for every locale, including an unknown or null
    	// country.
    	attendant_number = sessMgr.getAttribute("telephonyAttendantName");
    	voice_mail_number = sessMgr.getAttribute("telephonyVoiceMailName");

        // Initialize if uninitialized
        if( ten_digit_dialing == null || ten_digit_dialing.trim().length() == 0 )
        	ten_digit_dialing = "true";
        	
        // Each null value becomes an empty string, so the template receives a value for every
        // field. ten_digit_dialing alone defaults to "true", and it also replaces blank text.
        if( primary_area_code == null )
        	primary_area_code = "";
        if( other_area_code_1 == null )
        	other_area_code_1 = "";
        if( other_area_code_2 == null )
        	other_area_code_2 = "";
        if( other_area_code_3 == null )
        	other_area_code_3 = "";
        	
        if( incomingExtension == null )
        	incomingExtension = "";
        if( attendant_number == null )
        	attendant_number = "";
        if( voice_mail_number == null )
        	voice_mail_number = "";
        	
        // Logs the final values after defaults are applied, so a null read from the session shows
        // as empty here.
        logger.debug( this, "ten_digit_dialing:" + ten_digit_dialing );
        logger.debug( this, "primary_area_code:" + primary_area_code );
        logger.debug( this, "other_area_code_1:" + other_area_code_1 );
        logger.debug( this, "other_area_code_2:" + other_area_code_2 );
        logger.debug( this, "other_area_code_3:" + other_area_code_3 );
        logger.debug( this, "incomingExtension:" + incomingExtension );
        logger.debug( this, "attendant_number:" + attendant_number );
        logger.debug( this, "voice_mail_number:" + voice_mail_number );
        	
    }
    
     /**
     * Update the page status to session manager to signal page proceed to "done" state.
     */
    private void updatePageStatusToSessMgr()
    {
        try {
        	// A failure while setting the status is only logged; the finally block still saves the
        	// session.
        	sessMgr.setSubstepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
        }
        catch (Exception e) {
        	logger.error(this,e);
        }
        finally
        {
            try {
                // A failed save is logged and swallowed, so process() still renders the page.
                sessMgr.save();
            } catch (SessionIOException se) {
            	logger.error(this, "Failed to save session step.");
            }
        }
    }	
    
}
