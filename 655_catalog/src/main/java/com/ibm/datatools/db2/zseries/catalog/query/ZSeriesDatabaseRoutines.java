package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.enablement.ibm.util.IQueryMap.QueryType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * The stored procedures (ROUTINETYPE P) or user-defined functions (F) of the whole database
 * (SYSIBM.SYSROUTINES), within the connection's filter of that kind.
 */
public class ZSeriesDatabaseRoutines extends ZSeriesCatalogQuery {

	private static final String BASE_QUERY = "SELECT SCHEMA,NAME,ROUTINETYPE,SPECIFICNAME,LANGUAGE,PARAMETER_STYLE,EXTERNAL_NAME,REMARKS FROM SYSIBM.SYSROUTINES"; //$NON-NLS-1$

	private final QueryType queryType;

	public ZSeriesDatabaseRoutines(QueryType queryType) {
		this.queryType = queryType;
	}

	public String getBaseQuery(Database database) {
		return BASE_QUERY;
	}

	public void setFilterValues(EObject eObject) {
		// the whole catalog is read: no filter values
	}

	protected String getFixedFilter(Database database) {
		return queryType == QueryType.UDF__MAIN_QUERY ? "ROUTINETYPE='F'" : "ROUTINETYPE='P'"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected String getConnectionFilterKey() {
		return queryType == QueryType.UDF__MAIN_QUERY ? "DatatoolsUDFFilterPredicate" : "DatatoolsSPFilterPredicate"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected String getOrderByColumns() {
		return "SCHEMA,NAME"; //$NON-NLS-1$
	}
}
