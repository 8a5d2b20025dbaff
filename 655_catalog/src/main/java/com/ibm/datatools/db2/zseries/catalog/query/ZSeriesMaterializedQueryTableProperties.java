package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * How materialized query tables are refreshed, maintained and used in optimization (SYSIBM.SYSVIEWS rows of TYPE M).
 */
public class ZSeriesMaterializedQueryTableProperties extends ZSeries2ColumnFilterQuery {

	private static final String BASE_QUERY = "SELECT CREATOR,NAME,REFRESH,ENABLE,MAINTENANCE,REFRESH_TIME FROM SYSIBM.SYSVIEWS"; //$NON-NLS-1$

	public String getBaseQuery(Database database) {
		return BASE_QUERY;
	}

	public String getFirstColumnName() {
		return "CREATOR"; //$NON-NLS-1$
	}

	public String getSecondColumnName() {
		return "NAME"; //$NON-NLS-1$
	}

	protected String[] getFilterValuesOf(EObject eObject) {
		if (eObject instanceof Table)
			return new String[] { ((Table) eObject).getSchema().getName(), ((Table) eObject).getName() };
		return null;
	}

	protected String getFixedFilter(Database database) {
		return "TYPE='M'"; //$NON-NLS-1$
	}
}
