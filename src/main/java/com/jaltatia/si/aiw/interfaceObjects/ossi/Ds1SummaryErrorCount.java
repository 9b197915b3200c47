/*
 * Holds one DS1 error-count summary row: a category, the date and time of the worst 15-minute
 * interval, and the interval, 24-hour and current-interval counts, all kept as strings. Values are
 * set only through the constructor, since every setter is private, so an instance does not change
 * after creation.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public class Ds1SummaryErrorCount
{
    private String m_category;
    private String m_wrst15MinDate;
    private String m_wrst15MinTime;
    private String m_intervalCnt;
    private String m_24HrCnt;
    private String m_currIntvCnt;

    
    /**
     * Arguments are stored unchanged and unchecked, null included; counts stay text, so callers
     * must parse them to get numbers.
     */
    public Ds1SummaryErrorCount( String category, String wrstDate, String wrstTime, 
               String countIntv, String count24Hr, String countCurrIntv )
    {
        setCategory( category );
        setWorst15MinDate( wrstDate );
        setWorst15MinTime( wrstTime );
        setIntervalCount( countIntv );
        set24HrCount( count24Hr );
        setCurrentIntervalCount( countCurrIntv );
    }

    public String getCategory()
    {
        return m_category;
    }

    private void setCategory( String category )
    {
        this.m_category = category;
    }

    public String getWorst15MinDate()
    {
        return m_wrst15MinDate;
    }

    private void setWorst15MinDate( String wrstDate )
    {
        this.m_wrst15MinDate = wrstDate;
    }

    public String getWorst15MinTime()
    {
        return m_wrst15MinTime;
    }

    private void setWorst15MinTime( String wrstTime )
    {
        this.m_wrst15MinTime = wrstTime;
    }

    public String getIntervalCount()
    {
        return m_intervalCnt;
    }

    private void setIntervalCount( String count )
    {
        this.m_intervalCnt = count;
    }

    public String get24HrCount()
    {
        return m_24HrCnt;
    }

    private void set24HrCount( String count )
    {
        this.m_24HrCnt = count;
    }

    public String getCurrentIntervalCount()
    {
        return m_currIntvCnt;
    }

    private void setCurrentIntervalCount( String count )
    {
        this.m_currIntvCnt = count;
    }
}
