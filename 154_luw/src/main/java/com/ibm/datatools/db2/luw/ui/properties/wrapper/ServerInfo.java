/*
 * Holds fixed lists of federated server types and versions for each data source and serves them by
 * lookup. Two static maps are filled once when the class loads and are only read after that. The
 * first entry of each list counts as the default, and the wrapper editor applies that default to
 * every server when the wrapper's data source changes.
 */
package com.ibm.datatools.db2.luw.ui.properties.wrapper;

import com.ibm.db.models.db2.luw.LUWFederatedDataSource;

import java.util.HashMap;

public class ServerInfo {

	/**
	 * Keyed by data source; the order of each array matters because index 0 is the default type.
	 */
	private static final HashMap<LUWFederatedDataSource, String[]> serverTypes = new HashMap<LUWFederatedDataSource, String[]>();
	/**
	 * Uses the same keys as serverTypes; index 0 of each array is the default version.
	 */
	private static final HashMap<LUWFederatedDataSource, String[]> serverVersions = new HashMap<LUWFederatedDataSource, String[]>();

	static {
		serverTypes.put(LUWFederatedDataSource.DB2_LITERAL, new String[] { "DB2/UDB", "DB2/ZOS", "DB2/VM", "DB2/ISERIES" });
		serverTypes.put(LUWFederatedDataSource.ORACLE_LITERAL, new String[] { "ORACLE" });
		serverTypes.put(LUWFederatedDataSource.INFORMIX_LITERAL, new String[] { "INFORMIX" });
		serverTypes.put(LUWFederatedDataSource.JDBC_LITERAL, new String[] { "JDBC" });
		serverTypes.put(LUWFederatedDataSource.ODBC_LITERAL, new String[] { "ODBC" });
		serverTypes.put(LUWFederatedDataSource.SQL_SERVER_LITERAL, new String[] { "MSSQLSERVER" });
		serverTypes.put(LUWFederatedDataSource.SYBASE_LITERAL, new String[] { "SYBASE" });
		serverTypes.put(LUWFederatedDataSource.TERADATA_LITERAL, new String[] { "TERADATA" });

		serverVersions.put(LUWFederatedDataSource.DB2_LITERAL, new String[] { "10.5", "10.1", "9.7", "9.5", "9.1", "8.2" });
		serverVersions.put(LUWFederatedDataSource.ORACLE_LITERAL, new String[] { "11", "10", "9", "8" });
		serverVersions.put(LUWFederatedDataSource.INFORMIX_LITERAL, new String[] { "11", "10", "9", "8", "7" });
		serverVersions.put(LUWFederatedDataSource.JDBC_LITERAL, new String[] { "3.0" });
		serverVersions.put(LUWFederatedDataSource.ODBC_LITERAL, new String[] { "3.0" });
		serverVersions.put(LUWFederatedDataSource.SQL_SERVER_LITERAL, new String[] { "2008", "2005", "2000" });
		serverVersions.put(LUWFederatedDataSource.SYBASE_LITERAL, new String[] { "15", "12" });
		// This list is in ascending order, so the default version for this source is "2.5",
		// whereas the other lists start with their highest value.
		serverVersions.put(LUWFederatedDataSource.TERADATA_LITERAL, new String[] { "2.5", "2.6", "12", "13" });
	}

	/**
	 * Returns element 0 of the types list, e.g. "DB2/UDB" for DB2; a source with no entry, or
	 * null, yields the empty string.
	 */
	public static String getDefaultServerType(LUWFederatedDataSource datasource) {
		if (serverTypes.containsKey(datasource)) {
			String[] types = serverTypes.get(datasource);
			if (types.length > 0)
				return types[0];
		}
		return "";
	}

	public static String getDefaultServerVersion(LUWFederatedDataSource datasource) {

		if (serverVersions.containsKey(datasource)) {
			String[] versions = serverVersions.get(datasource);
			if (versions.length > 0)
				return versions[0];
		}
		return "";
	}

	/**
	 * Returns the stored array itself, or a new empty array for a source with no entry.
	 */
	public static String[] getServerTypes(LUWFederatedDataSource datasource) {
		if (serverTypes.containsKey(datasource))
			return serverTypes.get(datasource);

		return new String[0];
	}

	public static String[] getServerVersions(LUWFederatedDataSource datasource) {
		if (serverVersions.containsKey(datasource))
			return serverVersions.get(datasource);

		return new String[0];
	}

}
