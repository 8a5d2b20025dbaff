/*
 * Refreshes the catalog database when a connection filter is added or removed, with both callbacks
 * sharing one dispatch on the filter key. A schema-filter key refreshes the whole database. A
 * table-filter key refreshes only the schema named before "::", or the whole database when the key
 * has no schema prefix.
 */
package com.ibm.datatools.bigsql.connectionFilter;

import com.ibm.datatools.bigsql.catalog.BigSQLCatalogDatabase;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterListener;

public class BigSQLFilterListener implements ConnectionFilterListener{
	
	private BigSQLCatalogDatabase db;

	public BigSQLFilterListener(BigSQLCatalogDatabase db){
		this.db = db;
	}


	@Override
	public void connectionFilterAdded(String filterKey) {
		handleFilterUpdate(filterKey);
	}

	@Override
	public void connectionFilterRemoved(String filterKey) {
		handleFilterUpdate(filterKey);
	}

	private void handleFilterUpdate(String filterKey){

		// Checked first, so a key holding both predicate names is treated as a schema filter.
		if (filterKey.indexOf("DatatoolsSchemaFilterPredicate") >= 0){
			db.refresh();
		}
		else
			if (filterKey.indexOf("DatatoolsTableFilterPredicate") >= 0){
				// A key without "::" is not tied to one schema, so the database is refreshed.
				if (filterKey.indexOf("::") < 0) {
					db.refresh();
					return;
				}
				// For key "SALES::DatatoolsTableFilterPredicate" the schema name is "SALES"; if no
				// schema has that name, getSchema gives null and nothing is refreshed.
				ICatalogObject schema = (ICatalogObject) db.getSchema(filterKey.substring(0,filterKey.indexOf("::")));
				if (schema != null)	{
					schema.refresh();
				}
			}

	}


}
