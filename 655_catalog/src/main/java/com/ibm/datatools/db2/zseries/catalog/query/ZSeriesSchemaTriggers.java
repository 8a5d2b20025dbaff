/*
 * Reads the triggers of a schema with their timing, event, granularity and text, filtered by
 * SCHEMA.
 */
package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

/**
 * The triggers of schemas (SYSIBM.SYSTRIGGERS by SCHEMA).
 */
public class ZSeriesSchemaTriggers extends ZSeriesCatalogQuery {

	private static final String BASE_QUERY = "SELECT SCHEMA,NAME,TBOWNER,TBNAME,TRIGTIME,TRIGEVENT,GRANULARITY,TEXT,REMARKS FROM SYSIBM.SYSTRIGGERS"; //$NON-NLS-1$

	public String getBaseQuery(Database database) {
		return BASE_QUERY;
	}

	protected String[] getFilterColumnNames() {
		return new String[] { "SCHEMA" };
	}

	protected String[] getFilterValuesOf(EObject eObject) {
		// A schema S gives {"S"}; other objects give null.
		if (eObject instanceof Schema)
			return new String[] { ((Schema) eObject).getName() };
		return null;
	}

	protected String getOrderByColumns() {
		// SEQNO is not selected, but it still sorts rows that share a schema and name into
		// sequence order.
		return "SCHEMA,NAME,SEQNO"; //$NON-NLS-1$
	}
}
