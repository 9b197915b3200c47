/*
 * Reads and updates, per terminal type, a base parameter set number and a customize flag through
 * OSSI display and change commands. Each value sits in the inherited field store under an
 * identifier that TerminalParameters derives from the type constant, so one store holds every type
 * at once. display loads the three types with the modified flag off, setters write with the flag
 * on, and change sends only the flagged fields in one command. Both commands are built with an
 * empty string argument.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeTerminalParameters;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayTerminalParameters;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.TerminalParameters;

import java.util.Vector;

public class TerminalParametersImpl
        extends OssiAdminBase
        implements TerminalParametersInterface {

    /**
     * Parts of the label passed to getFidValue, e.g. "Terminal-Parameters Base Parameter Set".
     */
    private static final String TERMINAL_PARAMETERS = "Terminal-Parameters ";
    private static final String BASE_PARAMETER_SET = "Base Parameter Set";
    private static final String CUSTOMIZE_PARAMETER = "Customize Parameters";

    public int getBaseParameterSet(int type)
            throws OssiNullPointerException {
        // The stored text is parsed with Integer.parseInt, so a non-numeric value throws an
        // unchecked NumberFormatException straight to the caller.
        return Integer.parseInt(getFidValue(TerminalParameters.getBaseParamSetFID(type),
                TERMINAL_PARAMETERS + BASE_PARAMETER_SET));
    }

    public void setBaseParameterSet(int type, int opt) {
        setBaseParameterSet(type, opt, true);
    }

    private void setBaseParameterSet(int type, int opt, boolean modified) {
        // The number is stored as its decimal text, e.g. 2 becomes "2", which is what the getter
        // parses back.
        setFidValue(TerminalParameters.getBaseParamSetFID(type), String.valueOf(opt), modified);
    }

    public boolean getCustomizeParameters(int type)
            throws OssiNullPointerException {
        return stringToBoolean(getFidValue(TerminalParameters.getCustomParamsFID(type),
                TERMINAL_PARAMETERS + CUSTOMIZE_PARAMETER));
    }

    public void setCustomizeParameters(int type, boolean onOff) {
        setCustomizeParameters(type, onOff, true);
    }

    private void setCustomizeParameters(int type, boolean onOff, boolean modified) {
        setFidValue(TerminalParameters.getCustomParamsFID(type), booleanToString(onOff), modified);
    }

    public void display()
            throws OssiAdminException {
        // Clearing first drops unsent modifications and earlier values, so the store reflects only
        // this read.
        fid_value.clear();
        try {
            CDisplayTerminalParameters disp = new CDisplayTerminalParameters(ossiConn, "");
            TerminalParameters temp = (TerminalParameters) disp.retrieve().firstElement();
            // The types are loaded in the order 1, 3, 2 as the constants stand; each type has its
            // own pair of identifiers from TerminalParameters.
            int[] types = {
                TYPE_302_603_606, TYPE_6400_607A1_4600_2420, TYPE_8400
            };
            for (int i = 0; i < types.length; i++) {
                // A non-numeric base parameter set throws in parseInt here and is wrapped by the
                // catch below, leaving the store filled only for the types already handled.
                setBaseParameterSet(types[i],
                        Integer.parseInt(temp.getData(TerminalParameters.getBaseParamSetFID(types[i]))), false);
                setCustomizeParameters(types[i],
                        stringToBoolean(temp.getData(TerminalParameters.getCustomParamsFID(types[i]))), false);
            }
        } catch (Exception e) {
            String errMsg = e.getMessage();
            getLogger().error(this, errMsg);
            throw new OssiAdminException(parseOssiError(errMsg));
        }
    }

    public void add()
            throws OssiAdminException {
    }

    public void change()
            throws OssiAdminException {
        // Only fields flagged as modified are sent, as parallel fid and value arrays in the order
        // getModifiedData returns them; with none, no command runs.
        Vector updated = getModifiedData();
        int size = 0;
        if ((size = updated.size()) != 0) {
            String[] fids = new String[size];
            String[] data = new String[size];
            for (int i = 0; i < size; i++) {
                FidValue temp = (FidValue) updated.elementAt(i);
                fids[i] = temp.getFID();
                data[i] = temp.getValue();
            }
            try {
                CChangeTerminalParameters change = new CChangeTerminalParameters(ossiConn, "", fids, data);
                change.retrieve();
                // Flags are cleared only after the command succeeds, so a failed change keeps the
                // same fields pending.
                clearModifiedStatus();
            } catch (Exception e) {
                String errMsg = e.getMessage();
                getLogger().error(this, errMsg);
                throw new OssiAdminException(parseOssiError(errMsg));
            }
        }
    }

    public void remove()
            throws OssiAdminException {
    }

}
