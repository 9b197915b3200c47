package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CListConfig;

import java.util.Vector;

/**
 * Holds the raw result of "list config trunk" as returned by CListConfig.
 */
public class ListConfigTrunkImpl extends OssiAdminBase implements ListInterface 
{
    /** Store data from operations */
    Vector data;
    
    /**
     * Constructor
     */
    public ListConfigTrunkImpl() {
        super();
    }
    
    /** Helper method: returns a vector of data objects created as a result
     *                 of the last list operation
     */
    public Vector getData() { return data; }

    public void list() throws OssiAdminException {
        try {
            String ossiCmd = "list config trunk ";
            CListConfig cmd;

            cmd = new CListConfig(ossiConn, ossiCmd);
            // On failure the previous data is kept, because the assignment is skipped.
            data = cmd.retrieve();
        }
        
        catch(Exception e) {
            String errMsg = e.getMessage();
            getLogger().error(this, errMsg);
            throw new OssiAdminException( parseOssiError(errMsg) );
        }
    }
    
    public void status() throws OssiAdminException {
        getLogger().warning(this, NOT_AVAILABLE_OP + "status()"); // Exception ignored since op not supported.
    }
    
    public void test() throws OssiAdminException {
        getLogger().warning(this, NOT_AVAILABLE_OP + "test()"); // Exception ignored since op not supported.
    }
    
}
