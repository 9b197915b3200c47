/*
 * Shared DS1 trunk-diagnostic steps for the state-table subclasses: lazily built admin,
 * media-gateway and PMI interfaces, board busyout, reset and release, a loopback test, a
 * hyperactivity retry and a measurement check. Subtest methods return C_SUCCESS, C_FAIL or
 * C_INTERNAL_ERROR, and on many failures they record an error code with the session manager or
 * keep the failing TestResultData through setLastTestResult. The inherited board-busied flag and
 * m_loopbackOn carry state between steps, so cleanup can release the board and remove the loopback
 * that busyBoard and loopback left in place. Each test run picks managed object 4262 or 4255 from
 * the trunk's board code.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ClearMeasurementsDs1Interface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.Ds1SummaryErrorCount;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListMeasureDs1SumInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.BusyoutReleaseData;

import java.util.Enumeration;
import java.util.Vector;

/***********************************************************
*  StateTableDS1    
***************************************************************************/

public abstract class StateTableDS1 extends StateTable
{
   
   /**
    * Only read and written through its accessors here; the copy constructor carries it over.
    */
   protected boolean m_localSyncSet;
   /**
    * Set only when test 1212 passes in loopback; cleanup reads it to decide whether to call
    * turnLoopbackOff.
    */
   protected boolean m_loopbackOn;
   protected DS1Interface m_ds1Interface;
   protected MgpInterface m_mgpInterface;
   protected PmiInterface m_pmiInterface;
   /**
    * Counts testHyper calls for the life of this object; only the constructors set it to zero, so
    * the try limit covers every test this object reruns.
    */
   protected int m_hyperactivityCnt;

// Test Result has nothing to do with pass/fail. 
// It is the state the subtest returns and how
// the next subtest acts upon.
   protected static final int C_SUCCESS = 0;
   protected static final int C_FAIL = 1;
   protected static final int C_INTERNAL_ERROR = 2;

//  **** COMMON OPTION **** //
   private static final int HYPER_WAIT_SECS = 30;
   /**
    * With the pre-increment in testHyper, calls one to five go ahead and the sixth and later
    * return C_INTERNAL_ERROR with error 25206.
    */
   private static final int MAX_HYPER_TRIES = 5;
   /**
    * Seconds testMeasurements waits between clearing and listing the measurements.
    */
   private static final int MEAS_WAIT_SECS = 120;
   
   
//  STATES AND EVENTS 
   protected static final int ST_T138_READY = 0;
   protected static final int ST_T139_READY = 1;
   protected static final int ST_T140_READY = 2;
   protected static final int ST_T141_READY = 3;
   protected static final int ST_T142_READY = 4;
   protected static final int ST_T143_READY = 5;
   protected static final int ST_T144_READY = 6;
   protected static final int ST_T145_READY = 7;
   protected static final int ST_T146_READY = 8;
   protected static final int ST_TSignal_READY = 9;
   protected static final int ST_E1_READY = 10;
   
   protected static final int EV_T138_START = 0;
   protected static final int EV_T139_START = 1;
   protected static final int EV_T140_START = 2;
   protected static final int EV_T141_START = 3;
   protected static final int EV_T142_START = 4;
   protected static final int EV_T143_START = 5;
   protected static final int EV_T144_START = 6;
   protected static final int EV_T145_START = 7;
   protected static final int EV_T146_START = 8;
   protected static final int EV_TSignal_START = 9;
   protected static final int EV_E1_START = 10;

   
//**************************************************************************** 
//************************* Public Methods *****************************
//****************************************************************************
   public StateTableDS1(ProgressBase pBase,TrunkDescription trunk)
   {
      // Starts with no sync, no loopback, no cached interfaces and a zero hyperactivity count; the
      // interfaces are built on first use.
      super(pBase,trunk);
      m_localSyncSet = false;
      m_loopbackOn = false;
      m_ds1Interface = null;
      m_mgpInterface = null;
      m_pmiInterface = null;
      m_hyperactivityCnt = 0;      
   }
   
