/*
 * Fetches media gateway data from the device interfaces and stores it in the session for the
 * ConfigList page to read. process sets the progress title, runs init from ProgressBase, then
 * calls one fetch helper chosen by gateway type in the same order ConfigList uses. Each helper
 * creates its interface through the session's interface factory, writes progress text with output,
 * fills a gateway object and saves it as a persistent object under the key ConfigList reads. A
 * failure sets an error code, redirects with argument 5 and returns false, making process return
 * null; on success process clears the mediaGateways.unconfigured flag and redirects with 0.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G350MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class ConfigListProgress extends ProgressBase implements PageViewInterface
{
   private static final String TITLE    = "Media Gateway Configuration List Status";
   private static final String FILENAME = "ConfigListProgress";
   /**
    * Serial number value that marks a stack slot as having no controlled gateway.
    */
   private static final String NA       = "N/A";
   private static final String GETTING_MG_INFO    = "Getting information for Media Gateway ";
   private static final String GETTING_STACK_INFO = "Getting information for Stack Element ";
   private static final String DISCOVERING_MG     = "Discovering the Media Gateway(s)...";
   private static final String PROGRESS           = "...";
   private static final String SUCCESS_MSG        = "Successfully acquired all Media Gateway data!";
   /**
    * The four single-gateway messages share the same text.
    */
   private static final String GETTING_G350_MG_INFO = "Getting Media Gateway information...";
   private static final String GETTING_G450_MG_INFO = "Getting Media Gateway information...";    
   private static final String GETTING_G430_MG_INFO = "Getting Media Gateway information...";    
   private static final String GETTING_G250_MG_INFO = "Getting Media Gateway information...";    

   
  /**
   * Always returns null: the result reaches the user through output and redirect, not through a
   * template name.
   */
  public String process( SessionManager sessMgr, HttpServletRequest req, Context vCtx )
  {
	   setTitle( TITLE );
       
	  // init must succeed before any fetch; when it fails, nothing is fetched or stored.
	  if(!init( sessMgr, vCtx )){
      	 return null;
	  }

   	  if(sessMgr.isG700())
   	  {
		   if( ! getG700MgInfo( sessMgr ) )
	       {
	           return null;
	       }
   	  }
   	  else if(sessMgr.isG450())
   	  {
		   if( ! getG450MgInfo( sessMgr ) )
	       {
	           return null;
	       }
   	  }   	  
   	  else if(sessMgr.isG430())
   	  {
		   if( ! getG430MgInfo( sessMgr ) )
	       {
	           return null;
	       }
   	  }   	  
	  else if(sessMgr.isG350())
	  {
		  if( ! getG350MgInfo( sessMgr ) )
	      {
			  return null;
		  }
	  }   	  
   	  else
   	  {
	       if( ! getG250MgInfo( sessMgr ) )
	       {
	           return null;
	       }
   	  }
       
       // Resetting the flag to no lets ConfigList render the list next time instead of
       // redirecting.
       String roleChanged = sessMgr.getAttribute("mediaGateways.unconfigured"); 

       if( roleChanged != null && roleChanged.equals("yes"))
       {
    	   sessMgr.setAttribute("mediaGateways.unconfigured", "no"); 
       }
       
       // Reached only when the chosen helper returned true.
       output( SUCCESS_MSG );
       redirect( "0" );

       return null;
   }
  
  	/**
  	 * Fetches G250 data into a new object and stores it under g250MgInfo; returns false after
  	 * setting an error and redirecting when the interface cannot be created or storing fails.
  	 */
  	private boolean getG250MgInfo(SessionManager sessMgr) 
	{
		G250MediaGateway mgElement = new G250MediaGateway();
		G250Interface g250i = sessMgr.getInterfaceFactory().createG250Interface();
		
		if (g250i == null)
		{
			sessMgr.setLastError(3007);
			redirect("5");
			return false;
		}

		// Progress text is written before getMgInfo, so the user sees it while the fetch runs;
		// exceptions from getMgInfo are not caught here.
		output(GETTING_G250_MG_INFO);		
		g250i.getMgInfo( mgElement );

		try
		{
			sessMgr.storePersistentObject ("g250MgInfo", mgElement);
		}
		catch( Exception e )
		{
			AiwLogger.error (FILENAME, "Unable to store the Media Gateway Information. " + e.getMessage());
			sessMgr.setLastError( 23028);
			// The exception message is kept as error data alongside the code.
			sessMgr.setLastErrorData( e.getMessage() );
			redirect("5");
			return false;                
		}

		return true;
	}

	/**
	 * Same as getG250MgInfo but reads G350 data through the Pmi interface and stores it under
	 * g350MgInfo.
	 */
	private boolean getG350MgInfo(SessionManager sessMgr) 
    {
		G350MediaGateway mgElement = new G350MediaGateway();
		PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();
    	
		if (pmi == null)
		{
			sessMgr.setLastError(3006);
			redirect("5");
			return false;
		}

		output(GETTING_G350_MG_INFO);		
		pmi.getMgInfo( mgElement );

		try
		{
			sessMgr.storePersistentObject ("g350MgInfo", mgElement);
        }
		catch( Exception e )
        {
			AiwLogger.error (FILENAME, "Unable to store the Media Gateway Information. " + e.getMessage());
			sessMgr.setLastError( 23021);
			sessMgr.setLastErrorData( e.getMessage() );
			redirect("5");
			return false;                
        }

        return true;
    }
 
  	/**
  	 * Same as getG250MgInfo for the G450 interface and the key g450MgInfo.
  	 */
  	private boolean getG450MgInfo(SessionManager sessMgr) 
    {
		G450MediaGateway mgElement = new G450MediaGateway();
		G450Interface g450i = sessMgr.getInterfaceFactory().createG450Interface();
		
		if (g450i == null)
		{
			sessMgr.setLastError(3008);
			redirect("5");
			return false;
		}

		output(GETTING_G450_MG_INFO);		
		g450i.getMgInfo( mgElement );

		try
		{
			sessMgr.storePersistentObject ("g450MgInfo", mgElement);
		}
		catch( Exception e )
		{
			AiwLogger.error (FILENAME, "Unable to store the Media Gateway Information. " + e.getMessage());
			sessMgr.setLastError( 23033);
			sessMgr.setLastErrorData( e.getMessage() );
			redirect("5");
			return false;                
		}

		return true;
	}
  
  	/**
  	 * Same as getG250MgInfo for the G430 interface and the key g430MgInfo.
  	 */
  	private boolean getG430MgInfo(SessionManager sessMgr) 
    {
		G430MediaGateway mgElement = new G430MediaGateway();
		G430Interface g430i = sessMgr.getInterfaceFactory().createG430Interface();
		
		if (g430i == null)
		{
			sessMgr.setLastError(3009);
			redirect("5");
			return false;
		}

		output(GETTING_G430_MG_INFO);		
		g430i.getMgInfo( mgElement );

		try
		{
			sessMgr.storePersistentObject ("g430MgInfo", mgElement);
		}
		catch( Exception e )
		{
			AiwLogger.error (FILENAME, "Unable to store the Media Gateway Information. " + e.getMessage());
			sessMgr.setLastError( 23035);
			sessMgr.setLastErrorData( e.getMessage() );
			redirect("5");
			return false;                
		}

		return true;
	}
  
	/**
	 * Builds one MediaGateway per stack slot and stores the list under mgList. Both the Mgp and
	 * Stack interfaces are needed; the Mgp check runs first, so when both are missing the Mgp
	 * error code is the one recorded.
	 */
	private boolean getG700MgInfo(SessionManager sessMgr) 
	{
		int         i = 0;
		int         numOfMGs = 0;
		ArrayList   mgList = new ArrayList();
		MgpInterface mgp = sessMgr.getInterfaceFactory().createMgpInterface();
		StackInterface stack = sessMgr.getInterfaceFactory().createStackInterface();

		if (mgp == null)
		{
			sessMgr.setLastError(3002);
			redirect("5");
			return false;
		}	
		
		if (stack == null)
		{
			sessMgr.setLastError(3001);
			redirect("5");
			return false;
		}

		// The stack master is looked up once and cached in the session; later calls reuse the
		// cached value without asking the stack again.
		if( sessMgr.getAttribute( "stackMaster" ) == null )
		{
			try
			{
				AiwLogger.debug (FILENAME, "Getting the Internal Stack Master.");
				sessMgr.setAttribute( "stackMaster", stack.getInternalStackMaster() );
			}
			catch( Exception e )
			{
				AiwLogger.error (FILENAME, "Could not determine the Stack Master. " + e.getMessage());
				sessMgr.setLastError( 23000);
				sessMgr.setLastErrorData( e.getMessage() );
				redirect("5");
				return false;
			}
		}

		// Every later stack query in this method goes to the stack master.
		stack.setServer(sessMgr.getAttribute( "stackMaster" ));
		
		AiwLogger.debug (FILENAME, "Internal Stack Master is " + sessMgr.getAttribute( "stackMaster" ));

		try
		{
			// A non-numeric slot count throws NumberFormatException; a count below 1 throws a
			// plain Exception, whose message, stored as error data, is null.
			numOfMGs = Integer.parseInt(stack.getNumberOfSlots());
			if (numOfMGs < 1)
				throw new Exception();
		}
		catch( Exception e )
		{
			AiwLogger.error (FILENAME, "Could not get the number of Media Gateways. " + e.getMessage());
			sessMgr.setLastError( 43000);
			sessMgr.setLastErrorData( e.getMessage() );
			redirect("5");
			return false;
		}

		output(DISCOVERING_MG);

		// Slots run from 1 to numOfMGs and each adds exactly one entry, so the stored list has
		// numOfMGs entries.
		for (i = 1; i <= numOfMGs; i++)
		{
			MediaGateway mgElement = new MediaGateway();
	
			// Slot 10 gets its own server name; every other slot appends its number to a fixed
			// prefix, so slot 3 appends 3.
			if (i == 10)
				mgp.setServerName("127.1.1.20");
			else
				mgp.setServerName("127.1.1.1" + i);
			
			// An empty or N/A serial number means no gateway is controlled in that slot; the entry
			// then only gets its position and is marked configured.
			if ("".equals(mgp.getSerialNumber()) || NA.equals(mgp.getSerialNumber()))// Not Controlled.  
			{
				output(GETTING_STACK_INFO + i + PROGRESS);
				mgElement.setPosition(String.valueOf(i));
				mgElement.setConfigured (true);
			}
			else // Controlled
			{
				// At this point the list holds one entry per earlier slot, so the number shown
				// equals i: at slot 4 three entries exist and it shows 4.
				output(GETTING_MG_INFO + (mgList.size() + 1) + PROGRESS);
				mgp.getMgInfo (mgElement, i);
			}
			
			// Stack details are filled in for every slot, whether controlled or not.
			stack.getStackInfo (mgElement, i);
			mgList.add (mgElement);
		}

		try
		{
			// Storing happens once after all slots; if it fails, the whole list is discarded.
			sessMgr.storePersistentObject ("mgList", mgList);
		}
		catch( Exception e )
		{
			AiwLogger.error (FILENAME, "Unable to store the Media Gateway Information. " + e.getMessage());
			sessMgr.setLastError( 23003);
			sessMgr.setLastErrorData( e.getMessage() );
			redirect("5");
			return false;                
		}

		return true;
    }
} //end class
