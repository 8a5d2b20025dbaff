package com.ibm.datatools.javatool.ui.util;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.providers.content.impl.ServerExplorerContentProviderNav;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;

/**
 * Helper class for Data Source Explorer
 *
 */
public class DatabaseExplorerHelper {
	/**
	 * Separator between the connection name and the database name in a node path.
	 */
	public static final String databaseID         = "#core.sql.schema.Database/";

	/**
	 * Populate the Data Source Explorer view with tables and views
	 * 
	 * @param sqlObjectList list of table or view objects
	 * @param conInfo connection of the database to expand
	 */
	public static void populateDatabaseExplorer(List<SQLObject> sqlObjectList, ConnectionInfo conInfo) {
		ServerExplorerContentProviderNav serExplorerNav = (ServerExplorerContentProviderNav) IServicesManager.INSTANCE.getServerExplorerContentService();
		
		// Example: connection "conn1" and database "DB1" give
		// "conn1#core.sql.schema.Database/DB1".
		String dbPath = conInfo.getName() + databaseID + conInfo.getDatabaseName();

		// The database node is expanded before the tables and views beneath it.
		serExplorerNav.expandNode(dbPath);
		
		
		// open the table, updating the contents		
		Iterator sqlIter = sqlObjectList.iterator();
		while (sqlIter.hasNext()) {

			SQLObject sqlObject = (SQLObject)sqlIter.next();
			serExplorerNav.expandNode(sqlObject);
		}

	}
	
}
