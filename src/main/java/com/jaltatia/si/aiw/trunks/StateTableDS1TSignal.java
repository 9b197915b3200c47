/*
 * Reports the level 3 status of the primary D channel for the trunk's signaling group; test 146
 * builds this table when an ISDN-PRI trunk passes. Its single READY state queries the status
 * through the StatusSignalingGroup admin interface. It then stores one of two result pairs,
 * depending on whether that status starts with out-of-service. Exceptions raised during the query
 * are rethrown up to process, which turns them into error 25201 and a redirect to page 5.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StatusSignalingGroupInterface;

import java.io.IOException;

/**
 * State table for the signaling group status check.
 */

public class StateTableDS1TSignal extends StateTableDS1 {

	 /**
	  * process sets this before tSignal_start runs. tSignal_start uses it directly to create the
	  * admin interface and record error data, so that order is required.
	  */
	 private SessionManager sessMgr;

    protected String location;

    public StateTableDS1TSignal(ProgressBase pBase, TrunkDescription trunkDesc) {
        super(pBase,  trunkDesc);
        setState(ST_TSignal_READY);
    	pushEvent(new Event(EV_TSignal_START));

    }

    /**
     * Test 146 builds this table from itself. It restarts at READY with a START event queued.
     */
    public StateTableDS1TSignal(StateTable _src) {
        super((StateTableDS1)_src);
        setState(ST_TSignal_READY);
    	pushEvent(new Event(EV_TSignal_START));

    }

    @Override
    public boolean process(ProgressBase pb){

    	m_pb = pb;

        int eventNum;

        boolean retCode = false;

        debug(this, "process entered");

    	sessMgr = getSessMgr();

        /*
         * Check the event type before processing it.
         */
        while ( (m_event = this.popEvent()) != null ) {
           eventNum = m_event.getEventNum();

           debug(this,"CurrState: " + getState() + " Event: " + eventNum);

           switch(getState()){
               case ST_TSignal_READY: {
                	// Exceptions from tSignal_start, including the IOException and
                	// OssiAdminException it rethrows, become error 25201 here. This
                	// setLastErrorData runs after any set inside tSignal_start, so the state text
                	// is what remains.
                	try{
                		retCode = tSignal_start(eventNum);
                	}
            		catch (Exception ee) {
                        error(this, "STATE TSignal Failed!!!: " + getState());
                        getSessMgr().setLastError (25201);
                        getSessMgr().setLastErrorData("State Table TSignal State = " + getState());
                        m_pb.redirect("5");
                        return retCode;
            		}
                	break;
                }


                 default:
                     error(this,"UNHANDLED STATE TSignal!!!: " + getState());
                     getSessMgr().setLastError (25201);
                     getSessMgr().setLastErrorData("State Table TSignal State = " + getState());
                     m_pb.redirect("5");
                     return retCode;
              }//end switch
              // tSignal_start returns false and queues nothing, so the loop ends after the START
              // event.
              if (retCode) return retCode;
        }//end while
        return retCode;
    }


    /*
     * Checks the primary D channel level 3 status of the trunk's signaling group
     * and stores the result.
	 */
    private boolean tSignal_start(int eventNum) throws Exception{

    	boolean retCode = false;

    	String statusSigPri = "";   //status primary signaling group
        String statusSigSec = "";   //status secondary signaling group

        if ( eventNum == EV_TSignal_START) {

        	m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.STATUSD"));
        	StatusSignalingGroupInterface statusSignalingGroupImpl = null;
        	try {
	            // The factory result is cast to StatusSignalingGroupInterface. An IOException from
	            // creating it records error data and is rethrown to process.
	            statusSignalingGroupImpl = (StatusSignalingGroupInterface)
	                sessMgr.getInterfaceFactory().createAdminInterface("StatusSignalingGroup");
           	}
            catch (IOException ee) {
                error(this,"InterfaceFactory.createAdminInterface(StatusSignalingGroup) Failed");
                getSessMgr().setLastErrorData("CREATEADMININTERFACE error= StatusSignalingGroup");
                throw ee;
            }

   	    // A description of any other type throws ClassCastException, which process reports as
   	    // 25201.
   	    ISDNPRITrunkDescription trunkDesc =
                      (ISDNPRITrunkDescription)getTrunkDesc();

            debug(this, "Group number is: " + trunkDesc.getSignalingGroupNumber());

            // The group ID is set before status() is called, so the query runs against this
            // trunk's signaling group.
            statusSignalingGroupImpl.setGroupID(trunkDesc.getSignalingGroupNumber());

	        // Perform the status and verify the PRI D Status
	        try{statusSignalingGroupImpl.status();}

	        catch (OssiAdminException ee) {
	        	error(this,"StatusSignalingGroup.status() Failed");
	        	getSessMgr().setLastErrorData("OSSI_STATUS error= StatusSignalingGroup");
	        	throw ee;
	        }

	        //Get the Primary D Channel Level3 Status
	    	try{statusSigPri = statusSignalingGroupImpl.getPrimaryDChannelLevel3();}
		    catch (Exception ee) {
		    	error(this,"statusSignalingGroupImpl.getPrimaryDChannelLevel3() Failed");
		    	sessMgr.setLastErrorData("statusSignalingGroupImpl.getPrimaryDChannelLevel3() Failed");
		    	throw ee;
		    }

			// matches must cover the whole string, so this tests that the value starts with
			// out-of-service. For example, out-of-service itself matches and in-service does not.
			// A null value throws NullPointerException and reaches process as 25201.
			if (statusSigPri.matches("^out-of-service.*$")){
					// When out of service, the status text goes in the first field and the
					// out-of-service advice in the second. Otherwise the first field is the plain
					// status label and the status text goes in the second.
					storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.STATUSPRID") + statusSigPri,
							getSessMgr().getStringFactory().get("Trunk.DiagResult.STATUSPRIDOUT"));
			}
			else{
				storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.STATUSD"),
							getSessMgr().getStringFactory().get("Trunk.DiagResult.STATUSPRID") + statusSigPri);
			}
	     }

    	else {
    		// Any event other than EV_TSignal_START in READY is error 25203.
    		error(this, "tSignal_start: Unhandled event: " + eventNum + " for state: " + getState());
			getSessMgr().setLastError (25203);
    		getSessMgr().setLastErrorData("tSignal_start Event = " + eventNum);
    		m_pb.redirect("5");
        	retCode = false;
    	}
    	return retCode;
     }//tSignal


}
