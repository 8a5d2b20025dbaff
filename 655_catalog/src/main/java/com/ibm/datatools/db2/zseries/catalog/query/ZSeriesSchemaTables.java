/*
 * Reads every table-like object of a schema in one query, with its type, table space, row count,
 * statistics time and partitioning key column count, filtered by creator.
 */
package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * The tables, views, aliases and materialized query tables of schemas (SYSIBM.SYSTABLES by CREATOR), with the statistics and table space of each.
 */
public class ZSeriesSchemaTables extends ZSeriesCatalogQuery {

	private static final String BASE_QUERY = "SELECT CREATOR,NAME,TYPE,REMARKS,LABEL,DBNAME,TSNAME,CARDF,STATSTIME,PARTKEYCOLNUM FROM SYSIBM.SYSTABLES"; //$NON-NLS-1$

	public String getBaseQuery(Database database) {
		return BASE_QUERY;
	}

	protected String[] getFilterColumnNames() {
		return new String[] { "CREATOR" };
	}

	protected String[] getFilterValuesOf(EObject eObject) {
		// A table yields only its schema name, so asking for one table reloads every object of
		// that schema. Other objects give null.
		if (eObject instanceof Schema)
			return new String[] { ((Schema) eObject).getName() };
		if (eObject instanceof Table)
			return new String[] { ((Table) eObject).getSchema().getName() };
		return null;
	}

	protected String getFixedFilter(Database database) {
		// This list also brings back views, aliases and materialized query tables, yet the
		// connection filter key below is the table one.
		return "TYPE IN ('T','V','A','M','G','R','H')"; //$NON-NLS-1$
	}

	protected String getConnectionFilterKey() {
		return "DatatoolsTableFilterPredicate"; //$NON-NLS-1$
	}

	protected String getOrderByColumns() {
		return "CREATOR,NAME"; //$NON-NLS-1$
	}
}
