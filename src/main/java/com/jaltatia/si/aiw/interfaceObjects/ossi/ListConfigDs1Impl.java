package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CListConfigDs1;

import java.util.Vector;

/**
 * Holds the raw result of the DS1 configuration listing.
 */
public class ListConfigDs1Impl extends OssiAdminBase implements ListInterface
{
    Vector data;
    
    /**
     * Constructor
     */
    public ListConfigDs1Impl() {
        super();
    }

    /**
     * Helper method: returns a vector of data objects created as a result
     *                of the last list operation
     */    
    public Vector getData() { return data; }
    
    public void list() throws OssiAdminException {
        try {
            CListConfigDs1 cmd;

            cmd = new CListConfigDs1(ossiConn);
            data = cmd.retrieve();
        }
        catch (Exception e) {
            getLogger().error(this, e.getMessage());
            // Unlike the other list classes, the raw message is passed through without
            // parseOssiError.
            throw new OssiAdminException(e.getMessage());
        }
    }
    
    public void status() throws OssiAdminException {
        getLogger().warning(this, NOT_AVAILABLE_OP + "status()"); // Exception ignored since op not supported.
    }
    
    public void test() throws OssiAdminException {
        getLogger().warning(this, NOT_AVAILABLE_OP + "test()"); // Exception ignored since op not supported.
    }

}