   public StateTableDS1(StateTableDS1 src)
   {
      // Copies the sync and loopback flags and shares the DS1 interface by reference, but drops
      // the MGP and PMI interfaces so the copy builds its own, and restarts the hyperactivity
      // count at zero.
      super(src);
      m_localSyncSet = src.m_localSyncSet;
      m_loopbackOn = src.m_loopbackOn;
      m_ds1Interface = src.m_ds1Interface;   
      m_mgpInterface = null;
      m_pmiInterface = null;   
      m_hyperactivityCnt = 0;   
   }
   
//****************************************************************************  
//************************** Protected Methods ***********************************    
//****************************************************************************
   protected boolean getLocalSyncSet()
   {
      return m_localSyncSet;
   }
   
   protected void setLocalSyncSet(boolean val)
   {
      m_localSyncSet = val;         
   }
   
   protected boolean getLoopbackOn()
   {
      return m_loopbackOn;
   }
   
   protected void setLoopbackOn(boolean val)
   {
      m_loopbackOn = val;         
   }
   
   protected DS1Interface getDS1Interface()
   {
      // Built once from the factory under the name DS1; if the factory call or the cast throws,
      // the field stays null and null is returned, so the next call tries again.
      if (m_ds1Interface == null)
      {
         try
         {
            m_ds1Interface = (DS1Interface)m_sessMgr.getInterfaceFactory().createAdminInterface("DS1");
         }
         catch (Exception e)
         {
            error(this,"Failed To Get DS1Interface");
            return null;
         }         
         if (m_trunkDesc == null)
         {
            error(this,"Failed To set DS1Interface location. m_trunkDesc is null");
            return null;
         }
         // The location comes from the trunk description and is set only when the interface is
         // first built.
         m_ds1Interface.setLocation(m_trunkDesc.getLocation());
      }
      return m_ds1Interface;   
   }

   protected MgpInterface getMgpInterface()
   {
      if (m_mgpInterface == null)
      {
         try
         {
            m_mgpInterface = getSessMgr().getInterfaceFactory().createMgpInterface();
               
            // The gateway number used is this attribute plus one, e.g. "2" gives "3", and that
            // gateway's internal address becomes the server name.
            String indexStr = getSessMgr().getAttribute("Trunk.mgIndex");
            if (indexStr == null)
            {
	       error(this,"Failed to get MGINDEX from the Session Manager");
               m_mgpInterface = null;
               return null;
            }
            // A non-numeric index makes parseInt throw, which the catch below turns into a null
            // return.
            String mgNumStr = Integer.toString(Integer.parseInt(indexStr)+1);  
            (m_mgpInterface).setServerName(((DS1TrunkDescription)getTrunkDesc()).getMGInternalAddress(mgNumStr));
			}
         catch (Exception e)
         {
            // The field is cleared on any failure so a later call starts over instead of returning
            // an interface without a server name.
            error(this,"Exception tring to get mgpInterface: " +e.getMessage());
            m_mgpInterface = null;
            return null;
         }         
      }
      return m_mgpInterface;   
   }
   
   protected PmiInterface getPmiInterface()
   {
      if (m_pmiInterface == null)
      {
         try
         {
            m_pmiInterface = getSessMgr().getInterfaceFactory().createPmiInterface();
            // A null from the factory is handled like an exception: logged, field left null, null
            // returned.
            if (m_pmiInterface == null)
            {
               error(this,"Failed to create the PmiInterface");
               m_pmiInterface = null;
               return null;
            }
         }
		 catch (Exception e)
         {
            error(this,"Exception tring to get pmiInterface: " +e.getMessage());
            m_pmiInterface = null;
            return null; 
		 }         
      }
      return m_pmiInterface;   
   }

