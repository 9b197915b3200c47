package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.WorkFlow;

import java.util.Iterator;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Page step for one BRI board. It picks the board by trunk index and keeps a working copy of the
 * board's ports across visits. It also builds the sync-source choices and fills the context for
 * the "trunks.BRIConfig" template.
 */
public class BRIConfigCircular extends ProgressBase implements PageViewInterface, TrunkConstants {
	public String process( SessionManager sessMgr, HttpServletRequest req, Context vCtx ) {
		Vector trunkVector = null;
		Vector trunkGroupVector = null;
		String TEMPLATE = "trunks.BRIConfig";
		BRIPortDescription[] tmpPortArray = null;
	
		/*
		 * -----------------------------------------------
		 * Initialize, get branch, set wizard progress bar.
		 * -----------------------------------------------
		 */

		// Retrieve the trunkVector from the Session Manager
		try {
			trunkVector = 
			    (Vector) sessMgr.getObject( "Trunk.trunkVector" );
			if ( trunkVector == null ) {
				// initialize trunks branch	
				if( !init(sessMgr, vCtx) ) {
	   				return null;	
				}
			    redirect( "5" );
			    return null;
			}
		} catch( Exception e ) {
			sessMgr.getLogger().error( this, "failed in getObject() call on Trunk.trunkVector", e );
			sessMgr.setLastError( 25101 );
			sessMgr.setLastErrorData( 
				sessMgr.getStringFactory().get( 
					"Trunk.ErrorSupportMsg.SESSMGR_READ" ) + "Trunk.trunkVector" );
			init(sessMgr, vCtx);
			redirect( "5" );
			return null;
		}
		
		// retrieve the trunk index from session manager
		int index = 0;
		// The index arrives in the POST on the first visit and is saved to the session. Later
		// visits that post no index, such as a return from the port page, then find the same
		// board.
		String indexStr = sessMgr.getPostParameter( "trunkIndex" );
		if(indexStr != null) {
			try {
				index = Integer.parseInt( indexStr );
			} catch( Exception e ) { 
				sessMgr.getLogger().error( this, "Integer.parseInt(" + indexStr + ") Failed", e );
				sessMgr.setLastError( 25102 );
				sessMgr.setLastErrorData( 
					sessMgr.getStringFactory().get( "Trunk.ErrorSupportMsg.CONVERSION" ) + 
						indexStr );
				init(sessMgr, vCtx);
				redirect( "5" );
				return null;
			}
			sessMgr.setAttribute( "Trunk.trunkIndex", indexStr );	
		}
		else {
			indexStr = sessMgr.getAttribute( "Trunk.trunkIndex" );
			if(indexStr != null) {
				try {
					index = Integer.parseInt( indexStr );
				} catch( Exception e ) { 
					sessMgr.getLogger().error( this, "Integer.parseInt(" + indexStr + ") Failed", e );
					sessMgr.setLastError( 25102 );
					sessMgr.setLastErrorData( 
						sessMgr.getStringFactory().get( "Trunk.ErrorSupportMsg.CONVERSION" ) + 
							indexStr );
					redirect( "5" );
				}
			}
			else {
				sessMgr.getLogger().error( this, "SessionManager.getAttribute(Trunk.trunkIndex) Returned NULL" );
			}
		}
		
		// properly configure the subheading
		String usage;
		// The usage field name carries the board index, so board 2 posts "trunkusage2". If neither
		// the POST nor the session gave an index, index stays 0 and the first board is used.
		usage = "trunkusage" + Integer.toString(index);
		String newTrunkUsage = sessMgr.getPostParameter( usage );
		if ( newTrunkUsage == null ) {
			newTrunkUsage = sessMgr.getAttribute( "Trunk.trunkUsage" );
			if ( newTrunkUsage == null ) {
				sessMgr.getLogger().error( this, "newTrunkUsage is null" );
			}
		}
		else {
			sessMgr.setAttribute( "Trunk.trunkUsage", newTrunkUsage );			
		}

		// get the correct board from the vector
		BRITrunkDescription briTrunk = (BRITrunkDescription) trunkVector.get( index );
		sessMgr.setAttribute( "trunks.trunk_type", "BRI" );
		
		/*
		 * ---------------------------------------------
		 * Determine current branch and flow mechanism.
		 * ---------------------------------------------
		 */

		// pop the stack if returning from the BRIPortConfig page
		WorkFlow workflowMgr = sessMgr.getWorkFlowMgr();
		if ( workflowMgr == null ) {
			sessMgr.getLogger().error( this, "SessionManager.getWorkFlowMgr() Returned NULL!" );
		} else {
			// Only a "trunks.BRIPortConfig" entry on top of the stack is removed. Arriving from
			// any other page leaves the stack unchanged.
			String stackTop = workflowMgr.peekStack();
			if (stackTop.equals("trunks.BRIPortConfig")) {
				workflowMgr.popStack();
			}
		}
		// determine if this is the first time the user enters this page
		String firstTime = sessMgr.getAttribute( "Trunk.BRIFirstTimeFlag" );
		// The flag is cleared before copying, so later visits never copy again. On the first visit
		// the board's ports are copied and the copy is stored. The port pages edit only that copy,
		// and later visits reload it so earlier edits show again.
		if ( firstTime.equals( "true" ) ) {
			// first time, so copy port array and set local and session variables
		 	sessMgr.setAttribute( "Trunk.BRIFirstTimeFlag", "false" );
			tmpPortArray = briTrunk.copyPortArray();
			try {
				sessMgr.storeObject( "Trunk.tmpPortArray", tmpPortArray );
			} catch( Exception e ) {
				sessMgr.getLogger().error( this, "SessionManager.storeObject(SESSMGR_TMPPORTARRAY) Failed" );
				sessMgr.setLastError( 25103 );
				sessMgr.setLastErrorData( 
					sessMgr.getStringFactory().get( "Trunk.ErrorSupportMsg.SESSMGR_WRITE" ) + 
						"Trunk.tmpPortArray" );
				redirect( "5" );
			}
		}
		else {
			// returning to this screen.  so get the local 
			// tmpArray so it can be used for re-displaying 
			// the data on this page
			try {
				tmpPortArray = (BRIPortDescription[]) sessMgr.getObject( 
					"Trunk.tmpPortArray" );
			}
			catch( Exception e ) {
				output( sessMgr.getStringFactory().get( 
					"Trunk.BRIPortConfigProgress.UPDATEFAIL" ) );
				sessMgr.getLogger().error( this, "SessionManager.getObject(SESSMGR_TMPPORTARRAY) Failed",
					e );
				sessMgr.setLastError( 25103 );
				sessMgr.setLastErrorData( 
					sessMgr.getStringFactory().get( "Trunk.ErrorSupportMsg.SESSMGR_READ" ) + 
						"Trunk.tmpPortArray" );
				redirect( "5" );
				return null;
			}
		}

		// determine if a ds1 board is available for sync source
        
        Vector syncsourceTrunkVector = null;
        Iterator syncsourceTrunkVectorIterator = null;
        // The choices are built in a fixed order. "Primary" is always offered, "Secondary" only
        // when another board on the same media gateway is already primary, and "None" always. This
        // gives [Primary, Secondary, None] or [Primary, None].
        Vector syncSourceVector = new Vector();
        
        syncSourceVector.addElement("Primary");
		
        try{
          		SyncSourceManager syncSourceManager = new SyncSourceManager(sessMgr,briTrunk.getMediaGateway());
			syncsourceTrunkVector = syncSourceManager.getMediaGatewayDS1BRIVector();
        		syncsourceTrunkVectorIterator = syncsourceTrunkVector.iterator();
		}catch(Exception e){
			sessMgr.getLogger().error( this, "SyncSourceManager.getMediaGatewayDS1BRIVector() Failed",e);
            sessMgr.setLastError( 25103 );
			init(sessMgr, vCtx);
			redirect( "5" );
			return null;
		}
        while(syncsourceTrunkVectorIterator.hasNext()) {
			
			SyncSourceInterface syncsourceTrunk = (SyncSourceInterface)syncsourceTrunkVectorIterator.next();
           		// Boards at this board's own location are skipped, so its own primary setting does
           		// not count. One match is enough, so "Secondary" is added at most once.
           		if(syncsourceTrunk.getSyncSource().equals("Primary") && !syncsourceTrunk.getLocation().equals(briTrunk.getLocation())){
            	    		syncSourceVector.addElement("Secondary");
            			break;   
			}
		}
        syncSourceVector.addElement("None");
        
        briTrunk.setSyncSourceVector(syncSourceVector);
		
		/*
		 * ---------------------------------------------
		 * Gather necessary forms
		 * ---------------------------------------------
		 */

		// get some vectors from the submenu to include in the menu template
		try {
			trunkGroupVector = (Vector) sessMgr.getObject( "Trunk.briTrunkGroupVector" );
			if ( trunkGroupVector == null ) {
				sessMgr.getLogger().error( this, "TrunkGroup Vector Is NULL" );
				init(sessMgr, vCtx);
    			redirect( "5" );
    			return null;
			}
		} catch( Exception e ) {
			sessMgr.getLogger().error( this,
				"SessionManager.getObject(SESSMGR_BRITRUNKGROUPVECTOR) Failed", e );
			sessMgr.setLastError( 25101 );
			init(sessMgr, vCtx);
        	redirect( "5" );
        	return null;
		}

		// get provision source (avail from session)
		String proVision = sessMgr.getAttribute( "SERVER_XLN_SRC_CHOICE" );
		// The provision source defaults to "0" when the session holds none.
		if ( proVision == null ) {
			proVision = "0";
		}
		
		/*
		 * ---------------------------------------------
		 * Determine continue button.
		 * ---------------------------------------------
		 */

		// enable back button
		sessMgr.setBackEnabled( true );
	
		// if there is a trunk group in the vector and isdn bri trunks are enabled,
		// enable the continue button
		if ( ( trunkGroupVector.size() > 0 ) && 
				( briTrunk.getISDNBRITrunksEnabled() ) ) {
			sessMgr.setContinueEnabled( true );
		}
		else {
			sessMgr.setContinueEnabled( false );
		}	

		/*
		 * ---------------------------------------------
		 * Add parameters to velocity context.
		 * ---------------------------------------------
		 */

		// arrays
		vCtx.put( "trunk", briTrunk );
		vCtx.put( "trunkUsage", newTrunkUsage );
		vCtx.put( "trunkGroupVector", trunkGroupVector );
		vCtx.put( "tmpPortArray", tmpPortArray );

		// number selections
		vCtx.put( "provision", proVision );

		// to makre methods accesible within template
		vCtx.put( "StrMgr", sessMgr.getStringFactory() );
		vCtx.put( "ErrMgr", sessMgr.getErrorFactory() );
		vCtx.put( "SessMgr", sessMgr );

		return sessMgr.getTemplateFactory().getTemplate( TEMPLATE );
	}
}
