/*
 * Reads the sequences of a schema, filtered by its name and by the connection's sequence filter.
 */
package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

/**
 * The sequences of schemas (SYSIBM.SYSSEQUENCES by SCHEMA; identity columns left out).
 */
public class ZSeriesSchemaSequences extends ZSeriesCatalogQuery {

	private static final String BASE_QUERY = "SELECT SCHEMA,NAME,INCREMENT,START,MAXVALUE,MINVALUE,CYCLE,CACHE,REMARKS FROM SYSIBM.SYSSEQUENCES"; //$NON-NLS-1$

	public String getBaseQuery(Database database) {
		return BASE_QUERY;
	}

	protected String[] getFilterColumnNames() {
		return new String[] { "SCHEMA" };
	}

	protected String[] getFilterValuesOf(EObject eObject) {
		if (eObject instanceof Schema)
			return new String[] { ((Schema) eObject).getName() };
		return null;
	}

	protected String getFixedFilter(Database database) {
		// Only rows of SEQTYPE S are returned, on top of the schema filter.
		return "SEQTYPE='S'"; //$NON-NLS-1$
	}

	protected String getConnectionFilterKey() {
		// The key names the connection property that holds the sequence filter predicate. The
		// database-wide sequence query uses the same key, so both apply one filter.
		return "DatatoolsSequenceFilterPredicate"; //$NON-NLS-1$
	}

	protected String getOrderByColumns() {
		return "SCHEMA,NAME"; //$NON-NLS-1$
	}
}
