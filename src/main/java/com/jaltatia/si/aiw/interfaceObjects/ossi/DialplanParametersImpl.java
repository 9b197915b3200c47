package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeDialplanParameters;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayDialplanParameters;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.DialplanParameters;

import java.util.Vector;

/**
 * Implements management of Dialplan Parameters; display, change (no add or remove),
 * set and GET data in memory.
 * 
 */
public class DialplanParametersImpl extends OssiAdminBase
implements DialplanParametersInterface
{
	/**
	 * Prefixed to the field name passed as the second argument of getFidValue.
	 */
	private static final String DIALPLAN_PARAM              = "DialplanParameters: ";
	
	private static final String LOC_NODE_NUM                = "LocalNodeNumber";
	private static final String DISP_FORMAT_6_DIGIT_EXT     = "6-DigitExtensionDisplayFormat"; 
	private static final String DISP_FORMAT_7_DIGIT_EXT     = "7-DigitExtensionDisplayFormat"; 

	/**
	 * Returns local node number (8061ff00) as String
	 */
	public String getLocalNodeNumber()
	throws OssiNullPointerException
	{
		// Each FID literal appears in its getter, its private setter and display(). All three
		// places must change together.
		return getFidValue( "8061ff00", DIALPLAN_PARAM + LOC_NODE_NUM );
	}
	
	/**
	 * Sets local node number to <i>num</i> String
	 * @param num
	 */
	public void setLocalNodeNumber( String num) 
	{
		setLocalNodeNumber( num, true );
	}
	
	/**
	 * The public setter passes true so change() sends the value. display() passes false so loaded
	 * values stay unmodified.
	 */
	private void setLocalNodeNumber( String num, boolean modified )
	{
		setFidValue( "8061ff00", num, modified );
	}

	/**
	 * Returns 6-digit extension display format (6c00ff00) as String
	 */
	public String get6DigitExtDispFormat()
	throws OssiNullPointerException
	{
		return getFidValue( "6c00ff00", DIALPLAN_PARAM + DISP_FORMAT_6_DIGIT_EXT  );
	}
	
	/**
	 * Sets 6-digit extension display format to <i>format</i>
	 * @param format
	 */
	public void set6DigitExtDispFormat( String format) 
	{
		set6DigitExtDispFormat( format, true );
	}

	private void set6DigitExtDispFormat( String format, boolean modified ) 
	{
		setFidValue( "6c00ff00", format, modified );
	}

	/**
	 * Returns 7-digit extension display format (6c01ff00) as String
	 */
	public String get7DigitExtDispFormat()
	throws OssiNullPointerException
	{
		return getFidValue( "6c01ff00", DIALPLAN_PARAM + DISP_FORMAT_7_DIGIT_EXT  );
	}
	
	/**
	 * Sets 7-digit extension display format to <i>format</i>
	 * @param format
	 */
	public void set7DigitExtDispFormat( String format) 
	{
		set7DigitExtDispFormat( format, true );
	}
	

	private void set7DigitExtDispFormat( String format, boolean modified) 
	{
		setFidValue( "6c01ff00", format, modified);
	}

		
	public void display()
	throws OssiAdminException
	{
		// Clearing discards earlier loaded values and any changes not yet sent.
		fid_value.clear();

		try
		{
			CDisplayDialplanParameters disp = new CDisplayDialplanParameters( ossiConn );
			// An empty result makes firstElement() throw. The exception is rethrown below as
			// OssiAdminException.
			DialplanParameters temp  = (DialplanParameters) disp.retrieve().firstElement();
			
			// load values as unmodified
			setLocalNodeNumber( temp.getData( "8061ff00" ),  false );
			set6DigitExtDispFormat( temp.getData( "6c00ff00" ), false );
			set7DigitExtDispFormat( temp.getData( "6c01ff00" ), false );
		}
		catch( Exception e )
		{
			String errMsg = e.getMessage();
			getLogger().error( this, errMsg );
			throw new OssiAdminException( parseOssiError( errMsg ) );
		}
	}
	
	public void add()
	throws OssiAdminException
	{
		// No add operation for this object
	}
	
	
	public void change()
	throws OssiAdminException
	{
		//This gets a list of all the values that have been changed.
		Vector updated = getModifiedData();
		int size;
		
		// With nothing modified, no change command is sent.
		if ( (size = updated.size() ) != 0 )
		{
			String[]  fids = new String[ size ];
			String[]  data = new String[ size ];
			
			for ( int i = 0; i < size; ++i )
			{
				FidValue temp = (FidValue)updated.elementAt( i );
				fids[ i ] = temp.getFID();
				data[ i ] = temp.getValue();
			}
		
		try
		{
			CChangeDialplanParameters change = new CChangeDialplanParameters( ossiConn, fids, data );
			change.retrieve();
			// Runs only after retrieve() succeeds, so failed values stay marked as modified.
			clearModifiedStatus();
		}			
		catch( Exception e )
		{
			String errMsg = e.getMessage();
			getLogger().error( this, errMsg );
			throw new OssiAdminException( parseOssiError( errMsg ) );
		}	
		}
	}
	
	public void remove()
	throws OssiAdminException
	{
		// No remove operation for this object
	}
}
