/*
 * Keeps dialplan analysis rows in the inherited fid_value map as three FidValue entries per row
 * (dialed string, total length, call type), keyed by field IDs that DialplanAnalysis derives from
 * the row index. display() empties the map and reloads it as unmodified entries, the public setter
 * marks entries modified, and change() sends only modified entries and then clears their flags.
 * Callers therefore display before reading and set before change. add() and remove() do nothing.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeDialplanAnalysis;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayDialplanAnalysis;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.DialplanAnalysis;

import java.util.Vector;

public class DialplanAnalysisImpl extends OssiAdminBase
implements DialplanAnalysisInterface
{
	private static final String DIALPLANANALYSIS = "DialplanAnalysis ";
	private static final String INDEX            = "index ";

	
	//*********************************************/
	//***** Methods Inherited from Interface ******/
	//*********************************************/
	
	public DialplanAnalysisData getDialplanAnalysisData( int index )
	throws OssiNullPointerException
	{
		String dialedString = DialplanAnalysis.getDialedStringFID( index );
		String totalLength  = DialplanAnalysis.getTotalLengthFID( index );
		String callType     = DialplanAnalysis.getCallTypeFID( index );
		
		// A row counts as present only when all three fields are cached; a partial row is treated
		// as missing.
		if ((fid_value.containsKey( dialedString ) == true ) &&
			(fid_value.containsKey( totalLength )  == true ) &&
			(fid_value.containsKey( callType    )  == true )   )
		{
			// The cached length text goes through Integer.parseInt, so "12" yields 12 and
			// non-numeric text throws NumberFormatException.
			return new DialplanAnalysisData( ((FidValue)fid_value.get( dialedString )).getValue(),
											 Integer.parseInt(((FidValue)fid_value.get( totalLength )).getValue()),
											 ((FidValue)fid_value.get( callType )).getValue() );
		}
		else
		{
			getLogger().error( this, "No " + DIALPLANANALYSIS + " entry at " + INDEX + index );
			throw new OssiNullPointerException();
		}
	}
	
	/**
	 * Public writes mark all three fields modified so the next change() sends them.
	 */
	public void setDialplanAnalysisData( int index, DialplanAnalysisData data )
	{
		setDialplanAnalysisData( index, data, true );
	}

	/**
	 * Each field is created if absent or overwritten in place, and the flag is set to the given
	 * value even on existing entries, so passing false clears a pending edit.
	 */
	private void setDialplanAnalysisData( int index, DialplanAnalysisData data, boolean modified )
	{
		String dialedString = DialplanAnalysis.getDialedStringFID( index );
		String totalLength  = DialplanAnalysis.getTotalLengthFID( index );
		String callType     = DialplanAnalysis.getCallTypeFID( index );
		
		FidValue temp;
		
		if (fid_value.containsKey( dialedString ) == false )					
		{
			FidValue temp1 = new FidValue( dialedString, data.getDialedString() );
			temp1.setModified( modified );
			fid_value.put( dialedString, temp1 );
		}
		else
		{
			temp = (FidValue)fid_value.get( dialedString );	
			temp.setValue( data.getDialedString() );
			temp.setModified( modified );
		}

		if (fid_value.containsKey( totalLength ) == false )					
		{
			// Total length is stored as text, e.g. 7 becomes "7".
			temp = new FidValue( totalLength, String.valueOf( data.getTotalLength() ) );
			temp.setModified( modified );
			fid_value.put( totalLength, temp );
		}
		else
		{
			temp = (FidValue)fid_value.get( totalLength );	
			temp.setValue( String.valueOf( data.getTotalLength() ) );
			temp.setModified( modified );
		}
		
		if (fid_value.containsKey( callType ) == false )					
		{
			temp = new FidValue( callType, data.getCallType() );
			temp.setModified( modified );
			fid_value.put( callType, temp );
		}
		else
		{
			temp = (FidValue)fid_value.get( callType );	
			temp.setValue( data.getCallType() );
			temp.setModified( modified );
		}
	}	
	
	public void display()
	throws OssiAdminException
	{
		//flush old data
		fid_value.clear();
		
		//run display command and load every non-empty line
		try
		{
			CDisplayDialplanAnalysis disp = new CDisplayDialplanAnalysis( ossiConn );
			DialplanAnalysis temp = (DialplanAnalysis) disp.retrieve().firstElement();
			
			// Rows run 1-based up to and including MAX_ROW; a row whose total length is empty
			// counts as unused and leaves no cache entries.
			for ( int i = 1; i <= DialplanAnalysis.MAX_ROW; ++i )
			{
				String length = temp.getTotalLength( i );
				if ( length.length() != 0 )
				{
					// Loaded unmodified so freshly displayed values are not resent by change().
					setDialplanAnalysisData( i, 
											 new DialplanAnalysisData( temp.getDialedString( i ),
																	   Integer.parseInt( length ),
																	   temp.getCallType( i ) ),
											 false );
				}
			}
		}
		catch( ArrayIndexOutOfBoundsException e )
		{
			// logged only, not rethrown
			getLogger().error( this, e.toString() );
		}
		catch( Exception e )
		{
			// Any other failure is logged and rethrown as an OssiAdminException built from
			// parseOssiError of its message.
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
		Vector updated = getModifiedData();
		int size;
		
		// With nothing modified, no command is sent.
		if ( (size = updated.size() ) != 0 )
		{
			// fids and data are parallel: entry i of each comes from the same FidValue.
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
				CChangeDialplanAnalysis change = new CChangeDialplanAnalysis( ossiConn, fids, data );
				change.retrieve();
				// Flags are cleared only after the command returns; on an exception the entries
				// stay modified, so a later change() resends them.
				clearModifiedStatus();
			}			
			catch ( Exception e )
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