   /**
    * Runs test 1216 and returns true only on PASS; any other result is kept through
    * setLastTestResult, while a null result just returns false.
    */
   protected boolean turnLoopbackOff()
   {
      debug(this,"turnLoopbackOff");

      // Set the TestResultData in a Vector.
      // Set the first element.
      TrunkDescription trunk = (DS1TrunkDescription)getTrunkDesc();
      trunk.setCannedTestResults("1216","PASS", "");
      
      TestResultData res = null;
      // 4262 means 'DS1IMM', 4255 means 'DS1'
      if (trunk.getBoardCode().equals("DS1IMM"))
      {
         res = runTest("4262","1216");
      }
      else
      {
         res = runTest("4255","1216");
      }      
      if (res == null)
      {
         error(this,"turnLoopbackOff: Test MO 1216 failed to return data!");
         return false;
      }
      
      if (res.getResult().equals("PASS"))
      {        
         return true;
      }
      else// other error
      {
         error(this,"turnLoopbackOff: remove loopback failed result: " +
            res.getResult() +
            " errorCode: " + res.getErrorCode());
         setLastTestResult(res);
         return false;
      }
   }
   
   
   /**
    * Returns true when the board ends up busied out, either by a passing busyout or by an ABORT
    * with error code 1010, which is handled as already busied; both set the busied flag. A plain
    * failure or an exception returns false and leaves the flag as it was.
    */
   protected boolean busyBoard()
   {
      boolean rc = false;
      try
      {
         debug(this,"busyBoard: busying out board");         
         BusyoutReleaseData res = getTrunkDesc().busyoutBoard();
         if (res.isPassed())
         {
            debug(this, "busyoutBoard passed");      
            setBoardBusied(true);
            rc = true;
         }
         else if (res.getResult().equals("ABORT") && 
            res.getErrorCode().equals("1010"))
         {
            debug(this,"busyoutBoard: board already busied");
            setBoardBusied(true);
            rc = true;
         }
         else
         {
            debug(this,"busyoutBoard failed");
            rc = false;
         }
      }
      catch (Exception e)
      {
         error(this,"busyBoard exception: " + e.getMessage());
      }
      return rc;
   }
   
   /**
    * Only the first TestResultData in the returned Vector is checked, and true means it is PASS; a
    * null or empty Vector or any exception gives false. The busied flag is not changed here.
    */
   protected boolean reset()
   {
      boolean rc = false;
      try
      {
         debug(this,"reset: resetting board");         
         Vector v = getTrunkDesc().resetBoard();
         if (v == null || v.isEmpty())
         {
            error(this,"resetBoard return null");
         }
         else
         {
            // If the results come back pass the reset went ok
            TestResultData result = (TestResultData)v.firstElement();
            if (result.getResult().equals("PASS"))
            {
               rc = true;
            }
         }
      }
      catch (Exception e)
      {
         error(this,"resetBoard exception: " + e.getMessage());
      }
      return rc;
      
   }
   

   // Resets the board, waits and reruns the given test to clear hyperactivity.
   // Gives up after MAX_HYPER_TRIES attempts.
   protected int testHyper(ProgressBase pb,String testNumber)
   {
      if (++m_hyperactivityCnt > MAX_HYPER_TRIES)
      {
         error(this,"Test: " + testNumber + " Exceeded hyperactivity clear tries");
         getSessMgr().setLastError(25206);
         return C_INTERNAL_ERROR;
      }

      pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.BOARDRESET"));
      // A failed reset returns C_INTERNAL_ERROR without setting a session error code.
      if (!reset())
      {
         error(this,"testHyper: Reset board failed!");
         return C_INTERNAL_ERROR;
      }
      pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR") +
      HYPER_WAIT_SECS +
      getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS"));
         
      pb.sleep(HYPER_WAIT_SECS);
      DS1TrunkDescription trunk = (DS1TrunkDescription)getTrunkDesc();        
      // The canned result uses error code 2000, the same code the ABORT check below looks for.
      trunk.setCannedTestResults(testNumber,"PASS","2000");
      pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RERUN") + testNumber + "...");
      TestResultData res = null;      
      // 4262 means 'DS1IMM', 4255 means 'DS1'
      if (trunk.getBoardCode().equals("DS1IMM"))
      {
         res = runTest("4262",testNumber);
      }
      else
      {
         res = runTest("4255",testNumber);
      }   
      // Only an ABORT with error code 2000 gives C_FAIL and keeps the result; PASS and every other
      // outcome, FAIL included, give C_SUCCESS, so the next subtest goes on. A null result is an
      // internal error with code 25200.
      if (res == null)
      {
         error(this,"testHyper: Test MO failed to return data!");
         getSessMgr().setLastError(25200);
         return C_INTERNAL_ERROR;
      }
      else if(res.getResult().equals("PASS"))
      {
         debug(this, "testHyper passed");
         return C_SUCCESS;
      }
      else if(res.getResult().equals("ABORT") && res.getErrorCode().equals("2000"))
      {
         debug(this, "testHyper aborted test: " + testNumber);
         debug(this,"Test MO port: " + res.getPort() +
            " Test #: " + res.getTestNumber() + " result: " + res.getResult() +
            " error Code: " + res.getErrorCode());
         setLastTestResult(res);
         return C_FAIL;
      }
      else
      {
         debug(this, "testHyper failed test: " + testNumber);
         debug(this,"Test MO port: " + res.getPort() +
            " Test #: " + res.getTestNumber() + " result: " + res.getResult() +
            " error Code: " + res.getErrorCode());
         // This path does not store the result, unlike the ABORT path above.
         return C_SUCCESS;
      }
   }   
  
