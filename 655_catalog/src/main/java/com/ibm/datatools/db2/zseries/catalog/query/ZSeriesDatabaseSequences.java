package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * The sequences of the database (SYSIBM.SYSSEQUENCES; identity columns left out).
 */
public class ZSeriesDatabaseSequences extends ZSeriesCatalogQuery {

	private static final String BASE_QUERY = "SELECT SCHEMA,NAME,INCREMENT,START,MAXVALUE,MINVALUE,CYCLE,CACHE,REMARKS FROM SYSIBM.SYSSEQUENCES"; //$NON-NLS-1$

	public String getBaseQuery(Database database) {
		return BASE_QUERY;
	}

	public void setFilterValues(EObject eObject) {
		// the whole catalog is read: no filter values
	}

	protected String getFixedFilter(Database database) {
		return "SEQTYPE='S'"; //$NON-NLS-1$
	}

	protected String getConnectionFilterKey() {
		return "DatatoolsSequenceFilterPredicate"; //$NON-NLS-1$
	}

	protected String getOrderByColumns() {
		return "SCHEMA,NAME"; //$NON-NLS-1$
	}
}
