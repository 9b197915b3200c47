/*
 * Builds the model for the circular MGC list page: process fills a Velocity context with up to
 * four MGC addresses, their ping settings, two role labels and three timer values, then returns
 * the page's template name. Addresses and ping settings come from session attributes, and the
 * first one or two addresses are defaulted from the server's own addresses according to the
 * SERVER_ROLE attribute. Each timer value is read from a session attribute first; for any still
 * null, process calls getResetValueFromBoard, which writes the board's value straight into the
 * matching m_ field that process then puts into the context. That helper picks one of five gateway
 * interface types from the SessionManager platform checks, creating the handle on first use and
 * keeping it in a field for later calls.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Page view class for the Circular MGC Configuration Screen.
 */

public class MgcListCircular implements PageViewInterface {

    /**
     * Template name.
     */
    public static final String TEMPLATE = "mediaGateway.MgcListCircular";

    /**
     * Tag used for logging calls.
     */
    private static final String FILENAME = "MgcListCircular";

    /**
     * The following are the keys under which the values are put into the
     * velocity context.
     */
    public static final String MGC_IP_1 = "Mgc1";
    public static final String MGC_IP_2 = "Mgc2";
    public static final String MGC_IP_3 = "Mgc3";
    public static final String MGC_IP_4 = "Mgc4";
    /**
     * Context keys for the ping settings paired with each MGC address; process stores an empty
     * string rather than null when the matching session attribute is absent.
     */
    public static final String PING_MGC_IP_1 = "PingMgc1";
    public static final String PING_MGC_IP_2 = "PingMgc2";
    public static final String PING_MGC_IP_3 = "PingMgc3";
    public static final String PING_MGC_IP_4 = "PingMgc4";
    /**
     * Context keys for the three timer values; unlike the address keys, these can receive null
     * when neither the session nor the board supplied a value.
     */
    public static final String PRIMARY_RESET_TIME = "PrimaryResetTime";
    public static final String TOTAL_RESET_TIME = "TotalResetTime";
    public static final String TRAN_PNT = "TransitionPoint";

    /**
     * Substituted for any missing address or ping attribute so that the template gets a string for
     * each of those eight keys.
     */
    public static final String EMPTY = "";

    /**
     * Selectors that tell getResetValueFromBoard which timer field to fill; any other number reads
     * nothing, yet still returns true once the interface handle exists.
     */
    public static final int PRIM = 1;
    public static final int TOTAL = 2;
    public static final int TRANS_POINT = 3;
    /**
     * Context keys for the role labels of the first two addresses; a label is null unless process
     * applied a default to that address.
     */
    public static final String LABEL_1 = "Label_1";
    public static final String LABEL_2 = "Label_2";

    /**
     * Shared between process and getResetValueFromBoard: process loads each one from the session,
     * and calls the helper to fill it only when that lookup gave null.
     */
    private String m_primaryResetTime = null;
    private String m_totalResetTime = null;
    private String m_transitionPoint = null;

    /**
     * The object that will be used to communicate with the Media gateway.
     */
    private MgpInterface m_mgp = null;

    /**
     * The object that will be used to communicate with the Media gateway.
     */
    private PmiInterface m_pmi = null;

    /**
     * The object that will be used to communicate with the G250 Media
     * gateway.
     */
    private G250Interface m_g250i = null;

    /**
     * The object that will be used to communicate with the G450 Media gateway.
     */
    private G450Interface m_g450i = null;

    /**
     * The object that will be used to communicate with the G430 Media gateway.
     */
    private G430Interface m_g430i = null;

