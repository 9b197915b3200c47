/*
 * Handles the country-selection page of a step-by-step setup, or sends the user to a prerequisite
 * step first. process reads a session flag: if that step has not been visited, it initializes the
 * progress base and redirects. Otherwise it runs initializePage, getCountry and
 * updatePageStatusToSessMgr in that order and fills the Velocity context. initializePage must run
 * first because it sets the logger and string factory fields that the later helpers use. The
 * country shown comes from the session when one is stored, and otherwise from the browser locale.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionIOException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class Country extends ProgressBase implements PageViewInterface
{
  public static final String TEMPLATE = "telephony.Country";
  private AiwLogWriter logger = null;
  private SessionManager sessMgr = null;
  private StringFactory strMgr = null;
  private String country = null;
  private String isFirstTime = null;

  /**
   * Returns the name of the template to render, or null when the request was redirected or when
   * initialization failed.
   */
  public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {
    this.sessMgr = sessMgr;

    boolean haveVistedSysCustFlag = false;
    try {
      // If the attribute is missing, the cast yields null and booleanValue throws; a value of
      // another type throws ClassCastException. Both cases land in the catch block and leave the
      // flag false.
      haveVistedSysCustFlag = ((Boolean) sessMgr.getObject ("telephonyHaveVisitedSysCustProgress")).booleanValue();
    } catch (Exception e) {
      //assume this is false
      sessMgr.getLogger ().debug(this, "haveVistedSysCustFlag was not available, assuming false...");
    }
    sessMgr.getLogger ().debug(this, "haveVistedSysCustFlag='" + haveVistedSysCustFlag + "'.");

    //Accomodate for progress bar return point...
    if ( !haveVistedSysCustFlag )
    {
      //We go to the sysCust page first...
      boolean result = init(sessMgr, vCtx);
      // When init fails, no redirect is issued and the method simply returns null.
      if ( result == false )
      {
        return null;
      }
      redirect("1");
      return null;
    }
    else
    {
      //This will backup the previous country value...
      try {
        // A failure here is only logged, so the page still renders; logger is already set at this
        // point because initializePage assigns it before any call that can throw.
        initializePage ();
      } catch (TelephonyException e) {
        logger.error(this, "Failed to save the persistent object for the previous country.");
      }

      getCountry(req);

      updatePageStatusToSessMgr();

      // These context keys have to match the names the template reads; isFirstTime holds "y" or
      // "n" as set by initializePage.
      vCtx.put("StrMgr", strMgr);
      vCtx.put("ErrMgr", sessMgr.getErrorFactory());
      vCtx.put("telephonyCountryValue", country);
      vCtx.put("telephonyIsFirstTimeValue", isFirstTime);

      return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
    }
  }

  //Used to intialize this page...
  //This method will store the old country value from the sessionManager if it is available...
  private void initializePage () throws TelephonyException
  {
    logger = sessMgr.getLogger();
    strMgr = sessMgr.getStringFactory();
    sessMgr.setBackEnabled(true);
    sessMgr.setContinueEnabled(true);

    // A null attribute marks the first pass through this page; any non-null value, even an empty
    // one, counts as a return visit.
    String temp = sessMgr.getAttribute("telephonyGetDefaultValue");
    if ( temp == null )
    {
     
      //This is the first time...
      isFirstTime = "y";
    }
    else
    {
      //Store the old country value...
      isFirstTime = "n";
      try {
        // Copies the current locale to the backup key before the user can pick a new one. A stored
        // value that is not a Locale fails the cast and, like any storage error, is rethrown as a
        // TelephonyException with SAVE_PERSISTENT_OBJ_ERROR.
        sessMgr.storePersistentObject("previousTelephonyLocale",
                                      ( (Locale) sessMgr.getPersistentObject("telephonyLocale") ) );
      } catch (Exception e) {
        throw new TelephonyException(TelephonyResultCode.SAVE_PERSISTENT_OBJ_ERROR, e.getMessage());
      }
    }
  }

  //This method will create the country variables...
  private void getCountry(HttpServletRequest req)
  {
    //Grab it from the session manager...
    country = sessMgr.getAttribute("telephonyCountryName");
    // A country name already stored in the session takes precedence over the browser locale.
    if ( country != null )
    {
      logger.debug(this, "country:" + country);
    }
    else
    {
      //Grab from the request object...
      Locale countryLocale = req.getLocale ();
      // The browser's country and language names are computed in US English, so they do not depend
      // on the server's default locale. For example, a browser locale of en_GB gives "United
      // Kingdom", which matches Locale.UK and selects the UK label.
      Locale countryListDisplayLocale = Locale.US;
      String browserCountry = countryLocale.getDisplayCountry(countryListDisplayLocale);
      String browserLanguage = countryLocale.getDisplayLanguage(countryListDisplayLocale);
      if ( browserCountry.equals(Locale.US.getDisplayCountry())
           || browserCountry.equals(Locale.CANADA.getDisplayCountry()) || browserCountry.equals(Locale.CANADA_FRENCH.getDisplayCountry()) )
      {
        country = strMgr.get("Telephony.Country.US_CANADA");
      }
      else if ( browserCountry.equals(Locale.UK.getDisplayCountry(countryListDisplayLocale)) )
      {
        country = strMgr.get("Telephony.Country.UK");
      }
      else if ( browserCountry.equals(new Locale("en", "AU").getDisplayCountry(countryListDisplayLocale)) )
      {
        country = strMgr.get("Telephony.Country.AUSTRALIA");
      }
      else if ( browserCountry.equals(new Locale("es", "MX").getDisplayCountry(countryListDisplayLocale)) )
      {
        country = strMgr.get("Telephony.Country.MEXICO");
      }
      else if (browserCountry.equals( new Locale("pt","BR").getDisplayCountry( countryListDisplayLocale))) {
        country = strMgr.get("Telephony.Country.BRAZIL");
      }
      else if ( browserCountry.equals(new Locale("de", "DE").getDisplayCountry(countryListDisplayLocale)) )
      {
        country = strMgr.get("Telephony.Country.GERMANY");
      }
      else if ( browserCountry.equals(new Locale("it", "IT").getDisplayCountry(countryListDisplayLocale)) )
      {
        country = strMgr.get("Telephony.Country.ITALY");
      }
      else if ( browserCountry.equals(new Locale("ru", "RU").getDisplayCountry(countryListDisplayLocale)) )
      {
        country = strMgr.get("Telephony.Country.RUSSIA");
      }
      else if ( browserCountry.equals(new Locale("es", "ES").getDisplayCountry(countryListDisplayLocale)) )
      {
        country = strMgr.get("Telephony.Country.SPAIN");
      }
      else if ( browserCountry.equals(new Locale("jp", "JP").getDisplayCountry(countryListDisplayLocale)) )
      {
        country = strMgr.get("Telephony.Country.JAPAN");
      }
      else if ( browserCountry.equals(new Locale("fr", "FR").getDisplayCountry(countryListDisplayLocale)) )
      {
        country = strMgr.get("Telephony.Country.FRANCE");
      }
      else if (browserCountry.equals("")
          && browserLanguage.equals(
          new Locale("ja").getDisplayLanguage(countryListDisplayLocale)))
      {
        country = strMgr.get("Telephony.Country.JAPAN");
      }
      else if (browserCountry.equals("")
          && browserLanguage.equals(
          new Locale("fr").getDisplayLanguage(countryListDisplayLocale)))
      {
        country = strMgr.get("Telephony.Country.FRANCE");
      }
      else
      {
        // Any locale that matches none of the branches above defaults to the US/Canada label,
        // including one with an empty country and a language other than Japanese or French.
        country = strMgr.get("Telephony.Country.US_CANADA");
      }
    }
  }

  /**
   * The finally block still attempts the session save when recording the substep status fails, and
   * each failure is only logged, never rethrown.
   */
  private void updatePageStatusToSessMgr(){
    //Record the substep status of this page and save the session
    try{
      sessMgr.setSubstepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
    } catch(Exception ex){
      logger.error(this, ex);
    } finally{
      try{
        sessMgr.save();
      } catch(SessionIOException ex){
        logger.error(this, "Failed to save session step.");
      }
    }
  }
}
