/*
 * Holds DS1 summary error counts that list fills with one sample record and getErrorCount hands
 * out as a copy. A caller must therefore call list before getErrorCount; otherwise an error naming
 * the argument is logged and OssiNullPointerException is thrown. setArgument stores text that only
 * appears in that log message, with null mapped to an empty string. The remaining getters return
 * fixed values, two of them null.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.Ds1SummaryErrorCount;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListMeasureDs1SumInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

import java.util.Vector;

public class ListMeasureDs1SumImpl 
    extends OssiAdminBase 
    implements ListMeasureDs1SumInterface 
{
  private static final String CMD = "ListMeasurementsDs1Summary: ";
  private static final String TEST = "Test: ";
  private static final String SYNCHRONIZED = "Synchronized: ";
  private static final String ERR_COUNT = "Error Count: ";

  private String m_arg = "";
  private Vector m_errCount = new Vector();

	private String getArgument() 
  {
    return m_arg;
  }

	/* (non-Javadoc)
	 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.ListMeasureDs1SumInterface#setArgument(java.lang.String)
	 */
	public void setArgument(String arg) 
  {
    // Null becomes an empty string so the log message built in getErrorCount shows nothing rather
    // than the text "null" for the argument.
    if(arg == null)
    {
      arg = "";
    }
    m_arg  = arg;
  }

  public String getEsfErrorEvents() throws OssiNullPointerException {return null;}
  public String getTest() throws OssiNullPointerException{return "fred";}
  private void setTest(String info){}
  public String getSynchronized()  throws OssiNullPointerException{return "y";}
  private void setSynchronized(String info){}
  public String getLoopbackSpanTstBitErrCnt() throws OssiNullPointerException {return null;}

  public Vector getErrorCount() throws OssiNullPointerException 
  {
    // Empty means list has not run since construction. The log line joins CMD, ERR_COUNT and the
    // argument, so with argument "1" it reads "ListMeasurementsDs1Summary: Error Count: 1".
    if (m_errCount.isEmpty()) 
    {
      // log error
      getLogger().error(
        this, CMD + ERR_COUNT + getArgument());

      throw new OssiNullPointerException();
    }
    // return copy to ensure data immutability
    return new Vector(m_errCount);
  }

  private void setErrorCount(Ds1SummaryErrorCount data) 
  {
    // Recreates the Vector if the field is null; the field initializer makes it non-null from
    // construction.
    if (m_errCount == null) 
    {
      m_errCount = new Vector();
    }
    m_errCount.addElement(data);
  }

  /**
   * Replaces the error counts with a single sample record.
   *
   * @throws OssiAdminException may be thrown by derived classes
   */
  public void list() throws OssiAdminException 
  {
    // Clearing first keeps exactly one record however often list runs; two list calls in a row
    // still leave getErrorCount returning one element.
    if (m_errCount != null)
    {
      m_errCount.clear();
    }
    setErrorCount(new Ds1SummaryErrorCount("cat", "1-2-03", "10:00", "N/A", "N/A","N/A"));
  }
	
  public void status() throws OssiAdminException{}
  public void test() throws OssiAdminException{}

}