    /**
     * Main entry point for this class.
     *  
     */
    public String process( SessionManager sessMgr, HttpServletRequest req, Context vCtx )
    {
        // The labels keep this null unless a role default is applied below, and that null is what
        // the template receives.
        String mgc1 = null;
        String mgc2 = null;
        String mgc3 = null;
        String mgc4 = null;
        String pingMgc1 = null;
        String pingMgc2 = null;
        String pingMgc3 = null;
        String pingMgc4 = null;
        String label_1 = null;
        String label_2 = null;

        // Set Back button and Continues button
        sessMgr.setBackEnabled( true );
        sessMgr.setContinueEnabled( true );

        // The role decides which addresses get defaults: "main" fills only the first, "lsp" fills
        // the first two, and any other value or a missing role applies none.
        String serverRole = sessMgr.getAttribute( "SERVER_ROLE" );

        mgc1 = sessMgr.getAttribute( "MGC_1" );
        mgc2 = sessMgr.getAttribute( "MGC_2" );

        if( ( serverRole != null ) && ( serverRole.equals( "main" ) ) )
        {
            // Default the first MGC to this server's own address
            if( mgc1 == null || mgc1.equals( "" ) )
            {
                // An empty string counts as unset as well as null; if server.ip is itself absent,
                // mgc1 becomes null here and is turned into EMPTY further down.
                mgc1 = sessMgr.getAttribute( "server.ip" );
                label_1 = "ICC";
            }

        }
        else if( ( serverRole != null ) && ( serverRole.equals( "lsp" ) ) )
        {
            // For lsp, the first slot defaults to the registered main address and the second to
            // this server; each slot is checked on its own, so a saved MGC_2 with an empty MGC_1
            // sets label_1 only.
            if( mgc1 == null || mgc1.equals( "" ) )
            {
                mgc1 = sessMgr.getAttribute( "server.registerIP" );
                label_1 = "MAIN";
            }

            if( mgc2 == null || mgc2.equals( "" ) )
            {
                mgc2 = sessMgr.getAttribute( "server.ip" );
                label_2 = "LSP";
            }
        }

        // These null checks come after the role defaults so that a missing server.ip or
        // server.registerIP attribute still ends up as EMPTY.
        if( mgc1 == null )
            mgc1 = EMPTY;

        if( mgc2 == null )
            mgc2 = EMPTY;

        // MGC_3, MGC_4 and the four ping attributes get no defaults, only the null-to-EMPTY
        // substitution; an empty string stored in the session passes through unchanged.
        mgc3 = sessMgr.getAttribute( "MGC_3" );

        if( mgc3 == null )
            mgc3 = EMPTY;

        mgc4 = sessMgr.getAttribute( "MGC_4" );

        if( mgc4 == null )
            mgc4 = EMPTY;

        pingMgc1 = sessMgr.getAttribute( "PING_MGC_1" );

        if( pingMgc1 == null )
            pingMgc1 = EMPTY;

        pingMgc2 = sessMgr.getAttribute( "PING_MGC_2" );

        if( pingMgc2 == null )
            pingMgc2 = EMPTY;

        pingMgc3 = sessMgr.getAttribute( "PING_MGC_3" );

        if( pingMgc3 == null )
            pingMgc3 = EMPTY;

        pingMgc4 = sessMgr.getAttribute( "PING_MGC_4" );

        if( pingMgc4 == null )
            pingMgc4 = EMPTY;

        // The session value wins over the board: the board is queried only when the attribute is
        // null, not when it holds an empty string.
        m_primaryResetTime = sessMgr.getAttribute( "mediaGateways.primarySearch" );

        // If the above session variable is empty then, pull the PSTimer value
        // from the MG board.
        if( m_primaryResetTime == null )
            getResetValueFromBoard( PRIM, sessMgr );

        m_totalResetTime = sessMgr.getAttribute( "mediaGateways.totalSearch" );

        // If the above session variable is empty then, pull the TSTimer value
        // from the MG board.
        if( m_totalResetTime == null )
            getResetValueFromBoard( TOTAL, sessMgr );

        // If the session variable below is empty then, pull the transition
        // point from the MG board.

        m_transitionPoint = sessMgr.getAttribute( "mediaGateways.transitionPoint" );

        // When the board read fails, the field stays null and that null reaches the context under
        // TRAN_PNT; the same holds for the two timers above.
        if( m_transitionPoint == null )
            getResetValueFromBoard( TRANS_POINT, sessMgr );

        // The shared helper objects go in first, then the page values; the template name returned
        // below is looked up through the session's template factory.
        vCtx.put( "StrMgr", sessMgr.getStringFactory() );
        vCtx.put( "ErrMgr", sessMgr.getErrorFactory() );
        vCtx.put( "SessMgr", sessMgr );
        vCtx.put( MGC_IP_1, mgc1 );
        vCtx.put( MGC_IP_2, mgc2 );
        vCtx.put( MGC_IP_3, mgc3 );
        vCtx.put( MGC_IP_4, mgc4 );
        vCtx.put( PING_MGC_IP_1, pingMgc1 );
        vCtx.put( PING_MGC_IP_2, pingMgc2 );
        vCtx.put( PING_MGC_IP_3, pingMgc3 );
        vCtx.put( PING_MGC_IP_4, pingMgc4 );
        vCtx.put( PRIMARY_RESET_TIME, m_primaryResetTime );
        vCtx.put( TOTAL_RESET_TIME, m_totalResetTime );
        vCtx.put( TRAN_PNT, m_transitionPoint );
        vCtx.put( LABEL_1, label_1 );
        vCtx.put( LABEL_2, label_2 );

        return sessMgr.getTemplateFactory().getTemplate( TEMPLATE );

    }

