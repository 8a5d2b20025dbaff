/*
 * Describes the catalog query for the check option of one view in SYSIBM.SYSVIEWS, keyed by
 * CREATOR and NAME. getFilterValuesOf takes these from the Table's schema name and name. The fixed
 * filter restricts rows to TYPE 'V'.
 */
package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * The check option of views (SYSIBM.SYSVIEWS rows of TYPE V).
 */
public class ZSeriesViewProperties extends ZSeries2ColumnFilterQuery {

	/**
	 * CHECK is also an SQL keyword; the test's H2 connection declares it a non-keyword so this
	 * unquoted name parses.
	 */
	private static final String BASE_QUERY = "SELECT CREATOR,NAME,CHECK,TYPE FROM SYSIBM.SYSVIEWS"; //$NON-NLS-1$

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
		return "TYPE='V'"; //$NON-NLS-1$
	}
}
