/*
 * Country variant in which config() writes the parameter-defined route patterns through the
 * inherited setPartitionRouteTable(), and cleanup() delegates to the base class to blank every
 * counted row.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.PartitionRouteTableInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class PartitionRouteTableConfigImplJP
	extends PartitionRouteTableConfigImpl
{
	public PartitionRouteTableConfigImplJP(
			ParameterFactory telephonyParamFactory
			, PartitionRouteTableInterface partitionRouteTable
			, AiwLogWriter logger
	)
	{
		super(telephonyParamFactory, partitionRouteTable, logger);
	} 
	
	public void config() 
	throws TelephonyException
	{
		super.setPartitionRouteTable();
	}	
	
	public void cleanup()
	throws TelephonyException 
	{
		super.cleanup();
	}
}