    /**
     * Reads one value from the media gateway board, selected by val:
     * PRIM -> m_primaryResetTime (primary search timer), TOTAL ->
     * m_totalResetTime (total search timer), TRANS_POINT ->
     * m_transitionPoint (transition point).
     *  
     */
    private boolean getResetValueFromBoard( int val, SessionManager sessMgr )
    {
        // G700
        if( sessMgr.isG700() )
        {
            // The G700 handle needs a target server name, so all of its setup runs only while
            // m_mgp is null; later calls on this instance reuse the handle with the server name
            // set the first time.
            if( m_mgp == null )
            {
                // Get the media gateway list
                ArrayList mgList = new ArrayList();

                try
                {
                    // The gateway list is a persistent session object; a failed lookup or cast
                    // ends the call with false before any interface is created.
                    mgList = (ArrayList) sessMgr.getPersistentObject( "mgList" );
                }
                catch( Exception e )
                {
                    AiwLogger.error( FILENAME, "Failed to get Media Gateway Configuration List." );
                    return false;
                }

                // Create a handle to the media gateway interface.
                m_mgp = sessMgr.getInterfaceFactory().createMgpInterface();

                // A null handle is logged and m_mgp stays null, so the next call attempts creation
                // again.
                if( m_mgp == null )
                {
                    AiwLogger.error( FILENAME, "Failed to create a Media Gateway Interface object." );
                    return false;
                }

                // Create a new Media Gateway object and set it to the current
                // media gateway.
                MediaGateway mgElement = new MediaGateway();

                try
                {
                    // currentMg is one-based, so "2" selects list index 1; a missing or
                    // non-numeric value, an index out of range or a null list all throw here and
                    // are caught.
                    mgElement = (MediaGateway) mgList.get( Integer.parseInt( sessMgr.getAttribute( "currentMg" ) ) - 1 );
                }
                catch( Exception e )
                {
                    AiwLogger.error( FILENAME, "Couldn't get the current Media Gateway's information." );
                    // Clearing the handle matters because its server name was never set; if it
                    // were kept, the next call would skip setup and never set the name.
                    m_mgp = null;
                    return false;
                }

                // Position 10 maps to 127.1.1.20, others to 127.1.1.1<position>.
                if( mgElement.getPosition().equals( "10" ) )
                    m_mgp.setServerName( "127.1.1.20" );
                else
                    m_mgp.setServerName( "127.1.1.1" + mgElement.getPosition() );
            }

            // Any exception from the board call is logged with the same message whatever val was,
            // and the selected field keeps its earlier value, which is null when called from
            // process.
            try
            {
                if( val == PRIM )
                {
                    m_primaryResetTime = m_mgp.getPrimarySearchResetTime();
                    AiwLogger.debug( FILENAME, "PrimarySearchTime: " + m_primaryResetTime );
                }
                else if( val == TOTAL )
                {
                    m_totalResetTime = m_mgp.getTotalSearchResetTime();
                    AiwLogger.debug( FILENAME, "TotalSearchTime: " + m_totalResetTime );
                }
                else if( val == TRANS_POINT )
                {
                    m_transitionPoint = m_mgp.getTransitionPoint();
                    AiwLogger.debug( FILENAME, "TransitionPoint: " + m_transitionPoint );
                }

                return true;
            }
            catch( Exception e )
            {
                AiwLogger.error( FILENAME, "Couldn't get the current Media Gateway's transition point information." );
                return false;
            }
        }

        // G350
        else if( sessMgr.isG350() )
        {
            // This branch and the ones after it need no gateway list or server name; they only
            // create the handle on first use, and a creation failure leaves the field null so a
            // later call retries.
            if( m_pmi == null )
            {
                // Create a handle to the media gateway interface.
                m_pmi = sessMgr.getInterfaceFactory().createPmiInterface();

                if( m_pmi == null )
                {
                    AiwLogger.error( FILENAME, "Failed to create a Primary Management Interface object." );
                    return false;
                }
            }

            try
            {
                if( val == PRIM )
                {
                    m_primaryResetTime = m_pmi.getPrimarySearchResetTime();
                    AiwLogger.debug( FILENAME, "PrimarySearchTime: " + m_primaryResetTime );
                }
                else if( val == TOTAL )
                {
                    m_totalResetTime = m_pmi.getTotalSearchResetTime();
                    AiwLogger.debug( FILENAME, "TotalSearchTime: " + m_totalResetTime );
                }
                else if( val == TRANS_POINT )
                {
                    m_transitionPoint = m_pmi.getTransitionPoint();
                    AiwLogger.debug( FILENAME, "TransitionPoint: " + m_transitionPoint );
                }

                return true;
            }
            catch( Exception e )
            {
                AiwLogger.error( FILENAME, "Couldn't get the Media Gateway's transition point information." );
                return false;
            }
        }

        // G450
        else if( sessMgr.isG450() )
        {
            // The platform checks are tried in a fixed order, G700, G350, G450 and then G430, and
            // the first one that matches picks the interface.
            if( m_g450i == null )
            {
                // Create a handle to the media gateway interface.
                m_g450i = sessMgr.getInterfaceFactory().createG450Interface();

                if( m_g450i == null )
                {
                    AiwLogger.error( FILENAME, "Failed to create a G450 Interface object." );
                    return false;
                }
            }

            try
            {
                if( val == PRIM )
                {
                    m_primaryResetTime = m_g450i.getPrimarySearchResetTime();
                    AiwLogger.debug( FILENAME, "PrimarySearchTime: " + m_primaryResetTime );
                }
                else if( val == TOTAL )
                {
                    m_totalResetTime = m_g450i.getTotalSearchResetTime();
                    AiwLogger.debug( FILENAME, "TotalSearchTime: " + m_totalResetTime );
                }
                else if( val == TRANS_POINT )
                {
                    m_transitionPoint = m_g450i.getTransitionPoint();
                    AiwLogger.debug( FILENAME, "TransitionPoint: " + m_transitionPoint );
                }

                return true;
            }
            catch( Exception e )
            {
                AiwLogger.error( FILENAME, "Couldn't get the Media Gateway's transition point information." );
                return false;
            }
        }

        // G430
        else if( sessMgr.isG430() )
        {
            // Reached only when the G700, G350 and G450 checks are all false; it caches its handle
            // in m_g430i in the same way as the branches above.
            if( m_g430i == null )
            {
                // Create a handle to the media gateway interface.
                m_g430i = sessMgr.getInterfaceFactory().createG430Interface();

                if( m_g430i == null )
                {
                    AiwLogger.error( FILENAME, "Failed to create a G430 Interface object." );
                    return false;
                }
            }

            try
            {
                if( val == PRIM )
                {
                    m_primaryResetTime = m_g430i.getPrimarySearchResetTime();
                    AiwLogger.debug( FILENAME, "PrimarySearchTime: " + m_primaryResetTime );
                }
                else if( val == TOTAL )
                {
                    m_totalResetTime = m_g430i.getTotalSearchResetTime();
                    AiwLogger.debug( FILENAME, "TotalSearchTime: " + m_totalResetTime );
                }
                else if( val == TRANS_POINT )
                {
                    m_transitionPoint = m_g430i.getTransitionPoint();
                    AiwLogger.debug( FILENAME, "TransitionPoint: " + m_transitionPoint );
                }

                return true;
            }
            catch( Exception e )
            {
                AiwLogger.error( FILENAME, "Couldn't get the Media Gateway's transition point information." );
                return false;
            }
        }

        // G250
        else
        {
            // Reached whenever none of the four platform checks matched, so any platform not
            // recognised above is read through the G250 interface.
            if( m_g250i == null )
            {
                // Create a handle to the media gateway interface.
                m_g250i = sessMgr.getInterfaceFactory().createG250Interface();

                if( m_g250i == null )
                {
                    AiwLogger.error( FILENAME, "Failed to create a G250 Interface object." );
                    return false;
                }
            }

            try
            {
                if( val == PRIM )
                {
                    m_primaryResetTime = m_g250i.getPrimarySearchResetTime();
                    AiwLogger.debug( FILENAME, "PrimarySearchTime: " + m_primaryResetTime );
                }
                else if( val == TOTAL )
                {
                    m_totalResetTime = m_g250i.getTotalSearchResetTime();
                    AiwLogger.debug( FILENAME, "TotalSearchTime: " + m_totalResetTime );
                }
                else if( val == TRANS_POINT )
                {
                    m_transitionPoint = m_g250i.getTransitionPoint();
                    AiwLogger.debug( FILENAME, "TransitionPoint: " + m_transitionPoint );
                }

                return true;
            }
            catch( Exception e )
            {
                AiwLogger.error( FILENAME, "Couldn't get the Media Gateway's transition point information." );
                return false;
            }
        }
    }
}
