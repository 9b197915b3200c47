/*
 * Holds the settings of one BRI trunk port: TEI, endpoint initialization, slip detection, two SPID
 * and endpoint-ID pairs, and two directory numbers. It also records whether the port is selected
 * and its configuration status. One constructor fills defaults from the AIWTrunkBundle parameters;
 * the other duplicates an existing port field by field. The port pages edit these through plain
 * getters and setters, while equals compares two ports and toString describes one.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import java.util.Locale;

public class BRIPortDescription implements TrunkConstants {
	// field definitions
	protected String configStatus;
	/**
	 * Only selected ports have their details printed by toString.
	 */
	protected boolean selected;
	protected String tei;
	protected boolean endptInit;
	protected String spid1;
	protected String endptID1;
	protected String spid2;
	protected String endptID2;
	protected String directory1;
	protected String directory2; 
	protected boolean detectSlips;

	// Constructor:  Set Defaults
	public BRIPortDescription( SessionManager sessMgr ) {
		ParameterFactory trunkParamMgr;

		// obtain parameter pointer for application
		try {
			// Any failure reading the session locale falls back to a ParameterFactory built
			// without a locale, so construction still completes.
			Locale locale =
				(Locale) sessMgr.getPersistentObject( "telephonyLocale" );
			trunkParamMgr = new ParameterFactory( "AIWTrunkBundle", locale,
				sessMgr.getLogger() );
		} catch(Exception e) {
			sessMgr.getLogger().error( this, "SessionManager.getObject(SESSMGR_LOCALE) Failed" );
			trunkParamMgr = new ParameterFactory( "AIWTrunkBundle", sessMgr.getLogger() );
		}

		// read BRI descriptors from AIWTrunkBundle
		tei = trunkParamMgr.get( "BRITrunkBoard.TEI" );
		// Yes/no bundle values are read as true when they start with Y or y, so "Yes" or "y" gives
		// true and "No" gives false.
		endptInit = trunkParamMgr.get( "BRITrunkBoard.Endpt_Init" ).matches( "^[Yy].*$" );
		detectSlips = 
			trunkParamMgr.get( "BRITrunkBoard.Detect_Slips" ).matches( "^[Yy].*$" );
		
		// initialize to default values
		configStatus = "Not Configured";
		selected = false;
		spid1 = "";
		endptID1 = "";
		spid2 = "";
		endptID2 = "";
		directory1 = "";
		directory2 = "";
	}

	// Copy Constructor:  Set contents
	public BRIPortDescription( BRIPortDescription briPort ) {
		// Each field is copied individually. Setters replace whole values and Strings are
		// immutable, so later edits to the copy leave the source port unchanged.
		configStatus = briPort.getConfigStatus();
		selected = briPort.getSelected();
		tei = briPort.getTEI();
		endptInit = briPort.getEndptInit();
		spid1 = briPort.getSPID1();
		endptID1 = briPort.getEndptID1();
		spid2 = briPort.getSPID2();
		endptID2 = briPort.getEndptID2();
		directory1 = briPort.getDirectory1();
		directory2 = briPort.getDirectory2();
		detectSlips = briPort.getDetectSlips();
	}

	public String getConfigStatus() { return configStatus; }
	public boolean getSelected() { return selected; } 
	public String getTEI() { return tei; }
	public boolean getEndptInit() { return endptInit; } 
	public String getSPID1() { return spid1; }
	public String getEndptID1() { return endptID1; }
	public String getSPID2() { return spid2; }
	public String getEndptID2() { return endptID2; }
	public String getDirectory1() { return directory1; }
	public String getDirectory2() { return directory2; }
	public boolean getDetectSlips() { return detectSlips; }

	public void setConfigStatus( String state ) { this.configStatus = state; }
	public void setSelected( boolean status ) { this.selected = status; }
	public void setTEI( String value ) { this.tei = value; }
	public void setEndptInit( boolean value ) {	this.endptInit = value; }
	public void setSPID1( String value ) { this.spid1 = value; }
	public void setEndptID1( String value ) { this.endptID1 = value; }
	public void setSPID2( String value ) { this.spid2 = value; }
	public void setEndptID2( String value ) { this.endptID2 = value; }
	public void setDirectory1( String value ) { this.directory1 = value; }
	public void setDirectory2( String value ) { this.directory2 = value; }
	public void setDetectSlips( boolean value ) { this.detectSlips = value; }

	/**
	 * Overloads rather than overrides Object.equals, so collections, and callers holding an Object
	 * reference, do not use it. The receiver's string fields must be non-null or a
	 * NullPointerException is thrown. A null on the argument's side simply compares unequal.
	 */
	public boolean equals( BRIPortDescription briPort )	{
		if ( !configStatus.equals( briPort.getConfigStatus() ) )
			return false;
		if ( selected != briPort.getSelected() ) 
			return false;
		if ( !tei.equals( briPort.getTEI() ) ) 
			return false;
		if ( endptInit != briPort.getEndptInit() ) 
			return false;
		if ( !spid1.equals( briPort.getSPID1() ) ) 
			return false;
		if ( !endptID1.equals( briPort.getEndptID1() ) ) 
			return false;
		if ( !spid2.equals( briPort.getSPID2() ) ) 
			return false;
		if ( !endptID2.equals( briPort.getEndptID2() ) ) 
			return false;
		if ( !directory1.equals( briPort.getDirectory1() ) ) 
			return false;
		if ( !directory2.equals( briPort.getDirectory2() ) ) 
			return false;
		if ( detectSlips != briPort.getDetectSlips() ) 
			return false;
		return true;
	}

	/**
	 * configStatus is never printed. An unselected port prints only a Not Selected line, and every
	 * line starts with a newline and two tabs.
	 */
	public String toString() {
		String descriptionString = "";
		if ( selected ) {
			descriptionString = descriptionString + "\n\t\tTEI:  " + tei;
			descriptionString = descriptionString + "\n\t\tEndpt Init:  " + endptInit;
			descriptionString = descriptionString + "\n\t\tDetect Slips:  " + detectSlips;
			descriptionString = descriptionString + "\n\t\tSPID1:  " + spid1;
			descriptionString = descriptionString + "\n\t\tEndptID1:  " + endptID1;
			descriptionString = descriptionString + "\n\t\tSPID2:  " + spid2;
			descriptionString = descriptionString + "\n\t\tEndptID2:  " + endptID2;
			descriptionString = descriptionString + "\n\t\tDirectory1:  " +directory1;
			descriptionString = descriptionString + "\n\t\tDirectory2:  " + directory2;
		}
		else
			descriptionString = descriptionString + "\n\t\tNot Selected";
		return descriptionString;
	}
}
