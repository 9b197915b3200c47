/*
 * Maps Node-Names IP rows between the inherited FID table and NodeNameData, using one name FID and
 * one whole-address FID per row index. display() clears the table and loads each non-empty row
 * unmodified, setNodeName stores values marked modified, and change() sends only the modified
 * FIDs. Both commands receive the argument set by setArgument, which starts empty, and ossiConn
 * must be set first.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeNodeNamesIP;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayNodeNamesIP;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.NodeNamesIP;

import java.util.Vector;

public class NodeNamesIPImpl extends OssiAdminBase
		implements NodeNamesIPInterface
{
	private static final String IP = "Node-Names IP ";	
	private static final String EMPTY = "";
	private static final String INDEX = "index ";
	
	/**
	 * Kept across calls, so change() uses the same argument as the display that loaded the data
	 * unless setArgument is called in between.
	 */
	private String m_arg;
	
	public NodeNamesIPImpl()
	{
		super();
		m_arg = EMPTY;
	}
	
	private String getArgument()
	{
		return m_arg;
	}
	
	public void setArgument(String arg)
	{
		m_arg = (arg != null) ? arg : EMPTY;
	}
	
	/**
	 * The address is returned exactly as stored, with no octet handling; a missing name or address
	 * FID logs "Node-Names IP index N" and throws OssiNullPointerException.
	 */
	public NodeNameData getNodeName(int index)
			throws OssiNullPointerException
	{
		boolean hasIP = true;
		String temp = EMPTY;
		String nodeName = NodeNamesIP.getNameFID(index);
		String ipAddr = NodeNamesIP.getIPAddrFID(index);
		if (!fid_value.containsKey(ipAddr))
		    hasIP = false;
		else
		    temp += ((FidValue) fid_value.get(ipAddr)).getValue();

        if (fid_value.containsKey(nodeName) && hasIP)
            return new NodeNameData(
                    ((FidValue) fid_value.get(nodeName)).getValue(), temp);
        else {
            getLogger().error(this, IP + INDEX + index);
            throw new OssiNullPointerException();
        }
	}

	public void setNodeName(int index, NodeNameData data)
	{
		setNodeName(index, data, true);
	}
	
	/**
	 * Creates or overwrites both FIDs with the given flag: true from the public setter, false when
	 * display() loads rows.
	 */
	private void setNodeName(int index, NodeNameData data, boolean modified)
	{
		FidValue temp;
		String nodeName = NodeNamesIP.getNameFID(index);
		if (!fid_value.containsKey(nodeName))
		{
			temp = new FidValue(nodeName, data.getNodeName());
			temp.setModified(modified);
			fid_value.put(nodeName, temp);
		}
		else
		{
			temp = (FidValue) fid_value.get(nodeName);
			temp.setValue(data.getNodeName());
			temp.setModified(modified);
		}	
		
		String ipAddr = NodeNamesIP.getIPAddrFID(index);
		if (!fid_value.containsKey(ipAddr))
		{
		    temp = new FidValue(ipAddr, data.getIpAddress());
		    temp.setModified(modified);
		    fid_value.put(ipAddr, temp);
		}
		else
		{
		    temp = (FidValue) fid_value.get(ipAddr);
		    temp.setValue(data.getIpAddress());
		    temp.setModified(modified);
		}
	}
	
	public void display() throws OssiAdminException
	{
		// Clearing drops earlier rows and unsent edits before reloading.
		fid_value.clear();
				
		try
		{
			CDisplayNodeNamesIP disp = new CDisplayNodeNamesIP(ossiConn, getArgument());
			NodeNamesIP temp = (NodeNamesIP) disp.retrieve().firstElement();

			for (int i = 1; i <= NodeNamesIP.MAX_ROW; i++)
		    {
				String name = temp.getName(i);
				// Rows with an empty name are not stored, so reading them later throws.
				if (name.length() != 0)
				{
				    String ipAddr = EMPTY;
						ipAddr = temp.getIPAddr(i);
				    setNodeName(i, new NodeNameData(name, ipAddr), false);
				}
		    }		  
		}
		catch (Exception e)
		{
			String errMsg = e.getMessage();
			getLogger().error(this, errMsg);
			throw new OssiAdminException(parseOssiError(errMsg));
		}
	}
	
	public void add() throws OssiAdminException	{}
	
	public void change() throws OssiAdminException
	{
		Vector updated = getModifiedData();
		int size;
		if ((size = updated.size()) != 0)
		{
			String[] fids = new String[size];
			String[] data = new String[size];
			// Parallel arrays: index i of fids and data comes from the same FidValue.
			for (int i = 0; i < size; i++)
			{
				FidValue temp = (FidValue) updated.elementAt(i);
				fids[i] = temp.getFID();
				data[i] = temp.getValue();
			}
			
			try 
			{
				CChangeNodeNamesIP change = new CChangeNodeNamesIP(ossiConn, getArgument(), fids, data);
				change.retrieve();
				// Flags clear only after the command returns, so a failed send keeps the edits
				// pending.
				clearModifiedStatus();
			}
			catch (Exception e)
			{
				String errMsg = e.getMessage();
				getLogger().error(this, errMsg);
				throw new OssiAdminException(parseOssiError(errMsg));
			}
		}
	}
	
	public void remove() throws OssiAdminException {}
}
