package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A catalog query whose objects are keyed by two columns, e.g. the creator and name of a table,
 * that an on-demand query filters on together.
 */
public abstract class ZSeries2ColumnFilterQuery extends ZSeriesCatalogQuery {

	public abstract String getBaseQuery(Database database);

	public abstract String getFirstColumnName();

	public abstract String getSecondColumnName();

	protected String[] getFilterColumnNames() {
		return new String[] { getFirstColumnName(), getSecondColumnName() };
	}

	protected String getOrderByColumns() {
		return getFirstColumnName() + "," + getSecondColumnName(); //$NON-NLS-1$
	}

	/** The query, with the on-demand filter when asked. */
	public String generateQuery(Database database, boolean isOnDemand) {
		return buildQuery(database, isOnDemand);
	}

	protected String queryOf(Database database, boolean isOnDemand) {
		return generateQuery(database, isOnDemand);
	}
}
