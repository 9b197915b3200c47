/*
 * Country variant whose config() leaves the partition route table untouched, while cleanup() still
 * blanks every row counted by the parameters through the inherited loop.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.PartitionRouteTableInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class PartitionRouteTableConfigImplBR
	extends PartitionRouteTableConfigImpl
{
	public PartitionRouteTableConfigImplBR(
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
	}	
	
	public void cleanup()
	throws TelephonyException 
	{
		super.cleanup();
	}
}
