package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * This interface provides access to the data elements in a Coverage Path.
 */
public interface CoveragePathInterface extends OssiUpdatableInterface
{
	/**
	 * Get the coverage path number.
	 *
	 * @return int, the coverage path number.
	 *
	 * @exception OssiNullPointerException
	 */
	public int getNumber() throws OssiNullPointerException;

	/**
	 * Set the coverage path number.
	 *
	 * @param number		integer, the coverage path number.
	 */
	public void setNumber(int number);
	
	/**
	 * Get the number of rings for this coverage path.
	 *
	 * @return int, the number of rings.
	 *
	 * @exception OssiNullPointerException
	 */
	public int getNumberOfRings() throws OssiNullPointerException;

	/**
	 * Set the number of rings for this coverage path.
	 *
	 * @param rings		integer, the number of rings.
	 */
	public void setNumberOfRings(int rings);

	/**
	 * Get the signal destination (coverage remotes)
	 *
	 * @return String
	 *
	 * @exception OssiNullPointerException
	 */
	public String getCoveragePoint(int number) throws OssiNullPointerException;

	/**
	 * Set the signal destination (coverage remotes)
	 *
	 * @param number	integer
	 * @param destination	
	 */
	public void setCoveragePoint(int number, String destination);

}
