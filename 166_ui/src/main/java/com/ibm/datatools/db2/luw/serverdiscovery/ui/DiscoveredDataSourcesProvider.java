/*
 * Builds the list of data-source folder labels shown for one database. The constructor loads every
 * wrapper config file, maps each wrapper ID to a localized folder label, keeps each label once in
 * nodes, and stores its config in the shared DataSourceManager table. getNodes sorts and returns
 * that list. getServerKindsConfig fetches the server-kinds config separately and caches it.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui;

import com.ibm.datatools.db2.luw.serverdiscovery.WrapperConfigFile;
import com.ibm.db.models.db2.luw.impl.LUWDatabaseImpl;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class DiscoveredDataSourcesProvider {

	private static final String DB2_DATA_SOURCES = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_DB2_DATA_SOURCES;
	private static final String ORACLE_DATA_SOURCES = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_ORACLE_DATA_SOURCES;
	private static final String SYBASE_DATA_SOURCES = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SYBASE_DATA_SOURCES;
	private static final String INFORMIX_DATA_SOURCES = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_INFORMIX_DATA_SOURCES;
	private static final String ODBC_DATA_SOURCES = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_ODBC_DATA_SOURCES;
	private static final String MSSQL_DATA_SOURCES = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_MSSQL_DATA_SOURCES;
	private static final String TERADATA_DATA_SOURCES = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_TERADATA_DATA_SOURCES;

	private ServerKindsConfig serverKindsConfig = null;
	private LUWDatabaseImpl db;
	private WrapperConfigFile wrapperConfig;
	private Hashtable wrapperConfigs = new Hashtable();
	protected static Vector types;
	protected static Vector requiredOptions;
	Vector allDiscoveredServers = new Vector();
	Vector existingWrappers = new Vector();

	Vector nodes = new Vector();

	public DiscoveredDataSourcesProvider(LUWDatabaseImpl db) {
		this.db = db;

		// get the hash table of wrapper config files for discovered servers
		try {
			// If loading fails, the error is traced and wrapperConfigs stays the empty table from
			// its initializer, so the loop below adds no folders.
			WrapperConfigManager wrapperConfigMgr = new WrapperConfigManager(db);
			ServerKindsConfig serverKinds = wrapperConfigMgr
					.getServerKindsConfig();
			wrapperConfigs = serverKinds.getAllWCF();
		} catch (Exception e) {
			e.printStackTrace();
			UiPlugin.getDefault().trace(
					"Exception: " + e.getMessage());
		}

		Enumeration configs = wrapperConfigs.keys();
		String configID;
		String wrapperID;
		String folderName;

		// Hashtable key order is unspecified, so when several configs map to the same folder,
		// which one gets registered depends on that order.
		while (configs.hasMoreElements()) {
			configID = (String) configs.nextElement();
			wrapperConfig = (WrapperConfigFile) wrapperConfigs.get(configID);

			try {
				wrapperID = wrapperConfig.getWrapperID();
				folderName = new String();

				// IDs match ignoring case, so "NET8" gives the Oracle label; an unknown ID leaves
				// folderName empty and the check below skips it.
				if (wrapperID.equalsIgnoreCase("drda")) {
					folderName = DB2_DATA_SOURCES;
				} else if (wrapperID.equalsIgnoreCase("net8")) {
					folderName = ORACLE_DATA_SOURCES;
				} else if (wrapperID.equalsIgnoreCase("ctlib")) {
					folderName = SYBASE_DATA_SOURCES;
				} else if (wrapperID.equalsIgnoreCase("mssql3")) {
					folderName = MSSQL_DATA_SOURCES;
				} else if (wrapperID.equalsIgnoreCase("odbc")) {
					folderName = ODBC_DATA_SOURCES;
				} else if (wrapperID.equalsIgnoreCase("informix")) {
					folderName = INFORMIX_DATA_SOURCES;
				} else if (wrapperID.equalsIgnoreCase("teradata")) {
					folderName = TERADATA_DATA_SOURCES;
				}
				if (!nodes.contains(folderName) && !folderName.equals("")) {
					nodes.add(folderName);
					// A throwaway instance is enough because the table it writes to is static and
					// outlives mgr.
					DataSourceManager mgr = new DataSourceManager();
					mgr.setWrapperConfigFile(folderName, wrapperConfig);
				}
			} catch (Exception e) {
				// An exception from one config, such as a null config or wrapper ID, is traced and
				// only that config is skipped.
				UiPlugin.getDefault().trace(
						"wrapperID Exception: " + e.getMessage());
			}

		}

	}

	public List getNodes() {

		// sort the nodes before returning
		int n = nodes.size();
		// Exchange sort, ascending by case-sensitive String.compareTo: for ["b","a","c"], i=0
		// swaps with j=1, giving ["a","b","c"]; the internal Vector itself is sorted and returned.
		for (int i = 0; i < n - 1; i++)
			for (int j = i + 1; j < n; j++)
				if (((String) nodes.elementAt(i)).compareTo((String) nodes
						.elementAt(j)) > 0) {
					Object ti = nodes.elementAt(i);
					Object tj = nodes.elementAt(j);
					nodes.setElementAt(tj, i);
					nodes.setElementAt(ti, j);
				}

		return nodes;
	}
	
	public ServerKindsConfig getServerKindsConfig() throws Exception {
		ServerKindsConfig result = null;
		// The first successful result is cached; on failure the field stays null and the exception
		// is rethrown, so the next call tries again.
		if (serverKindsConfig == null) {
			try {
				WrapperConfigManager wcm = WrapperConfigManager
						.getInstance(db);
				result = wcm.getServerKindsConfig();
			} catch (Exception e) {
				serverKindsConfig = null;
				throw e;
			}
			serverKindsConfig = result;
		}
		return serverKindsConfig;
	}
}
