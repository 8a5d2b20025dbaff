/*
 * Reads the distinct types of a schema with their source type, length and scale, filtered by
 * SCHEMA and by the connection's UDT filter.
 */
package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

/**
 * The distinct types of schemas (SYSIBM.SYSDATATYPES by SCHEMA).
 */
public class ZSeriesSchemaUserDefinedTypes extends ZSeriesCatalogQuery {

	private static final String BASE_QUERY = "SELECT SCHEMA,NAME,SOURCETYPE,LENGTH,SCALE,REMARKS FROM SYSIBM.SYSDATATYPES"; //$NON-NLS-1$

	public String getBaseQuery(Database database) {
		return BASE_QUERY;
	}

	protected String[] getFilterColumnNames() {
		return new String[] { "SCHEMA" };
	}

	protected String[] getFilterValuesOf(EObject eObject) {
		// A schema S gives {"S"}, matched with SCHEMA; other objects give null.
		if (eObject instanceof Schema)
			return new String[] { ((Schema) eObject).getName() };
		return null;
	}

	protected String getConnectionFilterKey() {
		// Names the connection property that holds the filter predicate for these types.
		return "DatatoolsUDTFilterPredicate"; //$NON-NLS-1$
	}

	protected String getOrderByColumns() {
		return "SCHEMA,NAME"; //$NON-NLS-1$
	}
}
