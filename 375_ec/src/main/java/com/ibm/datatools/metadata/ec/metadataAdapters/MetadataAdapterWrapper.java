package com.ibm.datatools.metadata.ec.metadataAdapters;

/**
 * Wrapper class that contains the MetadataAdapterService 
 * along with server name and type of the federated server
 */

public class MetadataAdapterWrapper 
{
	/**
	 * Holds the adapter with the server identity it was made for. All fields are set only by the
	 * constructor.
	 */
	IMetadataAdapter ama;
	String sName,sType,sVersion;
	
	/**
	 * Argument order is type, name, version, which differs from the order in which the fields are
	 * declared.
	 */
	public MetadataAdapterWrapper (IMetadataAdapter ma, String serverType, String serverName, String serverVersion)
	{
		ama = ma;
		sName = serverName;
		sType = serverType;
		sVersion = serverVersion;
	}
	public IMetadataAdapter getMetadataAdapter()
	{
		return ama;
	}
	
	public String getServerName()
	{
		return sName;
	}
	
	public String getServerType()
	{
		return sType;
	}
	
	public String getServerVersion()
	{
		return sVersion;
	}
}
