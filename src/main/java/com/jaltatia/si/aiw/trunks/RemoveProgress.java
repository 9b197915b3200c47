/*
 * Removes the trunk board chosen by the posted trunkIndex, then sets up the trunk cards again,
 * writing each step to the progress page. The process method reads the trunk list stored in the
 * session under Trunk.trunkVector and checks the index. It then narrows that entry by board type
 * and usage, calls its removeTrunkConfiguration, and runs ProgressUtilities.setupTrunkCards. A
 * failure logs, redirects with "5" and returns null. Success redirects with "0", also returning
 * null.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class RemoveProgress extends ProgressBase
    implements PageViewInterface,TrunkConstants
{
    /**
     * SessionManager Local Copy
     */
    private static SessionManager sessMgr=null;

    /**
     * Starts the Removing of a Trunk Board
     *
     * @param sessionManager App SessionManager
     * @param req ServletRequest for this Operation
     * @param vCtx Context For Template Merge
     *
     * @return null
     */

    public String process( SessionManager sessionManager, HttpServletRequest req, Context vCtx )
    {
        int index=0;
        TrunkDescription trunk=null;
        Vector trunkVector=null;

		// This local shadows the static sessMgr field, so every step below uses the manager passed
		// in for this request.
		SessionManager sessMgr = sessionManager;
	    setTitle( sessMgr.getStringFactory().get( "Trunk.RemoveProgress.TITLE" ) );

	    // init must succeed before anything else runs; on failure this method returns at once,
	    // without output or redirect of its own.
	    if( init( sessMgr, vCtx ) == false )
	        return null;

        try {
            // The list comes from session state set by an earlier page; a null entry is turned
            // into an exception so it takes the same 25101 path as a failing lookup.
            trunkVector = (Vector)sessMgr.getObject( "Trunk.trunkVector" );

            if( trunkVector == null )
                throw new Exception( "SessionManager Does Not Have TrunkVector" );
        } catch( Exception e ){
            sessMgr.getLogger().error( this, "SessionManager.getObject(SESSMGR_TRUNKVECTOR) Failed", e );
            sessMgr.setLastError( 25101 );
            redirect( "5" );
            return null;
        }

        try {
            // A missing, non-numeric or out-of-range index ends with error 25102.
            index = Integer.parseInt( sessMgr.getPostParameter( "trunkIndex" ));
        } catch( Exception e ){
            sessMgr.getLogger().error( this, "Integer.parseInt(" + sessMgr.getPostParameter( "trunkIndex" ) + ") Failed", e );
            sessMgr.setLastError( 25102 );
            redirect( "5" );
            return null;
        }

        // With three trunks only 0, 1 and 2 pass; 3 or -1 is logged here and ends the request.
        if( index < 0 || index >= trunkVector.size() ){
            sessMgr.getLogger().error( this, "trunkIndex " + index + " Out Of Range" );
            sessMgr.setLastError( 25102 );
            redirect( "5" );
            return null;
        }

        // The entry is narrowed by board type and, for "T1/E1" boards, also by usage: "ISDN-PRI
        // T1" or "ISDN-PRI E1" gives ISDNPRITrunkDescription, "T1" or "E1" gives
        // T1E1TrunkDescription. "BRI" and "Analog" map directly. Any other type, or any other
        // T1/E1 usage, ends with error 25104.
        TrunkDescription tmpTrunk = (TrunkDescription)trunkVector.get( index );

        if( tmpTrunk.getBoardType().equals( "T1/E1" )){
            if(tmpTrunk.getUsageType().equals( "ISDN-PRI T1" ) ||
                    tmpTrunk.getUsageType().equals( "ISDN-PRI E1" ))
                trunk = (ISDNPRITrunkDescription)tmpTrunk;
            else if(tmpTrunk.getUsageType().equals( "T1" ) ||
                        tmpTrunk.getUsageType().equals( "E1" ))
                trunk = (T1E1TrunkDescription)tmpTrunk;
            else {
               sessMgr.getLogger().error( this, "Unknown Board Type/Usage - Cannot Determine TrunkGroupVector" );
               sessMgr.setLastError( 25104 );
               redirect( "5" );
               return null;
            }
        }
        else if( tmpTrunk.getBoardType().equals( "BRI" ))
            trunk = (BRITrunkDescription)tmpTrunk;
        else if( tmpTrunk.getBoardType().equals( "Analog" ))
            trunk = (AnalogTrunkDescription)tmpTrunk;
        else {
            sessMgr.getLogger().error( this, "Unknown Board Type/Usage - Cannot Determine TrunkGroupVector" );
            sessMgr.setLastError( 25104 );
            redirect( "5" );
            return null;
        }

        // The start and stop messages bracket the removal, so the page shows whether
        // removeTrunkConfiguration returned or threw.
        try {
           output( sessMgr.getStringFactory().get( "Trunk.RemoveProgress.REMOVESTART" ));
           trunk.removeTrunkConfiguration();
           output( sessMgr.getStringFactory().get( "Trunk.RemoveProgress.REMOVESTOP" ));

        } catch( Exception e ){
            sessMgr.getLogger().error( this, "TrunkDescription.removeTrunkConfiguration() Failed", e );
            output( sessMgr.getStringFactory().get( "Trunk.RemoveProgress.ERROR" ));
            redirect( "5" );
            return null;
        }

        // The trunk cards are set up only after the removal succeeded.
        ProgressUtilities progUtil = new ProgressUtilities( sessMgr, this );

        try {
            output( sessMgr.getStringFactory().get( "Trunk.ListProgress.GETTRUNKCARD" ));
            progUtil.setupTrunkCards();
            output( sessMgr.getStringFactory().get( "Trunk.ListProgress.GOTTRUNKCARD" ));
            // sleep(2) pauses after the last message and before the redirect.
            sleep( 2 );

        } catch( Exception e ){
            sessMgr.getLogger().error( this, "ProgressUtilities.setupTrunkCards() Failed", e );
            output( sessMgr.getStringFactory().get( "Trunk.RemoveProgress.ERROR" ));
            sessMgr.setLastError( 25515 );
            redirect( "5" );
            return null;
        }

	    // "0" is the success exit; every failure path above uses "5".
	    redirect( "0" );

	    return null;
    }
}
