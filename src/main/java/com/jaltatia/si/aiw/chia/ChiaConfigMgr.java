/*
 * Drives the voice mail system through its admin command tool. configProfile sets the extension
 * length, restarts the service and rewrites the local machine profile; removeAllSubscribers
 * deletes each listed subscriber; configSubscribers adds the queued ones. Each step throws
 * ChiaException at the first failed command, so earlier changes stay in place. localProfile is
 * created once in the constructor and reused by configProfile.
 */
package com.jaltatia.si.aiw.chia;

import com.jaltatia.si.aiw.interfaceObjects.server.CmdAdminCmd;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerConstants;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerImpl;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

public class ChiaConfigMgr implements ServerConstants
{
	/**
	 * configSubscribers appends to this vector and never clears it, so a second call on the same
	 * instance adds the earlier subscribers again.
	 */
	private Vector subscribers = new Vector(INIT_NSUB);
	private MachineProfile localProfile;

	private static final int    INIT_NSUB  = 200;
	/**
	 * Both waits are passed to Thread.sleep, so they are in milliseconds: 30 s between status
	 * polls and a 60 s settle pause once the wanted state is seen.
	 */
	private static final int    POLL_WAIT  = 30000;
	private static final int    START_WAIT = 60000;
	private static final String LOGNAME    = "ChiaConfigMgr";
	private static final String DELIMETER		= ",";

	
	/**
	 * If MachineProfile fails, the catch rethrows the same exception, so construction fails with
	 * it.
	 */
	public ChiaConfigMgr() throws ChiaException
	{
		try
		{
			localProfile = new MachineProfile();
		}
		catch (ChiaException e)
		{
			throw e;	
		}
	}

	private void addSubscriber(Subscriber aSub)
	{
		subscribers.add(aSub);
	}
	
	private void addSubscriber(String name, String extension)
	{
		Subscriber s = new Subscriber(name, extension);
		subscribers.add(s);
	}

	/**
	 * Each element must be a Subscriber, or the cast throws ClassCastException.
	 */
	private void addSubscriber(Vector subV)
	{
		for (int i = 0; i < subV.size(); i++)
		{
			Subscriber s = (Subscriber)subV.get(i);
			subscribers.add(s);
		}
	}

	public void configProfile(int extlen) throws ChiaException
	{
		String startExt = "";
		String endExt   = "";
		
		ArrayList params = new ArrayList(100);			// For cmd params

		// Change length of extensions on Media Server
		// only if the new length is different from old one.

		if (localProfile.getExtLength() != extlen)
			if (!setExtLength(extlen))
			{
				AiwLogger.error(LOGNAME, "configProfile: Cannot run /mtce/bin/set_swin_params");
				throw new ChiaException("Unable to modify IA770 extension length");
			} 
		
		// Restart VoiceMail before changing the profile,
		// whether or not the extension length changed
		if (!restartAudix())
		{
			AiwLogger.error(LOGNAME, "configProfile: Cannot restart Voicemail system.");
			throw new ChiaException("Unable to restart Voicemail system.");
		} 
		
		// All extensions use the default subscriber password "123456"
		localProfile.setPassword("123456");
		
		// Compute the high and low extension ranges
		for (int i = 0; i < extlen; i++)
		{
			// For extlen 4 the loop builds startExt 0000 and endExt 9999, which covers every
			// extension of that length; extlen 0 leaves both strings empty.
			startExt += "0";
			endExt   += "9";		
		}//for
		
		AddressRange ar = new AddressRange("", startExt, endExt, "");
		// Replaces the address range at index 0 with one that has no prefix.
		localProfile.setAddrRanges(0, ar);

		// Modify the local profile so that it can be used by new
		// subscribers.
		AiwLogger.debug(LOGNAME, "configProfile: Modifying local machine profile...");
		params.add("change machine local");
		// The command name goes first and the profile's generated parameters follow it.
		params.addAll(localProfile.genParams());

		if (!CmdAdminCmd.exec(params))
		{
			AiwLogger.error(LOGNAME, "configProfile: Cannot run /VM/bin/admincmd 'change machine local'");
			throw new ChiaException("Unable to modify machine profile.");
		}
	}
	
