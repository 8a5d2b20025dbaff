/*
 * Reads both the stored procedures and the user-defined functions of a schema in one query;
 * ROUTINETYPE in each row tells them apart.
 */
package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

/**
 * The stored procedures and user-defined functions of schemas (SYSIBM.SYSROUTINES by SCHEMA).
 */
public class ZSeriesSchemaRoutines extends ZSeriesCatalogQuery {

	private static final String BASE_QUERY = "SELECT SCHEMA,NAME,ROUTINETYPE,SPECIFICNAME,LANGUAGE,PARAMETER_STYLE,EXTERNAL_NAME,REMARKS FROM SYSIBM.SYSROUTINES"; //$NON-NLS-1$

	public String getBaseQuery(Database database) {
		return BASE_QUERY;
	}

	protected String[] getFilterColumnNames() {
		return new String[] { "SCHEMA" };
	}

	/**
	 * For a schema named S the result is {"S"}, matched against SCHEMA. Other objects give null.
	 */
	protected String[] getFilterValuesOf(EObject eObject) {
		if (eObject instanceof Schema)
			return new String[] { ((Schema) eObject).getName() };
		return null;
	}

	protected String getFixedFilter(Database database) {
		// P and F select procedures and functions; any other ROUTINETYPE is left out.
		return "ROUTINETYPE IN ('P','F')"; //$NON-NLS-1$
	}

	protected String getOrderByColumns() {
		return "SCHEMA,NAME"; //$NON-NLS-1$
	}
}
