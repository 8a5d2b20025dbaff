/*
 * Picks an adapter for a remote data source from its server type string. The string is trimmed and
 * tested against the RemoteServerTypes sets in a fixed order, and the first set that contains it
 * decides which new adapter is created. For ODBC types, the result of the II_CLASSIC check is kept
 * per remote server name in a static map, so later calls for that server reuse it. A null or
 * unmatched type gives null.
 */
package com.ibm.datatools.metadata.ec.metadataAdapters;

import com.ibm.datatools.metadata.ec.util.RemoteServerTypes;

import java.sql.Connection;
import java.util.HashMap;

/**
 * This factory returns an IMetadataAdapter to interface w/ a remote datasource
 * based on its type
 */

public class MetadataAdapterFactory
{
	/**
	 * Only the static method is used, so no instance is ever created.
	 */
	private MetadataAdapterFactory()
	{
	}
	
	/**
	 * Keyed by remote server name, valued by Boolean; entries are never removed, so a server's
	 * classification stays fixed for the life of the class.
	 */
	private static HashMap isIIClassicMap = new HashMap();

	public static IMetadataAdapter getMetadataAdapter(Connection conn, String remoteServer, String serverType)
	{
		IMetadataAdapter result = null;
		if (serverType != null)
		{
			serverType = serverType.trim();
			if (RemoteServerTypes.DB2UDB.contains(serverType))
			{
				result = new DB2MetadataAdapter();
			}
			else if (RemoteServerTypes.DB2_390.contains(serverType))
			{
				result = new DB2_390MetadataAdapter();
			}
			else if (RemoteServerTypes.DB2_400.contains(serverType))
			{
				result = new DB2_400MetadataAdapter();
			}
			else if (RemoteServerTypes.ODBC.contains(serverType))
			{
				// Cache the II_CLASSIC check per remote server
				// so that we don't have to perform it again.
				IIClassicMetadataAdapter iiClassicAdapter = new IIClassicMetadataAdapter();
				Boolean isIIClassicCached = (Boolean) isIIClassicMap.get(remoteServer);
				if (isIIClassicCached == null)
				{
					// The connection is used only on the first lookup for a server; later calls
					// read the cached value.
					isIIClassicCached = new Boolean(iiClassicAdapter.isIIClassicDataSource(conn, remoteServer));
					isIIClassicMap.put(remoteServer, isIIClassicCached);
				}

				if (isIIClassicCached.booleanValue())
				{
					result = iiClassicAdapter;
				}
				else
				{
					result = new ODBCMetadataAdapter();
				}
			}
			else if (RemoteServerTypes.ORACLE.contains(serverType))
			{
				result = new OracleMetadataAdapter();
			}
			else if (RemoteServerTypes.INFORMIX.contains(serverType))
			{
				result = new InformixMetadataAdapter();
			}
			else if (RemoteServerTypes.SQLSERVER.contains(serverType))
			{
				result = new SQLServerMetadataAdapter();
			}
			else if (RemoteServerTypes.TERADATA.contains(serverType))
			{
				result = new TeradataMetadataAdapter();
			}
			else if (RemoteServerTypes.SYBASE.contains(serverType))
			{
				result = new SybaseMetadataAdapter();
			}
		}
		// Null when serverType is null or matches none of the sets.
		return result;
	}
}
