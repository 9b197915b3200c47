/*
 * Sets the OSSI secondary user name: setSecUser stores the name under one field ID flagged as
 * modified, and change() sends every modified entry in a single change command, then clears the
 * flags. display, add and remove only log a warning.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeSecUserName;

import java.util.Vector;

/**
 * Used to set the OSSI secondary user name.
 */
public class SecondaryUserImpl extends OssiAdminBase implements SecondaryUserInterface {

    public void remove() throws OssiAdminException {
         this.getLogger().warning(this, NOT_AVAILABLE_OP + "remove()");
    }

    public void add() throws OssiAdminException {
        this.getLogger().warning(this, NOT_AVAILABLE_OP + "add()");
    }

    public void display() throws OssiAdminException {
        this.getLogger().warning(this, NOT_AVAILABLE_OP + "display()");
    }

    public void setSecUser(String data) {
        setSecUser(data, true);
    }

    /**
     * The public setter passes true; that flag is what makes change() send the value.
     */
    private void setSecUser(String data, boolean modified) {
        setFidValue("7500ff00", data, modified);
    }

    public void change() throws OssiAdminException {
         Vector updated = getModifiedData();
         int size;
         // Nothing is sent unless setSecUser was called since the last successful change().
         if ((size = updated.size()) != 0) {
            String[] fids = new String[size];
            String[] data = new String[size];

            for ( int i = 0; i < size; i++ ) {
                FidValue temp = (FidValue) updated.elementAt(i);
                fids[i] = temp.getFID();
                data[i] = temp.getValue();
            }

            try {
                CChangeSecUserName cmd = new CChangeSecUserName(ossiConn, fids, data);
                cmd.retrieve();
                clearModifiedStatus();
            }
            catch (Exception e) {
                // On failure the flags stay set, and the error is logged at debug level before
                // being rethrown as OssiAdminException.
                String errMsg =  e.getMessage();
                m_logger.debug(this, "Error while setting secondary user name on OSSI connection" + e);
                throw new OssiAdminException(parseOssiError(errMsg));
            }
        }
   }


}