   /**
    * Turns the DS1 loopback on with test 1212 after making sure CPE loopback jack power is set.
    * PASS marks m_loopbackOn and returns C_SUCCESS; FAIL keeps the result and returns C_FAIL; an
    * ABORT turns the loopback off, resets and re-busies the board and runs 1212 again; any other
    * result ends with C_FAIL.
    */
   protected int loopback(ProgressBase pb)
   {
      DS1TrunkDescription trunk = (DS1TrunkDescription)getTrunkDesc();
      TestResultData res = null;
      // Get the cpe loopback setting.
      if (!trunk.getSupplyCPELoopbackJackPower())
      {
         // Translations are changed only when jack power is off: the setting is turned on, written
         // to the DS1 interface and pushed to the card, and any exception returns C_INTERNAL_ERROR
         // with code 25208.
         pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.SETCPE"));          
         try
         {
            // Set CPE loopback.
            trunk.setSupplyCPELoopbackJackPower(true);
            
            // Write the data to the Ds1 interface
            trunk.writeToDS1Interface(getDS1Interface());

            // This uses the m_pb field rather than the pb argument, so m_pb must already be set,
            // as StateTableDS1E1.process does.
            trunk.updateDS1Card(m_pb, this.getDS1Interface(), trunk.getTrunkGroupNumber());
         }
         catch (Exception e)
         {
            error(this,"loopback: Failed to update translations: " + e.getMessage());
            getSessMgr().setLastError(25208);
            getSessMgr().setLastErrorData("Exception = " + e.getMessage());
            return C_INTERNAL_ERROR;
         }
      }      
      
      boolean done = false;
      // The first ABORT finds busyCnt at 0 and leaves it at 1, so 1212 runs again; the second
      // finds 1 and ends the loop, so 1212 runs at most twice.
      int busyCnt = 0;
      
      while (!done)
      {
         // On the retry, a busyout that failed in the ABORT path leaves the flag false, so
         // busyBoard is tried again; if it fails, processing redirects to "5" and returns
         // C_INTERNAL_ERROR.
         if (!getBoardBusied())
         {
            if (!busyBoard())
            {
               error(this,"loopback: BusyBoard failed");
               getSessMgr().setLastError(25204);
               m_pb.redirect("5");
               return C_INTERNAL_ERROR;
            }
            else
            {
               debug(this,"loopback: busyoutBoard passed");
            }
         }            
         else
         {
            debug(this,"loopback: Board already busied before loopback started.");
         }
         
         // Set the TestResultData in a Vector.
         // Set the first element.
         trunk.setCannedTestResults("1212","PASS", "1301");
         
         pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOut.TURNLOOPBACKON"));
         debug(this, "running 1212");
         
         // 4262 means 'DS1IMM', 4255 means 'DS1'
         if (trunk.getBoardCode().equals("DS1IMM"))
         {
            res = runTest("4262","1212");
         }
         else
         {
            res = runTest("4255","1212");
         }   
         if (res == null)
         {
            error(this,"loopback: Test MO failed to return data!");
            getSessMgr().setLastError(25200);
            return C_INTERNAL_ERROR;
         }
         else if(res.getResult().equals("PASS"))
         {
            debug(this, "loopback 1212 passed");
            pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.LOOPBACKON"));
            setLoopbackOn(true);
            return C_SUCCESS;
         }
         else if(res.getResult().equals("FAIL"))
         {
            pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.LOOPBACKFAIL") + res.getErrorCode());
            debug(this, "loopback failed test 1212");
            debug(this,"Test MO port: " + res.getPort() +
               " Test #: " + res.getTestNumber() + " result: " +
               res.getResult() + " error Code: " + res.getErrorCode());
            setLastTestResult(res);
            return C_FAIL;
         }
         else if(res.getResult().equals("ABORT"))
         {
            pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.LOOPBACKABORT") + res.getErrorCode());
            debug(this, "t138_loopback aborted test 1212");
            debug(this,"Test MO port: " + res.getPort() +
               " Test #: " + res.getTestNumber() + " result: " +
               res.getResult() + " error Code: " + res.getErrorCode());
            
            // turn loopback off
            pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.LOOPBACKOFF"));
            // The results of turnLoopbackOff and reset are not checked; the retry goes ahead
            // either way.
            turnLoopbackOff();
            // reset board
            pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RESETBOARD"));
            reset();
            // After the reset the board is no longer busied out.
            setBoardBusied(false);
            // Now Busy board
            pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.BUSYBOARD"));
            BusyoutReleaseData bbRes = null;
            try
            {
               bbRes = getTrunkDesc().busyoutBoard();
            }
            catch (Exception e)
            {
               error(this,"loopback: Failed to busy out board: " + e.getMessage());
               getSessMgr().setLastError(25205);
               getSessMgr().setLastErrorData("Exception = " + e.getMessage());               
               return C_INTERNAL_ERROR;
            }
            if (bbRes.isPassed())
            {
               debug(this,"loopback busyoutBoard passed");         
               setBoardBusied(true);
            }
            else
            {
               debug(this,"loopback busyoutBoard failed");         
            }
            
            // Retry the loopback once.
            if (busyCnt++ > 0)
            {
               done = true;
            }            
         }      
         else
         {
            done = true;
         }
      } // End while !done
     
      // res here is the last ABORT or unrecognised result from test 1212.
      setLastTestResult(res);
      return C_FAIL;
   }

