/*
 * Handles the per-port page of the BRI trunk flow. It records the trunk-wide settings posted from
 * the BRI trunk form onto the trunk chosen earlier, records which ports are checked, and renders
 * the port template for the port the user picked. The trunk index comes from the session attribute
 * that BRIConfigCircular saved. The port index arrives as a POST parameter and is saved as
 * Trunk.portIndex, so BRIPortConfigProgress can find the same port when the port form is
 * submitted. Port data is read from and written to the working array Trunk.tmpPortArray, not the
 * trunk's own port array.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class BRIPortConfig extends ProgressBase implements PageViewInterface, TrunkConstants {
	public String process( SessionManager sessMgr, HttpServletRequest req, Context vCtx ) {
		Vector trunkVector = null;
		Vector trunkGroupVector = null;
		String newTrunkGroupName = "";
		int  newTrunkGroupNumber = 0;
		String TEMPLATE = "trunks.BRIPortConfig";
	
		/*
		 * -----------------------------------------
		 * Initialize and get branch.
		 * -----------------------------------------
		 */

		// get the copy of the trunkVector from session manager, not progress bar
		try {
			// A null vector means the trunks branch has not been set up in this session. In that
			// case init runs first and, if it succeeds, redirect("5") is requested in place of
			// rendering this page.
			trunkVector = (Vector) sessMgr.getObject( "Trunk.trunkVector" );
			if ( trunkVector == null ) {
				// initialize trunks branch	
				if( !init(sessMgr, vCtx) ) {
	   				return null;	
				}
			    redirect( "5" );
			    return null;
			}
		} catch( Exception e ) {
			sessMgr.getLogger().error( this, 
				"SessionManager.getObject(SESSMGR_TRUNKVECTOR) Failed", e );
			sessMgr.setLastError( 25101 );
			init(sessMgr, vCtx);
        	redirect( "5" );
			return null;
		} 
		
		// obtain appropriate board description
		int trunkIndex = 0;
		String trunkIndexStr = sessMgr.getAttribute( "Trunk.trunkIndex" );
		if ( trunkIndexStr != null ) {
			try {
				// BRIConfigCircular stores Trunk.trunkIndex as a string. If it is missing or
				// unparsable, the error is recorded and a redirect is requested, but processing
				// continues with index 0.
				trunkIndex = Integer.parseInt( trunkIndexStr );
			} catch( Exception e ) { 
				sessMgr.getLogger().error( this, "Integer.parseInt(" + trunkIndexStr + ") Failed", e );
				sessMgr.setLastError( 25102 );
        		redirect( "5" );
			}
		}
		else {
			sessMgr.getLogger().error( this, "SessionManager.getAttribute(SESSMGR_TRUNKINDEX) Returned NULL" );
			sessMgr.setLastError( 25102 );
        	redirect( "5" );
		}
		
		// obtain port selected
		int portIndex = 0;
		String portIndexStr = sessMgr.getPostParameter( "portIndex" );
		if ( portIndexStr != null ) {
			try {
				portIndex = Integer.parseInt( portIndexStr );
			} catch( Exception e ) { 
				sessMgr.getLogger().error( this, "Integer.parseInt(" + portIndexStr + ") Failed", e );
				sessMgr.setLastError( 25102 );
				init(sessMgr, vCtx);
        		redirect( "5" );
				return null;
			}
			// Saved so that the progress step, which receives no portIndex post, can locate the
			// same port.
			sessMgr.setAttribute( "Trunk.portIndex", portIndexStr );
		}
		else {
			sessMgr.getLogger().error( this, 
				"SessionManager.getPostParameter(POST_PORTINDEX) Returned NULL" );
			sessMgr.setLastError( 25102 );
			init(sessMgr, vCtx);
        	redirect( "5" );
			return null;
		}
		
		// get correct board from vector
		BRITrunkDescription briTrunk = (BRITrunkDescription ) trunkVector.get( trunkIndex );

		// get the correct port from tmpPortArray (local) for use in port-screen
		// data entry and output
		BRIPortDescription[] tmpPortArray = null;
		try {
			tmpPortArray = (BRIPortDescription[]) sessMgr.getObject( 
				"Trunk.tmpPortArray" );
		}
		catch( Exception e ) {
			output( sessMgr.getStringFactory().get( "Trunk.BRIPortConfigProgress.UPDATEFAIL" ) );
			sessMgr.getLogger().error( this, "Integer.parseInt(" + 
				sessMgr.getAttribute( "Trunk.portIndex" ) + ") Failed", e );
			sessMgr.setLastError( 25102 );
			redirect( "5" );
			return null;
		}
		// Port numbers on the form are 1-based: portIndex 1 selects tmpPortArray[0] and portIndex
		// 3 selects tmpPortArray[2]. A value of 0 or above the array length throws
		// ArrayIndexOutOfBoundsException, which nothing here catches.
		BRIPortDescription tmpPort = tmpPortArray[ portIndex - 1 ];
		
		// get some vectors from the submenu to include in the menu template
		try {
			trunkGroupVector = (Vector) sessMgr.getObject( "Trunk.briTrunkGroupVector" );
		} catch( Exception e ) {
			sessMgr.getLogger().error( this,
				"SessionManager.getObject(SESSMGR_BRITRUNKGROUPVECTOR) Failed" );
			sessMgr.setLastError( 25102 );
        	redirect( "5" );
		}
		
		/*
		 * -----------------------------------------
		 * Get new port parameters, set back, continue buttons.
		 * -----------------------------------------
		 */

		// get POST Parameters
		newTrunkGroupName = sessMgr.getPostParameter( "trunkgroup" );
		// The posted trunk group name is turned into a number by searching the BRI trunk group
		// vector loaded above, and the trunk stores that number.
		newTrunkGroupNumber = briTrunk.findTrunkGroupNumber( trunkGroupVector, newTrunkGroupName );
		briTrunk.setTrunkGroupNumber( newTrunkGroupNumber );
		briTrunk.setDCPABC( sessMgr.getPostParameter( "dcpabc" ) );
		briTrunk.setInterfaceType( sessMgr.getPostParameter( "interface" ) );
		briTrunk.setProtocol( sessMgr.getPostParameter( "protocol" ) );
		briTrunk.setSyncSource( sessMgr.getPostParameter( "syncsource" ) );
		// A checkbox field is only posted when it is checked, so its presence, not its value,
		// decides the flag.
		if ( sessMgr.getPostParameter( "layer1stable" ) != null ) {
			briTrunk.setLayer1Stable( true );
		} 
		else {
			briTrunk.setLayer1Stable( false );
		}

		// process post parameters related to changed enabled selections
		for ( int i = 0; i < tmpPortArray.length; ++i ) {
			// Checkbox names run enabled1 to enabledN to match the 1-based port numbers, so
			// element i reads enabled(i+1). Every port whose box is absent is cleared rather than
			// left as it was.
			if ( sessMgr.getPostParameter( "enabled" + String.valueOf( i + 1 ) ) != null ) {
				tmpPortArray[ i ].setSelected( true );
			}
			else {
				tmpPortArray[ i ].setSelected( false );
			}
		}

		// set back/continue buttons
		sessMgr.setBackEnabled( true );
		sessMgr.setContinueEnabled( true );
		
		/*
		 * -----------------------------------------
		 * Add parameters to velocity context.
		 * -----------------------------------------
		 */

		vCtx.put( "trunk", briTrunk );
		// tmpPort is the same array element the loop above updated, so the template sees its new
		// selected flag.
		vCtx.put( "port", tmpPort );
		vCtx.put( "portIndex",  String.valueOf( portIndex ) );
		
		// to make methods accessible from within template
		vCtx.put( "StrMgr", sessMgr.getStringFactory() );
		vCtx.put( "ErrMgr", sessMgr.getErrorFactory() );
		vCtx.put( "SessMgr", sessMgr );

		return sessMgr.getTemplateFactory().getTemplate( TEMPLATE );
	}
}
