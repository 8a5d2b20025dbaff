/*
 * Finds the filter of a given type for one schema, preferring a filter keyed by the schema name
 * and falling back to the connection-wide filter of that type.
 */
package com.ibm.datatools.bigsql.connectionFilter;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class BigSQLSchemaObjectFilter extends BigSQLConnectionFilter {

	private static final long serialVersionUID = 5462704973579779446L;

	/**
	 * Predicate name joined to the schema name to form the lookup key, such as
	 * "DatatoolsTableFilterPredicate".
	 */
	private String filtertype;

	public BigSQLSchemaObjectFilter(String type){
		filtertype = type;
	}
	
	public ConnectionFilter getConnectionFilter (ICatalogObject catalogObject){
		ConnectionFilter retVal = null;

		ConnectionInfo ci = getConnectionInfo(catalogObject);
		// The argument must be a Schema, or the cast fails.
		Schema schema = (Schema) catalogObject;
		retVal = ci.getFilter(schema.getName() + "::" + filtertype);

		// Null when neither the schema-scoped key nor the plain key has a filter.
		if (retVal == null) retVal = ci.getFilter(filtertype);

		return retVal;

	}

}