   /**
    * Clears three measurement groups at the trunk location, waits MEAS_WAIT_SECS, then lists the
    * DS1 summary. C_SUCCESS needs a synchronized summary with every checked counter at zero; a
    * non-zero counter or an unsynchronized summary gives C_FAIL, and exceptions or an N/A count
    * give C_INTERNAL_ERROR.
    */
   protected int testMeasurements(ProgressBase pb)
   {
      DS1TrunkDescription trunk = (DS1TrunkDescription)getTrunkDesc();
      Vector errCnt = new Vector();
      boolean isZero = true;
      
      pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.TESTMEAS"));
      
      try
      {         
         ClearMeasurementsDs1Interface cM = null;
         cM = (ClearMeasurementsDs1Interface) this.getSessMgr().
            getInterfaceFactory().createAdminInterface("ClearMeasurementsDs1");
         
         try
         {
            // Test MO's clear pm.
            cM.run("log", trunk.getLocation());
            cM.run("esf-error-events",trunk.getLocation());
            cM.run("loopback/span-test",trunk.getLocation());         
         }
         catch (Exception e)
         {
            error(this,"testMeasurements: Failed to run clear measurements: " + e.getMessage());
            getSessMgr().setLastError(25207);
            getSessMgr().setLastErrorData("Exception = " + e.getMessage()); 
            return C_INTERNAL_ERROR;
         }            
         
         // since clear measurement return immediately, we have to wait here
         // for some minutes before run list meas ds1.
         pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR") + 
            MEAS_WAIT_SECS + 
            getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS")); 
         pb.sleep(MEAS_WAIT_SECS);
         
         ListMeasureDs1SumInterface lM = null;
         lM = (ListMeasureDs1SumInterface) this.getSessMgr().
            getInterfaceFactory().createAdminInterface("ListMeasureDs1Sum");
         
         // Set the trunk location and list the measurements
         debug(this,"Trunk location is: "+trunk.getLocation());
         lM.setArgument(trunk.getLocation());
         lM.list();
         
         // Only the exact string y counts as synchronized.
         if (lM.getSynchronized().equals("y"))
         {
            // An empty error-count Vector skips the loop and leaves isZero true, which returns
            // C_SUCCESS.
            errCnt = lM.getErrorCount();
            Enumeration e = errCnt.elements();
            
            while (e.hasMoreElements())
            {
               Ds1SummaryErrorCount sumErrCnt = (Ds1SummaryErrorCount)e.nextElement();
               
               // The ESF and loopback-span counts come from lM, not from the row, so they are
               // checked again for every row; e.g. a row count of 0 and ESF count of 0 with a span
               // bit-error count of 3 sets isZero false and gives C_FAIL.
               try
               {
                  // If the field that the table returns has an N/A value return field not support
                  if (sumErrCnt.getCurrentIntervalCount().equals("N/A"))
                  {
                     debug(this,"testMeasurements: Get interval count field returning N/A");
                     // N/A returns C_INTERNAL_ERROR without setting a session error code, unlike
                     // the outer catch.
                     return C_INTERNAL_ERROR;
                  }
                  // Any of the three values not zero means the measurement failed
                  else if (Integer.parseInt(sumErrCnt.getCurrentIntervalCount()) != 0 ||
                     Integer.parseInt(lM.getEsfErrorEvents()) != 0 ||
                     Integer.parseInt(lM.getLoopbackSpanTstBitErrCnt()) != 0)
                  {
                     // set isZero to false
                     isZero = false;
                  }               
               }
               catch (Exception ex)
               {
                  // A non-numeric count makes parseInt throw; this returns C_INTERNAL_ERROR
                  // without a session error code.
                  error(this,"testMeasurements: Exception in parsing the dats from the table of errors: " + ex.getMessage());                  
                  return C_INTERNAL_ERROR;
               }         
            }
            // debug that the command succeed                  
            if (isZero)
            {
               debug(this,"testMeasurements: List meas ds1 summary command passed.");
               return C_SUCCESS; 
            }
            else 
            {
               // parameters are not all all zero
               debug(this,"testMeasurements: List meas ds1 summary command failed.");
               return C_FAIL;
            }            
         }//end if synchronized
         else
         {
            debug(this,"testMeasurements: not synchronized");         
            return C_FAIL;
         }        
      }
      catch (Exception e)
      {
         // Catches factory, cast and listing failures, and a null from getSynchronized, and
         // records error 25207.
         error(this,"testMeasurements: Exception: " + e.getMessage());
         getSessMgr().setLastError(25207);
         getSessMgr().setLastErrorData("Exception = " + e.getMessage());                    
         return C_INTERNAL_ERROR;
      }
   }
   
