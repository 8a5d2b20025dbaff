/*
 * Reads the packages whose collection ID equals a schema's name, ordered by collection and package
 * name.
 */
package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

/**
 * The packages of the collections of schema names (SYSIBM.SYSPACKAGE by COLLID).
 */
public class ZSeriesSchemaPackages extends ZSeriesCatalogQuery {

	private static final String BASE_QUERY = "SELECT COLLID,NAME,VERSION,CONTOKEN,OWNER,CREATOR,BINDTIME,REMARKS FROM SYSIBM.SYSPACKAGE"; //$NON-NLS-1$

	public String getBaseQuery(Database database) {
		return BASE_QUERY;
	}

	protected String[] getFilterColumnNames() {
		// There is one filter column, so getFilterValuesOf must return a one-element array to
		// match it.
		return new String[] { "COLLID" };
	}

	protected String[] getFilterValuesOf(EObject eObject) {
		// Only a schema gives a value; any other object gives null.
		if (eObject instanceof Schema)
			return new String[] { ((Schema) eObject).getName() };
		return null;
	}

	protected String getOrderByColumns() {
		return "COLLID,NAME"; //$NON-NLS-1$
	}
}
