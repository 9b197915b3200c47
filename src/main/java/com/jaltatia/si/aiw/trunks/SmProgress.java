/*
 * Runs the trunk diagnostics state tables kept in the session under Trunk.StateTable, writing
 * progress to this page. The process method loads the table and calls its process with this page.
 * While that returns true, it moves to getNextStateTable and processes that one. The table reached
 * last is stored back under the same key, so a later request can continue from it. A failed load
 * or store sets error 25031 and redirects with "5"; otherwise it redirects with "0".
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class SmProgress extends ProgressBase
    implements PageViewInterface,TrunkConstants
{
    /**
     * State Table to Switch On
     */
    private StateTable m_stateTab=null;

    /**
     * Starts the State Table For Diagnostics Interaction With Trunk Board
     *
     * @param sessMgr App SessionManager
     * @param req ServletRequest for this Operation
     * @param vCtx Context For Template Merge
     *
     * @return null
     */

    public String process( SessionManager sessMgr, HttpServletRequest req, Context vCtx )
    {
        setTitle( sessMgr.getStringFactory().get( "Trunk.DiagnosticsProgress.TITLE" ) );

        if( init( sessMgr, vCtx ) == false ) {
            sessMgr.getLogger().debug(this, "init() failed");
            return null;
        }

        try {
            sessMgr.getLogger().debug(this, "Getting the StateTable. object from session");
            // A missing table becomes an exception so it follows the same 25031 path as a failing
            // lookup.
            m_stateTab = (StateTable)sessMgr.getObject( "Trunk.StateTable" );
            if( m_stateTab == null ) throw new IllegalStateException( "Trunk.StateTable not in session" );
        } catch( Exception e ){
            sessMgr.getLogger().error( this, "SessionManager.GetObject(SESSMGR_STATE_TABLE) Failed", e );
            sessMgr.setLastError( 25031 );
            redirect( "5" );
            return null;
        }

        output( sessMgr.getStringFactory().get( "Trunk.DiagnosticsProgress.STATUS1" ));
        // A true result means the current table has handed off to its next one; false ends the
        // loop and leaves m_stateTab at the table that stopped, which is what gets stored.
        boolean goOn = m_stateTab.process( this );
        while (m_stateTab != null && goOn) {
          m_stateTab = m_stateTab.getNextStateTable();
          sessMgr.getLogger().debug(this, "Chaining to a new state table " + m_stateTab );
          goOn = m_stateTab.process(this);
        }
        try {
            sessMgr.getLogger().debug(this, "Putting the StateTable. object in session");
            sessMgr.storeObject( "Trunk.StateTable", m_stateTab );
        } catch( Exception e ){
            sessMgr.getLogger().error( this, "SessionManager.storeObject(SESSMGR_STATE_TABLE) Failed", e );
            sessMgr.setLastError( 25031 );
            redirect( "5" );
            return null;
        }

        redirect( "0" );
        return null;
    }
}
