package com.ibm.datatools.db2.zseries.catalog.query;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;

import org.eclipse.datatools.enablement.ibm.util.IQueryMap.QueryType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * The tables, views, aliases or materialized query tables of the whole database (SYSIBM.SYSTABLES
 * of the TYPE the kind of query names), within the owner and created-by filters of the database
 * and the connection's filter of that kind.
 */
public class ZSeriesDatabaseTables extends ZSeriesCatalogQuery {

	private static final String BASE_QUERY = "SELECT CREATOR,NAME,TYPE,REMARKS,LABEL,DBNAME,TSNAME,CARDF,STATSTIME FROM SYSIBM.SYSTABLES"; //$NON-NLS-1$

	private final QueryType queryType;

	public ZSeriesDatabaseTables(QueryType queryType) {
		this.queryType = queryType;
		orderQuery = SCHEMA_ORDER_QUERY;
	}

	public String getBaseQuery(Database database) {
		return BASE_QUERY;
	}

	public void setFilterValues(EObject eObject) {
		// the whole catalog is read: no filter values
	}

	protected String getFixedFilter(Database database) {
		String filter;
		if (queryType == QueryType.VIEW__MAIN_QUERY)
			filter = "TYPE='V'"; //$NON-NLS-1$
		else if (queryType == QueryType.ALIAS__MAIN_QUERY)
			filter = "TYPE='A'"; //$NON-NLS-1$
		else if (queryType == QueryType.MQT__MAIN_QUERY)
			filter = "TYPE='M'"; //$NON-NLS-1$
		else
			filter = "TYPE IN ('T','G','R','H')"; //$NON-NLS-1$
		if (database instanceof ZSeriesCatalogDatabase) {
			String createdBy = constructCreatedByFilter((ZSeriesCatalogDatabase) database);
			if (createdBy != null)
				filter += " AND " + createdBy; //$NON-NLS-1$
			String owner = constructOwnerFilter((ZSeriesCatalogDatabase) database);
			if (owner != null)
				filter += " AND " + owner; //$NON-NLS-1$
		}
		return filter;
	}

	protected String getConnectionFilterKey() {
		if (queryType == QueryType.VIEW__MAIN_QUERY)
			return "DatatoolsViewFilterPredicate"; //$NON-NLS-1$
		if (queryType == QueryType.ALIAS__MAIN_QUERY)
			return "DatatoolsAliasFilterPredicate"; //$NON-NLS-1$
		if (queryType == QueryType.MQT__MAIN_QUERY)
			return "DatatoolsMQTFilterPredicate"; //$NON-NLS-1$
		return "DatatoolsTableFilterPredicate"; //$NON-NLS-1$
	}

	protected String getOrderByColumns() {
		return "CREATOR,NAME"; //$NON-NLS-1$
	}
}
