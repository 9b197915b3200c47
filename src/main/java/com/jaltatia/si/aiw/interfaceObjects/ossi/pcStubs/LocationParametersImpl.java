/*
 * Reports location parameters as fixed values: every getter returns 1, except
 * getOutgoingShuttleExchangeCycleTimer, which returns 4, and getCompandingMode, which returns an
 * empty string. Each setter has an empty body, both in its one-argument form and, where one
 * exists, in the overload taking a modified flag. As a result, no state is kept and a value that
 * is set is never read back. display, add, change and remove do nothing and never throw.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.LocationParametersInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

public class LocationParametersImpl
  extends OssiAdminBase
  implements LocationParametersInterface
{
  private static final String LOC_PARAM = "LocationParameters: ";
  private static final String ANALOG_RINGING_CADENCE =
    "AnalogRingingCadence";
  private static final String ANALOG_LINE_TRANSMISSION =
    "AnalogLineTransmission";
  private static final String COMPANDING_MODE = "CompandingMode";
  private static final String DIGITAL_LOSS_PLAN = "DigitalLossPlan";
  private static final String DIGITAL_TONE_PLAN = "DigitalTonePlan";
	private static final String FLASHHOOK_UPPER_BOUND = "Flashhook Interval Upper Bound";
  private static final String FLASHHOOK_LOWER_BOUND = "Flashhook Interval Lower Bound";

	public int getAnalogRingingCadence() throws OssiNullPointerException
	{
    return 1;
	}

	public void setAnalogRingingCadence(int opt)
	{
	}

	/**
	 * A public overload taking a modified flag; both arguments are ignored, just as in the
	 * one-argument form.
	 */
	public void setAnalogRingingCadence(int opt, boolean modified)
	{
    
	}

	public int getAnalogLineTransmission() throws OssiNullPointerException
	{
    return 1;
  }

	public void setAnalogLineTransmission(int opt)
	{
	}

	public void setAnalogLineTransmission(int opt, boolean modified)
	{
	}

	/**
	 * Returns an empty string, the only getter here that yields a String instead of an int.
	 */
	public String getCompandingMode() throws OssiNullPointerException
	{
    return "";
	}

	public void setCompandingMode(String mode)
	{
  }

	public void setCompandingMode(String mode, boolean modified)
	{
	}

	/**
	 * The upper and lower flash-hook bounds both return 1, so a caller comparing them sees equal
	 * bounds.
	 */
	public int getFlashhookUpperBound() throws OssiNullPointerException
	{
    return 1;
  }

	public void setFlashhookUpperBound(int msec)
	{
  }

	public void setFlashhookUpperBound(int msec, boolean modified)
	{
	}

  public int getFlashhookLowerBound() throws OssiNullPointerException
  {
    return 1;
  }

  public void setFlashhookLowerBound(int msec)
  {
  }

  public void setFlashhookLowerBound(int msec, boolean modified)
  {
  }

  public int getFwdDisconnectTimer() throws OssiNullPointerException
  {
    return 1;
  }

  /**
   * Has no overload with a modified flag, like the MF interdigit and shuttle-exchange timer
   * setters.
   */
  public void setFwdDisconnectTimer(int msec)
  {
	}

  public int getMFInterdigitTimer() throws OssiNullPointerException
  {
    return 1;
	}

	public void setMFInterdigitTimer(int sec)
  {
	}

  public int getOutgoingShuttleExchangeCycleTimer() throws OssiNullPointerException
  {
    // The only integer getter that returns 4 rather than 1.
    return 4;
	}

	public void setOutgoingShuttleExchangeCycleTimer(int sec)
  {
  }

	public int getDigitalLossPlan() throws OssiNullPointerException
	{
		return 1;
	}

	public void setDigitalLossPlan(int opt)
	{
	}

	public void setDigitalLossPlan(int opt, boolean modified)
	{
	}

	public int getDigitalTonePlan() throws OssiNullPointerException
	{
		return 1;
	}

	public void setDigitalTonePlan(int opt)
	{
	}

	public void setDigitalTonePlan(int opt, boolean modified)
	{
	}

  /**
   * Commands have no body, so calling them before or after any setter changes nothing that the
   * getters report.
   */
  public void display() throws OssiAdminException{}
  public void add()  throws OssiAdminException{}
  public void change()  throws OssiAdminException{}
  public void remove()  throws OssiAdminException{}
}
