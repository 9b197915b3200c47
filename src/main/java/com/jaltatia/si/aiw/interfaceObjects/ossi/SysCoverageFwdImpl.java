/*
 * Caches the system coverage and forwarding settings read over OSSI and writes edited values back.
 * display() clears the shared fid_value map, runs the display command and stores the raw text of
 * four fields from the first record with modified=false. The public setters convert ints to text
 * and store them with modified=true. change() gathers the modified entries, sends them as parallel
 * FID and value arrays through the change command, and clears the modified status only on success.
 * Three getters parse their text to int, and the threshold getter returns it unparsed.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeSysCoverageFwd;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplaySysCoverageFwd;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.SysCoverageFwd;

import java.util.Vector;

public class SysCoverageFwdImpl extends OssiAdminBase
implements SysCoverageFwdInterface
{
	/**
	 * Prefix for the field labels handed to getFidValue.
	 */
	private static final String SYS_CVR_FWD = "SysCoverageFwd: ";
	private static final String LOCAL_CVG_SUBSEQ_REDIR_CFWD_NO_ANS_INTERVAL = "Local Cvg Subsequent Redirection/CFWD No Ans Interval";
	private static final String OFFNET_CVG_SUBSEQ_REDIR_CFWD_NO_ANS_INTERVAL = "Off-Net Cvg Subsequent Redirection/CFWD No Ans Interval";
	private static final String COVERAGE_CALLER_RESPONSE_INTERVAL = "Coverage - Caller Response Interval";
	private static final String THRESHOLD_BLK_OFFNET_REDIR_INCOMING_TRK_CALLS = "Threshold for Blocking Off-Net Redirection of Incoming Trunk Calls";


	public int getLocalCvgSubseqRedirCFWDNoAnsInterval() throws OssiNullPointerException
	{
		// Parses on every read; a null or non-numeric stored value throws an unwrapped
		// NumberFormatException.
		return Integer.parseInt(
				getFidValue("8035ff00",
							SYS_CVR_FWD + LOCAL_CVG_SUBSEQ_REDIR_CFWD_NO_ANS_INTERVAL));
	}

	public void setLocalCvgSubseqRedirCFWDNoAnsInterval(int rings)
	{
		// Converts to text, e.g. 3 becomes "3", then calls the private String overload, which
		// display() also calls with the raw text it receives.
		setLocalCvgSubseqRedirCFWDNoAnsInterval(String.valueOf(rings), true);
	}

	private void setLocalCvgSubseqRedirCFWDNoAnsInterval(String rings, boolean modified)
	{
		setFidValue("8035ff00", rings, modified);
	}


	/* (non-Javadoc)
	 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.SysCoverageFwdInterface#getOffNetCvgSubseqRedirCFWDNoAnsInterval()
	 */
	public int getOffNetCvgSubseqRedirCFWDNoAnsInterval() throws OssiNullPointerException
	{
		return Integer.parseInt(
				getFidValue("e019ff00",
							SYS_CVR_FWD + OFFNET_CVG_SUBSEQ_REDIR_CFWD_NO_ANS_INTERVAL));
	}

	public void setOffNetCvgSubseqRedirCFWDNoAnsInterval(int rings)
	{
		setOffNetCvgSubseqRedirCFWDNoAnsInterval(String.valueOf(rings), true);
	}

	private void setOffNetCvgSubseqRedirCFWDNoAnsInterval(String rings, boolean modified)
	{
		setFidValue("e019ff00", rings, modified);
	}


	/* (non-Javadoc)
	 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.SysCoverageFwdInterface#getCoverageCallerResponseInterval()
	 */
	public int getCoverageCallerResponseInterval() throws OssiNullPointerException
	{
		return Integer.parseInt(
				getFidValue("8036ff00",
							SYS_CVR_FWD + COVERAGE_CALLER_RESPONSE_INTERVAL));
	}

	public void setCoverageCallerResponseInterval(int sec)
	{
		setCoverageCallerResponseInterval(String.valueOf(sec), true);
	}

	private void setCoverageCallerResponseInterval(String sec, boolean modified)
	{
		setFidValue("8036ff00", sec, modified);
	}


	/* (non-Javadoc)
	 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.SysCoverageFwdInterface#getThresholdBlkOffNetRedirIncomingTrkCalls()
	 */
	public String getThresholdBlkOffNetRedirIncomingTrkCalls() throws OssiNullPointerException
	{
		// Kept as a string in both directions, so it is never parsed.
		return getFidValue("6010ff00",
				SYS_CVR_FWD + THRESHOLD_BLK_OFFNET_REDIR_INCOMING_TRK_CALLS);
	}

	public void setThresholdBlkOffNetRedirIncomingTrkCalls(String opt)
	{
		setThresholdBlkOffNetRedirIncomingTrkCalls(opt, true);
	}

	private void setThresholdBlkOffNetRedirIncomingTrkCalls(String opt, boolean modified)
	{
		setFidValue("6010ff00", opt, modified);
	}

	/* (non-Javadoc)
	 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.SysCoverageFwdInterface#display()
	 */
	public void display() throws OssiAdminException
	{
		// Cleared before the try, so a failed display leaves the cache empty rather than stale.
		fid_value.clear();
		try
		{
			CDisplaySysCoverageFwd disp = new CDisplaySysCoverageFwd(ossiConn);
			SysCoverageFwd temp = (SysCoverageFwd)disp.retrieve().firstElement();

			// Stored unparsed with modified=false, so a non-numeric interval does not fail here
			// and surfaces only when the matching int getter parses it.
			setLocalCvgSubseqRedirCFWDNoAnsInterval(temp.getData(
					"8035ff00"), false);
			setOffNetCvgSubseqRedirCFWDNoAnsInterval(temp.getData(
					"e019ff00"), false);
			setCoverageCallerResponseInterval(temp.getData(
					"8036ff00"), false);
			setThresholdBlkOffNetRedirIncomingTrkCalls(temp.getData(
					"6010ff00"), false);

		} catch(Exception e)
		{
			String errMsg = e.getMessage();
			getLogger().error(this, errMsg);
			throw new OssiAdminException(parseOssiError(errMsg));
		}
	}


	public void add() throws OssiAdminException
	{
	}


	public void change() throws OssiAdminException
	{
		Vector updated = getModifiedData();
		int size;
		// Sends nothing when no field has been marked modified since the last display or
		// successful change.
		if((size = updated.size()) != 0)
		{
			String[] fids = new String[size];
			String[] data = new String[size];

			// fids[i] and data[i] come from the same FidValue, keeping each identifier paired with
			// its value.
			for(int i = 0; i < size; i++)
			{
				FidValue temp = (FidValue)updated.elementAt(i);
				fids[i] = temp.getFID();
				data[i] = temp.getValue();
			}

			try {
				CChangeSysCoverageFwd change = new CChangeSysCoverageFwd(ossiConn, fids, data);
				change.retrieve();

				// Reached only when the command succeeds; on failure the values stay marked, so a
				// later change() resends them.
				clearModifiedStatus();
			} catch (Exception e)
			{
				String errMsg = e.getMessage();
				getLogger().error(this, errMsg);
				throw new OssiAdminException(parseOssiError(errMsg));
			}
		}
	}


	public void remove() throws OssiAdminException
	{
	}

}
