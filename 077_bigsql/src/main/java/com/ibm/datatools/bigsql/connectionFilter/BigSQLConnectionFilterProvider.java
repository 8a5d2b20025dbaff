/*
 * Builds the lookup class for the requested filter kind and returns the filter it finds for the
 * owner: a Database for schema filters, a Schema for table filters.
 */
package com.ibm.datatools.bigsql.connectionFilter;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;

public class BigSQLConnectionFilterProvider {

	public enum FilterType {
		SCHEMA, TABLE
	}
	
	
	public static ConnectionFilter getConnectionFilter (ICatalogObject owner, FilterType type){
		
		switch(type){
		case SCHEMA:
			return new BigSQLSchemaFilter().getConnectionFilter(owner);

		case TABLE:
			return new BigSQLSchemaObjectFilter("DatatoolsTableFilterPredicate").getConnectionFilter(owner);

		}
			// Reached by no current FilterType, since both values return above.
			return null;
	}

}
