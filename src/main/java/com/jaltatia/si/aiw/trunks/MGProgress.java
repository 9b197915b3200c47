package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Progress page that loads, in order, the customer options, the media gateways, the trunk groups
 * and the trunk cards.
 */
public class MGProgress extends ProgressBase
    implements PageViewInterface,TrunkConstants
{
    /**
     * SessionManager Local Copy
     */
    private static SessionManager sessMgr=null;

    /**
     * Loads the system parameter customer options, the MediaGateways,
     * the trunk groups and the trunk cards, reporting progress as it goes.
     * On any failure an error is set and it redirects to the error page.
     *
     * @param sessionManager App SessionManager
     * @param req ServletRequest for this Operation
     * @param vCtx Context For Template Merge
     *
     * @return null
     */

    public String process( SessionManager sessionManager, HttpServletRequest req, Context vCtx )
    {
		// Local to this call, so each request keeps its own SessionManager.
		SessionManager sessMgr = sessionManager;
	    setTitle( sessMgr.getStringFactory().get( "Trunk.MGProgress.TITLE" ) );

	    // If init fails, nothing is loaded and this method issues no redirect.
	    if( init( sessMgr, vCtx ) == false )
	        return null;

	    ProgressUtilities progUtil = new ProgressUtilities( sessMgr, this );

	    // Each step that fails logs, sets its own error code, redirects to "5" and returns, so the
	    // later steps never run.
	    try {
	        output( sessMgr.getStringFactory().get( "Trunk.ListProgress.GETSYSPARAMCUSTOPTSTART" ));
	        progUtil.setupSysParamCustOptManager();
	        output( sessMgr.getStringFactory().get( "Trunk.ListProgress.GETSYSPARAMCUSTOPTSTOP" ));

	    } catch( Exception e ){
	        sessMgr.getLogger().error( this, "ProgressUtilities.setupSysParamCustOptManager() Failed", e );

	        output( sessMgr.getStringFactory().get( "Trunk.ListProgress.GETSYSPARAMCUSTOPTFAIL" ));

	        sessMgr.setLastError( 25512 );
	        redirect( "5" );
	        return null;
	    }

		try {
		    output( sessMgr.getStringFactory().get( "Trunk.MGProgress.GETMEDIAGATEWAY" ));
		    progUtil.setupMediaGateways();
	        output( sessMgr.getStringFactory().get( "Trunk.MGProgress.GOTMEDIAGATEWAY" ));

	    } catch( Exception e ){
	        sessMgr.getLogger().error( this, "ProgressUtilities.setupMediaGateways() Failed", e );

	        output( sessMgr.getStringFactory().get( "Trunk.MGProgress.ERROR" ));

	        sessMgr.setLastError( 25513 );
	        redirect( "5" );
	        return null;
	    }

		try {
		    output( sessMgr.getStringFactory().get( "Trunk.ListProgress.GETTRUNKGROUP" ));
		    progUtil.setupTrunkGroups();
	        output( sessMgr.getStringFactory().get( "Trunk.ListProgress.GOTTRUNKGROUP" ));

	    } catch( Exception e ){
	        sessMgr.getLogger().error( this, "ProgressUtilities.setupTrunkGroups() Failed", e );

	        output( sessMgr.getStringFactory().get( "Trunk.ListProgress.ERROR" ));

	        sessMgr.setLastError( 25514 );
	        redirect( "5" );
	        return null;
	    }

		try {
		    output( sessMgr.getStringFactory().get( "Trunk.ListProgress.GETTRUNKCARD" ));
		    progUtil.setupTrunkCards();
		    output( sessMgr.getStringFactory().get( "Trunk.ListProgress.GOTTRUNKCARD" ));
		    // The pause happens only once every step has succeeded; the failure paths redirect
		    // without it.
		    sleep( 2 );

	    } catch( Exception e ){
	        sessMgr.getLogger().error( this, "ProgressUtilities.setupTrunkCards() Failed", e );

	        output( sessMgr.getStringFactory().get( "Trunk.ListProgress.ERROR" ));

	        sessMgr.setLastError( 25515 );
	        redirect( "5" );
	        return null;
	    }

	    redirect( "0" );
	    return null;
    }
}
