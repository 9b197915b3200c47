/*
 * Runs one OSSI test command chosen by an int code and collects the returned rows as
 * TestResultData objects. A caller sets the command and, for every code but LICENSE, the argument,
 * then calls test, which clears earlier results, builds and runs the matching command and converts
 * each TestData row. getResult then hands back a copy of the collected rows, or throws when there
 * are none. Command, argument and results are instance state, so a later test replaces the results
 * of an earlier one.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CTestBoard;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CTestDS1Loop;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CTestLicense;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CTestMO;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CTestSignalingGroup;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CTestStation;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CTestTrunk;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.TestData;

import java.util.Enumeration;
import java.util.Vector;

public class TestImpl
        extends OssiAdminBase
        implements TestInterface {

    /**
     * Tags used only to build the error message in getResult, e.g. "Test Station " followed by the
     * argument.
     */
    private static final String TEST = "Test ";
    private static final String BOARD_TAG = "Board ";
    private static final String DS1_LOOP_TAG = "DS1-loop ";
    private static final String LICENSE_TAG = "License ";
    private static final String MO_TAG = "MO ";
    private static final String SIGNALING_GROUP_TAG = "Signaling-group ";
    private static final String STATION_TAG = "Station ";
    private static final String TRUNK_TAG = "Trunk ";

    /**
     * Defaults to 0, which matches no test code, so test without setCommand runs nothing and
     * leaves no results.
     */
    private int command;
    private String argument;
    /**
     * Created lazily by setResult or getResult; holds the TestResultData rows of the last test.
     */
    private Vector storage;

    /**
     * Maps the command code to its tag for logging; an unknown code returns null, which shows up
     * as "null" in the concatenated message.
     */
    private String getCommandName() {
        switch (getCommand()) {
            case BOARD:
                return BOARD_TAG;
            case DS1_LOOP:
                return DS1_LOOP_TAG;
            case LICENSE:
                return LICENSE_TAG;
            case MO:
                return MO_TAG;
            case SIGNALING_GROUP:
                return SIGNALING_GROUP_TAG;
            case STATION:
                return STATION_TAG;
            case TRUNK:
                return TRUNK_TAG;
        }
        return null;
    }

    private int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    private String getArgument() {
        return argument;
    }

    public void setArgument(String argument) {
        this.argument = argument;
    }

    public Vector getResult()
            throws OssiNullPointerException {
        if (storage == null) {
            storage = new Vector();
        }
        // No rows, whether because test never ran, the code was unknown or the command returned
        // nothing, is reported as OssiNullPointerException after logging the command and argument.
        if (storage.isEmpty()) {
            getLogger().error(this, TEST + getCommandName() + getArgument());
            throw new OssiNullPointerException();
        }
        // A new Vector is returned so callers cannot add or remove rows in the stored list; the
        // row objects themselves are shared.
        return new Vector(storage);
    }

    private void setResult(TestResultData data) {
        if (storage == null) {
            storage = new Vector();
        }
        storage.addElement(data);
    }

    public void list()
            throws OssiAdminException {
    }

    public void status()
            throws OssiAdminException {
    }

    public void test()
            throws OssiAdminException {
        try {
            // Earlier results are dropped before the command runs; rows added before a later
            // failure in the loop stay stored.
            if (storage != null) {
                storage.clear();
            }
            Vector result = null;
            switch (getCommand()) {
                case BOARD: {
                    CTestBoard test = new CTestBoard(ossiConn, getArgument());
                    result = test.retrieve();
                    break;
                }
                case DS1_LOOP: {
                    CTestDS1Loop test = new CTestDS1Loop(ossiConn, getArgument());
                    result = test.retrieve();
                    break;
                }
                // The license test takes no argument, so any value set through setArgument is
                // ignored.
                case LICENSE: {
                    CTestLicense test = new CTestLicense(ossiConn);
                    result = test.retrieve();
                    break;
                }
                case MO: {
                    CTestMO test = new CTestMO(ossiConn, getArgument());
                    result = test.retrieve();
                    break;
                }
                case SIGNALING_GROUP: {
                    CTestSignalingGroup test = new CTestSignalingGroup(ossiConn, getArgument());
                    result = test.retrieve();
                    break;
                }
                case STATION: {
                    CTestStation test = new CTestStation(ossiConn, getArgument());
                    result = test.retrieve();
                    break;
                }
                case TRUNK: {
                    CTestTrunk test = new CTestTrunk(ossiConn, getArgument());
                    result = test.retrieve();
                    break;
                }
                // An unknown code yields an empty result, so test returns normally and getResult
                // throws afterward.
                default:
                    result = new Vector();
                    break;
            }
            // Each row must be a TestData; its six fields are copied in the constructor's order,
            // port first and error code last.
            for (Enumeration e = result.elements(); e.hasMoreElements();) {
                TestData temp = (TestData) e.nextElement();
                setResult(new TestResultData(
                        temp.getPort(),
                        temp.getMaintenanceName(),
                        temp.getAltName(),
                        temp.getTestNo(),
                        temp.getResult(),
                        temp.getErrorCode()));
            }
        } catch (Exception e) {
            // Any exception, including a ClassCastException from a row that is not TestData, is
            // logged and wrapped through parseOssiError.
            String errMsg = e.getMessage();
            getLogger().error(this, errMsg);
            throw new OssiAdminException(parseOssiError(errMsg));
        }
    }

    public void setUnitTestResult(String test, String result, String errorCode) {
    }

}
