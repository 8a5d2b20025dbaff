/*
 * Finds the schema filter for a database, preferring one stored under that database's name and
 * falling back to the filter stored for the whole connection.
 */
package com.ibm.datatools.bigsql.connectionFilter;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class BigSQLSchemaFilter extends BigSQLConnectionFilter {

	private static final long serialVersionUID = 3884312574506559426L;

	public ConnectionFilter getConnectionFilter (ICatalogObject database){
		ConnectionInfo ci = getConnectionInfo(database);
		// The argument must be a Database or the cast fails; for database "BIGDB" the key is
		// "BIGDB::DatatoolsSchemaFilterPredicate".
		ConnectionFilter retVal = ci.getFilter((((Database) database).getName() + "::" + "DatatoolsSchemaFilterPredicate"));
		// The result is still null when neither key has a filter.
		if (retVal == null) retVal = ci.getFilter("DatatoolsSchemaFilterPredicate");
		return retVal;
	}


}
