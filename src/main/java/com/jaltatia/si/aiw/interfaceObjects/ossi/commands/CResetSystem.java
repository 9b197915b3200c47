package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.connection.ConnectionManager;
import com.jaltatia.eagle.device.ossi.OssiConnection;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/********************************************************************************
 * AIW Class for Reset System command.
 *******************************************************************************/

public class CResetSystem
{
	boolean ok = false;
	OssiConnection ossiConn = null;

	/**
	 * Constructor.
	 *
	 * @param ossi The Ossi connection.
	 */
	public CResetSystem(OssiTarget ossi)
	{
		// Throws ClassCastException unless the target is an OssiConnection, because the connection
		// manager is reached only through that type.
		ossiConn = (OssiConnection)ossi;
	    ConnectionManager connMgr = ossiConn.getConnectionManager();

	    // Send the command directly on the connection manager; a failure is taken as the reset having happened.
        final int retry = 3;
	    // At most three rounds; the first exception sets ok and ends the loop, so isOk stays false
	    // only after three clean rounds.
	    for (int i=1; i <= retry && !ok; i++)
	    {
	    	try
	    	{
		        connMgr.sendAndExpect("creset system 4\\rt\\r", 30000L);
		        Thread.currentThread();
		        // Each clean round waits 10 s after the send, so three clean rounds add 30 s of
		        // sleep on top of the send time.
		        Thread.sleep(10000L);
	    	}
	    	catch (Exception e)
	    	{
		        ok = true;
	    	}
	    }
	}

	public boolean isOk()
	{
	    return ok;
	}
}
