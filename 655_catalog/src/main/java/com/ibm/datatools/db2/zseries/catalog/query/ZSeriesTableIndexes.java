/*
 * Describes the catalog query for the indexes of one table in SYSIBM.SYSINDEXES. The base class
 * adds equality conditions on TBCREATOR and TBNAME to the fixed SELECT, as ZSeriesCatalogQueryTest
 * shows. The values come from getFilterValuesOf, in the same order as the two column names.
 */
package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * The indexes of tables (SYSIBM.SYSINDEXES by TBCREATOR and TBNAME).
 */
public class ZSeriesTableIndexes extends ZSeries2ColumnFilterQuery {

	private static final String BASE_QUERY = "SELECT TBCREATOR,TBNAME,CREATOR,NAME,UNIQUERULE,CLUSTERING,REMARKS FROM SYSIBM.SYSINDEXES"; //$NON-NLS-1$

	public String getBaseQuery(Database database) {
		return BASE_QUERY;
	}

	public String getFirstColumnName() {
		return "TBCREATOR"; //$NON-NLS-1$
	}

	public String getSecondColumnName() {
		return "TBNAME"; //$NON-NLS-1$
	}

	protected String[] getFilterValuesOf(EObject eObject) {
		if (eObject instanceof Table)
			return new String[] { ((Table) eObject).getSchema().getName(), ((Table) eObject).getName() };
		// An object that is not a Table gives no filter values.
		return null;
	}
}
