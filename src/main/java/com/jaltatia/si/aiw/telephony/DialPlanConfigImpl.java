/*
 * Keeps a switch's dial plan analysis table in line with the configuration, through a
 * DialplanAnalysisInterface that stages entries locally. The table is read by calling display()
 * and then fetching 1-based indexes until an OssiNullPointerException marks the first empty slot.
 * Each entry is staged with setDialplanAnalysisData and committed by sendChangeCommand, which
 * calls change() and then writes the whole table to the install log. An entry is a dialed string,
 * a total length and a call type, and a blank of one space with length 1 clears a slot. Searches
 * return DialPlanSearchResult objects, and a not-found result carries the first empty index, which
 * is where most new entries are placed.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanAnalysisData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

public class DialPlanConfigImpl implements DialPlanConfigInterface {
    private static final Logger log = Logger.getLogger(DialPlanConfigImpl.class
            .getName());

    /**
     * Call type strings, compared with equals against getCallType() in findEntry and
     * findEntriesByType, so a match needs the exact text.
     */
    private static final String FAC = "fac";

    private static final String DAC = "dac";

    private static final String ATTENDANT = "attd";

    private static final String EXTENSION = "ext";

    /**
     * Dialed string of a blank entry. Together with DUMMY_LENGTH it is written over a slot to
     * clear it, and the not-found search results carry the same pair.
     */
    private static final String EMPTY = " ";

    private static final int DUMMY_LENGTH = 1;

    /**
     * Scans cover indexes 1 through 149 only, and getEmptyIndex falls back to 149 when none of
     * them is empty.
     */
    private static final int MAXSIZE = 150;

    private static final int FAILURE = -1;

    private static final int SUCCESS = 0;

    private static final int FIRST_DIGIT_ASSIGNED_ERROR = 1;

    private static final int DUPLICATED_ENTRY_ERROR = 2;

    /**
     * Per-length memo of first digits already handled during extension range setup, keyed by a
     * one-character string with the value always EXTENSION. Only changeDialPlanStartToEnd uses
     * these tables, and nothing clears them, so a digit marked for a length stays marked for the
     * life of this instance.
     */
    private Hashtable extLengthThree = null;
    private Hashtable extLengthFour = null;
    private Hashtable extLengthFive = null;
    private Hashtable extLengthSix = null;
    private Hashtable extLengthSeven = null;
    private Hashtable extLengthEight = null;
    private Hashtable extLengthNine = null;
    private Hashtable extLengthTen = null;
    private Hashtable extLengthEleven = null;
    private Hashtable extLengthTwelve = null;
    private Hashtable extLengthThirteen = null;
    /**
     * Set by configExtensionRanges to the vector it was given.
     */
    private Vector extRangeSetVector = null;

    /**
     * Holds the staged copy of the table. Entries set here reach the switch only when change()
     * runs in sendChangeCommand.
     */
    private DialplanAnalysisInterface dialplan = null;

    private AiwLogWriter logger = null;
    private SessionManager sessMgr = null;

    /**
     * Stays null with the two-argument constructor. configFAC, configDAC,
     * configureDialPlanDACIfDACEntryRemoved and configCustomDAC read their values from it.
     */
    private ParameterFactory paramFactory = null;

    /**
     * This constructor creates the per-length ext tables that changeDialPlanStartToEnd reads.
     */
    public DialPlanConfigImpl(ParameterFactory paramFactory,
            DialplanAnalysisInterface dialplan, AiwLogWriter logger) {
        this.paramFactory = paramFactory;
        this.dialplan = dialplan;
        this.logger = logger;

        this.extLengthThree = new Hashtable();
        this.extLengthFour = new Hashtable();
        this.extLengthFive = new Hashtable();
        this.extLengthSix = new Hashtable();
        this.extLengthSeven = new Hashtable();
        this.extLengthEight = new Hashtable();
        this.extLengthNine = new Hashtable();
        this.extLengthTen = new Hashtable();
        this.extLengthEleven = new Hashtable();
        this.extLengthTwelve = new Hashtable();
        this.extLengthThirteen = new Hashtable();

    }

    /**
     * Builds the same empty per-length tables as the other constructor but leaves paramFactory
     * null.
     */
    public DialPlanConfigImpl(DialplanAnalysisInterface dialplan,
            AiwLogWriter logger) {
        this.dialplan = dialplan;
        this.logger = logger;

        this.extLengthThree = new Hashtable();
        this.extLengthFour = new Hashtable();
        this.extLengthFive = new Hashtable();
        this.extLengthSix = new Hashtable();
        this.extLengthSeven = new Hashtable();
        this.extLengthEight = new Hashtable();
        this.extLengthNine = new Hashtable();
        this.extLengthTen = new Hashtable();
        this.extLengthEleven = new Hashtable();
        this.extLengthTwelve = new Hashtable();
        this.extLengthThirteen = new Hashtable();
    }

    /**
     * Returns false only when display() or the read of index 1 throws OssiAdminException. The
     * entry that is read is never inspected, so any readable index 1 counts as configured.
     */
    public boolean isTranslationModified() {
        String self = "isTranslationModified():";
        DialplanAnalysisData data = null;

        try {
            dialplan.display();
            data = dialplan.getDialplanAnalysisData(1);
        } catch (OssiAdminException ae) {
            logger.debug(this, self + "Translation is not configured yet.");
            return false;
        }

        return true;
    }

    /*
     * Remove all entries in dial plan, from the last used index down to 1.
     */
    public void cleanupDialplan() throws TelephonyException {
        String self = "cleanupDialplan():";
        // The blank entry written into every slot. Its call type is EXTENSION whatever type the
        // slot held before.
        DialplanAnalysisData data = new DialplanAnalysisData(EMPTY,
                DUMMY_LENGTH, EXTENSION);
        // getEmptyIndex gives the first free slot, so the last used slot is one below it. For
        // example, entries at 1 to 4 give an empty index of 5, and the loop clears 4, 3, 2 and 1.
        // When display() fails, getEmptyIndex returns 1 and the loop never runs.
        int index = getEmptyIndex() - 1;
        int i = index;

        // Each slot is committed on its own. A refused change stops the loop and is rethrown,
        // leaving the higher slots already cleared.
        for (; i >= 1; i--) {
            try {
                dialplan.setDialplanAnalysisData(i, data);
                logger.debug(this, self + "Clean up index = " + i);
                sendChangeCommand();
            } catch (TelephonyException e) {
                logger.error(this, self + "Failed to clean up index=" + i);
                throw e;
            }
        }

    }

    /*
     * DialPlanSearchResult object contains a flag indicating whether the search
     * is succesful or not.
     */
    public boolean doesEntryExist(String callType) throws TelephonyException {
        // findEntriesByType adds a not-found marker after the matches once it reaches an empty
        // slot. Element 0 therefore shows a found entry only when at least one entry of this type
        // exists.
        String self = "doesEntryExist():";
        Vector vectorResult = findEntriesByType(callType);
        int numRemoveEntry = vectorResult.size();
        int index = 0;

        DialPlanSearchResult result = (DialPlanSearchResult) vectorResult.elementAt(0);

        if (result.getEntryFoundResult() == false) {
            logger.debug(this, self + "Dialplan " + callType
                    + " entries do not exist.");
            return false;
        }

        return true;
    }

    public void cleanupDialplanFAC() throws TelephonyException {
        String self = "cleanupDialplanFAC():";
        DialPlanSearchResult result = null;
        Vector vectorResult = findEntriesByType(FAC);
        int numRemoveEntry = vectorResult.size();
        int index = 0;

        // Element 0 tells whether any FAC entry exists, because a table without any holds only the
        // not-found marker.
        result = (DialPlanSearchResult) vectorResult.elementAt(0);

        if (result.getEntryFoundResult() == false) {
            logger.debug(this, self + "Dialplan FAC entries do not exist.");
            return;
        }

        DialplanAnalysisData data = new DialplanAnalysisData(EMPTY,
                DUMMY_LENGTH, EXTENSION);

        // Walks the result vector from its last element, the not-found marker at the first empty
        // slot, down to the first. The blank entry is written at each element's index and
        // committed before the next one.
        for (int j = numRemoveEntry; j >= 1; j--) {
            result = (DialPlanSearchResult) vectorResult.elementAt(j - 1);
            index = result.getIndex();
            dialplan.setDialplanAnalysisData(index, data);
            logger.debug(this, self + "Clean up index = " + j);

            try {
                sendChangeCommand();
            } catch (TelephonyException e) {
                logger.error(this,
                        self + "Failed to clean up the custom FAC entris");
                // A refused change is rethrown as CHANGE_DIAL_PLAN_ERROR with the original
                // message, and the slots already blanked stay blank.
                throw new TelephonyException(TelephonyResultCode.CHANGE_DIAL_PLAN_ERROR,
                        e.getMessage());
            }

        }
    }

    public void configFAC() throws TelephonyException {
        String self = "configFAC():";
        Vector vectorResult = findEntriesByType(FAC);
        DialplanAnalysisData data = null;
        DialPlanSearchResult result = (DialPlanSearchResult) vectorResult.elementAt(0);

        // Any existing FAC entry makes the whole method a no-op, so configured entries are never
        // added twice.
        if (result.getEntryFoundResult() == true) {
            logger.debug(this, self + "Dialplan FAC entries is already configured.");
            return;
        }

        // The count comes from DialPlan.FAC.numEntry, and entry i reads
        // DialPlan.FAC.i.DialedString and DialPlan.FAC.i.Length. Every entry gets the single type
        // from DialPlan.FAC.CallType.
        String numEntryKey = "DialPlan.FAC.numEntry";
        String callTypeKey = "DialPlan.FAC.CallType";
        String prefixKey = "DialPlan.FAC.";
        String dialedString = null;
        String type = paramFactory.get(callTypeKey);
        int length = 0;
        // Entries go into consecutive slots starting at the first empty one. For example, an empty
        // index of 7 and numEntry 2 place the entries at 7 and 8.
        int index = getEmptyIndex();
        // new Integer(String) throws NumberFormatException when the parameter value is not a
        // decimal integer.
        int numEntry = (new Integer(paramFactory.get(numEntryKey)))
                .intValue();

        for (int i = 1; i <= numEntry; i++) {
            dialedString = paramFactory.get(prefixKey + i + ".DialedString");
            length = ((new Integer(paramFactory.get(prefixKey + i + ".Length")))
                    .intValue());
            data = new DialplanAnalysisData(dialedString, length, type);
            dialplan.setDialplanAnalysisData(index++, data);
        }

        // All entries are staged first and sent in a single change, and a rejection is rethrown to
        // the caller.
        try {
            sendChangeCommand();
        } catch (TelephonyException e) {
            logger.debug(this, self + "The FAC is not accepted by dialplan.");
            throw e;
        }

    }

    /**
     * The keys of facEntry are the dialed strings, the values are not read, and every entry uses
     * totalLength. Returns true for an empty table or when every entry is accepted. Returns false
     * when a duplicate is found or when the switch rejects an entry.
     */
    public boolean configCustomFAC(Hashtable facEntry, int totalLength)
            throws TelephonyException {
        String self = "configCustomFAC():";
        DialPlanSearchResult result = null;
        DialplanAnalysisData data = null;
        String type = FAC;
        String dialedString = null;
        int index = 0;
        int length = totalLength;
        int numEntry = facEntry.size();
        boolean removeFACEntry = false;

        if (numEntry == 0)
            return true;

        // The order of entries follows the Hashtable's key set, which has no defined order.
        Vector facEntryVector = new Vector(facEntry.keySet());

        for (int i = 0; i < numEntry; i++) {
            dialedString = (String) facEntryVector.elementAt(i);
            // Looks for a DAC entry with the same dialed string and length. A match ends the call
            // with false, and FAC entries committed earlier in this loop stay in place.
            result = findEntry(dialedString, length, DAC);

            if (result.getEntryFoundResult() == true) {
                logger.error(this, self + "Dialplan does not accept the duplicated entry.");
                return false;
            }

            // Recomputed on every pass, because each commit fills the slot that was empty before.
            index = getEmptyIndex();
            data = new DialplanAnalysisData(dialedString, length, type);
            logger.debug(this, self + "Add " + dialedString + "," + length
                    + "," + type);
            dialplan.setDialplanAnalysisData(index, data);
           

            try {
                sendChangeCommand();
            } catch (TelephonyException e) {
                logger.debug(this,
                        self + "The custom FAC is not accepted by dialplan.");

                removeFACEntry = true;
                break;
            }
        }

        if (removeFACEntry == false)
            return true;

        // After a rejection, cleanupDialplanFAC blanks every FAC entry in the table, not only
        // those added by this call, before returning false.
        cleanupDialplanFAC();

        return false;
    }

    public void configDAC() throws TelephonyException {
        String self = "configDAC():";
        DialplanAnalysisData data = null;
        DialPlanSearchResult result = null;
        String numEntryKey = "DialPlan.DAC.numEntry";
        String callTypeKey = "DialPlan.DAC.CallType";
        String prefixKey = "DialPlan.DAC.";
        String dialedString = null;
        String type = paramFactory.get(callTypeKey);
        int length = 0;
        int numEntry = (new Integer(paramFactory.get(numEntryKey)))
                .intValue();

        // Each configured DAC is added only when no identical entry exists. The not-found result
        // from findEntry supplies the first empty slot as the target.
        for (int i = 1; i <= numEntry; i++) {
            dialedString = paramFactory.get(prefixKey + i + ".DialedString");
            length = new Integer(paramFactory.get(prefixKey + i + ".Length"))
                    .intValue();
            data = new DialplanAnalysisData(dialedString, length, type);

            result = findEntry(dialedString, length, type);

            if (result.getEntryFoundResult() == false) {
                // The position is the first empty index.
                int index = result.getIndex();
                logger.debug(this, self + "Add " + dialedString + "," + length
                        + "," + type + " at dial plan index " + index);

                dialplan.setDialplanAnalysisData(index, data);
            }

          

            // The change is sent on every pass, including passes where the entry already existed
            // and nothing new was staged.
            try {
                sendChangeCommand();
            } catch (TelephonyException e) {
                logger.error(this, self + "Failed to add the DAC entry");
                throw new TelephonyException(TelephonyResultCode.CHANGE_DIAL_PLAN_ERROR,
                        e.getMessage());
            }

        }
    }

    public void configureDialPlanDACIfDACEntryRemoved() throws TelephonyException {
        String self = "configureDialPlanDACIfDACEntryRemoved():";
        Vector vectorResult = findEntriesByType(DAC);
        int numRemoveEntry = vectorResult.size();
        int index = 0;
        DialPlanSearchResult result = (DialPlanSearchResult) vectorResult.elementAt(0);

        // Runs only when the table holds no DAC entry at all. Otherwise it adds the same
        // configured entries the same way as configDAC.
        if (result.getEntryFoundResult() == true) {
            logger.debug(this, self + "Dialplan DAC entries is already configured.");
            return;
        }
        DialplanAnalysisData data = null;
        String numEntryKey = "DialPlan.DAC.numEntry";
        String callTypeKey = "DialPlan.DAC.CallType";
        String prefixKey = "DialPlan.DAC.";
        String dialedString = null;
        String type = paramFactory.get(callTypeKey);
        int length = 0;
        int numEntry = (new Integer(paramFactory.get(numEntryKey)))
                .intValue();

        for (int i = 1; i <= numEntry; i++) {
            dialedString = paramFactory.get(prefixKey + i + ".DialedString");
            length = new Integer(paramFactory.get(prefixKey + i + ".Length"))
                    .intValue();
            data = new DialplanAnalysisData(dialedString, length, type);

            result = findEntry(dialedString, length, type);

            if (result.getEntryFoundResult() == false) {
                // Same placement rule as configDAC: first empty index.
                index = result.getIndex();
                logger.debug(this, self + "Add " + dialedString + "," + length
                        + "," + type + " at dial plan index " + index);

                dialplan.setDialplanAnalysisData(index, data);
            }

            

            try {
                sendChangeCommand();
            } catch (TelephonyException e) {
                logger.error(this, self + "Failed to add the DAC entry");
                throw new TelephonyException(TelephonyResultCode.CHANGE_DIAL_PLAN_ERROR,
                        e.getMessage());
            }

        }


    }

    /*
     * This configures the dial plan with the TAC configured as
     * TrunkGroup.1.TAC.
     */
    public boolean configCustomDAC(String country) throws TelephonyException {
        String self = "configCustomDAC():";
        String tacKey = "TrunkGroup.1.TAC";
        // Trimmed before measuring, so surrounding spaces do not count toward the entry length.
        String tac = paramFactory.get(tacKey).trim();
        String type = DAC;
        String dialedString = null;
        int length = tac.length();

        // The dialed string is the TAC's first character. For "FR" a leading '*' keeps two
        // characters. The length is always the full TAC length. For example, "*12" under FR gives
        // "*1" with length 3, and "812" gives "8" with length 3.
        if (country.equals("FR")) {
            char temp = tac.charAt(0);

            if (temp == '*')
                dialedString = tac.substring(0, 2);
            else
                dialedString = (new Character(temp)).toString();

        } else
            dialedString = (new Character(tac.charAt(0))).toString();

        DialPlanSearchResult result = findEntry(dialedString, length, type);

        // An entry that already exists counts as success, and nothing is sent.
        if (result.getEntryFoundResult() == true) {
            return true;
        }

        DialplanAnalysisData data = new DialplanAnalysisData(dialedString,
                length, type);

        logger.debug(this, self + "Add " + dialedString + "," + length + ","
                + type);
        int index = result.getIndex();
        dialplan.setDialplanAnalysisData(index, data);

        // A rejection is reported as false instead of being thrown.
        try {
            sendChangeCommand();
        } catch (TelephonyException e) {
            logger.debug(this,
                    self + "The custom TAC is not accepted by dialplan.");
            return false;
        }

        return true;
    }

    /*
     * This configures the dial plan with the given TAC.
     */
    public void configOldDAC(String tac, String country)
            throws TelephonyException {
        String self = "configOldDAC():";
        String dialedString = null;

        // Derives the dialed string like configCustomDAC, from the caller's tac, which is not
        // trimmed here.
        if (country.equals("FR")) {
            char temp = tac.charAt(0);

            if (temp == '*')
                dialedString = tac.substring(0, 2);
            else
                dialedString = (new Character(tac.charAt(0))).toString();

        } else
            dialedString = (new Character(tac.charAt(0))).toString();

        int length = tac.length();
        // Taken from getEmptyIndex before the duplicate search, so it is the first empty slot at
        // that moment.
        int index = getEmptyIndex();
        DialPlanSearchResult result = findEntry(dialedString, length, DAC);

        if (result.getEntryFoundResult() == true) {
            return;
        }

        logger.debug(this, self + "Index=" + index + "  " + dialedString + ","
                + length + "," + DAC);
        DialplanAnalysisData dialPlanData = new DialplanAnalysisData(
                dialedString, length, DAC);
        dialplan.setDialplanAnalysisData(index, dialPlanData);

        try {
            sendChangeCommand();
        } catch (TelephonyException e) {
            logger.error(this, self + "Failed to add old DAC entry.");
            throw e;
        }
    }

    /*
     * Adds, removes or updates the attendant entry.
     */
    public void configAttendant(String data1) throws TelephonyException {
        String self = "configAttendant():";
        DialplanAnalysisData dialPlanData = null;
        String dialedString = null;
        int length = 0;
        int index = 0;
        Vector vectorResult = findEntriesByType(ATTENDANT);
        // Element 0 is either the first attd entry or the not-found marker, whose index is the
        // first empty slot. The same getIndex() call therefore serves add, update and remove
        // alike.
        DialPlanSearchResult result = (DialPlanSearchResult) vectorResult.elementAt(0);
        String data = data1.trim();

        // An empty value with no attd entry in the table needs no change.
        if ((data.length() == 0) && (result.getEntryFoundResult() == false))
            return; // do nothing.

        if ((data.length() != 0) && (result.getEntryFoundResult() == false)) { // add
            // attendant
            // case
            dialedString = (new Character(data.charAt(0))).toString();
            length = data.length();
            index = result.getIndex();
        } else if ((data.length() == 0) && (result.getEntryFoundResult() == true)) { // remove
            // attendant
            // case
            dialedString = EMPTY;
            length = 1;
            index = result.getIndex();
        } else if ((data.length() != 0) && (result.getEntryFoundResult() == true)) { // update
            // attendant

            dialedString = (new Character(data.charAt(0))).toString();
            length = data.length();
            index = result.getIndex();
        }

        logger.debug(this, self + "Index=" + index + "  " + dialedString + ","
                + length + "," + ATTENDANT);
        dialPlanData = new DialplanAnalysisData(dialedString, length,
                ATTENDANT);
        dialplan.setDialplanAnalysisData(index, dialPlanData);

        try {
            sendChangeCommand();
        } catch (TelephonyException e) {
            logger.error(this, self + "Failed to add attd entry.");
            throw e;
        }

    }

    /*
     * This also manages voice mail incoming ext.
     */
    public void configIncomingExt(String oldExt1, String newExt1)
            throws TelephonyException {
        String self = "configIncomingExt():";
        DialPlanSearchResult result = null;
        DialplanAnalysisData data = null;
        String dialedString = null;
        int length = 0;
        int index = 0;
        // One ext entry covers every extension with the same first digit and length. For example,
        // "4012" maps to ("4", 4, ext), and so does "4099".
        String oldExt = oldExt1.trim();
        String newExt = newExt1.trim();

        if ((oldExt.length() == 0) && (newExt.length() == 0)) {
            return; // do nothing.
        }

        // Add case: nothing is sent when an entry for that first digit and length already exists.
        if ((oldExt.length() == 0) && (newExt.length() != 0)) { // add case

            dialedString = (new Character(newExt.charAt(0))).toString();
            length = newExt.length();
            result = findEntry(dialedString, length, EXTENSION);

            if (result.getEntryFoundResult() == true) {
                return;
            }

            index = result.getIndex();
            data = new DialplanAnalysisData(dialedString, length, EXTENSION);
            logger.debug(this, self + "Index=" + index + "  " + dialedString
                    + "," + length + "," + EXTENSION);
            dialplan.setDialplanAnalysisData(index, data);

            try {
                sendChangeCommand();
            } catch (TelephonyException e) {
                logger.error(this,
                        self + "Failed to add incoming ext entry to dialplan.");
                throw e;
            }
        } else if ((oldExt.length() != 0) && (newExt.length() == 0)) { // remove
            // ext
            dialedString = (new Character(oldExt.charAt(0))).toString();
            length = oldExt.length();
            result = findEntry(dialedString, length, EXTENSION);

            if (result.getEntryFoundResult() == false) {
                return;
            }

            dialedString = EMPTY;
            length = 1;
            index = result.getIndex();
            data = new DialplanAnalysisData(dialedString, length, EXTENSION);
            logger.debug(this, self + "Clean up index=" + index + "  "
                    + dialedString + "," + length + "," + EXTENSION);
            dialplan.setDialplanAnalysisData(index, data);

            try {
                sendChangeCommand();
            } catch (TelephonyException e) {
                logger.info(this,
                        self + "This dialplan entry is used so do not remove.");
            }
        } else if ((oldExt.length() != 0) && (newExt.length() != 0)) { // update
            // ext
            dialedString = (new Character(oldExt.charAt(0))).toString();
            length = oldExt.length();
            result = findEntry(dialedString, length, EXTENSION);

            // delete old one ext
            if (result.getEntryFoundResult() == true) {
                dialedString = EMPTY;
                length = 1;
                index = result.getIndex();
                data = new DialplanAnalysisData(dialedString, length, EXTENSION);
                logger.debug(this, self + "Clean up index=" + index + "  "
                        + dialedString + "," + length + "," + EXTENSION);
                dialplan.setDialplanAnalysisData(index, data);

                try {
                    sendChangeCommand();
                } catch (TelephonyException e) {
                    logger.info(
                            this,
                            self
                            + "This dialplan entry is used so do not remove.");
                }
            }

            // add new ext

            dialedString = (new Character(newExt.charAt(0))).toString();
            length = newExt.length();

            result = findEntry(dialedString, length, EXTENSION);

            if (result.getEntryFoundResult() == true) {
                return;
            }

            index = result.getIndex();

            data = new DialplanAnalysisData(dialedString, length, EXTENSION);
            logger.debug(this, self + "Index=" + index + "  " + dialedString
                    + "," + length + "," + EXTENSION);
            dialplan.setDialplanAnalysisData(index, data);

            try {
                sendChangeCommand();
            } catch (TelephonyException e) {
                logger.error(this,
                        self + "Failed to add incoming ext entry to dialplan.");
                throw e;
            }

        }
    }

    public void configVoiceMail(String oldExt, String newExt)
            throws TelephonyException {
        // voice mail incoming ext uses the same logic as incoming
        // ext(station)

        configIncomingExt(oldExt, newExt);
    }

    public DialPlanSearchResult getTempExtEntry() throws TelephonyException {
        String self = "getTempExtEntry():";
        DialplanAnalysisData data = null;
        String dialedString = null;
        int index = getEmptyIndex();

        // Tries candidates at one index, lengths 3 through 7 and digits 1 through 9 in that order,
        // so there are at most 45 attempts. A rejected candidate stays staged and is overwritten
        // by the next one. If every candidate fails, it throws.
        for (int length = 3; length <= 7; length++) {
            for (int intDialedStr = 1; intDialedStr <= 9; intDialedStr++) {
                dialedString = (new Integer(intDialedStr)).toString();
                data = new DialplanAnalysisData(dialedString, length,
                        EXTENSION);
                dialplan.setDialplanAnalysisData(index, data);

                try {
                    sendChangeCommand();
                    // Searches again so the result carries the index where the accepted entry now
                    // sits.
                    return findEntry(dialedString, length, EXTENSION);
                } catch (TelephonyException e) {
                    logger.info(
                            this,
                            self
                            + "This dialplan entry is used. Try another entry.");
                }
            }

        }

        logger.error(this, self + "Failed to get temp extension entry.");
        throw new TelephonyException(TelephonyResultCode.CHANGE_DIAL_PLAN_ERROR);
    }

    /*
     * Remove the temporarily added extension entry at its index.
     */

    public void removeTempExtEntry(DialPlanSearchResult tempExtEntry)
            throws TelephonyException {
        String self = "removeTempExtEntry():";
        // Only the index of the given result is used, so it should be the object returned by
        // getTempExtEntry.
        int tempExtIndex = tempExtEntry.getIndex();
        DialplanAnalysisData dummyData = new DialplanAnalysisData(EMPTY, DUMMY_LENGTH, EXTENSION);
        dialplan.setDialplanAnalysisData(tempExtIndex, dummyData);

        try {
            sendChangeCommand();
        } catch (TelephonyException e) {
            logger.error(this, self + "Failed to remove temp extension entry.");
            throw e;

        }

    }

    public void configExtensionRanges(Vector extRangeSetVector,
            String incomingExt, String voicemailExt) throws TelephonyException {
        String self = "configExtensionRanges():";
        this.extRangeSetVector = extRangeSetVector;
        int size = extRangeSetVector.size();
        String start = null;
        String end = null;
        int startLength;
        int endLength;
        ExtensionRange extensionRange = null;
        int h;
        // Existing extension entries are removed first, keeping the incoming and voice mail ones,
        // and the ranges are then added one first digit and length at a time.
        removeExtensionEntries(incomingExt, voicemailExt);

        for (int i = 0; i < size; i++) {
            extensionRange = (ExtensionRange) extRangeSetVector.elementAt(i);
            start = extensionRange.getStart().trim();
            end = extensionRange.getEnd().trim();
            startLength = start.length();
            endLength = end.length();

            // if the extension lengths of start and end for the range are
            // different
            if (startLength != endLength) {
                int loopCount = endLength - startLength;

                for (h = 0; h <= loopCount; h++) {
                    changeDialPlanWithThisLength((startLength + h), start, end);
                }

            } else {
                // Same-length ranges use only the first digits. For example, "3000" to "5999" adds
                // "3", "4" and "5" at length 4.
                changeDialPlanStartToEnd(startLength, start.charAt(0),
                        end.charAt(0));
            }
        }
    }

    /*
     * Removes the existing extension entries from the dial plan, except the
     * incoming ext and voice mail incoming ext entries.
     */
    private void removeExtensionEntries(String incomingExt1,
            String voicemailExt1) throws TelephonyException {
        String self = "removeExtensionEntries():";
        DialplanAnalysisData dialPlanData = null;
        DialPlanSearchResult result = null;
        Vector vectorResult = null;
        String origDialedStr = null;
        int length = DUMMY_LENGTH;
        int origLength = 0;
        int index = 0;
        int numEntry = 0;
        int changeResult = 0;
        int incomIndex = 0;
        int voicemailIndex = 0;
        int indexNumAdjust = 0;
        int newIndex = 0;
        int keptNum = 0;
        String incomingExt = incomingExt1.trim();
        String voicemailExt = voicemailExt1.trim();

        // Indexes stay 0 when an extension is blank, since table indexes start at 1. When no
        // matching entry exists, findEntry gives the first empty slot, which lies above every
        // extension entry and so adds no adjustment below.
        if (incomingExt.length() > 0) {
            String incomString = (new Character(incomingExt.charAt(0))).toString();
            int incomLength = incomingExt.length();
            DialPlanSearchResult incomResult = findEntry(incomString,
                    incomLength, EXTENSION);
            incomIndex = incomResult.getIndex();
        }

        if (voicemailExt.length() > 0) {
            String voicemailString = (new Character(voicemailExt.charAt(0))).toString();
            int voicemailLength = voicemailExt.length();
            DialPlanSearchResult voicemailResult = findEntry(voicemailString,
                    voicemailLength, EXTENSION);
            voicemailIndex = voicemailResult.getIndex();
        }

        // Results are in ascending index order and end with the not-found marker.
        vectorResult = findEntriesByType(EXTENSION);
        numEntry = vectorResult.size();

        for (int i = 0; i < numEntry; i++) {
            result = (DialPlanSearchResult) vectorResult.elementAt(i);

            // Reaching the marker ends the method, because every found entry comes before it.
            if (result.getEntryFoundResult() == false) {
                return;
            }

            index = result.getIndex();

            // do not remove incomig ext and voicemail entries
            if ((index == incomIndex) || (index == voicemailIndex)) {
                continue;
            }

            origDialedStr = result.getDialedString();
            origLength = result.getLength();
            // Blank entry that replaces each removed extension.
            dialPlanData = new DialplanAnalysisData(EMPTY, DUMMY_LENGTH, EXTENSION);
            indexNumAdjust = 0;

            // Each kept entry below the current index adds one to the target slot.
            if ((incomIndex != 0) && (index > incomIndex))
                indexNumAdjust++;

            if ((voicemailIndex != 0) && (index > voicemailIndex))
                indexNumAdjust++;

            // Worked example: extension entries at indexes 2, 3 and 5 with the incoming ext at 3.
            // Pass i=0 clears index 2, pass i=1 skips index 3, and pass i=2 gives 5 - 2 + 1 = 4.
            // Each earlier pass lowers the target by one, and every kept entry below this index,
            // including one whose removal the switch refused, adds one back. This assumes the
            // table closes the gap left by each cleared slot.
            newIndex = (index - i) + indexNumAdjust + keptNum;
            dialplan.setDialplanAnalysisData(newIndex, dialPlanData);
            logger.debug(this, self + "newIndex=" + index + "-" + i + "+"
                    + indexNumAdjust);
            logger.debug(this, self + "Remove index=" + newIndex + ":"
                    + origDialedStr + "," + origLength + "," + EXTENSION);

            // A refusal is logged and counted, and the loop goes on to the next entry.
            try {
                sendChangeCommand();
            } catch (TelephonyException e) {
                logger.info(this,
                        self + "This dialplan entry is used. Do not remove.");
                keptNum++;
                // The refused blank is replaced locally with the original data, as in
                // cleanupDialplanDAC, so the next change does not send it again.
                dialplan.setDialplanAnalysisData(newIndex, new DialplanAnalysisData(
                        origDialedStr, origLength, EXTENSION));
            }

        }
    }

    public DialPlanSearchResult getTempDacEntry(String tac)
            throws TelephonyException {
        String self = "getTempDacEntry():";
        DialplanAnalysisData data = null;
        String dialedString = null;
        // The first TAC character is excluded, so tac must be non-empty.
        String avoidString = tac.substring(0, 1);
        int index = getEmptyIndex();

        // Candidates are lengths 3 then 4 with strings 0 to 9, then * and #, minus the TAC's first
        // character, for at most 24 attempts at one index. A rejected candidate is overwritten by
        // the next one.
        for (int length = 3; length <= 4; length++) {
            for (int intDialedStr = 0; intDialedStr <= 11; intDialedStr++) {
                if (intDialedStr == 10)
                    dialedString = "*";
                else if (intDialedStr == 11)
                    dialedString = "#";
                else
                    dialedString = (new Integer(intDialedStr)).toString();

                // skip the first digit of the TAC
                if (dialedString.equals(avoidString))
                    continue;

                data = new DialplanAnalysisData(dialedString, length, DAC);
                dialplan.setDialplanAnalysisData(index, data);

                try {
                    sendChangeCommand();
                    logger.debug(this, self + "Found Temp DAC:" + dialedString
                            + "," + length + "," + DAC);
                    // The returned result is built directly from the staged values, with the slot
                    // it was placed in.
                    return new DialPlanSearchResult(true, index, dialedString,
                            length);
                } catch (TelephonyException e) {
                    logger.info(this, self + "Entry " + dialedString + ","
                            + length + " is used. Try again.");
                }
            }

        }

        logger.error(this, self + "Failed to get temp dac entry.");
        throw new TelephonyException(TelephonyResultCode.CHANGE_DIAL_PLAN_ERROR);

    }

    public void cleanupDialplanDAC() throws TelephonyException {
        String self = "cleanupDialplanDAC():";
        DialplanAnalysisData emptyData = new DialplanAnalysisData(EMPTY,
                DUMMY_LENGTH, DAC);
        DialPlanSearchResult result = null;
        Vector vectorResult = findEntriesByType(DAC);
        int numEntry = vectorResult.size();
        String dialedString = null;
        result = (DialPlanSearchResult) vectorResult.elementAt(0);

        // An empty DAC set is logged and left alone.
        if (result.getEntryFoundResult() == false) {
            logger.error(this,
                    self + "DAC entry cannot be 0 unless manually removed.");
            return;
        }

        // Goes from the last element, the not-found marker, down to the first, blanking and
        // committing each slot in turn.
        for (int i = numEntry; i >= 1; i--) {
            result = (DialPlanSearchResult) vectorResult.elementAt(i - 1);

            int index = result.getIndex();
            dialplan.setDialplanAnalysisData(index, emptyData);
            logger.debug(this, self + "Clean up index = " + index);

            // A refused blank is restored in the staged table with the entry's original values, so
            // the next change does not resend the blank.
            try {
                sendChangeCommand();
            } catch (TelephonyException e) {
                dialedString = result.getDialedString();

                int length = result.getLength();
                logger.info(this, self + "Do not remove:" + dialedString + ","
                        + length + "," + DAC);
                DialplanAnalysisData data = new DialplanAnalysisData(
                        dialedString, length, DAC);
                dialplan.setDialplanAnalysisData(index, data);
            }

        }

    }

    private void sendChangeCommand() throws TelephonyException {
        String self = "sendChangeCommand():";

        try {
            // change() commits whatever is staged, and the install log is written only after a
            // successful change. An OssiAdminException becomes CHANGE_DIAL_PLAN_ERROR.
            dialplan.change();
            writeInstallLog();
        } catch (OssiAdminException e) {
            logger.error(this, self + "Failed to change dial plan.");
            throw new TelephonyException(TelephonyResultCode.CHANGE_DIAL_PLAN_ERROR,
                    e.getMessage());
        }

    }

    /*
     * Adds the ext entries of one length for a range whose start and end have
     * different lengths.
     */
    private void changeDialPlanWithThisLength(int length, String start,
            String end) throws TelephonyException {
        int startLength = start.length();
        int endLength = end.length();

        // The start length runs from the start's first digit to '9', the end length from '1' to
        // the end's first digit, and any length in between from '1' to '9'.
        if (length == startLength)
            changeDialPlanStartToEnd(length, (start.charAt(0)), '9');
        else if (length == endLength)
            changeDialPlanStartToEnd(length, '1', (end.charAt(0)));
        else // for intermediate length extension
            changeDialPlanStartToEnd(length, '1', '9');
    }

    private void changeDialPlanStartToEnd(int length, char start, char end)
            throws TelephonyException {
        String self = "changeDialPlanStartToEnd():";
        int extIndex = 0;
        // The span is the difference between the two digit characters. For example, '2' to '5'
        // gives 3, so h runs 0 to 3 and produces "2", "3", "4" and "5". When end is below start,
        // the loop never runs.
        int loopCount = end - start;
        int intStart = (int) start;
        String dialedString = null;
        DialplanAnalysisData data = null;
        boolean needToImplement = false;
        DialPlanSearchResult result = null;
        int h;

        for (h = 0; h <= loopCount; h++) {
            dialedString = (new Character((char) (intStart + h))).toString();
            needToImplement = false;

            // The memo entry is recorded before the table is searched, so a digit already in the
            // table is also remembered and never checked again for this length.
            if (length == 3) {
                if (extLengthThree.containsKey(dialedString) == false) {
                    extLengthThree.put(dialedString, EXTENSION);
                    needToImplement = true;
                }
            } else if (length == 4) {
                if (extLengthFour.containsKey(dialedString) == false) {
                    extLengthFour.put(dialedString, EXTENSION);
                    needToImplement = true;
                }
            } else if (length == 5) {
                if (extLengthFive.containsKey(dialedString) == false) {
                    extLengthFive.put(dialedString, EXTENSION);
                    needToImplement = true;
                }
            } else if (length == 6) {
                if (extLengthSix.containsKey(dialedString) == false) {
                    extLengthSix.put(dialedString, EXTENSION);
                    needToImplement = true;
                }
            } else if (length == 7) {
                if (extLengthSeven.containsKey(dialedString) == false) {
                    extLengthSeven.put(dialedString, EXTENSION);
                    needToImplement = true;
                }
            } else if (length == 8) {
                if (extLengthEight.containsKey(dialedString) == false) {
                    extLengthEight.put(dialedString, EXTENSION);
                    needToImplement = true;
                }
            } else if (length == 9) {
                if (extLengthNine.containsKey(dialedString) == false) {
                    extLengthNine.put(dialedString, EXTENSION);
                    needToImplement = true;
                }
            } else if (length == 10) {
                if (extLengthTen.containsKey(dialedString) == false) {
                    extLengthTen.put(dialedString, EXTENSION);
                    needToImplement = true;
                }
            } else if (length == 11) {
                if (extLengthEleven.containsKey(dialedString) == false) {
                    extLengthEleven.put(dialedString, EXTENSION);
                    needToImplement = true;
                }
            } else if (length == 12) {
                if (extLengthTwelve.containsKey(dialedString) == false) {
                    extLengthTwelve.put(dialedString, EXTENSION);
                    needToImplement = true;
                }
            } else if (length == 13) {
                if (extLengthThirteen.containsKey(dialedString) == false) {
                    extLengthThirteen.put(dialedString, EXTENSION);
                    needToImplement = true;
                }
            } else {
                logger.error(this, self + "The extension length '" + length
                        + "' is not supported.  AIW code needs updating.");
            }

            if (needToImplement) {
                result = findEntry(dialedString, length, EXTENSION);

                // Only a first digit and length not yet in the table gets a new entry, placed at
                // the first empty slot.
                if (result.getEntryFoundResult() == false) {
                    extIndex = getEmptyIndex();

                    logger.debug(this, self + "index=" + extIndex + " "
                            + dialedString + "," + length + "," + EXTENSION);
                    data = new DialplanAnalysisData(dialedString, length,
                            EXTENSION);

                    dialplan.setDialplanAnalysisData(extIndex, data);

                    try {
                        sendChangeCommand();
                    } catch (TelephonyException e) {
                        logger.error(this,
                                self + "Failed to add station ext to dialplan.");
                        throw e;
                    }

                }
            }
        }
    }

    private int getEmptyIndex() {
        String self = "getEmptyIndex():";
        DialplanAnalysisData data = null;

        // A failed display() is read as an empty table, so the first slot is 1.
        try {
            dialplan.display();
        } catch (OssiAdminException e) {
            logger.debug(this, self + "There is no dialplan entry. Index = 1");
            return 1;
        }

        int i = 1;

        // The first index whose read throws OssiNullPointerException is the empty slot. For
        // example, entries at 1 to 6 return 7.
        for (; i < MAXSIZE; i++) {
            try {
                data = dialplan.getDialplanAnalysisData(i);
            } catch (OssiNullPointerException e) {
                logger.debug(this, self + "DialPlan index = " + i);
                return i;
            }
        }

        // Reached only when slots 1 to 149 all hold entries.
        return MAXSIZE - 1;
    }

    private DialPlanSearchResult findEntry(String dialedString, int length,
            String callType) throws TelephonyException {
        String self = "findEntry():";
        DialplanAnalysisData temp = null;

        // Unlike getEmptyIndex, a failed display() here is thrown as CHANGE_DIAL_PLAN_ERROR.
        try {
            dialplan.display();
        } catch (OssiAdminException e) {
            throw new TelephonyException(TelephonyResultCode.CHANGE_DIAL_PLAN_ERROR,
                    e.getMessage());
        }

        int i = 1;

        for (; i < MAXSIZE; i++) {
            try {
                temp = dialplan.getDialplanAnalysisData(i);

                // All three fields must match, and strings are compared whole, so ("4", 4) does
                // not match ("40", 4).
                if (temp.getDialedString().equals(dialedString)
                        && (temp.getTotalLength() == length)
                        && (temp.getCallType().equals(callType))) {
                    logger.debug(this, self + "index = " + i + " "
                            + temp.getDialedString() + ","
                            + temp.getTotalLength() + "," + temp.getCallType());
                    return new DialPlanSearchResult(true, i, dialedString,
                            length);
                }
            } catch (OssiNullPointerException e) {
                // The not-found result records the first empty index, with a blank dialed string
                // and length 1.
                return new DialPlanSearchResult(false, i, " ", 1);
            }
        }

        // When slots 1 to 149 all hold entries and none match, the result is null.
        return null;
    }

    public Vector findEntriesByType(String callType) throws TelephonyException {
        String self = "findEntriesByType():";
        DialplanAnalysisData temp = null;
        Vector result = new Vector();
        String dialedString = null;
        int length = 0;

        try {
            dialplan.display();
        } catch (OssiAdminException e) {
            logger.error(this, self + "Failed to display dialplan");
            throw new TelephonyException(TelephonyResultCode.CHANGE_DIAL_PLAN_ERROR,
                    e.getMessage());
        }

        int i = 1;

        for (; i < MAXSIZE; i++) {
            try {
                temp = dialplan.getDialplanAnalysisData(i);

                // Matches are collected in index order. For example, ext entries at 2 and 5 with
                // the first empty slot at 7 give found 2, found 5 and then not-found 7.
                if (temp.getCallType().equals(callType)) {
                    dialedString = temp.getDialedString();
                    length = temp.getTotalLength();
                    result.addElement(new DialPlanSearchResult(true, i,
                            dialedString, length));
                }
            } catch (OssiNullPointerException e) {
                // Index 149 is the last one scanned, so an empty slot there is logged differently.
                if (i == MAXSIZE - 1)
                    logger.debug(this, self + callType
                            + " has not configured yet");
                else
                    logger.debug(this,
                            self + "OSSI finished reading a dialplan table.");

                result.addElement(new DialPlanSearchResult(false, i, " ", 1));
                return result;
            }
        }

        // Returned only when none of slots 1 to 149 is empty.
        return null;
    }

    private void writeInstallLog() {
        StringBuffer installLog = new StringBuffer();
        DialplanAnalysisData data = null;
        int index = 1;

        // Reads from index 1 upward without calling display() first and without the MAXSIZE bound,
        // stopping at the first OssiNullPointerException.
        installLog.append("Change DialPlan analysis");

        try {
            do {
                data = dialplan.getDialplanAnalysisData(index);

                installLog.append("\n\t Index:");
                installLog.append(index);
                installLog.append(" Dialed String:");
                installLog.append(data.getDialedString());
                installLog.append(" length:");
                installLog.append(data.getTotalLength());
                installLog.append(" Type:");
                installLog.append(data.getCallType());
                index++;
            } while (true);
        } catch (OssiNullPointerException e) {
            // end of the dial plan table reached
        }

        installLog.append("\n");
        // The whole table goes to the install log as one message after each successful change.
        AiwInstallLogger.log(installLog.toString());

    }

    public void print() {
        String self = "print():";
        DialplanAnalysisData temp = null;

        // A failed display() ends printing without any log line. Otherwise each entry is logged
        // until the first empty slot or index 149.
        try {
            dialplan.display();
        } catch (OssiAdminException e) {
            return;
        }

        int i = 1;

        for (; i < MAXSIZE; i++) {
            try {
                temp = dialplan.getDialplanAnalysisData(i);
                logger.debug(this, self + "print:index = " + i + " "
                        + temp.getDialedString() + "," + temp.getTotalLength()
                        + "," + temp.getCallType());
            } catch (OssiNullPointerException e) {
                return;
            }
        }

    }

}
