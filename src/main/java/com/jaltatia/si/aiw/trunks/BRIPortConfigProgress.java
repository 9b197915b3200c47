/*
 * Applies the submitted port form to one entry of the working port array, then redirects and
 * returns no template. The port is the one whose 1-based number BRIPortConfig saved as
 * Trunk.portIndex, looked up in the Trunk.tmpPortArray session object that BRIConfigCircular reads
 * back to redisplay the ports. Progress messages written through output bracket the update.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class BRIPortConfigProgress extends ProgressBase implements PageViewInterface, TrunkConstants {
	/**
	 * Assigned at the start of each process call so the rest of that call can use it.
	 */
	SessionManager sessMgr = null;

	public String process( SessionManager sessionManager, 
		HttpServletRequest req, Context vCtx ) {

		/*
		 * -----------------------------------------
		 * Initialize and confirm complete and current port.
		 * -----------------------------------------
		 */

		sessMgr = sessionManager;

		// enable progress bar
		setTitle( sessMgr.getStringFactory().get( "Trunk.BRIPortProgress.TITLE" ) );	
		// init must succeed before any output is written; if it fails, the call ends with no
		// template.
		if( !init(sessMgr, vCtx) ) {
  			return null;	
		}
		
		// indicate an update will begin
		output( sessMgr.getStringFactory().get( "Trunk.BRIPortConfigProgress.UPDATESTART" ) ); 

		// obtain current port
		int portIndex = 0;
		BRIPortDescription tmpPortArray[] = null;
		try {
			// Both reads share one handler. A missing attribute makes parseInt(null) throw
			// NumberFormatException, so it ends in the same failure message and redirect as a
			// failed session read.
			portIndex = Integer.parseInt( sessMgr.getAttribute( "Trunk.portIndex" ) );
			tmpPortArray = (BRIPortDescription[]) sessMgr.getObject( 
				"Trunk.tmpPortArray" );
		}
		catch ( Exception e ) {
			output( sessMgr.getStringFactory().get("Trunk.BRIPortConfigProgress.UPDATEFAIL" ) );
			sessMgr.getLogger().error( this, "Integer.parseInt(" + 
				sessMgr.getAttribute( "Trunk.portIndex" ) + ") Failed", e );
			sessMgr.setLastError( 25102 );
        	redirect( "5" );
        	return null;
		}
		// Uses the same 1-based mapping as BRIPortConfig, so a stored index of 2 addresses
		// tmpPortArray[1].
		BRIPortDescription briPort = tmpPortArray[ portIndex - 1 ];
		
		/*
		 * -----------------------------------------
		 * Get Parameter and Set Data.
		 * -----------------------------------------
		 */

		// get POST parameters
		String newTEI = "";
		boolean newEndptInit = false;
		String newSPID1 = "";
		String newEndptID1 = "";
		String newSPID2 = "";
		String newEndptID2 = "";
		String newDirectory1 = "";
		String newDirectory2 = "";

		// Each absent text field becomes an empty string instead of null. The endptinit checkbox
		// is true only when posted. As a result, every setter below receives a non-null value.
		if ( sessMgr.getPostParameter( "tei" ) != null ) {  
			newTEI = sessMgr.getPostParameter( "tei" );	
		}
		if ( sessMgr.getPostParameter( "endptinit" ) != null ) {  
			newEndptInit = true;
		}
		if ( sessMgr.getPostParameter( "spid1" ) != null ) {  
			newSPID1 = sessMgr.getPostParameter( "spid1" );
		}
		if ( sessMgr.getPostParameter( "endptid1" ) != null ) {  
			newEndptID1 = sessMgr.getPostParameter( "endptid1" );	
		}
		if ( sessMgr.getPostParameter( "spid2" ) != null ) {  
			newSPID2 = sessMgr.getPostParameter( "spid2" );	
		}
		if ( sessMgr.getPostParameter( "endptid2" ) != null ) {  
			newEndptID2 = sessMgr.getPostParameter( "endptid2" );	
		}
		if ( sessMgr.getPostParameter( "directory1" ) != null ) {  
			newDirectory1 = sessMgr.getPostParameter( "directory1" );	
		}
		if ( sessMgr.getPostParameter( "directory2" ) != null ) {  
			newDirectory2 = sessMgr.getPostParameter( "directory2" );	
		}

		// update port
		briPort.setConfigStatus( "Configured" );
		briPort.setSelected( true );
		briPort.setTEI( newTEI );
		briPort.setEndptInit( newEndptInit );
		briPort.setSPID1( newSPID1 );
		briPort.setEndptID1( newEndptID1 );
		briPort.setSPID2( newSPID2 );
		briPort.setEndptID2( newEndptID2 );
		briPort.setDirectory1( newDirectory1 );
		briPort.setDirectory2( newDirectory2 );	

		// send finished message 
		output( sessMgr.getStringFactory().get( "Trunk.BRIPortConfigProgress.UPDATESTOP" ) );
	
		// redirect to port drop menu
		redirect( "0" );
		
		// fall to end
		return null;
	}
}
