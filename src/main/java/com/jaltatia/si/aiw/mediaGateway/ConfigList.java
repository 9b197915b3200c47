/*
 * Renders the media gateway configuration list page from gateway data that ConfigListProgress
 * stored in the session as persistent objects. process marks the wizard step status and picks one
 * helper by gateway type. Each helper reads its stored object, puts it into the Velocity context
 * and returns the matching template name. When the stored object is missing or cannot be read, the
 * helper calls init and redirect from ProgressBase and returns null instead of a template. While
 * the session attribute mediaGateways.unconfigured is yes, the page redirects rather than
 * rendering, and ConfigListProgress sets that flag back to no after a successful fetch.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G350MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450MediaGateway;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class ConfigList extends ProgressBase implements PageViewInterface
{
   //Velocity Template Constants
   public static final String G700_TEMPLATE = "mediaGateway.ConfigList";
   public static final String G350_TEMPLATE = "mediaGateway.G350ConfigList";
   public static final String G250_TEMPLATE = "mediaGateway.G250ConfigList";
   public static final String G450_TEMPLATE = "mediaGateway.G450ConfigList";
   public static final String G430_TEMPLATE = "mediaGateway.G430ConfigList";
   
   private static final String FILENAME = "ConfigList";
   /**
    * Context key for the gateway count, which getG700MgInfo publishes as a string.
    */
   private static final String NUM_OF_MGS = "numOfMGs";

   /**
    * Returns the template name, or null after a redirect; the role-changed branch returns before
    * the session attributes and shared context entries are set.
    */
   public String process (SessionManager sessMgr,
		   				  HttpServletRequest req,
		   				  Context vCtx )
   {
	   String vTemplate = "";

	   try
	   {
		   // Status updates are best effort: any exception is only logged and the page still goes
		   // on to render.
		   sessMgr.setMajorStepStatus ("server", 2);
		   sessMgr.setMajorStepStatus (G700_TEMPLATE, 1);
		   sessMgr.setSubstepStatus (G700_TEMPLATE, 1);
		   sessMgr.save();
	   }
	   catch( Exception e )
	   {
		   AiwLogger.error (FILENAME, e.getMessage());
	   }

       // Both navigation buttons stay enabled, including when a helper below ends in a redirect.
       sessMgr.setBackEnabled( true );
       sessMgr.setContinueEnabled( true );
       
       // Get the list of available media gateways
    	if (sessMgr.isG700())
    	{
        	// The type checks run in the same order as in ConfigListProgress, so the persistent
        	// key read here is the one written there; a session matching none of the first four
        	// types is handled as a G250.
        	vTemplate = getG700MgInfo( sessMgr, vCtx );
    	}
    	else if (sessMgr.isG450())
    	{
    	    vTemplate = getG450MgInfo( sessMgr, vCtx );
    	}
    	else if (sessMgr.isG430())
    	{
    	    vTemplate = getG430MgInfo( sessMgr, vCtx );
    	}
       	else if(sessMgr.isG350()) 
       	{
    	   vTemplate = getG350MgInfo( sessMgr, vCtx );
       	}
    	else
    	{
    		vTemplate = getG250MgInfo( sessMgr, vCtx );
		}  
       // ConfigListProgress sets this flag to no after it refetches data; while it is yes, the
       // list is not rendered.
       String roleChanged = sessMgr.getAttribute
       								("mediaGateways.unconfigured");
       // vTemplate is null when a helper has already redirected, so this branch is skipped then
       // and no second redirect is issued.
       if( roleChanged != null 	&&
    	   roleChanged.equals("yes") &&
    	   vTemplate != null)
       {
    	   // The redirect is issued only when init succeeds; null is returned either way.
    	   if(init( sessMgr, vCtx ))
    	   {
           	 redirect("3");	
     	   }
    	   return null;
       }

       // Clears the current-gateway attribute and the four ping attributes each time this point is
       // reached, which also happens when a helper returned null.
       sessMgr.setAttribute( "currentMg", "" );
       sessMgr.setAttribute( "PING_MGC_1", "" );
       sessMgr.setAttribute( "PING_MGC_2", "" );
       sessMgr.setAttribute( "PING_MGC_3", "" );
       sessMgr.setAttribute( "PING_MGC_4", "" );

       // The template gets the string, error and session managers under these names.
       vCtx.put( "StrMgr", sessMgr.getStringFactory() );
       vCtx.put( "ErrMgr", sessMgr.getErrorFactory() );
       vCtx.put( "SessMgr", sessMgr );

       return vTemplate;
   }

   /**
    * Reads the G250 object stored under g250MgInfo and exposes it to the template; returns null
    * after a redirect when the object is absent or cannot be read.
    */
   private String getG250MgInfo(SessionManager sessMgr, Context vCtx) 
   {
	   // This instance is replaced by the stored object, or by null when nothing was stored.
	   G250MediaGateway g250Mg = new G250MediaGateway();
	   
	   try
       {
    	   g250Mg = (G250MediaGateway) sessMgr.getPersistentObject( "g250MgInfo" );
           
           // A missing object takes redirect argument 5, while a read failure sets an error code
           // and uses argument 2.
           if( g250Mg == null )
           {
        	   if(init( sessMgr, vCtx ))
        	   {
              	 redirect("5");
        	   }
               return null;
           }

           vCtx.put(  "g250MgInfo", g250Mg );
       }
       catch( Exception e )
       {
       	   // A failure, such as the stored object not being a G250MediaGateway, records an error
       	   // code before the redirect.
       	   AiwLogger.error (FILENAME, "Failed to get G250 Media Gateway information.");
       	   sessMgr.setLastError(23027);
     	if(init( sessMgr, vCtx )){ 
     		redirect("2");
           }
           return null;
       }

	   // Resolves the G250 template name through the session's template factory.
	   return sessMgr.getTemplateFactory().getTemplate( G250_TEMPLATE );
	}

	/**
	 * Same flow as getG250MgInfo under the key g350MgInfo, plus a flag telling the template
	 * whether any media module slot holds an MM760.
	 */
	private String getG350MgInfo(SessionManager sessMgr, Context vCtx) 
    {
       G350MediaGateway g350Mg = new G350MediaGateway();
       
       try
       {
           g350Mg = (G350MediaGateway) sessMgr.getPersistentObject( "g350MgInfo" );
           
           if( g350Mg == null )
           {
        	   if(init( sessMgr, vCtx ))
        	   {
              	 redirect("5");
        	   }  
               return null;
           }

           vCtx.put(  "g350MgInfo", g350Mg );
           
           boolean containsMM760 = false;
           
           // Checks module slots 1 through 5 without stopping early; an exception from getMmType,
           // or a null type, lands in the catch below.
           for(int i = 1; i <= 5; i++)
           {
        	   if(g350Mg.getMmType(i).equals("MM760"))
        	   {
        		   containsMM760 = true;
        	   }
           }
           
           // The flag goes in as the string true or false, so with an MM760 in slot 3 the template
           // sees G350HasMM760 as true.
           if(containsMM760 == true)
           {
        	   vCtx.put(  "G350HasMM760", "true");
           }
           else
           {
        	   vCtx.put(  "G350HasMM760", "false");
           }
       }
       catch( Exception e )
       {
       	   AiwLogger.error (FILENAME, "Failed to get G350 Media Gateway information.");
       	   sessMgr.setLastError(23020);
     	if(init( sessMgr, vCtx ))
     	{
     		redirect("2");	
     	}
           return null;
       }

       return sessMgr.getTemplateFactory().getTemplate( G350_TEMPLATE );
    }
	
	/**
	 * Same as getG350MgInfo but for the G450, with its own key, error code and MM760 flag name.
	 */
	private String getG450MgInfo(SessionManager sessMgr, Context vCtx) 
    {
       G450MediaGateway g450Mg = new G450MediaGateway();
       
       try
       {
           g450Mg = (G450MediaGateway) sessMgr.getPersistentObject( "g450MgInfo" );
           
           if( g450Mg == null )
           {
        	   if(init( sessMgr, vCtx ))
        	   {
              	 redirect("5");
        	   }
               return null;
           }

           vCtx.put(  "g450MgInfo", g450Mg );
           
           boolean containsMM760 = false;
           
           for(int i = 1; i <= 5; i++)
           {
        	   if( g450Mg.getMmType(i).equals("MM760"))
        	   {
        		   containsMM760 = true;
        	   }
           }
           
           if(containsMM760 == true)
           {
        	   vCtx.put(  "G450HasMM760", "true");
           }
           else
           {
        	   vCtx.put(  "G450HasMM760", "false");
           }
       }
       catch( Exception e )
       {
       	   AiwLogger.error (FILENAME, "Failed to get G450 Media Gateway information.");
       	   sessMgr.setLastError(23032);
     	   if(init( sessMgr, vCtx ))
     	   {
     		 redirect("2");
     	   }
           return null;
       }

       return sessMgr.getTemplateFactory().getTemplate( G450_TEMPLATE );
    }
	
	/**
	 * Same as getG250MgInfo for the G430 under the key g430MgInfo, without a module check.
	 */
	private String getG430MgInfo(SessionManager sessMgr, Context vCtx) 
    {
       G430MediaGateway g430Mg = new G430MediaGateway();
       
       try
       {
           g430Mg = (G430MediaGateway) sessMgr.getPersistentObject( "g430MgInfo" );
           
           if( g430Mg == null )
           {
        	   if(init( sessMgr, vCtx ))
        	   {
              	 redirect("5");
        	   }
               return null;
           }

           vCtx.put(  "g430MgInfo", g430Mg );
       }
       catch( Exception e )
       {
       	   AiwLogger.error (FILENAME, "Failed to get G430 Media Gateway information.");
       	   sessMgr.setLastError( 23034);
     	   if(init( sessMgr, vCtx ))
     	   {
     		 redirect("2");
     	   }
           return null;
       }

       return sessMgr.getTemplateFactory().getTemplate( G430_TEMPLATE );
    }
	
	/**
	 * Reads the list of gateways that ConfigListProgress built per stack slot and exposes both the
	 * list and its size.
	 */
	private String getG700MgInfo(SessionManager sessMgr, Context vCtx) 
    {
    	ArrayList mgList = new ArrayList();
    	try
    	{
    		mgList = (ArrayList) sessMgr.getPersistentObject("mgList");
    		
    		if( mgList == null )
            {
          	   if(init( sessMgr, vCtx )){
                  	redirect("5");
          	   }
                return null;
            }

            vCtx.put(  "mgList", mgList );            
            // The count is a string, so a list of 4 entries gives numOfMGs the value 4.
            vCtx.put( NUM_OF_MGS, Integer.toString( mgList.size() ));
        }
        catch( Exception e )
        {
        	AiwLogger.error (FILENAME, "Failed to get Media Gateway Configuration List.");
        	sessMgr.setLastError( 23002);
      	   if(init( sessMgr, vCtx )){
      		 redirect("2");
      	   }
            return null;
        }

        return sessMgr.getTemplateFactory().getTemplate( G700_TEMPLATE );
    }
}
