/*
 * Declares get/set pairs for four coverage and forwarding settings on the updatable OSSI contract.
 * Three intervals travel as ints, counted in rings or seconds per the setter parameter names, and
 * the blocking threshold travels as a string.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface SysCoverageFwdInterface extends OssiUpdatableInterface
{
	public int getLocalCvgSubseqRedirCFWDNoAnsInterval() throws OssiNullPointerException;

	public void setLocalCvgSubseqRedirCFWDNoAnsInterval(int rings);


	public int getOffNetCvgSubseqRedirCFWDNoAnsInterval() throws OssiNullPointerException;

	public void setOffNetCvgSubseqRedirCFWDNoAnsInterval(int rings);


	public int getCoverageCallerResponseInterval() throws OssiNullPointerException;

	public void setCoverageCallerResponseInterval(int sec);


	/**
	 * Unlike the three intervals, the threshold is a string option, so callers get no numeric
	 * parsing or parse failure.
	 */
	public String getThresholdBlkOffNetRedirIncomingTrkCalls() throws OssiNullPointerException;

	public void setThresholdBlkOffNetRedirIncomingTrkCalls(String opt);

}
