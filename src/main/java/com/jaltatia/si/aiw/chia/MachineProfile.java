package com.jaltatia.si.aiw.chia;

import com.jaltatia.si.aiw.interfaceObjects.server.CmdAdminCmd;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerConstants;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

/*
 *  This class captures an instance of machine profile as defined in Conversant System.
 */

public class MachineProfile implements ServerConstants
{
    // fields in machine profile
    private String		name;           // machine name, "MACH_1"
    private String      type;           // machine type, "CMS"
    private String      location;    	// machine location
    private String		voicedName;		// voiced name of the machine
    private int			extLength; 		// extension length
    private int			voiceId;		// voice id
    private int			defaultCommunity;		// default community
    private ArrayList	addrRanges;		// a list of address ranges, each item is an AddressRange
    private String		ipAddr;			// host's IP address
    private String		password;		// system admin password
    private String		updateIn;		// "route","total","bi-error","node-status","xport"
    private String 		updateOut;		// "route","total","bi-error","node-status","xport"
    private String		fullUpdate;

    /**
     * Ten address ranges of four fields each. With the eight leading fields and the five trailing
     * ones, a profile has 8 + 40 + 5 = 53 fields, which matches NPARAMS.
     */
    private final int	NUM_ADDR    = 10;
    private final String DELIMETER  = ",";
    private final String DQ			= "\""; // double quote
    private final String SP			= " ";  // space

    // profile parameter positions
    private static final int NPARAMS = 53;
    private static final int MNAME_1 = 0;
    private static final int MNAME_2 = 1;
    private static final int STARTEXT = 9;
    private static final int ENDEXT = 10;
    private static final int PASSWD	= 49;

    private static final String SKIP = "^";
    private static final String LOGNAME = "MachineProfile";


    /**
     * Default constructor for deriving the machine profile
     *
     * @throws ChiaException 
     */
    public MachineProfile() throws ChiaException 
    {        
        // Fills every field from the local system. A failed admin_cmd or an empty first result
        // surfaces as ChiaException.
        addrRanges = new ArrayList(10);
        try {
            deriveProfile();
        }
        catch(ChiaException e) {
            throw e;
        }

    }

    /**
     * Constructor who takes a set of properties to define a new profile.
     * Other properties are fixed.
     */
    public MachineProfile(String name,String type,String voicedName,int defCommunity) 
    {
        // Fields not passed here stay null or 0, and addrRanges stays empty until addAddrRange is
        // called.
        this.name = name;
        this.type = type;
        this.voicedName = voicedName;
        this.defaultCommunity = defCommunity;
        addrRanges = new ArrayList(10);
    }

    /**
     * Derive CMS machine profile using the admin_cmd interface.
     */
    private void deriveProfile() throws ChiaException 
    {
    	AiwLogger.debug(LOGNAME,"Deriving profile...");
        Vector proval = new Vector();        
        ArrayList params = new ArrayList(10);
        params.add("display machine local");
        
        // On success, proval must hold at least one entry. Its first element is the whole
        // comma-separated profile.
        if (CmdAdminCmd.exec(params, proval)==false) {
        	AiwLogger.error(LOGNAME,"deriveProfile: Cannot run /VM/bin/admin_cmd 'display machine local'");
        	throw new ChiaException("Cannot run /VM/bin/admin_cmd 'display machine local'");
        }
        
        String result = (String)proval.get(0);
        if (result==null) {
        	AiwLogger.error(LOGNAME,"deriveProfile: Cannot retrieve local profile");
        	throw new ChiaException("Cannot retrieve local profile");
        }
                
        // tokenize result
        result = result.replaceAll(DQ,SP);
        
        AiwLogger.debug(LOGNAME,"result retrieved, length = " + result.length());
        
        // Quotes were turned into spaces, so quoted text keeps surrounding spaces. StringTokenizer
        // merges adjacent commas, so an empty field shifts every later one. Too few fields throws
        // NoSuchElementException, not ChiaException.
        StringTokenizer st = new StringTokenizer(result, DELIMETER);
        // The first field is read and then overwritten; name keeps the second.
        name = st.nextToken();		
    	name = st.nextToken();
        type = st.nextToken();
        location = st.nextToken();
        voicedName = st.nextToken();
        // Numeric fields go straight to parseInt, and a non-numeric value throws
        // NumberFormatException.
        extLength = Integer.parseInt(st.nextToken());
        voiceId = Integer.parseInt(st.nextToken());
        defaultCommunity = Integer.parseInt(st.nextToken());
                
        for (int i=0; i<NUM_ADDR; i++) {
            AddressRange ar = new AddressRange(st.nextToken(),st.nextToken(),st.nextToken(),st.nextToken());
            addrRanges.add(ar);
        }
        ipAddr = st.nextToken();
        password = st.nextToken();
        updateIn = st.nextToken();
        updateOut = st.nextToken();
        fullUpdate = st.nextToken();
        
    	AiwLogger.debug(LOGNAME,"Finished extracting profile...");

    }

    public void setPassword(String pwd) {
        password = pwd;
    }

    public void setAddrRanges(int index, AddressRange ar) {
        // Replaces in place. The index must already exist, from 0 to size minus 1.
        addrRanges.remove(index);
        addrRanges.add(index, ar);
    }

    public void addAddrRange(AddressRange ar) {
        addrRanges.add(ar);
    }

    public int getExtLength() {
        return extLength;
    }

    
    /**
     * Generate parameters to create a machine profile using admin_cmd
     * Those parameters include all accepted values in dadmin machine.
     */
    public ArrayList genParams() 
    {
    	// Builds exactly NPARAMS entries: name at 0 and 1, the first range's start and end at 9
    	// and 10, password at 49, and "^" everywhere else to mark a field as not set. Only range 0
    	// is read, so at least one range must exist or get(0) throws.
    	int pindex = 0;
    	ArrayList params = new ArrayList(NPARAMS);

    	AiwLogger.debug(LOGNAME,"genParams: Generating parameters for 'change machine local'");
    	
    	for( ; pindex<NPARAMS; pindex++) {
    		switch (pindex) {
    		case MNAME_1 :
    		case MNAME_2 : 
    			params.add(name);
    			break;
    		case STARTEXT :
    			params.add(((AddressRange)addrRanges.get(0)).getStartExt());
    			break;
    		case ENDEXT :
    			params.add(((AddressRange)addrRanges.get(0)).getEndExt());
    			break;
    		case PASSWD :
    			params.add(password);
    			break;
    		default:
    			params.add(SKIP);		// skip setting other parameters.
    		}
    	}
    	
    	AiwLogger.debug(LOGNAME,"genParams: Returning parameters to caller.");
        return params;
    }
}
