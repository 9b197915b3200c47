package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CListMeasureDs1Summary;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListMeasureDs1Summary;

/**
 * Keeps the single-value summary fields from the first returned row and one Ds1SummaryErrorCount
 * per row.
 */
public class ListMeasureDs1SumImpl extends OssiAdminBase implements ListMeasureDs1SumInterface {
    /**
     * Combined with the field name and the argument to build the text passed to getFidValue and to
     * the error log.
     */
    private static final String CMD = "ListMeasurementsDs1Summary: ";
    private static final String ESF_ERROR_EVENTS = "ESF Error Events: ";
    private static final String TEST = "Test: ";
    private static final String SYNCHRONIZED = "Synchronized: ";
    private static final String LB_SPAN_TEST_BIT_ERR_COUNT = "Loopback/Span Test Bit-Error Count: ";
    private static final String ERR_COUNT = "Error Count: ";

    private String m_arg = "";
    private java.util.Vector m_errCount;
private String getArgument()
{
	return m_arg;
}
/**
 * Set the argument for the List command
 * @param arg java.lang.String
 */
public void setArgument(String arg)
{
	// A null argument is stored as empty, so getArgument never returns null.
	if (null == arg)
	{
		arg = "";
	}

	m_arg = arg;
}
/**
* ESF Error Events field value getter
* @exception OssiNullPointerException
*/
public String getEsfErrorEvents() throws OssiNullPointerException {
    return getFidValue("4651ff00", CMD + ESF_ERROR_EVENTS + getArgument());
}
/**
* ESF Error Events field value setter
* @param event java.lang.String
*/
private void setEsfErrorEvents(String event) {
    // Values loaded from the switch are stored with modified set to false; this object has no
    // change operation.
    setFidValue("4651ff00", event, false);
}
/**
* Test field value getter
* @return java.lang.String
* @exception OssiNullPointerException
*/
public String getTest() throws OssiNullPointerException {
    return getFidValue("4654ff00", CMD + TEST + getArgument());
}
/**
* Test field value setter
* @param info java.lang.String
*/
private void setTest(String info) {
    setFidValue("4654ff00", info, false);
}
/**
* Synchronized field value getter
* @return java.lang.String
* @exception OssiNullPointerException
*/
public String getSynchronized() throws OssiNullPointerException {
    return getFidValue("4656ff00", CMD + SYNCHRONIZED + getArgument());
}
/**
* Synchronized field value setter
* @param info java.lang.String
*/
private void setSynchronized(String info) {
    setFidValue("4656ff00", info, false);
}
/**
* Loopback/Span Test Bit-Error Count field value getter
* @return java.lang.String
* @exception OssiNullPointerException
*/
public String getLoopbackSpanTstBitErrCnt() throws OssiNullPointerException {
    return getFidValue("4652ff00", CMD + LB_SPAN_TEST_BIT_ERR_COUNT + getArgument());
}
/** 
* Loopback/Span Test Bit-Error Count field value setter
* @param cnt java.lang.String
*/
private void setLoopbackSpanTstBitErrCnt(String cnt) {
    setFidValue("4652ff00", cnt, false);
}
/**
* Error Count field getter
* @return java.util.Vector
* @exception OssiNullPointerException
*/
public java.util.Vector getErrorCount() throws OssiNullPointerException {
    // Throws, rather than returning an empty Vector, when list() has not run or returned no rows.
    if (m_errCount == null || m_errCount.isEmpty()) {
        getLogger().error(this, CMD + ERR_COUNT + getArgument());
        throw new OssiNullPointerException();
    }

    // Returns a copy, so callers cannot alter the stored rows.
    return new java.util.Vector(m_errCount);
}
/**
* Error Count field setter
* @param data Ds1SummaryErrorCount
*/
private void setErrorCount(Ds1SummaryErrorCount data) {
    if (m_errCount == null) {
        m_errCount = new java.util.Vector();    
    }

    m_errCount.addElement(data);
}
/**
* Retrieves the DS1 summary measurements for the current argument
* @exception OssiAdminException
*/
public void list() throws OssiAdminException {

    try {
        // Earlier results are dropped before the new retrieve, so a failed list() leaves nothing
        // from the previous run.
        if (m_errCount != null) {
            m_errCount.clear();
        }
        fid_value.clear();
        CListMeasureDs1Summary list = new CListMeasureDs1Summary(ossiConn, getArgument());
        java.util.Vector result = list.retrieve();
        boolean done = false;

        // An empty result sets no summary fields and no error counts, and getErrorCount then
        // throws.
        for (java.util.Enumeration e = result.elements(); e.hasMoreElements(); ) {
            ListMeasureDs1Summary temp = (ListMeasureDs1Summary)e.nextElement();

            // the summary fields are taken from the first row only
            if (!done) {
                setEsfErrorEvents(temp.getData("4651ff00"));
                setTest(temp.getData("4654ff00"));
                setSynchronized(temp.getData("4656ff00"));
                setLoopbackSpanTstBitErrCnt(temp.getData("4652ff00"));
                done = true;
            }

            // One error count entry is added for every row, including the first one.
            setErrorCount(new Ds1SummaryErrorCount (temp.getData("0005ff00"),
                                                    temp.getData("0006ff00"),
                                                    temp.getData("0007ff00"),
                                                    temp.getData("0008ff00"),
                                                    temp.getData("0009ff00"),
                                                    temp.getData("000aff00")
                                                   )
                         );
        }
    } catch (Exception e) {
        // Any failure, including a failed cast of a row, is rethrown as OssiAdminException built
        // from the message.
        String errMsg = e.getMessage();
        getLogger().error(this, errMsg);
        throw new OssiAdminException(parseOssiError(errMsg));
    }
}
/**
* Not yet available
*/
public void status() throws OssiAdminException {}
/**
* Not yet available
*/
public void test() throws OssiAdminException {}
}
