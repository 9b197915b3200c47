/*
 * Reports whether the telephony translations were modified by asking a TelephonyTranslationMgr
 * built with a new ProgressBase; any exception is logged and the result stays false.
 */
package com.jaltatia.si.aiw.server;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.telephony.TelephonyTranslationMgr;

public class Util
{
	public static boolean isXlnModified( SessionManager sessMgr )
	{
		TelephonyTranslationMgr translationMgr = new TelephonyTranslationMgr( sessMgr, new ProgressBase() );   
		boolean modifiedXln=false;
		try
		{
			if( translationMgr.isTranslationModified() )
				modifiedXln = true;        
		}
		catch( Exception e )
		{
			sessMgr.getLogger().error( "Util", "isTranslationModified exception: "+e.getMessage() );
		}
		return modifiedXln;
	}
}