	public void configSubscribers(Vector subscribersList) throws ChiaException
	{
		AiwLogger.debug(LOGNAME, "configSubscribers: Adding subscribers...");
		
		addSubscriber(subscribersList);
		
		// Add the new subscribers
		for (int i = 0; i < subscribers.size(); i++)
		{
			// A new list is built for each subscriber, so arguments from the previous add are not
			// carried over.
			ArrayList params = new ArrayList(10);
			params.add("add subscriber");
			
			Subscriber s = (Subscriber)subscribers.get(i);
			
			params.add(s.getName());
			params.add(s.getExtension());

			
			if (!CmdAdminCmd.exec(params))
			{
				AiwLogger.error(LOGNAME, "configSubscribers: "+ s.getExtension()+" cannot be added!!!");
				throw new ChiaException("Unable to add " + s.getExtension() + " to the system");
			}
			AiwLogger.debug(LOGNAME, "configSubscribers: "+ s.getExtension()+ " was added sucessfully!!!");				
		}
	}
	public void removeAllSubscribers() throws ChiaException
	{
		Vector sublist = new Vector();
		ArrayList params = new ArrayList(10);

		params.add("list subscriber");
		// Retrieve a current list of subscribers
		if (!CmdAdminCmd.exec(params, sublist))
		{
			AiwLogger.error(LOGNAME, "removeAllSubscribers: Cannot run /VM/bin/admincmd 'list subscriber'");
			throw new ChiaException("Unable to run /VM/bin/admincmd 'list subscriber'");
		}

		// Remove all the current subscribers
		for (int i = 0; i < sublist.size(); i++)
		{
			AiwLogger.debug(LOGNAME, "removeAllSubscribers: removing " + sublist.get(i));
			params = new ArrayList(10);
				
			// Each listed line is split on commas, and its second field, with double quotes
			// removed, is the name passed to remove; for example, a line a,"b",c gives b. A line
			// with fewer than two fields throws NoSuchElementException, which is not a
			// ChiaException.
			StringTokenizer st = new StringTokenizer((String)sublist.get(i), DELIMETER);
			st.nextToken();
	    	String name = st.nextToken();
	    	
	    	name = name.replaceAll("\"","");
			params.add("remove subscriber " + name);
			
			if (!CmdAdminCmd.exec(params))
			{
				AiwLogger.error(LOGNAME, "removeAllSubscribers: " + sublist.get(i) + " cannot be removed!!!");
				throw new ChiaException("Unable to remove " + sublist.get(i) + ".");
			}
			AiwLogger.debug(LOGNAME, "removeAllSubscribers: " + sublist.get(i) + " was removed successfully!!!");				
		}
	}

	/**
	 * Stops the service and polls until statusAudix reports 7 (stopped), then starts it and polls
	 * until it reports 0 (running). Each loop makes at most MAX_RETRY + 1 = 21 checks, 30 s apart.
	 */
	public boolean restartAudix()
	{
		final int MAX_RETRY = 20;
		int nretry = 0;
		
		ServerImpl s = new ServerImpl();

		// Stop the media server
		AiwLogger.debug(LOGNAME, "resetAudix: Stopping Audix...");
		if (!s.stopAudix())
		{
			AiwLogger.error(LOGNAME, "restartAudix: Error stoping Audix");
			return false;
		}
		
		while (nretry <= MAX_RETRY)
		{
			nretry++;
			try
			{
					// Check if Audix is completely brought down.
					if (s.statusAudix()  == 7)
					{
						// Wait enough time so that Audix is completely stopped.
						Thread.sleep(START_WAIT);
						// If the stop loop runs out of retries, the code still goes on to start
						// the service.
						break;
					}
					else
						Thread.sleep(POLL_WAIT);
			}
			catch (Exception e)
			{
				// An interrupted sleep or a failed status call ends the restart with false.
				AiwLogger.error(LOGNAME, "Exception " + e + " was thrown.");
				return false;
			}
		}
		
		AiwLogger.debug(LOGNAME, "restartAudix: Starting Audix...");
		if (!s.startAudix())
		{
			AiwLogger.error(LOGNAME, "restartAudix: Error starting Audix");
			return false;
		}
		
		nretry = 0;
		while (nretry <= MAX_RETRY)
		{
			nretry++;
			try
			{
				if (s.statusAudix() == 0)
				{
					// Wait enough time so that Audix is up not only systemwise
					// but also application-wise.
					Thread.sleep(START_WAIT);
					// Returns success only after the extra 60 s settle wait.
					return true;
				}
				else
					Thread.sleep(POLL_WAIT);
			}	
			catch (Exception e)
			{
				AiwLogger.error(LOGNAME, "Exception " + e + " was thrown.");
				return false;
			}
		}

		// Audix is not completely up
		AiwLogger.debug(LOGNAME, "restartAudix: Audix is not completely up.");
		return false;

	}

	/**
	 * Runs the parameter script through sudo with arguments 1 and the length, for example 1 5 for
	 * extlen 5. It blocks until the script exits, and only exit status 0 counts as success.
	 */
	public boolean setExtLength(int extlen)
	{
		try
		{
			String [] cmd = {"/usr/bin/sudo", "/mtce/bin/set_swin_params", "1", Integer.toString(extlen)};
			Process p = com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil.exec(cmd);
			
			return (p.waitFor() == 0);
			
		}
		catch (Exception e)
		{
			AiwLogger.error(LOGNAME, "setExtLength: Cannot run /mtce/bin/set_swin_params");
			return false;
		}	
	}
}
