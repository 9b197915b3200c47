/*
 * Resets a board through an OSSI command and reports the outcome as a list of test results. run()
 * sends the argument, copies each returned TestData into a TestResultData and wraps any failure in
 * an OssiAdminException. The display, add, change and remove methods do nothing.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CResetBoard;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.TestData;

import java.util.Enumeration;
import java.util.Vector;

public class ResetBoardImpl extends OssiAdminBase
    implements ResetBoardInterface {

    /**
     * Prefix for the error log line, followed by the argument and the raw message.
     */
    private static final String RESETBOARD = "ResetBoard ";

    /**
     * constructor
     */
    public ResetBoardImpl() {
    }

    /**
     * run
     */
    public Vector run(String arg) throws OssiAdminException {
        TestData    temp;
        Vector      data;
        Vector      result;
        try {
            result = new Vector();

            CResetBoard reset = new CResetBoard(ossiConn, arg);
            // Each element of the reply is cast to TestData; an element of any other type makes
            // the cast throw, which is caught below.
            data = reset.retrieve();
            Enumeration e = data.elements();
            while (e.hasMoreElements()) {
                temp = (TestData) e.nextElement();
                // Results keep the order in which the command returned them, with one
                // TestResultData per TestData.
                result.addElement(
	                new TestResultData(
    	                    temp.getPort(),
	                        temp.getMaintenanceName(),
        	                temp.getAltName(),
	    	                temp.getTestNo(),
			    temp.getResult(),
			    temp.getErrorCode()));
            }
            return result;
        } catch (Exception e) {
            String errMsg = e.getMessage();
            getLogger().error(this, RESETBOARD + arg + " " + errMsg);
            throw new OssiAdminException(parseOssiError(errMsg));
        }
    }
    //end of run

    /**
     * display
     */
    public void display() throws OssiAdminException {
    }
    //end of display

    /**
     * add
     */
    public void add() throws OssiAdminException {
    }
    //end of add

    /**
     * change
     */
    public void change() throws OssiAdminException {
    }
    //end of change

    /**
     * remove
     */
    public void remove() throws OssiAdminException {
    }
    //end of remove
}
