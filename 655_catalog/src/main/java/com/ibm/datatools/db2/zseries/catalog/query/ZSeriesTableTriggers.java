/*
 * Describes the catalog query for the triggers on one table in SYSIBM.SYSTRIGGERS, with their
 * timing, event, granularity, text and remarks. Rows are matched on TBOWNER and TBNAME, whose
 * values getFilterValuesOf takes from the table's schema name and name, in that order.
 */
package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * The triggers on tables (SYSIBM.SYSTRIGGERS by TBOWNER and TBNAME).
 */
public class ZSeriesTableTriggers extends ZSeries2ColumnFilterQuery {

	private static final String BASE_QUERY = "SELECT TBOWNER,TBNAME,SCHEMA,NAME,TRIGTIME,TRIGEVENT,GRANULARITY,TEXT,REMARKS FROM SYSIBM.SYSTRIGGERS"; //$NON-NLS-1$

	public String getBaseQuery(Database database) {
		return BASE_QUERY;
	}

	public String getFirstColumnName() {
		return "TBOWNER"; //$NON-NLS-1$
	}

	public String getSecondColumnName() {
		return "TBNAME"; //$NON-NLS-1$
	}

	protected String[] getFilterValuesOf(EObject eObject) {
		if (eObject instanceof Table)
			return new String[] { ((Table) eObject).getSchema().getName(), ((Table) eObject).getName() };
		// Objects other than a Table give no filter values.
		return null;
	}
}