   /**
    * Releases the board first, then removes the loopback if one was set. A failed release only
    * logs and leaves the busied flag true; m_loopbackOn is cleared even when turnLoopbackOff
    * fails, so a second cleanup will not try again.
    */
   protected void cleanup()
   {
      if(getBoardBusied())
      {
         try
         {
            debug(this,"cleanup: releasing board");
            getTrunkDesc().releaseBoard();
            setBoardBusied(false);
         }
         catch (Exception e)
         {
            error(this,"cleanup ReleaseBoard failed: " + e.getMessage());
         }         
      }
      
      if (getLoopbackOn())
      {
         debug(this,"cleanup: removing loopback");                 
         if (!turnLoopbackOff())
         {
            error(this,"cleanup: failed to turn off loopback");
         }
         setLoopbackOn(false);
      }
   }
   
   
   /**
    * The LOSSPAN text, with the addendum appended when it is non-null, is stored through
    * storeResult together with the LOS string.
    */
   protected void storeLOS(String addendum)
   {      
      String tmp = getSessMgr().getStringFactory().get("Trunk.DiagResult.LOSSPAN");
      if (addendum != null)
      {
         tmp = tmp + addendum;
      }
      this.storeResult(tmp,getSessMgr().getStringFactory().get("Trunk.DiagResult.LOS"));
   }

} //end StateTableDS1
